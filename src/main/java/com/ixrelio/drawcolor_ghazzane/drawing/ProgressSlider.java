/*
 * Adds zoom-derived ratios and clamping to the orthographic camera. setMinimum keeps the zoom
 * within [n, 1], and both setMinimum and refresh keep the view centre inside the screen at the
 * current zoom.
 */
package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

public class ProgressSlider extends OrthographicCamera{


	/**
	 * Maps zoom 0.625 to 1 onto 0 to 1, clamped at both ends; zoom 0.7 gives 0.075 / 0.375 = 0.2.
	 */
	public float getRatioHigh(){
		return Math.min( Math.max(zoom-.625f,0 ) /.375f   ,1);
	}
	/**
	 * Same mapping, but starting at 0.6875; zoom 0.84375 gives 0.15625 / 0.3125 = 0.5.
	 */
	public float getRatioLow(){
		return Math.min( Math.max(zoom-.6875f,0) /.3125f   ,1);
	}
	
	public void setMinimum(float n){
		if(this.zoom>=1){
			this.zoom=1;
		}else if(this.zoom<=n){
			this.zoom=n;
		}
		// Position is clamped using the zoom after the [n, 1] clamp above.
		clampPosition();
	}
	public void refresh(){
		clampPosition();
	}
	
	// Keeps the view inside the screen at the current zoom
	private void clampPosition(){
		float x= this.position.x;
		float y= this.position.y;
		// Half the zoomed viewport bounds the centre. With a 1080-wide viewport, a 1080-wide
		// screen and zoom 0.5, x is held between 270 and 810.
		Vector2 minSource = new Vector2(this.viewportWidth, this.viewportHeight);
		minSource.scl(this.zoom/2);
		Vector2 maxSource = new Vector2(Dimens.screenWidth,Dimens.screenHeight);
		maxSource.sub(minSource);
		x=Math.min(maxSource.x, Math.max(x , minSource.x));
		y=Math.min(maxSource.y, Math.max(y , minSource.y));
		this.position.set(x, y , this.position.z);
	}
}
