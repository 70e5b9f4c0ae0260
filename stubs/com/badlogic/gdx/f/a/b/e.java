// Alias in stubs/: the short engine name for libGDX's scene2d Image.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class e extends Image {
	public e(TextureRegion region) { super(region); }
}
