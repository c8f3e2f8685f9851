// Stand-in for the engine's fixed-step physics world (stubs/): steps as e does.
package org.anddev.andengine.e.a.a;

import com.badlogic.gdx.math.Vector2;

/**
 * The engine's fixed-step world advances in equal steps, while this one steps by each frame's
 * elapsed time.
 */
public class a extends e {

	public a(final Vector2 gravity) {
		super(gravity);
	}
}
