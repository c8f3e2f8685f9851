// Stand-in for the engine's physics factory (stubs/): fixtures and box or circle bodies made with
// gdx-box2d, each body centred on its shape.
package org.anddev.andengine.e.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public final class d {

	public static FixtureDef a(final float density, final float elasticity, final float friction,
			final short categoryBits, final short maskBits, final short groupIndex) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = density;
		fixtureDef.restitution = elasticity;
		fixtureDef.friction = friction;
		fixtureDef.filter.categoryBits = categoryBits;
		fixtureDef.filter.maskBits = maskBits;
		fixtureDef.filter.groupIndex = groupIndex;
		return fixtureDef;
	}

	/** A box body. */
	public static Body a(final e world, final org.anddev.andengine.d.b.c shape, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final PolygonShape box = new PolygonShape();
		box.setAsBox(shape.h() / 2 / e.PIXELS_PER_METER, shape.g() / 2 / e.PIXELS_PER_METER);
		return createBody(world, shape, type, fixtureDef, box);
	}

	/** A circle body, its radius half the shape's width. */
	public static Body b(final e world, final org.anddev.andengine.d.b.c shape, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final CircleShape circle = new CircleShape();
		circle.setRadius(shape.h() / 2 / e.PIXELS_PER_METER);
		return createBody(world, shape, type, fixtureDef, circle);
	}

	private static Body createBody(final e world, final org.anddev.andengine.d.b.c shape, final BodyDef.BodyType type,
			final FixtureDef fixtureDef, final Shape bodyShape) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set((shape.c() + shape.h() / 2) / e.PIXELS_PER_METER,
				(shape.d() + shape.g() / 2) / e.PIXELS_PER_METER);
		final Body body = world.world.createBody(bodyDef);
		fixtureDef.shape = bodyShape;
		body.createFixture(fixtureDef);
		fixtureDef.shape = null;
		bodyShape.dispose();
		return body;
	}
}
