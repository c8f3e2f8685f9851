// Stand-in for the engine's sprite (stubs/): its size is its region's; the alpha is kept.
package org.anddev.andengine.d.e;

public class d extends org.anddev.andengine.d.b_2 {

	private float alpha = 1f;

	public d(final org.anddev.andengine.opengl.c.b.b region) {
		this.width = region.getWidth();
		this.height = region.getHeight();
	}

	public void c(final float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return this.alpha;
	}

	/** Sense not shown: kept empty. */
	public void t() {
	}

	/** Sense not shown: kept empty. */
	public void w() {
	}
}
