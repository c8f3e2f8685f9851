// Stand-in for the engine's changeable text (stubs/): keeps its text and measures it with its font.
// The maximum length is kept; its sense is not shown.
package org.anddev.andengine.d.f;

public class a extends org.anddev.andengine.d.b_2 {

	private final org.anddev.andengine.opengl.b.a font;
	private final int maximumLength;
	private String text;

	public a(final org.anddev.andengine.opengl.b.a font, final String text, final int maximumLength) {
		this.font = font;
		this.maximumLength = maximumLength;
		this.a(text);
	}

	public void a(final String text) {
		this.text = text;
		this.width = this.font.measure(text);
		this.height = this.font.getLineHeight();
	}

	public String getText() {
		return this.text;
	}
}
