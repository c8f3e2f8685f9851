/*
 * Engine update callback that steps the physics world by the elapsed seconds, then updates
 * activity.gameScene, then posts adVisibilityTask to updateHandler.
 */
package jp.welrobex.Blanco;

import org.anddev.andengine.c.b.a_2;

final class GameUpdateHandler implements a_2 {

	final MainActivity activity;

	GameUpdateHandler(MainActivity mainActivity)
	{
		activity = mainActivity;
	}

	@Override
	public final void a(final float pSecondsElapsed) 
	{
		Game.physicsWorld.a(pSecondsElapsed);
		activity.gameScene.update();
		// Each call posts adVisibilityTask once, after gameScene.update() has run.
		activity.updateHandler.post(activity.adVisibilityTask);
	}
	
}
