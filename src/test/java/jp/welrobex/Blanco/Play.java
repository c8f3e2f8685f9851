/*
 * Test helper that plays the game through Robolectric's main looper, which runs nothing until a
 * test idles it. frames moves that looper's clock 16 ms per frame, the delay between the engine's
 * posted frames, and entity reads layer entities out of Game.scene.
 */
package jp.welrobex.Blanco;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.d.b_2;

/** Drives MainActivity as a player would: touches on its views, and frames of the engine. */
final class Play {

	static void frames(final int count) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	static void touch(final View view, final int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		// idle() runs only what is already due and does not move the clock, so a touch costs no
		// frame.
		shadowOf(getMainLooper()).idle();
	}

	/** Down, one frame, up. */
	static void press(final View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		frames(1);
		touch(view, MotionEvent.ACTION_UP);
	}

	/** Jump before the arm has swung, so the hero leaves it almost still and lands upright. */
	static void launch(final MainActivity activity) {
		press(activity.rightButton);
	}

	static b_2 entity(final int layer, final int index) {
		return Game.scene.a(layer).getEntities().get(index);
	}
}
