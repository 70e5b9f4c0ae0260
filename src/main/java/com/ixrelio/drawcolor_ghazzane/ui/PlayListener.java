package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.GameActions;

/**
 * Click handler on the info panel that opens the store page through GameActions.
 */
class PlayListener extends ClickListener {
	final InfoPanel owner; 

	PlayListener(InfoPanel owner) { this.owner = owner; }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		GameActions.rateApp();
	}
}
