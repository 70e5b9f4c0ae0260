// Alias in stubs/: the short engine name for libGDX's StretchViewport.
package com.badlogic.gdx.utils.c;

import com.badlogic.gdx.utils.viewport.StretchViewport;

public class c extends StretchViewport {
	public c(float worldWidth, float worldHeight) { super(worldWidth, worldHeight); }
}
