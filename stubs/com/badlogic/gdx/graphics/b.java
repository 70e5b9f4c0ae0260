// Alias in stubs/: the short engine name for libGDX's Color; c is Color.GRAY, the third constant.
package com.badlogic.gdx.graphics;

public class b extends Color {
	public static final Color c = Color.GRAY;
}
