/*
 * Simulates and draws a swinging arm and the hero it throws, as a three-state machine advanced by
 * each update call. In state 0 the arm, hinged to a static anchor, is pushed sideways while
 * Game.stretchHeld is set, and Game.jumpHeld throws the hero with the arm's velocity. State 1
 * tracks distance and the best score, resets to 0 on stretch, and goes to 2 when the hero rests
 * upright with jump held. State 2 kicks once and returns to 1. Physics units become pixels by
 * multiplying by 32, and y is sheared by 0.49722221 times x.
 */
package jp.welrobex.Blanco;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

/**
 * @brief Swinging arm that launches the hero.
 */
final class Pendulum {
	/// Physical fixture
	private static final FixtureDef bodyFixture 	= org.anddev.andengine.e.a.a.d.a(1f, 0.3f, 1f, (short)0x0001, (short)0x0001, (short)0);
	private static final FixtureDef pendulumFixture = org.anddev.andengine.e.a.a.d.a(0.0001f, 0f, 0f, (short)0x0000, (short)0x0000, (short)-1);
	/// Bodies
	private Body heroBody = null; /// hero
	private Body armBody = null; /// arm
	private Body anchorBody = null; /// anchor of the arm
	/// Sprites
	private org.anddev.andengine.d.e.d pendulumShadow = null; /// shadow of the pendulum
	private org.anddev.andengine.d.e.d heroShadow = null; /// shadow of the hero
	private org.anddev.andengine.d.e.a heroSprite = null; /// hero
	private org.anddev.andengine.d.e.a	heroStretchSprite = null; /// hero stretching
	private org.anddev.andengine.d.e.a heroFlightSprite = null; /// hero in flight
	private org.anddev.andengine.d.e.a pendulumSprite = null; /// pendulum
	
	/// status: 0 swinging, 1 hero in flight, 2 kicked
	private int state = 0;
	
	/// Positions
	private float spriteX = 0f;
	private float spriteY = 0f;
    /**
     * Incremented on every update call in state 0; its value is passed to Game.mScoreText with an
     * M after it.
     */
    private long swingCount = 0;
	/// Ropes
	private org.anddev.andengine.d.b.b leftRope = null;
	private org.anddev.andengine.d.b.b rightRope = null;

	/// Reused vectors
	private Vector2 tmpVelocity = null;
	/**
	 * These are allocated once in the constructor and refilled in update, so the reset and kick
	 * paths create no new Vector2 per call.
	 */
	private Vector2 resetArmPosition = null;
	private Vector2 resetAnchorPosition = null;
	private Vector2 zeroVelocity = null;
	private Vector2 kickVelocity = null;

