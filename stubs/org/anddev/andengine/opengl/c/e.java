// Stand-in for the engine's texture options (stubs/): their sense is not shown.
package org.anddev.andengine.opengl.c;

public class e {

	public static final e f = new e();
	public static final e i = new e();
}
