package jp.welrobex.Blanco;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** Stores share target information. - label of share target - intent of share
 * target*/
public final class ShareTarget {
	/**
	 * Shown under the icon, and matched against "Facebook" to choose the share text.
	 */
	public CharSequence label;
	public Intent intent;
	public Drawable icon;
}
