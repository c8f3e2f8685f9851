// Stand-in for the engine's screen orientation (stubs/).
package org.anddev.andengine.c.c;

public enum b {
	/**
	 * The engine's enum also has PORTRAIT.
	 */
	LANDSCAPE
}