	public Pendulum(
			org.anddev.andengine.opengl.c.b.b shadowRegion,
			org.anddev.andengine.opengl.c.b.d heroRegion,
			org.anddev.andengine.opengl.c.b.d heroStretchRegion,
			org.anddev.andengine.opengl.c.b.d heroFlightRegion,
			org.anddev.andengine.opengl.c.b.d pendulumRegion,
			org.anddev.andengine.e.a.a.e physicsWorld, org.anddev.andengine.d.c.b scene) {
		this.pendulumShadow = new org.anddev.andengine.d.e.d(shadowRegion);
		this.heroShadow = new org.anddev.andengine.d.e.d(shadowRegion);
		this.heroSprite = new org.anddev.andengine.d.e.a(heroRegion);
		this.heroStretchSprite = new org.anddev.andengine.d.e.a(heroStretchRegion);
		this.heroFlightSprite = new org.anddev.andengine.d.e.a(heroFlightRegion);
		this.pendulumSprite = new org.anddev.andengine.d.e.a(pendulumRegion);
		Game.mScoreText.a(true);
		Game.mScoreText.a("  ");
		Game.mScoreText.a(0f, 0f);
		Game.mHighscoreText.a(true);
		Game.mHighscoreText.a("  ");
		Game.mHighscoreText.a(0f, 0f);

		org.anddev.andengine.d.b.c bodyShape = new org.anddev.andengine.d.b.c(0f, 30f, 50.0f);
		heroBody = org.anddev.andengine.e.a.a.d.a(physicsWorld, bodyShape, BodyDef.BodyType.DynamicBody, bodyFixture);
		physicsWorld.a(new org.anddev.andengine.e.a.a.b(bodyShape, heroBody));
		bodyShape = new org.anddev.andengine.d.b.c(0f, 1f, 1f);
		armBody = org.anddev.andengine.e.a.a.d.b(physicsWorld, bodyShape, BodyDef.BodyType.DynamicBody, pendulumFixture);
		physicsWorld.a(new org.anddev.andengine.e.a.a.b(bodyShape, armBody));
		anchorBody = org.anddev.andengine.e.a.a.d.b(physicsWorld, new org.anddev.andengine.d.b.c(0f, 5f, 5.0f), BodyDef.BodyType.StaticBody, bodyFixture);
		// Start x in physics units, meaning pixels divided by 32. For example, screenWidth 10
		// gives (500+10)/32 = 15.9375, so the arm starts at 13.4375 and the anchor at 15.9375.
		float initialX = (Game.screenWidth*50+10)/32f;
		armBody.setTransform(new Vector2(initialX-2.5f, -1.09375f), 0.0f);
		// -6.71875 times 32 is -215, the same pixel offset update uses for the fixed end of the
		// ropes.
		anchorBody.setTransform(new Vector2(initialX,-6.71875f), 0.0f);
		armBody.setAngularVelocity(0f);
		armBody.setLinearVelocity(new Vector2(0f,0f));

	    RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
	    // The hinge is the anchor's world center, so the arm circles the static anchor;
	    // collideConnected false stops the two joined bodies from colliding with each other.
	    revoluteJointDef.initialize(anchorBody, armBody, anchorBody.getWorldCenter());
	    revoluteJointDef.collideConnected = false;
	    revoluteJointDef.enableLimit = false;
	    revoluteJointDef.enableMotor = false;
	    physicsWorld.a(revoluteJointDef);
	    
	    leftRope = new org.anddev.andengine.d.b.b();
        leftRope.k();
	    rightRope = new org.anddev.andengine.d.b.b();
        rightRope.k();


		// Add Sprites to layer 1 of the scene
		scene.a(1).a(this.pendulumShadow); // Shadows
		scene.a(1).a(this.heroShadow); // Shadows
		scene.a(1).a(this.rightRope);
		scene.a(1).a(this.pendulumSprite);
		scene.a(1).a(this.heroSprite);
		scene.a(1).a(this.heroStretchSprite);
		scene.a(1).a(this.heroFlightSprite);
		scene.a(1).a(this.leftRope);
		// Everything starts hidden; setVisible does not cover the ropes.
		this.setVisible(false);

		// Set up reused vectors.
		this.tmpVelocity = new Vector2(0f, 0f);
		this.resetArmPosition = new Vector2(0f, 0f);
		this.resetAnchorPosition = new Vector2(0f, 0f);
		this.zeroVelocity = new Vector2(0f, 0f);
		this.kickVelocity = new Vector2(0f, 0f);
}
	/**
	 * Applies the flag to both shadows, the arm sprite and all three hero sprites; the two ropes
	 * are not touched.
	 */
	public final void setVisible(boolean visible) {
		this.pendulumShadow.a(visible); 
		this.heroShadow.a(visible);
		this.pendulumSprite.a(visible);
		this.heroSprite.a(visible);
		this.heroStretchSprite.a(visible);
		this.heroFlightSprite.a(visible);
	}
	/** Update status. */ 
	protected final boolean update() {
	    long distance = 0;
		// All three hero sprites are hidden first; exactly one is shown again below.
		this.heroSprite.a(false);
		this.heroStretchSprite.a(false);
		this.heroFlightSprite.a(false);
		
		org.anddev.andengine.d.e.a activeHero = this.heroSprite;
			
		// State 2 shows the plain hero, state 1 the flight sprite, and state 0 the stretch sprite
		// while stretch is held, otherwise the plain hero.
		if (this.state == 2) {
			activeHero = this.heroSprite;
		} else if (this.state == 1) {
			activeHero = this.heroFlightSprite;
		} else if ((this.state == 0)&&(Game.stretchHeld == true)) {
			activeHero = this.heroStretchSprite;
		}
		activeHero.a(true);

			// User controls in user state.
			if (this.state == 0) {
				// Swing the arm.
				if (Game.stretchHeld == true) {
					final Vector2 radius = this.anchorBody.getPosition();
					final Vector2 pos = this.armBody.getPosition();
					radius.x = pos.x - radius.x;
					radius.y = pos.y - radius.y;
					// norm is the unit vector from anchor to arm; adding (norm.y, -norm.x) times
					// 0.03 pushes the arm at right angles to it, along its circle. For example,
					// norm (0, 1) adds 0.03 to velocity.x and nothing to y.
					Vector2 norm = radius.nor();
					
					final Vector2 velocity = this.armBody.getLinearVelocity();
					// rotation
					velocity.x += 0.03f*norm.y;
					velocity.y += -norm.x*0.03f;
					this.armBody.setLinearVelocity(velocity);
				}
				// Launch hero.
				if (Game.jumpHeld == true) {
					// The hero is placed one unit lower in y than the arm.
					Vector2 currentHeroPosition = this.armBody.getPosition();
					currentHeroPosition.y -= 1f;
					heroBody.setTransform(currentHeroPosition, 0);
					heroBody.setAngularVelocity(armBody.getAngularVelocity());
		
					Vector2 currentVelocity = armBody.getLinearVelocity();
					// The hero leaves with 1.2 times the arm's velocity, with 5 taken off y. For
					// example, arm velocity (2, 1) gives (2.4, -3.8).
					tmpVelocity.x = currentVelocity.x*1.2f;
					tmpVelocity.y = currentVelocity.y*1.2f-5f;

					heroBody.setLinearVelocity(tmpVelocity);
					// The state-1 block below is a separate if, so it already runs in this same
					// call, right after the launch.
					this.state = 1;
				}
			}
			// Wait for touches in shoot state.
			if (this.state == 1) {
				// Accumulate distance during shooting.
				final Vector2 heroPosition = this.heroBody.getPosition();
				
				// Absolute horizontal offset in pixels from screenWidth*50. For example, hero x 20
				// with screenWidth 10 gives |640-500| = 140.
				distance = (long)(heroPosition.x*32f - Game.screenWidth*50);
				if (distance < 0) {
					distance = -distance;
				}
				// The best distance only ever grows; MainActivity persists Game.bestDistance on
				// pause.
				if (Game.bestDistance < distance) {
					Game.bestDistance = distance;
        	    	/// Update score string
        	    	Game.scoreString = Game.bestLabel + Game.bestDistance + "M";
				}
				// Reset arm.
				if (Game.stretchHeld == true){
					// Only the arm and anchor are reset, with zero velocity; the hero body stays
					// where it is.
					this.state = 0;
					float initialX = (Game.screenWidth*50+10)/32f;
					this.resetArmPosition.x = initialX-2.5f;
					this.resetArmPosition.y = -2.03125f;
					this.resetAnchorPosition.x = initialX;
					this.resetAnchorPosition.y = -6.71875f;
					this.zeroVelocity.x = 0f;
					this.zeroVelocity.y = 0f;
					this.armBody.setTransform(this.resetArmPosition, 0.0f);
					this.anchorBody.setTransform(this.resetAnchorPosition, 0.0f);
					armBody.setAngularVelocity(0f);
					armBody.setLinearVelocity(this.zeroVelocity);
				}
				// Switch to kick state when the hero rests upright.
				float heroAngle = (float)(heroBody.getAngle()*180f/Math.PI%360);
				if (heroAngle < 0) {
					heroAngle = -heroAngle; // Absolute value
				}
				if (((350 < heroAngle)||(heroAngle < 5))
					&&(heroBody.getLinearVelocity().len() < 0.1f)
					&&(Math.abs(heroBody.getAngularVelocity()) < 0.1f)
					&&(-1f < heroBody.getPosition().y)
		    		&&(Game.jumpHeld == true)) {
						state = 2;
				}
			} else if (state == 2) {
				this.state = 1;
				this.kickVelocity.x = 3f;
				this.kickVelocity.y = -3f;
				this.heroBody.setLinearVelocity(this.kickVelocity);
				this.heroBody.setAngularVelocity(5f);
			}
				               	
			// Update Sprite for non-quit state.

		if (this.state != 0) {
			this.pendulumSprite.a(true);
			// Screen y is (y + 0.49722221x) times 32. For example, body (10, 0) maps to (320,
			// about 159.1).
			activeHero.a(this.heroBody.getPosition().x*32f, (this.heroBody.getPosition().y+this.heroBody.getPosition().x*0.49722221f)*32f);
			// Picks one of 16 frames of 22.5 degrees each. Subtracting 360*1000000 makes the inner
			// value negative, so its negation is positive before the modulo. Angle 0 gives 11.25,
			// which is frame 0; 20 degrees gives 351.25, which is frame 15.
			activeHero.a((int)(-((this.heroBody.getAngle()*180f/Math.PI - 360*1000000 - 22.5f/2f
					))%360f/22.5f));
			Game.mScoreText.a(distance + "M");		
			Game.mScoreText.a(activeHero.c()+20f-Game.mScoreText.h()/2f, activeHero.d()-100f);		
		} else {
			this.pendulumSprite.a(false);
			activeHero.a(
					-32f + this.armBody.getPosition().x*32f,
					-48f + (this.armBody.getPosition().y+this.armBody.getPosition().x*0.49722221f)*32f
			);
			activeHero.a((int)(-((this.armBody.getAngle()*180f/Math.PI - 360*1000000 - 22.5f/2f
					))%360f/22.5f));
			// Post-increment: the value before this call's increment is the one used.
			Game.mScoreText.a(this.swingCount++ + "M");
			Game.mScoreText.a(0, 0);
		}
		
		// The arm frame uses the same offset but takes the absolute value instead of negating. For
		// example, angle 0 gives -11.25, then 11.25, which is frame 0.
		double degree = (this.armBody.getAngle()*180f/Math.PI - 360*1000000 - 22.5f/2f)%360f;
		if (degree < 0) {
			degree = -degree; // Absolute value
		}
		this.pendulumSprite.a((int)(degree/22.5f));

		// Ropes
		float x = Game.screenWidth*50+10;
		float y = -215f + x*0.49722221f;
		float x2 = (this.armBody.getPosition().x * 32f);
		float y2 = (this.armBody.getPosition().y * 32f + this.armBody.getPosition().x*32f*0.49722221f);
		this.leftRope.a(x-8f, y+3f, x2-8f, y2+3f);
		this.rightRope.a(x+10f, y-5f, x2+10f, y2-5f);
		
		pendulumSprite.a(
				-32f + this.armBody.getPosition().x * 32f,
				-48f + this.armBody.getPosition().y * 32f + this.armBody.getPosition().x*32f*0.49722221f);
		pendulumSprite.d(0f);
		
		this.pendulumShadow.a(
				this.pendulumSprite.c()-6f, this.pendulumSprite.c()*0.49722221f);
		this.heroShadow.a(
				activeHero.c()-6f, activeHero.c()*0.49722221f);
		// Cached for getSpriteX and getSpriteY so callers read the last position without touching
		// the sprites.
		this.spriteX = activeHero.c();
		this.spriteY = activeHero.d();
		Game.mHighscoreText.a(Game.scoreString);
		float x3 = (Game.screenWidth*50+200-Game.mHighscoreText.h());
		Game.mHighscoreText.a(x3, Game.screenWidth*50*0.49722221f+40f);
		// Every path returns false.
		return false;
	}
    /** 
     * @return true unless the arm is swinging.
     */
    public final boolean isActive() {
    	if (state != 0) {
    		return true;
    	}
      	return false;
    }
    /** 
     * @return x location of the active hero sprite.
     */
    public final float getSpriteX() {
    	return spriteX;
    }
    /** 
     * @return y location of the active hero sprite.
     */
    public final float getSpriteY() {
    	return spriteY;
    }
}
