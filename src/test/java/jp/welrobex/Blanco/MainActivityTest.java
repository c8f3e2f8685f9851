/*
 * Robolectric tests of MainActivity's start-up and lifecycle: its buttons and ad page, when the
 * scene is built and when frames run, the opening fade, the camera and background that follow the
 * hero, and the best distance carried into a new activity. Game state is read through Game's
 * static fields and through the entities Play takes from Game.scene's layers. Frames run only when
 * Play.frames idles the main looper, so every check of something that moves comes after such a
 * call.
 */
package jp.welrobex.Blanco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;

import org.anddev.andengine.d.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithButtonsAdAndScene() {
		// setup() takes the activity through create, start and resume, so the views, the ad page
		// and the scene all exist before the first check.
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Stretch", activity.leftButton.getText().toString());
		assertEquals("Share", activity.shareButton.getText().toString());
		// The More button has no field, so it is found as the third child of the row that holds
		// the left button.
		assertEquals("More", ((Button) ((ViewGroup) activity.leftButton.getParent()).getChildAt(2)).getText().toString());
		assertEquals("Jump", activity.rightButton.getText().toString());
		assertEquals("http://203.0.113.10/ad_blanco/", shadowOf(activity.adWebView).getLastLoadedUrl());
		// Background tiles take back.png's size, the hero's texts the font's measure.
		assertEquals(300f, Play.entity(0, 0).h(), 0f);
		Play.frames(2);
		assertTrue(Game.mHighscoreText.h() > 0);
	}

	@Test
	public void engineLoadsOnFirstResumeAndRunsFramesOnlyWhileResumed() {
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		// After create alone the scene is still null, so it is built on the first resume.
		assertNull(controller.get().gameScene);
		controller.start().resume();
		final ScreenTransition transition = controller.get().gameScene;
		// The score text is read as the sign that frames run: it must change between two reads
		// taken three frames apart.
		Play.frames(3);
		final String running = Game.mScoreText.getText();
		Play.frames(3);
		assertNotEquals(running, Game.mScoreText.getText());

		// Pausing must stop frames, so ten frames of looper time (160 ms) leave the score text as
		// it was.
		controller.pause();
		final String paused = Game.mScoreText.getText();
		Play.frames(10);
		assertEquals(paused, Game.mScoreText.getText());

		controller.resume();
		// A second resume reuses the same scene object instead of loading again, and frames start
		// once more.
		assertSame(transition, controller.get().gameScene);
		Play.frames(3);
		assertNotEquals(paused, Game.mScoreText.getText());
	}

	@Test
	public void fadeTakesBlackCoverFromOpaqueToClearAtCameraCorner() {
		Robolectric.buildActivity(MainActivity.class).setup();
		float last = Game.blackSprite.getAlpha();
		assertEquals(1f, last, 0f);
		for (int frame = 0; frame < 12; frame++) {
			Play.frames(1);
			final float alpha = Game.blackSprite.getAlpha();
			// Each frame either drops alpha by 0.1, or reaches 0 and stays there, or keeps it,
			// which is allowed on the first frame only. The run 1, 1, 0.9, ..., 0.1, 0 takes at
			// most 11 of the 12 frames.
			assertTrue(alpha == 0f || Math.abs(last - 0.1f - alpha) < 0.001f || alpha == last && frame == 0);
			last = alpha;
		}
		assertEquals(0f, last, 0f);
		// Once clear, the cover sits 432 px left of and 240 px above the camera's centre (43200,
		// 21440), at (42768, 21200).
		assertEquals(43200f - 432f, Game.blackSprite.c(), 0.01f);
		assertEquals(21440f - 240f, Game.blackSprite.d(), 0.01f);
	}

	@Test
	public void cameraAndBackgroundRestAtIdlePointThenFollowHero() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Play.frames(2);
		assertFalse(Game.inGame);
		assertEquals(43200f, Game.camera.getCenterX(), 0.01f);
		// 43200 * 0.49722221 is about 21480, so the centre y of 21440 lies 40 px above the slope's
		// height at x 43200.
		assertEquals(43200f * 0.49722221f - 40, Game.camera.getCenterY(), 0.01f);
		// 13 tiles of 300 px in rows of five from the camera's cell (43200, 21300).
		assertEquals(43200f - 432, Play.entity(0, 0).c(), 0.01f);
		// Tile 0 is placed at the cell less 432 and 240, which gives (42768, 21060).
		assertEquals(21300f - 240, Play.entity(0, 0).d(), 0.01f);
		assertEquals(43200f - 432 + 300 * 4, Play.entity(0, 4).c(), 0.01f);
		assertEquals(43200f - 432, Play.entity(0, 5).c(), 0.01f);
		assertEquals(21300f - 240 + 300, Play.entity(0, 5).d(), 0.01f);
		// Way sprites run down the slope, one back.png width apart.
		assertEquals(43200f * 0.49722221f - 260 + 300 * 0.49722221f, Play.entity(0, 14).d(), 0.01f);
		assertEquals(43000f * 0.49722221f - 165, Play.entity(0, 17).d(), 0.01f);

		Play.launch(activity);
		Play.frames(30);
		assertTrue(Game.inGame);
		final float cameraX = Game.camera.getCenterX();
		Play.frames(1);
		final b_2 hero = Play.entity(1, 6);
		// Each frame the camera moves 30% of the way to the hero: from 43200 toward a hero at
		// 43300 it reaches 43230.
		assertEquals(cameraX + (hero.c() - cameraX) * 0.3f, Game.camera.getCenterX(), 0.01f);
		// The background snaps to the camera's 300 px cell. A centre of 43530 gives cell 43500,
		// which puts tile 0 at 43068.
		final int cellX = (int) (Game.camera.getCenterX() / 300) * 300;
		assertEquals(cellX - 432f, Play.entity(0, 0).c(), 0.01f);
	}

	@Test
	public void bestDistanceSurvivesRestart() {
		final ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("Blanco", Game.scoreString);
		Play.frames(2);
		assertEquals("Blanco", Game.mHighscoreText.getText());
		Game.bestDistance = 120;
		first.pause().stop().destroy();

		// A fresh activity must show the best distance the old one held, in the form BEST<n>M.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("BEST120M", Game.scoreString);
		Play.frames(2);
		assertEquals("BEST120M", Game.mHighscoreText.getText());
		// The highscore text ends at x 43400, so at 150 px wide it would start at 43250.
		assertEquals(43400f - Game.mHighscoreText.h(), Game.mHighscoreText.c(), 0.01f);
	}
}
