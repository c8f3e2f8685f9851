// Stand-in for the engine's entity (stubs/): keeps position, size and visibility; draws nothing.
package org.anddev.andengine.d;

public class b_2 {

	protected float x;
	protected float y;
	protected float width;
	protected float height;
	private boolean visible = true;

	public void a(final boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void a(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	public float c() {
		return this.x;
	}

	public float d() {
		return this.y;
	}

	public float h() {
		return this.width;
	}

	public float g() {
		return this.height;
	}
}
