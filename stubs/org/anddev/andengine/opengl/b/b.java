// Stand-in for the engine's font factory (stubs/): makes a font from a TrueType file in the assets.
package org.anddev.andengine.opengl.b;

import android.content.Context;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

public final class b {

	public static a a(final org.anddev.andengine.opengl.c.a_2 texture, final Context context, final String asset) {
		try (InputStream in = context.getAssets().open(asset)) {
			// The texture is ignored, while the engine's font draws its glyphs into it.
			return new a(Font.createFont(Font.TRUETYPE_FONT, in));
		} catch (final IOException | FontFormatException e) {
			throw new IllegalArgumentException("Cannot read font " + asset, e);
		}
	}
}
