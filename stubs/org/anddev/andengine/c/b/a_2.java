// Stand-in for the engine's update handler (stubs/).
package org.anddev.andengine.c.b;

public interface a_2 {
	/**
	 * The engine's update-handler interface also has reset(), which this one lacks.
	 */
	void a(float secondsElapsed);
}
