// Stand-in for the engine's bounded camera (stubs/): the bounds are kept, their sense is not shown.
package org.anddev.andengine.c.a;

public class a_2 extends b {

	private final float boundsWidth;
	private final float boundsHeight;

	public a_2(final float width, final float height, final float boundsWidth, final float boundsHeight) {
		super(width, height);
		this.boundsWidth = boundsWidth;
		this.boundsHeight = boundsHeight;
	}
}
