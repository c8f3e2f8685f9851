// Stand-in for the engine's line (stubs/): keeps both ends.
package org.anddev.andengine.d.b;

public class b extends org.anddev.andengine.d.b_2 {

	private float x2;
	private float y2;

	/** Sense not shown: kept empty. */
	public void k() {
	}

	public void a(final float x1, final float y1, final float x2, final float y2) {
		this.a(x1, y1);
		this.x2 = x2;
		this.y2 = y2;
	}
}
