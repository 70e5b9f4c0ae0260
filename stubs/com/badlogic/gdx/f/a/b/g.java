// Alias in stubs/: the short engine name for libGDX's Label, holding a for its LabelStyle.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class g {
	public static class a extends Label.LabelStyle {
	}
}
