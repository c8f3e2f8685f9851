// Stand-in for the engine's fixed resolution policy (stubs/): the size is kept.
package org.anddev.andengine.c.c.a;

public class c {

	private final float width;
	private final float height;

	public c(final float width, final float height) {
		this.width = width;
		this.height = height;
	}
}
