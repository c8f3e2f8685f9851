// Stand-in for the engine's physics world (stubs/): hands on to gdx-box2d's World and moves each
// connected shape with its body after a step. 32 pixels a metre.
package org.anddev.andengine.e.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

public class e implements org.anddev.andengine.c.b.a_2 {

	static final float PIXELS_PER_METER = 32f;
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	final World world;
	private final List<b> connectors = new ArrayList<>();

	public e(final Vector2 gravity) {
		Box2D.init();
		// Bodies never sleep here, while the engine's world takes whether to allow sleep as an
		// argument.
		this.world = new World(gravity, false);
	}

	@Override
	public void a(final float secondsElapsed) {
		this.world.step(secondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		for (final b connector : this.connectors) {
			connector.update();
		}
	}

	public void a(final b connector) {
		this.connectors.add(connector);
	}

	public Joint a(final JointDef jointDef) {
		return this.world.createJoint(jointDef);
	}
}
