/*
 * Decides once per touch whether a drag belongs to the inner slider or the outer snapping panel by
 * comparing horizontal and vertical travel on the first drag event. When the finger lifts, it
 * snaps the panel.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class DragListener extends InputListener {
	final DragSlider slider;
	
	final SnapScrollPane panel;

	DragListener(DragSlider slider, SnapScrollPane panel) { this.slider = slider; this.panel = panel; }
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		super.touchDown(event, x, y, pointer, button);
		
		// Both flags are cleared so no choice from an earlier gesture carries over; returning true
		// keeps drag and up events coming.
		panel.setCancelTouchFocus(false);
		slider.setCancelTouchFocus(false);
		
		slider.lastX = x;
		slider.lastY = y;
		
		return true;
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if (!slider.dragging) {
			// Larger horizontal travel lets the panel cancel other touch focus; ties and vertical
			// moves go to the slider. From (10,10) to (14,20), travel is 4 against 10, so the
			// slider wins.
			if (Math.abs(slider.horizontalDistance(x)) > Math.abs(slider.verticalDistance(y))) {
				panel.setCancelTouchFocus(true);
			}
			else {
				slider.setCancelTouchFocus(true);
			}
			
			slider.dragging = true;
		}
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// Clearing dragging lets the next gesture choose again.
		slider.dragging = false;
		
		panel.setCancelTouchFocus(false);
		slider.setCancelTouchFocus(false);
		
		panel.snapToNearest();
		
		super.touchUp(event, x, y, pointer, button);
	}
}
