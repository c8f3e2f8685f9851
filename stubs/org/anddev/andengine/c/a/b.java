// Stand-in for the engine's camera (stubs/): a centre and the size of the view.
package org.anddev.andengine.c.a;

public class b {

	private final float width;
	private final float height;
	private float centerX;
	private float centerY;

	public b(final float width, final float height) {
		this.width = width;
		this.height = height;
		this.centerX = width / 2;
		this.centerY = height / 2;
	}

	/** Sets the centre. */
	public void a(final float centerX, final float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** Left edge. */
	public float g() {
		return this.centerX - this.width / 2;
	}

	/** Top edge. */
	public float h() {
		return this.centerY - this.height / 2;
	}

	public float getCenterX() {
		return this.centerX;
	}

	public float getCenterY() {
		return this.centerY;
	}
}
