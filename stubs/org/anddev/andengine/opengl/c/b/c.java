// Stand-in for the engine's texture region factory (stubs/): reads each image's size from the
// app's assets.
package org.anddev.andengine.opengl.c.b;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class c {

	public static b a(final org.anddev.andengine.opengl.c.a_2 texture, final Context context, final String asset,
			final int x, final int y) {
		// Only the image's size is read; unlike the engine's factory, this stub adds nothing to
		// the texture.
		final BitmapFactory.Options bounds = readBounds(context, asset);
		return new b(texture, x, y, bounds.outWidth, bounds.outHeight);
	}

	public static d a(final org.anddev.andengine.opengl.c.a_2 texture, final Context context, final String asset,
			final int x) {
		final BitmapFactory.Options bounds = readBounds(context, asset);
		return new d(texture, x, 0, bounds.outWidth, bounds.outHeight);
	}

	private static BitmapFactory.Options readBounds(final Context context, final String asset) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(asset)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + asset, e);
		}
		return options;
	}
}
