// Stand-in for the engine's texture region (stubs/): a place in a texture and the image's size.
package org.anddev.andengine.opengl.c.b;

public class b {

	private final org.anddev.andengine.opengl.c.a_2 texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	b(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width, final int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
