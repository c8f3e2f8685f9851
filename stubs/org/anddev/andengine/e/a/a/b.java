// Stand-in for the engine's physics connector (stubs/): keeps a shape centred on its body.
package org.anddev.andengine.e.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b {

	private final org.anddev.andengine.d.b.c shape;
	private final Body body;

	public b(final org.anddev.andengine.d.b.c shape, final Body body) {
		this.shape = shape;
		this.body = body;
	}

	void update() {
		final Vector2 position = this.body.getPosition();
		// Only the position follows the body. The engine's connector by default also turns the
		// shape to the body's angle.
		this.shape.a(position.x * e.PIXELS_PER_METER - this.shape.h() / 2,
				position.y * e.PIXELS_PER_METER - this.shape.g() / 2);
	}
}
