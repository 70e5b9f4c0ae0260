/*
 * Touch listener for the side menu that hides the menu when a touch lands right of a threshold.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

class EdgeTouchListener extends InputListener {
	final SideMenu owner;

	EdgeTouchListener(SideMenu owner) { this.owner = owner; }
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		
	}

    @Override
    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
    	// The threshold scales with screen height: 300 on an 800-high screen, 600 on a 1600-high
    	// one. x is in the listener actor's coordinates.
    	if (x > 300 * Dimens.screenHeight/800) {
    		owner.hide();
    	}
		// Returning true even without hiding marks the touch as handled by this listener.
		return true;
    }
}
