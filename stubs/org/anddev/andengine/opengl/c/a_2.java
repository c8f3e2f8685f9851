// Stand-in for the engine's texture (stubs/): its size and options are kept; nothing is uploaded.
package org.anddev.andengine.opengl.c;

public class a_2 {

	private final int width;
	private final int height;
	private final e options;

	public a_2(final int width, final int height, final e options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}
}
