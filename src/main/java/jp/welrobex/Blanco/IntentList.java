/*
 * Lists every activity that accepts a plain-text ACTION_SEND in a four-column grid and shares the
 * current score with whichever one the user taps. onCreate builds a vertical layout with a back
 * button above the grid. loadShareTargets then queries the package manager, sorts the results by
 * display name and fills the shared shareTargets list with a label, an intent and an icon for each
 * activity. ShareTargetAdapter reads that same list to draw the cells, and onItemClick turns the
 * tapped entry's intent into a send intent carrying the score text before starting it.
 */
package jp.welrobex.Blanco;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*** @brief List of share targets for Blanco
 * 
 *
 */
public class IntentList extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * The adapter reads this list by position on every call, so list order is grid order; it is
	 * rebuilt from scratch on each load.
	 */
	ArrayList<ShareTarget> shareTargets;
	private GridView gridView;
	private Button backButton;

	/** 
	 * This function is called when the activity is created.
	 * Use GridView to present the list. 
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* Create layout. */
        LinearLayout layout = new LinearLayout(this);		
        layout.setBackgroundColor(Color.GRAY);
        layout.setOrientation(LinearLayout.VERTICAL);
        
        setContentView(layout); // Set layout.  
        
        /* Set back button. */
        backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(this);

        /* Register button on layout. */
        layout.addView(backButton);
        
        /* Set GridView for listing */
		gridView = new GridView(this);	
        // Four fixed columns; the adapter gives each cell a fixed width and height, so the grid
        // does not size columns from content.
        gridView.setNumColumns(4);	
        gridView.setGravity(Gravity.CENTER);
        gridView.setOnItemClickListener(this);
		// FILL_PARENT in both directions lets the grid take the rest of the vertical layout below
		// the back button.
		LinearLayout.LayoutParams gridParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		gridView.setLayoutParams(gridParam);
		
		/* Set behavior and UI. */
		layout.addView(gridView);
		
		/* Load the list. */
		loadShareTargets();
	}

	/** Load share tagets. */
	private void loadShareTargets() {
		// Get package manager.
		PackageManager pm = getPackageManager();
		// Only the action and MIME type are fixed, so every activity that declares it can receive
		// plain text is returned.
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND, null);
		sendIntent.setType("text/plain");
		List<ResolveInfo> list = pm.queryIntentActivities(sendIntent, 0);
		// Sorting by the label each app reports makes the grid alphabetical.
		Collections.sort(list, new ResolveInfo.DisplayNameComparator(pm));	
		/* Set up share targets. */
		shareTargets = new ArrayList<ShareTarget>();
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ShareTarget target = new ShareTarget();
				ResolveInfo info = list.get(i);

				target.label = info.loadLabel(pm);
				// Each target gets an explicit component for the resolved activity; onItemClick
				// later changes the action and type, but this component keeps the intent aimed at
				// the same activity.
				final String pkg = info.activityInfo.applicationInfo.packageName;
				final String cls = info.activityInfo.name;
				target.intent = new Intent(Intent.ACTION_MAIN);
				target.intent.addCategory(Intent.CATEGORY_LAUNCHER);
				target.intent.setComponent(new ComponentName(pkg, cls));
				target.intent
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

				/* Get icon bitmap. */
				Drawable icon = info.activityInfo.loadIcon(pm);
	            
	            // Get icon size.
	            Resources resources = getResources();
	            // The same system dimension is read for both sides, so the target box is square
	            // before aspect correction.
	            int width = (int) resources.getDimension(android.R.dimen.app_icon_size);
	            int height = (int) resources.getDimension(android.R.dimen.app_icon_size);
	            
	            // Convert image size.
	            int iconWidth = icon.getIntrinsicWidth();
	            int iconHeight = icon.getIntrinsicHeight();

	            // Icons are redrawn only when the system size is positive and the icon is larger
	            // on either side; icons that already fit are kept as loaded.
	            if (width > 0 && height > 0 && (width < iconWidth || height < iconHeight)) {
	                // For example, a 48 box and a 96x64 icon give ratio 1.5, so width stays 48 and
	                // height becomes 32; a square icon keeps the full 48x48.
	                final float ratio = (float) iconWidth / (float) iconHeight;

	                if (iconWidth > iconHeight) {
	                    height = (int) ((float) width / ratio);
	                } else if (iconHeight > iconWidth) {
	                    width = (int) ((float) height * ratio);
	                }

	                // A non-opaque icon needs an alpha channel, so it gets ARGB_8888; fully opaque
	                // icons use the smaller RGB_565.
	                final Bitmap.Config c =
	                        (icon.getOpacity() != PixelFormat.OPAQUE) ?
	                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
	                final Bitmap thumb = Bitmap.createBitmap(width, height, c);
	                final Canvas canvas = new Canvas(thumb);

	                canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, 0));
	               
	                /* Draw icon bitmap. */
	                Rect oldBounds = new Rect();
	                // The bounds are saved and restored, so drawing into the thumbnail leaves the
	                // loaded drawable's own bounds unchanged.
	                oldBounds.set(icon.getBounds());
	                icon.setBounds(0, 0, width, height);
	                icon.draw(canvas);
	                icon.setBounds(oldBounds);

	                icon = new BitmapDrawable(thumb);
	            }
				target.icon = icon;
				/* Add to list. */
				shareTargets.add(target);
			}
			/* Set UI from this adapter. */
			gridView.setAdapter(new ShareTargetAdapter(this, this));
		}
	}
	
	/** Handles back button. */
	public void onClick(View source) {
		if (source == backButton) {
			finish();
		}
	}

	/** Shares the top score. */
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The adapter's getItem returns the ShareTarget at that position, so this cast matches
		// what it stores.
		ShareTarget target = (ShareTarget) parent.getItemAtPosition(position);
		Intent i = target.intent;
		Log.e(target.label.toString(), target.intent.toString());
		// The stored intent is changed in place, so repeated taps on one target reuse and
		// overwrite the same object and extras.
		i.setAction(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		// One target, picked by an exact label match, gets only the link as text; every other
		// target gets the app name as the subject and Game.scoreString with the link and tags as
		// the text.
		if (target.label.toString().compareTo("Facebook") == 0){
			i.putExtra(Intent.EXTRA_TEXT, "http://sampledev.example/");	
		} else {
			i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			i.putExtra(Intent.EXTRA_TEXT, Game.scoreString+" http://sampledev.example/blanco #sampledev #" + getString(R.string.app_name));
		}
		
		// If the chosen activity cannot be started, a toast is shown and the exception does not
		// escape.
		try {
			startActivity(i);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "share Failed", Toast.LENGTH_LONG).show();
		}
	}
}
