/*
 * Builds and places scenery sprites: thirteen copies of the back region tiled around the camera,
 * four copies of the way region laid along a slope of 0.49722221, and two dodai sprites at one
 * fixed point. The constructor attaches all of them hidden, updatePosition moves them from the
 * camera position on each GameScreen update, and setVisible toggles them together. The index field
 * serves as the loop counter in every method.
 */
package jp.welrobex.Blanco;

import java.util.ArrayList;

final class Background 
{

	private ArrayList<org.anddev.andengine.d.e.d> backSprites;
	private int index;
	private org.anddev.andengine.d.e.d dodai1Sprite;
	private org.anddev.andengine.d.e.d dodai2Sprite;
	private ArrayList<org.anddev.andengine.d.e.d> waySprites;
	
	public Background(org.anddev.andengine.opengl.c.b.b backRegion, org.anddev.andengine.opengl.c.b.b dodai1Region,
			org.anddev.andengine.opengl.c.b.b dodai2Region, org.anddev.andengine.opengl.c.b.b wayRegion,
			org.anddev.andengine.d.c.b scene)
	{
		backSprites = new ArrayList<org.anddev.andengine.d.e.d>();
		
		index = 0;
		while (index < 13)
		{
			backSprites.add(new org.anddev.andengine.d.e.d(backRegion));
			index++;
		}
		
		dodai1Sprite = new org.anddev.andengine.d.e.d(dodai1Region);
		dodai2Sprite = new org.anddev.andengine.d.e.d(dodai2Region);

		waySprites = new ArrayList<org.anddev.andengine.d.e.d>();
		index = 0;
		final int wayNum = 4;
		while (index < wayNum)
		{
			waySprites.add(new org.anddev.andengine.d.e.d(wayRegion));	
			index++;				
		}

		index = 0;
		while (index < backSprites.size())
		{
			scene.a(0).a(backSprites.get(index));
			backSprites.get(index).a(false);
			index++;
		}
		index = 0;
		while (index < waySprites.size())
		{
			scene.a(0).a(waySprites.get(index));
			waySprites.get(index).a(false);
			index++;
		}
		scene.a(0).a(dodai1Sprite);
		dodai1Sprite.a(false);
		scene.a(2).a(dodai2Sprite);
		dodai2Sprite.a(false);
	}
	
	public final void updatePosition(final float cameraX, final float cameraY)
	{
		final org.anddev.andengine.d.e.d sprite = backSprites.get(0);
		// Rounds cameraX down to a multiple of sprite.h(): cameraX 1000 with h() 300 gives 3 * 300
		// = 900.
		final int posX = (int)((int)((int)cameraX / sprite.h()) * sprite.h());
		final int posY = (int)((int)((int)cameraY / sprite.g()) * sprite.g());
		float spriteX = posX - Game.screenWidth / 2;
		float spriteY = posY - Game.screenHeight / 2;
		
		index = 0;
		while (index < backSprites.size())
		{
			backSprites.get(index).a(spriteX, spriteY);
			spriteX += sprite.h();
			// Once spriteX passes posX + screenWidth, the next tile starts a new row one g()
			// further in Y.
			if (posX + Game.screenWidth < spriteX)
			{
				spriteX = posX - Game.screenWidth / 2;				
				spriteY += sprite.g();
			}
			index++;
		}
		
		spriteX = posX - Game.screenWidth / 2;				
		// The way tiles start on y = 0.49722221 * posX - 260, and each step below keeps that
		// slope.
		spriteY = posX * 0.49722221f - 260.0f;

		index = 0;
		while (index < waySprites.size())
		{
			waySprites.get(index).a(spriteX, spriteY);
			spriteX += sprite.h();
			spriteY += sprite.h() * 0.49722221f;
			index++;
		}

		// With the default width this is 864 * 50 - 200 = 43000, so dodai1Y is about 21215.6 for
		// both dodai sprites.
		final float dodai1X = Game.screenWidth * 50 - 200; 
		final float dodai1Y = dodai1X * 0.49722221f - 165.0f;
		dodai1Sprite.a(dodai1X, dodai1Y);
		dodai2Sprite.a(dodai1X, dodai1Y);
	}
	
	public final void setVisible(final boolean isVisible)
	{
		index = 0;
		while (index < backSprites.size())
		{
			backSprites.get(index).a(isVisible);
			index++;
		}
		
		index = 0;
		while (index < waySprites.size())
		{
			waySprites.get(index).a(isVisible);
			index++;
		}

		dodai1Sprite.a(isVisible);
		dodai2Sprite.a(isVisible);
	}
	
}
