/*
 * Shows adLayout once more than 1000 ms pass since lastTouchTime while Game.inGame holds;
 * otherwise, if shown, hides it and posts an AdReloadTask to mainHandler. adVisible keeps each
 * change to one run.
 */
package jp.welrobex.Blanco;

import android.view.View;

final class AdVisibilityTask implements Runnable {

	final MainActivity activity;

	AdVisibilityTask(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void run() {
		// A zero time becomes now, so that run never counts as idle.
		if (activity.lastTouchTime == 0) {
			activity.lastTouchTime = System.currentTimeMillis();
		}
		if (1000 < System.currentTimeMillis() - activity.lastTouchTime) {
			if (Game.inGame && !activity.adVisible) {
				activity.adLayout.setVisibility(View.VISIBLE);
				activity.adVisible = true;
			}
		} else if (activity.adVisible) {
			activity.adLayout.setVisibility(View.GONE);
			activity.adVisible = false;

			if (activity.mainHandler != null) {
				final Runnable adReloadTask = new AdReloadTask(this);
				activity.mainHandler.post(adReloadTask);
			}
		}
	}

}
