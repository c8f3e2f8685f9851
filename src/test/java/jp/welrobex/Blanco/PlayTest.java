/*
 * Robolectric tests of play on the swing. Holding Stretch pumps the arm higher, and Jump throws
 * the hero off so that it lands and records the best distance. Holding Jump on a resting hero
 * kicks it on, and Stretch in flight puts it back on the arm. Positions come from layer 1's
 * entities in pixels, and heroY turns them into metres above the floor's slant.
 */
package jp.welrobex.Blanco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.d.b_2;
import org.anddev.andengine.d.e.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Layer 1 holds the swing: 3 the pendulum, 4 the hero, 5 the hero stretching, 6 the hero in flight. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * The x the arm swings about. A swing is measured as the arm's distance right of it.
	 */
	private static final float ANCHOR_X = 43210f;

	/** The arm's x in pixels, from the pendulum sprite laid 32 px left of it. */
	private static float armX() {
		return Play.entity(1, 3).c() + 32f;
	}

	/** The hero's y in metres, from the hero-in-flight sprite laid on the slant. */
	private static float heroY() {
		final b_2 hero = Play.entity(1, 6);
		// Pixels divided by 32 give metres. Subtracting the slant's height at that x makes 0 the
		// floor under the hero: (43200, 21480) gives 671.25 - 671.25 = 0.
		return hero.d() / 32f - hero.c() / 32f * 0.49722221f;
	}

	private static float farthestSwing(final int frames) {
		// Leftward swings count as 0, so only the right-hand peak is kept.
		float farthest = 0;
		for (int frame = 0; frame < frames; frame++) {
			Play.frames(1);
			farthest = Math.max(farthest, armX() - ANCHOR_X);
		}
		return farthest;
	}

	@Test
	public void stretchHeldPumpsTheSwingAndReleasedItSwingsOn() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.touch(activity.leftButton, MotionEvent.ACTION_DOWN);
		// Let go 80 px left of the anchor, unpumped it would come back to 80 px right of it.
		assertTrue(farthestSwing(150) > 150f);
		// While Stretch is held, the stretching sprite replaces the plain hero.
		assertTrue(Play.entity(1, 5).isVisible());
		assertFalse(Play.entity(1, 4).isVisible());

		Play.touch(activity.leftButton, MotionEvent.ACTION_UP);
		Play.frames(1);
		assertTrue(Play.entity(1, 4).isVisible());
		assertFalse(Play.entity(1, 5).isVisible());
		final float released = armX();
		Play.frames(10);
		// Released, the arm swings on its own by more than 1 px in 10 frames, and no flight
		// starts.
		assertTrue(Math.abs(armX() - released) > 1f);
		assertFalse(Game.inGame);
	}

	@Test
	public void jumpLaunchesHeroThatLandsAndKeepsTheBestDistance() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.launch(activity);
		Play.frames(1);
		assertTrue(Play.entity(1, 6).isVisible());
		assertTrue(Game.inGame);
		// 600 frames, about 9.6 s of looper time, give the hero time to land and stop.
		Play.frames(600);
		// At rest on the floor: its 50 px box centred 25 px above y 0, or 15 px on its side.
		final float rested = heroY();
		// Upright gives -25/32 = -0.78 and on its side gives -15/32 = -0.47, and both fall inside
		// (-0.82, -0.45).
		assertTrue(rested > -0.82f && rested < -0.45f);
		Play.frames(30);
		assertEquals(rested, heroY(), 0.001f);
		// The distance is the whole pixels of x away from 43200, truncated toward zero and shown
		// with M.
		final long distance = (long) Math.abs(Play.entity(1, 6).c() - 43200f);
		assertEquals(distance + "M", Game.mScoreText.getText());
		assertTrue(Game.bestDistance >= distance && Game.bestDistance > 0);
		assertEquals("BEST" + Game.bestDistance + "M", Game.scoreString);
		assertEquals(Game.scoreString, Game.mHighscoreText.getText());
	}

	@Test
	public void jumpHeldWhileHeroRestsUprightKicksItOnForOneFrame() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Where the hero lands is chaotic: a player puts the arm back and launches again until it
		// rests upright.
		int tries = 0;
		// Each retry presses Stretch to put the hero back on the arm, waits 7 frames longer than
		// the last try, launches, and allows 450 frames to settle.
		do {
			Play.press(activity.leftButton);
			Play.frames(tries * 7);
			Play.launch(activity);
			Play.frames(450);
		} while (!(Math.abs(heroY() + 25f / 32f) < 0.05f && ((a) Play.entity(1, 6)).getCurrentTileIndex() == 0)
				&& ++tries < 40);
		// The loop ends once the hero rests upright, y within 0.05 m of -25/32 with tile 0, or
		// after 40 tries.
		final float rested = Play.entity(1, 6).c();
		// While Jump is held on the resting hero, the plain hero sprite shows instead of the one
		// in flight.
		Play.touch(activity.rightButton, MotionEvent.ACTION_DOWN);
		Play.frames(2);
		assertTrue(Play.entity(1, 4).isVisible());
		assertFalse(Play.entity(1, 6).isVisible());
		// On release the hero flies again. Within 30 frames it must move more than 32 px, one
		// metre, right of where it rested.
		Play.touch(activity.rightButton, MotionEvent.ACTION_UP);
		Play.frames(1);
		assertTrue(Play.entity(1, 6).isVisible());
		Play.frames(30);
		assertTrue(Play.entity(1, 6).c() > rested + 32f);
	}

	@Test
	public void stretchDuringFlightPutsTheArmBackToSwinging() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.launch(activity);
		Play.frames(60);
		Play.touch(activity.leftButton, MotionEvent.ACTION_DOWN);
		Play.frames(1);
		Play.touch(activity.leftButton, MotionEvent.ACTION_UP);
		Play.frames(1);
		assertFalse(Game.inGame);
		assertTrue(Play.entity(1, 4).isVisible());
		assertFalse(Play.entity(1, 6).isVisible());
		// The arm goes back to its let-go point, 80 px left of ANCHOR_X, within 16 px.
		assertEquals(ANCHOR_X - 80f, armX(), 16f);
		assertEquals(43200f, Game.camera.getCenterX(), 0.01f);
	}
}
