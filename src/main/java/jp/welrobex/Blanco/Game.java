/*
 * Holds the game's shared state in static fields, read directly by the other classes, and fills it
 * in three static steps. loadStrings resets the screen size and reads label and ad-state strings
 * from resources; loadTextures creates the font and image textures, cuts regions from them and
 * hands them to the engine; createScene builds the physics world with a wide static ground, the
 * scene, the Background, the Pendulum hero, the score texts and the black overlay. createScene
 * reads the regions and font that loadTextures sets and the bestLabel that loadStrings sets, so
 * both must run before it.
 */
package jp.welrobex.Blanco;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.anddev.andengine.opengl.c.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

final class Game {
	
	// app
	public static String appName;
	public static String bestLabel;

	public static String stretchLabel;
	public static String shareLabel;
	public static String jumpLabel;
	
	// ad
	public static String adState;
	
	// display
	public static org.anddev.andengine.d.c.b scene;
	public static a_2 fontTexture;
	public static org.anddev.andengine.opengl.b.a mFont;
	public static org.anddev.andengine.d.f.a mScoreText;
	public static org.anddev.andengine.d.f.a mHighscoreText;

	// texture region
	public static org.anddev.andengine.opengl.c.b.b blackRegion;
	public static org.anddev.andengine.opengl.c.b.b backRegion;
	public static org.anddev.andengine.opengl.c.b.b dodai1Region;
	public static org.anddev.andengine.opengl.c.b.b dodai2Region;
	public static org.anddev.andengine.opengl.c.b.b wayRegion;
	
	public static org.anddev.andengine.opengl.c.b.b shadowRegion;
	public static org.anddev.andengine.opengl.c.b.d heroTiles;
	public static org.anddev.andengine.opengl.c.b.d heroTiles2;
	public static org.anddev.andengine.opengl.c.b.d heroTiles3;
	public static org.anddev.andengine.opengl.c.b.d pendulumTiles;
	
	// physics
	public static org.anddev.andengine.c.a.a_2 camera;
	public static org.anddev.andengine.e.a.a.a physicsWorld;
	public static Pendulum hero;
	public static Background background;
	/**
	 * Default 864 by 480, set again by loadStrings; Background and GameScreen derive positions
	 * from multiples of screenWidth.
	 */
	public static int screenWidth = 864;
	public static int screenHeight = 480;
	
	/**
	 * ScreenTransition moves this to the camera on each update and passes its alpha to c().
	 */
	public static org.anddev.andengine.d.e.d blackSprite = null;
		
	public static boolean stretchHeld = false;
	public static boolean jumpHeld = false;
	
	public static long bestDistance = 0;
	
	/**
	 * createScene resets this to empty and passes it to mHighscoreText.
	 */
	public static String scoreString = "";
	/**
	 * GameScreen.update writes this each update. AdVisibilityTask reads it to decide whether the ad
	 * may appear.
	 */
	public static boolean inGame = false;
	
	public static void createScene() {
		
		Game.blackSprite = new org.anddev.andengine.d.e.d(Game.blackRegion);
		Game.blackSprite.t();
		Game.blackSprite.w();
		
		Game.mScoreText = new org.anddev.andengine.d.f.a(Game.mFont, "0M", 10);
		// The last argument is the length of bestLabel plus the ten-character " XXXXX.XXX", e.g.
		// 14 for a four-letter label.
		Game.mHighscoreText = new org.anddev.andengine.d.f.a(Game.mFont, "", (Game.bestLabel+" XXXXX.XXX").length());

		Game.physicsWorld = new org.anddev.andengine.e.a.a.a(new Vector2(0, 2.9419951f));

		// With the default width, groundWidth is 432000, so the ground gets -432000, 864000 and
		// 2400 (480 * 5).
		final float groundWidth = Game.screenWidth * 500;
		final org.anddev.andengine.d.b.c ground = new org.anddev.andengine.d.b.c(-groundWidth, groundWidth * 2f, Game.screenHeight * 5);
		// A static body, so gravity does not move the ground.
		org.anddev.andengine.e.a.a.d.a(Game.physicsWorld, ground, BodyDef.BodyType.StaticBody, org.anddev.andengine.e.a.a.d.a(10.0f, 0.5f, 1.0f, (short)0x0001, (short)0x0001, (short)0));
		
		// Built with 5; Background and this method attach to scene.a(0), a(2), a(3) and a(4), with
		// blackSprite alone on a(4).
		Game.scene = new org.anddev.andengine.d.c.b(5);
		Game.scene.b();
		Game.scene.a(Game.physicsWorld);
		
        Game.background = new Background(Game.backRegion, Game.dodai1Region, Game.dodai2Region, Game.wayRegion, Game.scene);
        Game.hero = new Pendulum(Game.shadowRegion, Game.heroTiles, Game.heroTiles2, Game.heroTiles3, Game.pendulumTiles, Game.physicsWorld, Game.scene);

        Game.scene.a(3).a(Game.mScoreText);
        Game.scene.a(3).a(Game.mHighscoreText);
        Game.scene.a(4).a(Game.blackSprite);

        Game.mScoreText.a(false);
        Game.mHighscoreText.a(false);
        
        // blackSprite starts shown and the texts hidden until GameScreen.show turns them on.
        Game.blackSprite.a(true);

        Game.scoreString = "";
		Game.mHighscoreText.a(Game.scoreString);
	}

