// Stand-in for the engine's tiled sprite (stubs/): its size is its region's; the tile is kept.
package org.anddev.andengine.d.e;

public class a extends org.anddev.andengine.d.b_2 {

	private int currentTileIndex = 0;
	private float value;

	public a(final org.anddev.andengine.opengl.c.b.d region) {
		this.width = region.getWidth();
		this.height = region.getHeight();
	}

	public void a(final int tileIndex) {
		this.currentTileIndex = tileIndex;
	}

	public int getCurrentTileIndex() {
		return this.currentTileIndex;
	}

	/** Sense not shown: the value is kept. */
	public void d(final float value) {
		this.value = value;
	}
}
