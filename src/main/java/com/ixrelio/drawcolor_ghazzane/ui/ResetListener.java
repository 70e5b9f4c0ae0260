/*
 * Click listener on the info panel that hides the panel once the base click handling has run.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetListener extends ClickListener {
	final InfoPanel owner; 

	ResetListener(InfoPanel owner) { this.owner = owner; }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		owner.hide();
	}
}
