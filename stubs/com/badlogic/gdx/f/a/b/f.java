// Alias in stubs/: the short engine name for libGDX's ImageButton, and a for its ImageButtonStyle.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class f extends ImageButton {
	public f(Skin skin, String styleName) { super(skin, styleName); }

	public static class a extends ImageButton.ImageButtonStyle {
	}
}
