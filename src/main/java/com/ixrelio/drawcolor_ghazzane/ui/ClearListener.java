/*
 * Click listener for the side menu that shows the owner's info panel after the base click handling
 * has run.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearListener extends ClickListener {
	final SideMenu owner; 

	ClearListener(SideMenu owner) { this.owner = owner; }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		owner.infoPanel.show();
	}
}
