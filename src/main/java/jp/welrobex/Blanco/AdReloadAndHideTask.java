/*
 * When adWebView exists and ready is false, reloads adUrl under the shared 20000 ms limit and
 * makes the view focusable; in every case it then hides adLayout, leaving adVisible as it was.
 */
package jp.welrobex.Blanco;

import android.view.View;

final class AdReloadAndHideTask implements Runnable {

	final MainActivity activity;
	
	AdReloadAndHideTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
		if (activity.adWebView != null && activity.ready == false) {
			final long currentTime = System.currentTimeMillis();
			// Same 20000 ms throttle as AdReloadTask, on the shared lastAdReloadTime.
			if (20000L < currentTime - activity.lastAdReloadTime) {
				activity.lastAdReloadTime = currentTime;
				activity.adWebView.loadUrl(activity.adUrl);
			}
			activity.adWebView.setFocusable(true);
		}
		
		activity.adLayout.setVisibility(View.GONE);
	}

}
