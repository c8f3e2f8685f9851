package jp.welrobex.Blanco;

final class AdReloadTask implements Runnable {

	final AdVisibilityTask visibilityTask;
	
	AdReloadTask(AdVisibilityTask visibilityTask) {
		this.visibilityTask = visibilityTask;
	}
	
	@Override
	public final void run() {
		if (visibilityTask.activity.adWebView != null && visibilityTask.activity.ready == false) {
			final long currentTime = System.currentTimeMillis();
			// Reloads at most once per 20000 ms. activity.lastAdReloadTime is shared with
			// AdReloadAndHideTask, so both obey one limit.
			if (20000L < currentTime - visibilityTask.activity.lastAdReloadTime) {
				visibilityTask.activity.lastAdReloadTime = currentTime;
				visibilityTask.activity.adWebView.loadUrl(visibilityTask.activity.adUrl);
			}
			visibilityTask.activity.adWebView.setFocusable(true);
		}
	}
	
}
