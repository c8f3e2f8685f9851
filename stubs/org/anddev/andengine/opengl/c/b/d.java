// Stand-in for the engine's tiled texture region (stubs/).
package org.anddev.andengine.opengl.c.b;

public class d extends b {

	d(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width, final int height) {
		super(texture, x, y, width, height);
	}
}
