/*
 * A Runnable that only sets the activity's adLayout to GONE, leaving adVisible unchanged.
 */
package jp.welrobex.Blanco;

import android.view.View;

final class HideAdTask implements Runnable {

	final MainActivity activity;
	
	HideAdTask(MainActivity mainActivity) {
		this.activity = mainActivity;
	}
	
	@Override
	public final void run() {
		activity.adLayout.setVisibility(View.GONE);
	}

}
