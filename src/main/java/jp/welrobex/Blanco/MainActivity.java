/*
 * Runs the game screen through the overridden methods a, b, c and d. Together they build the
 * camera and engine options, layer a four-button bar and a web-view ad strip over the content,
 * load textures, and create the scene with its update handler. The left and right buttons reach
 * the game only through the static flags Game.stretchHeld and Game.jumpHeld, which Pendulum.update
 * reads; share and more open other activities. The best distance lives in Game.bestDistance:
 * loadBestScore reads it from this activity's private preferences when the scene is created, and
 * saveBestScore writes it back on every pause.
 */
package jp.welrobex.Blanco;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/** @brief Main Activity for Blanco. */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener{
    // ///////////////////////////////////////////////////////
    // Controls
    // ///////////////////////////////////////////////////////
    public Button shareButton = null; /// Share informaton in your score.
    public Button leftButton = null; /// action
    public Button rightButton = null; /// action
    private Button moreButton = null; /// More my game
    public ScreenTransition gameScene = null;
    /**
     * Stays null until b() runs, which is why onStart and onStop check it before posting tasks.
     */
    public Handler mainHandler = null; /// Deal with AdView
    public Handler updateHandler = null;
    public LinearLayout adLayout = null; /// Set position of AdView.
    /**
     * Milliseconds from System.currentTimeMillis, set at the start of every onTouch call whether
     * or not the view is handled.
     */
    public long lastTouchTime = 0; /// Timestamp of the last touch.
    long lastAdReloadTime = 0;
    boolean ready = false;
    boolean adVisible = false;
    /// Advertisement.
    WebView adWebView = null;
    final String adUrl = "http://203.0.113.10/ad_blanco/";
    Runnable adVisibilityTask = new AdVisibilityTask(this);

	/** Sets up the camera and engine options. */
    @Override
    public final a_2 a() {
        Game.loadStrings(this);
        // The camera is kept in Game.camera as well as passed into the engine options, so other
        // code can reach it through Game. The last two arguments are 200 and 100 times the screen
        // width and height.
        Game.camera = new org.anddev.andengine.c.a.a_2(
                Game.screenWidth, Game.screenHeight,
                Game.screenWidth*200, Game.screenHeight*100);  /// Camera
        /// Engine options
        final org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(
                org.anddev.andengine.c.c.b.LANDSCAPE,
                new org.anddev.andengine.c.c.a.c(Game.screenWidth, Game.screenHeight), 
                Game.camera);
        return new a_2(engineOptions);
    }

    /** Add Buttons and AdView. */
    @Override
    protected final void b() {
    	super.b();

    	// The bar is a horizontal layout with its content at the bottom. Each of the four buttons
    	// has width FILL_PARENT, height 65 and weight 1, so they split the row evenly.
    	LinearLayout linearLayout = new LinearLayout(this);
    	linearLayout.setOrientation(LinearLayout.HORIZONTAL);
    	linearLayout.setGravity(Gravity.BOTTOM);
    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
    			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	linearLayout.setLayoutParams(lp);
    	linearLayout.setScrollContainer(false);

    	this.leftButton = new Button(this);
    	// Alpha 100 of 255 is the resting look; onTouch raises it to 200 on ACTION_DOWN and
    	// restores 100 on ACTION_UP, and every button below follows the same scheme.
    	this.leftButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
    	this.leftButton.setText(Game.stretchLabel);
    	// Buttons use a touch listener rather than a click listener, so press and release are seen
    	// separately and left and right can work as hold controls.
    	this.leftButton.setOnTouchListener(this);
    	this.leftButton.setTextSize(15);
    	this.leftButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT ,65 ,1));
    	linearLayout.addView(this.leftButton);

    	this.shareButton = new Button(this);
    	this.shareButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
    	this.shareButton.setText(Game.shareLabel);
    	this.shareButton.setTextSize(15);
    	this.shareButton.setOnTouchListener(this);
    	this.shareButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT ,65 ,1));
    	linearLayout.addView(this.shareButton);
    	
    	this.moreButton = new Button(this);
    	this.moreButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
    	this.moreButton.setText("More");
    	this.moreButton.setOnTouchListener(this);
    	this.moreButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT ,65 ,1));
    	linearLayout.addView(this.moreButton);
    	    	
    	this.rightButton = new Button(this);
    	this.rightButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
    	this.rightButton.setText(Game.jumpLabel);
    	this.rightButton.setOnTouchListener(this);
    	this.rightButton.setTextSize(15);
    	this.rightButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT ,65 ,1));
      	linearLayout.addView(this.rightButton);

    	// addContentView adds the bar on top of the content view already in place instead of
    	// replacing it.
    	this.addContentView(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    	

        this.mainHandler = new Handler();
        this.adLayout = new LinearLayout(this);
        // The strip is 75 pixels high with a translucent black background; the web view inside it
        // is fixed at 600 by 75.
        this.adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 75)); 
        this.adLayout.setBackgroundColor(0x20000000);
		/* Create WebView. */
        adWebView = new WebView(this);
        adWebView.setLayoutParams(
        		new ViewGroup.LayoutParams(600, 75)); 
        adWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        adWebView.setHorizontalScrollbarOverlay(true);
        adWebView.setVerticalScrollbarOverlay(true);
        adWebView.setHorizontalScrollBarEnabled(false);
        adWebView.setVerticalScrollBarEnabled(false);
        // JavaScript is enabled for the page at adUrl, and scrollbars are turned off so the
        // 75-pixel strip shows no scroll chrome.
        adWebView.getSettings().setJavaScriptEnabled(true);
        adWebView.setFocusable(true);
        adWebView.setFocusableInTouchMode(true);
        adWebView.loadUrl(adUrl);
		/* AdText on WebView. */
        adLayout.addView(adWebView);
    	
    	// Layered after the button bar with the same addContentView call, so both overlays share
    	// the content area with the game view.
    	this.addContentView(adLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 75));
	}
    
    /** Loads textures. */
    @Override
    public final void c() {
    	Game.loadTextures(i, this);
    }

    /** Creates the scene and registers the update handler. */
    @Override
    public final org.anddev.andengine.d.c.b d() {
    	// Order matters: updateHandler exists before GameUpdateHandler is built, and
    	// Game.createScene runs before Game.scene is used and before loadBestScore writes to
    	// Game.mScoreText.
    	this.updateHandler = new Handler();
        this.gameScene = new ScreenTransition();
        Game.createScene();
        loadBestScore();
        Game.scene.a( new GameUpdateHandler(this) );

        return Game.scene;
    }
    
    /**
     * Game.bestDistance is stored under "bestL". A value of 0 means no
     * score yet, and the app name is shown instead.
     */
    private synchronized void loadBestScore() {
    	Game.bestDistance = 0L;
    	Game.scoreString = Game.appName;
    	// getPreferences is storage private to this activity; a missing key yields the default 0,
    	// which falls into the no-score branch.
    	Game.bestDistance = this.getPreferences(Context.MODE_PRIVATE).getLong("bestL", 0);
    	if (Game.bestDistance == 0){
        	Game.scoreString = Game.appName;
        	Game.mScoreText.a(Game.scoreString);
    	} else {
        	// For example, bestDistance 120 gives bestLabel followed by "120M".
        	Game.scoreString = Game.bestLabel + Game.bestDistance + "M";
        	Game.mScoreText.a(Game.scoreString);
    	}
    }
	
    /**
     * Writes the same "bestL" key that loadBestScore reads. commit is synchronous, and both
     * methods are synchronized on this activity, so a save cannot overlap a load.
     */
    private synchronized void saveBestScore() {
		SharedPreferences.Editor editor = this.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putLong("bestL", Game.bestDistance);
	
		editor.commit();
	}

    @Override
    protected void onPause() {
    	// Saving before super.onPause writes the best distance each time the activity leaves the
    	// foreground; this is the only write in this class.
    	saveBestScore();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The task gets this activity and runs later on the handler's thread, not inside onStart.
        if (this.mainHandler != null) {
        	this.mainHandler.post(new HideAdTask(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.mainHandler != null) {
        	this.mainHandler.post(new AdReloadAndHideTask(this));
        }
    }

	/**
	 * Share acts only on ACTION_UP, where it returns true at once; for its other actions control
	 * falls into the chain below, whose final else sets the result to false. Left, right and more
	 * return true for every action, and any other view returns false.
	 */
	public boolean onTouch(View v, MotionEvent e) {
		boolean returnValue = true;
		this.lastTouchTime = System.currentTimeMillis();

		/* Handle share button. */
		if (v == this.shareButton) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
		    	this.shareButton.setBackgroundColor(Color.argb(200, 255, 255, 255));
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
		    	this.shareButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
				try {
					startActivity(new Intent(this, IntentList.class));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(this, "share Failed", Toast.LENGTH_LONG)
							.show();
				}
				return returnValue;
			}
		}

			// Hold flags are set on DOWN and cleared on UP only, so a gesture that ends with
			// another action leaves the flag as it was.
			if (v == this.leftButton) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					// Game.stretchHeld stays true only while the left button is held; Pendulum
					// swings the arm during that time.
					Game.stretchHeld = true;
			    	this.leftButton.setBackgroundColor(Color.argb(200 ,255, 255, 255));
				}
				if (e.getAction() == MotionEvent.ACTION_UP) {
					Game.stretchHeld = false;
			    	this.leftButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
				}
			} else if (v == this.rightButton) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					// Game.jumpHeld stays true only while the right button is held; Pendulum
					// launches or kicks the hero on it.
					Game.jumpHeld = true;
			    	this.rightButton.setBackgroundColor(Color.argb(200, 255, 255, 255));
				}
				if (e.getAction() == MotionEvent.ACTION_UP) {
					Game.jumpHeld = false;
			    	this.rightButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
				}
			} else if (v == this.moreButton) {
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
			    	this.moreButton.setBackgroundColor(Color.argb(200, 255, 255, 255));
				}
				if (e.getAction() == MotionEvent.ACTION_UP) {
			    	this.moreButton.setBackgroundColor(Color.argb(100, 255, 255, 255));
			        try {
			            // A view intent on a store search URI; if no activity handles it, a toast
			            // reports the failure.
			            Uri uri = Uri.parse("market://search?q=pub:\"sampledev\"");
			            Intent i = new Intent(Intent.ACTION_VIEW, uri);
			            startActivity(i);
			        } catch (ActivityNotFoundException ex) {
			            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show();
			        }
				}
			} else {
				returnValue = false;
			}
		return returnValue;
     }
}
