/*
 * Steps a GameLoop screen through phases on each update call: show, lower blackSprite's alpha from
 * 1 to 0 in 0.1 steps, wait while next is null, raise alpha back to 1, hide, then clear current.
 * The constructor queues a GameScreen as next, which the first update makes current.
 */
package jp.welrobex.Blanco;

final class ScreenTransition {

	private GameLoop current = null;
	private GameLoop next    = null;
	
	private int phase        = 0;
	private float alpha      = 1.0f;
	
	public ScreenTransition() {
		next = new GameScreen();
	}
	
	public final void update() {
		
		if (current == null && next != null) {
			current = next;
			phase   = 0;
			next = null; 
		}
		
		// 黒画面
		final org.anddev.andengine.c.a.b camera = Game.camera;
		final org.anddev.andengine.d.e.d blackSprite = Game.blackSprite;
		
		// Done on every call, before the phase switch.
		blackSprite.a(camera.g(), camera.h());
		
		if (current != null){
			switch (phase)
			{
				case 0:
				{
					System.gc();

					current.show();
					current.update();
					
					alpha = 1.0f;
					
					phase++;
				}
				break;
				
				// フェードアウト
				case 1:
				{
					// Every phase calls update(), so the camera keeps tracking during fades.
					current.update();
					// Float steps reach 0 after about ten calls; the clamp catches overshoot.
					alpha -= 0.1;
					
					if (alpha <= 0.0f)
					{
						alpha = 0.0f;
						phase++;
					}

					blackSprite.c(alpha); // 黒
				}
				break;
				
				// 中間処理
				case 2:
				{
					current.update();
					
					if (next != null)
					{
						alpha = 0.0f;
						phase++;
					}
				}
				break;
				
				// フェードイン
				case 3:
				{
					current.update();
					
					alpha += 0.1;

					if (1.0f <= alpha)
					{
						alpha = 1.0f;
						phase++;
					}
					
					blackSprite.c(alpha); // 黒
				}
				break;
				
				// 非表示処理
				case 4:
				{
					current.update();
					current.hide();
					
					phase++;
				}
				break;
				
				// 終了処理
				case 5: 
				{
					// A later update promotes next, if set, to a new phase 0.
					current = null;
				}
				break;
			}
		}

	}

}
