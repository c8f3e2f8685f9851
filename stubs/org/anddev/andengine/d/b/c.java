// Stand-in for the engine's rectangle shape (stubs/): its top edge at y 0; a physics connector
// moves it with its body.
package org.anddev.andengine.d.b;

public class c extends org.anddev.andengine.d.b_2 {

	public c(final float x, final float width, final float height) {
		this.x = x;
		this.y = 0f;
		this.width = width;
		this.height = height;
	}
}
