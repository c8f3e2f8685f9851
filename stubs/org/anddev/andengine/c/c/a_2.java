// Stand-in for the engine options (stubs/): kept, as no renderer reads them.
package org.anddev.andengine.c.c;

public class a_2 {

	private final b orientation;
	private final org.anddev.andengine.c.c.a.c resolutionPolicy;
	private final org.anddev.andengine.c.a.b camera;

	public a_2(final b orientation, final org.anddev.andengine.c.c.a.c resolutionPolicy,
			final org.anddev.andengine.c.a.b camera) {
		this.orientation = orientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}
}
