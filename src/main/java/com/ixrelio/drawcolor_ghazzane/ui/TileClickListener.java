/*
 * Click listener that forwards each completed click on a tile to its select method, where a
 * DraggedTile acts and a plain ColorTile does nothing.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TileClickListener extends ClickListener {
	final ColorTile owner;

	TileClickListener(ColorTile tile) { this.owner = tile; }
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		
		owner.select();
	}
}
