// Stand-in for the engine's font (stubs/): measures text with the TrueType font it was made from,
// through the JVM's font support, as the host draws nothing.
package org.anddev.andengine.opengl.b;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class a {

	private static final float TEXT_SIZE = 32f;
	private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

	private final Font font;

	a(final Font font) {
		// Every font measures at size 32 here, while the engine's fonts take their size when made.
		this.font = font.deriveFont(TEXT_SIZE);
	}

	public float measure(final String text) {
		return (float) this.font.getStringBounds(text, RENDER_CONTEXT).getWidth();
	}

	public float getLineHeight() {
		return this.font.getLineMetrics("M", RENDER_CONTEXT).getHeight();
	}
}
