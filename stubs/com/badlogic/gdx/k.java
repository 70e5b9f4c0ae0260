// Alias in stubs/: the short engine name for libGDX's InputMultiplexer.
package com.badlogic.gdx;

public class k extends InputMultiplexer {
	public void a(InputProcessor processor) { addProcessor(processor); }
}
