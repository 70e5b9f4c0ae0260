// Alias in stubs/: the short engine name for libGDX's NinePatchDrawable.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

public class l extends NinePatchDrawable {
	public l(NinePatch patch) { super(patch); }
}