	public static void loadStrings(final MainActivity mainActivity) {

		Game.screenWidth = 864;
		Game.screenHeight = 480;

		Game.appName = mainActivity.getString(R.string.app_name);
		Game.bestLabel = mainActivity.getString(R.string.BEST);
		Game.stretchLabel = mainActivity.getString(R.string.Stretch);
		Game.shareLabel = mainActivity.getString(R.string.share);
		Game.jumpLabel = mainActivity.getString(R.string.Jump);
		
		Game.adState = mainActivity.getString(R.string.adstate);
		
	}
	
	public static void loadTextures(final org.anddev.andengine.c.a_2 engine, final BaseGameActivity mainActivity) {
		
		Game.fontTexture = new a_2(512, 512, org.anddev.andengine.opengl.c.e.f);
		Game.mFont = org.anddev.andengine.opengl.b.b.a(Game.fontTexture, mainActivity, "font.ttf");
		engine.f().a(Game.fontTexture);
		engine.g().a(Game.mFont);
		
		final a_2 blackTexture = new a_2(64, 64, org.anddev.andengine.opengl.c.e.f);
		// back.png, dodai_01, dodai_02 and way.png go into this 1024 texture at (0,0), (500,0),
		// (0,500) and (500,500).
		final a_2 backTexture = new a_2(1024, 1024, org.anddev.andengine.opengl.c.e.i);		
		final a_2 shadowTexture = new a_2(512, 512, org.anddev.andengine.opengl.c.e.f);
		// 512 * 2 = 1024. The three hero images and the pendulum's come from this one texture.
		final a_2 heroTexture = new a_2(512 * 2, 512, org.anddev.andengine.opengl.c.e.f);
		
		Game.blackRegion = org.anddev.andengine.opengl.c.b.c.a(blackTexture, mainActivity, "black.png", 0, 0);
		Game.backRegion = org.anddev.andengine.opengl.c.b.c.a(backTexture, mainActivity, "back.png", 0, 0);
		Game.dodai1Region = org.anddev.andengine.opengl.c.b.c.a(backTexture, mainActivity, "dodai_01.png", 500, 0);
		Game.dodai2Region = org.anddev.andengine.opengl.c.b.c.a(backTexture, mainActivity, "dodai_02.png", 0, 500);
		Game.wayRegion = org.anddev.andengine.opengl.c.b.c.a(backTexture, mainActivity, "way.png", 500, 500);
		
		Game.shadowRegion = org.anddev.andengine.opengl.c.b.c.a(shadowTexture, mainActivity, "shadow.png", 64, 0);
		// The four hero-texture regions are given 0, 128, 256 and 384 as their last argument.
		Game.heroTiles = org.anddev.andengine.opengl.c.b.c.a(heroTexture, mainActivity, "hero1B.png", 0);
		Game.heroTiles2 = org.anddev.andengine.opengl.c.b.c.a(heroTexture, mainActivity, "hero2B.png", 128);
		Game.heroTiles3 = org.anddev.andengine.opengl.c.b.c.a(heroTexture, mainActivity, "hero3.png", 256);
		Game.pendulumTiles = org.anddev.andengine.opengl.c.b.c.a(heroTexture, mainActivity, "board.png", 384);
		
		engine.f().a(blackTexture, backTexture, shadowTexture, heroTexture);
	}
	
}
