/*
 * Shows and hides the hero, background and score texts, and on each update steps the hero, sets
 * Game.inGame from hero.isActive() and moves the camera and background.
 */
package jp.welrobex.Blanco;

final class GameScreen implements GameLoop {

	private float cameraX;
	private float cameraY;

	@Override
	public final void show() {
		
		Game.hero.setVisible(true);
		Game.background.setVisible(true);

		Game.mScoreText.a(true);
		Game.mHighscoreText.a(true);
		
	}
	
	@Override
	public final void update() {
		
		final Pendulum hero = Game.hero;
		
		hero.update();
		
		if (hero.isActive())
		{	
			Game.inGame = true;

			// Eases 30% of the remaining gap per update.
			cameraX += (hero.getSpriteX() - cameraX) * 0.3f;
			cameraY += (hero.getSpriteY() - cameraY) * 0.3f;
		}
		else
		{
			Game.inGame = false;

			// Parks at 864 * 50 = 43200, with Y about 21440.
			cameraX = Game.screenWidth * 50; 
			cameraY = cameraX * 0.49722221f - 40;
		}
		
		Game.camera.a(cameraX, cameraY);

		Game.background.updatePosition(cameraX, cameraY);
		
	}
	
	@Override
	public final void hide() {
		
		Game.background.setVisible(false);
		Game.hero.setVisible(false);

		Game.mScoreText.a(false);
		Game.mHighscoreText.a(false);

	}
	
}
