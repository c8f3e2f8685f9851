/*
 * Presents IntentList's shareTargets list to its grid: the count, the item and the view all read
 * the activity's list by position, and each item's id is simply its position. getView creates a
 * new fixed-size, single-line, black-text TextView on every call without reusing convertView. Each
 * view puts the target's icon in the top compound slot, above its centered label.
 */
package jp.welrobex.Blanco;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public final class ShareTargetAdapter extends BaseAdapter {
	
	final IntentList activity;
    private Context context;

    public ShareTargetAdapter(IntentList activity, Context context) {
    	super();
    	this.activity = activity;
        this.context = context;
    }
    public final int getCount() {
        return activity.shareTargets.size();
    }

    public final Object getItem(int position) {
        return activity.shareTargets.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }
    
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = new TextView(context);
        textView.setWidth(78);
        textView.setHeight(65);
        textView.setSingleLine(true);
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextColor(Color.rgb(0, 0, 0));
		textView.setCompoundDrawablesWithIntrinsicBounds(null, activity.shareTargets.get(position).icon, null, null);
		textView.setText(activity.shareTargets.get(position).label);
        return textView;
    }
}
