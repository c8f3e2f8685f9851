// Stand-in for the engine (stubs/): keeps the loaded textures and fonts, draws nothing, and runs
// 60 frames a second on the main looper, each calling the scene's update handlers.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {

	private static final long FRAME_MILLIS = 1000 / 60;

	private final org.anddev.andengine.c.c.a_2 options;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private org.anddev.andengine.d.c.b scene;
	private boolean running = false;
	private long lastFrameTime;

	/**
	 * Frames are posted 16 ms apart on the main looper, so they run only as a test idles that
	 * looper. The engine itself updates on its own update thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			if (scene != null) {
				scene.onUpdate((now - lastFrameTime) / 1000f);
			}
			lastFrameTime = now;
			if (running) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public a_2(final org.anddev.andengine.c.c.a_2 options) {
		this.options = options;
	}

	public TextureManager f() {
		return this.textureManager;
	}

	public FontManager g() {
		return this.fontManager;
	}

	public void setScene(final org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.lastFrameTime = SystemClock.uptimeMillis();
			this.handler.postDelayed(this.frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this.frame);
	}

	public static class TextureManager {
		private final List<org.anddev.andengine.opengl.c.a_2> textures = new ArrayList<>();

		public void a(final org.anddev.andengine.opengl.c.a_2... textures) {
			Collections.addAll(this.textures, textures);
		}
	}

	public static class FontManager {
		private final List<org.anddev.andengine.opengl.b.a> fonts = new ArrayList<>();

		public void a(final org.anddev.andengine.opengl.b.a font) {
			this.fonts.add(font);
		}
	}
}
