package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.g;

/**
 * Screen size is fixed at class load; loadAssets overwrites widthScale and may change uiScale.
 */
public class Dimens {
	public static final  float screenWidth = g.b.b();
	public static final  float screenHeight = g.b.c();
	public static float widthScale = g.b.b() / 480.0f;
	public static float heightScale = g.b.c() / 800.0f;
	public static float uiScale = 1f;
	
}
