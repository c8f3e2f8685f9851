/*
 * Robolectric tests of the ways out of the game: the Share button, the share list that sends the
 * score, the More button's market search, and the ad strip. Share targets are made by registering
 * a ResolveInfo and its icon with the shadow package manager. checkActivities(true) on the shadow
 * application makes later starts fail, which brings up the failure toasts. Game.scoreString is set
 * directly so the list has a known score to send.
 */
package jp.welrobex.Blanco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareAndAdTest {

	/**
	 * The ad page the activity loads, and what a reload must load again.
	 */
	private static final String AD_URL = "http://203.0.113.10/ad_blanco/";

	private static Application application() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Registers a share target under a plain-text ACTION_SEND intent. Its activity is the package
	 * name plus .Send, and its icon is resource 1 of that package. For com.example.mail the
	 * started activity is com.example.mail.Send.
	 */
	private static void addShareTarget(final String label, final String packageName, final Drawable icon) {
		final ResolveInfo info = new ResolveInfo();
		info.nonLocalizedLabel = label;
		info.activityInfo = new ActivityInfo();
		info.activityInfo.name = packageName + ".Send";
		info.activityInfo.packageName = packageName;
		info.activityInfo.icon = 1;
		info.activityInfo.applicationInfo = new ApplicationInfo();
		info.activityInfo.applicationInfo.packageName = packageName;
		// Maps resource 1 of this package to the given drawable, so loading the target's icon
		// yields it.
		shadowOf(application().getPackageManager()).addDrawableResolution(packageName, 1, icon);
		final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		// Each call adds one more info for the same intent, so every target joins the list.
		shadowOf(application().getPackageManager()).addResolveInfoForIntent(send, info);
	}

	@Test
	public void shareButtonOpensShareList() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Share only opens the list activity and sends nothing yet.
		Play.press(activity.shareButton);
		assertEquals(IntentList.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareListSendsTheScoreToTheChosenTarget() {
		addShareTarget("Mail", "com.example.mail",
				new BitmapDrawable(application().getResources(), Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888)));
		addShareTarget("Facebook", "com.example.social",
				new BitmapDrawable(application().getResources(), Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		// The score the list is to send, set before the list is built.
		Game.scoreString = "BEST88M";
		final IntentList list = Robolectric.buildActivity(IntentList.class).setup().get();
		// The list's layout is the first child of the content frame. Its child 0 closes the list
		// and child 1 is the grid.
		final ViewGroup layout = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
		final GridView grid = (GridView) layout.getChildAt(1);

		// Sorted by label; an icon larger than the 48 px app icon shrinks, keeping its shape.
		final ShareTarget facebook = (ShareTarget) grid.getItemAtPosition(0);
		final ShareTarget mail = (ShareTarget) grid.getItemAtPosition(1);
		assertEquals("Facebook", facebook.label.toString());
		assertEquals(20, facebook.icon.getIntrinsicWidth());
		// The 96 by 48 icon scaled by 48/96 becomes 48 by 24. The 20 px icon is within 48 and
		// keeps its size.
		assertEquals(48, mail.icon.getIntrinsicWidth());
		assertEquals(24, mail.icon.getIntrinsicHeight());

		// Position 1 is Mail. The intent goes straight to its activity, with subject Blanco and a
		// text made of the score followed by a link and tags.
		grid.performItemClick(null, 1, 1);
		Intent sent = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.example.mail.Send", sent.getComponent().getClassName());
		assertEquals("Blanco", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("BEST88M http://sampledev.example/blanco #sampledev #Blanco", sent.getStringExtra(Intent.EXTRA_TEXT));

		// Position 0 gets only a link and no subject, unlike Mail.
		grid.performItemClick(null, 0, 0);
		sent = shadowOf(list).getNextStartedActivity();
		assertEquals("http://sampledev.example/", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(sent.getStringExtra(Intent.EXTRA_SUBJECT));

		// A target gone since the list was built.
		shadowOf(application()).checkActivities(true);
		// The same click now fails to start, and a toast shows instead.
		grid.performItemClick(null, 1, 1);
		assertEquals("share Failed", ShadowToast.getTextOfLatestToast());

		layout.getChildAt(0).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void moreButtonOpensMarketSearchOrToasts() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The More button is found by position, as in MainActivityTest.
		final View more = ((ViewGroup) activity.leftButton.getParent()).getChildAt(2);
		Play.press(more);
		final Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"sampledev\"", market.getDataString());

		shadowOf(application()).checkActivities(true);
		Play.press(more);
		assertEquals("Failed", ShadowToast.getTextOfLatestToast());
	}

	/** The ad waits for more than a second of the wall clock without a touch. */
	private static void untouchedForASecond() throws InterruptedException {
		// 1100 ms passes the one-second mark with 100 ms to spare, and the frame after it lets the
		// game see that.
		Thread.sleep(1100);
		Play.frames(1);
	}

	@Test
	public void adStripShowsWhenUntouchedInFlightAndHidesOnTouchOrStop() throws InterruptedException {
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		final MainActivity activity = controller.get();
		untouchedForASecond();
		// Untouched for a second before any launch, the strip stays hidden, because it shows only
		// in flight.
		assertEquals(View.GONE, activity.adLayout.getVisibility());

		Play.launch(activity);
		Play.frames(1);
		// The launch itself was a touch, so right after it the strip is still hidden.
		assertEquals(View.GONE, activity.adLayout.getVisibility());
		untouchedForASecond();
		assertEquals(View.VISIBLE, activity.adLayout.getVisibility());

		// A touch hides it and reloads the page, at most once in 20 s.
		activity.adWebView.loadUrl("about:blank");
		Play.press(activity.rightButton);
		Play.frames(1);
		assertEquals(View.GONE, activity.adLayout.getVisibility());
		// The touch both hid the strip and reloaded the ad page.
		assertEquals(AD_URL, shadowOf(activity.adWebView).getLastLoadedUrl());
		activity.adWebView.loadUrl("about:blank");
		untouchedForASecond();
		assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
		Play.press(activity.rightButton);
		Play.frames(1);
		assertEquals(View.GONE, activity.adLayout.getVisibility());
		// A second touch well within 20 s hides the strip but does not reload, so the last URL is
		// still about:blank.
		assertEquals("about:blank", shadowOf(activity.adWebView).getLastLoadedUrl());

		untouchedForASecond();
		assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
		// Pause and stop hide the strip even while it is showing.
		controller.pause().stop();
		Play.frames(1);
		assertEquals(View.GONE, activity.adLayout.getVisibility());
	}
}
