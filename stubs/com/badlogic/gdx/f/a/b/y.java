// Alias in stubs/: the short engine name for libGDX's TextButton, holding a for its TextButtonStyle.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class y {
	public static class a extends TextButton.TextButtonStyle {
	}
}
