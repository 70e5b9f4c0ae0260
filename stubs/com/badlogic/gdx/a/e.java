// Alias in stubs/: the short engine name for libGDX's AssetManager.
package com.badlogic.gdx.a;

import com.badlogic.gdx.assets.AssetManager;

public class e extends AssetManager {
	public <T> void b(String fileName, Class<T> type) { load(fileName, type); }
	public void b() { finishLoading(); }
	public <T> T a(String fileName, Class<T> type) { return get(fileName, type); }
	public boolean a() { return update(); }
	public float c() { return getProgress(); }
}
