// Stand-in for the engine's game activity (stubs/): no renderer, the render surface is a plain view.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class BaseGameActivity extends Activity {

	protected org.anddev.andengine.c.a_2 i;
	private boolean resourcesLoaded = false;

	public abstract org.anddev.andengine.c.a_2 a();

	public abstract void c();

	public abstract org.anddev.andengine.d.c.b d();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.i = this.a();
		this.b();
	}

	/** Sets the content view to the view that stands for the render surface. */
	protected void b() {
		// A plain view draws nothing, whereas the engine's activity installs a render surface view
		// driven by the engine.
		this.setContentView(new View(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.resourcesLoaded) {
			this.resourcesLoaded = true;
			this.c();
			this.i.setScene(this.d());
		}
		this.i.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.i.stop();
	}
}
