// Alias in stubs/: the short engine name for libGDX's MathUtils (final, so a holder).
package com.badlogic.gdx.math;

public class u {
	public static float b(float fromValue, float toValue, float progress) { return MathUtils.lerp(fromValue, toValue, progress); }
}
