/*
 * Screen size and layout scale factors, read from Gdx.graphics when the class first loads;
 * UiAssets.loadAssets later replaces uiScale and widthScale.
 */
package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.Gdx;

public class Dimens {
	public static final  float screenWidth = Gdx.graphics.getWidth();
	public static final  float screenHeight = Gdx.graphics.getHeight();
	public static float widthScale = Gdx.graphics.getWidth() / 480.0f;
	public static float heightScale = Gdx.graphics.getHeight() / 800.0f;
	public static float uiScale = 1f;
	
}
