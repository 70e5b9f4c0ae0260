/*
 * Copy of a gallery tile, made by spawn, whose click acts on the source tile's data: it either
 * opens the editor directly or fills and shows an item action menu.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

class DraggedTile extends ColorTile {
	final ColorTile source;
	
	final DrawColorGame game;
	final ItemActionMenu menu;
	final OptionsPanel optionsPanel;
	final boolean showDelete;
	
	DraggedTile(ColorTile source, Skin skin, String name, Vector2 position, Color tint, float scale, int size,
					DrawColorGame game, ItemActionMenu menu, OptionsPanel optionsPanel, boolean showDelete) {
		super(skin, name, position, tint, scale, size);
		this.source = source;
		
		this.game = game;
		this.menu = menu;
		this.optionsPanel = optionsPanel;
		this.showDelete = showDelete;
	}
	
	@Override
	public void select() {
		super.select();
		// The check reads the source tile, not this copy. Without an overlay, the source's image
		// name and size start a level and the editor screen is shown. With an overlay, the menu
		// gets the name, the size, the fill texture and the texture PaintCanvas loads for that
		// name, and the options panel is labelled before the menu opens.
		if (source.overlayTexture == null) {
			game.editorScreen.startLevel(source.imageName, source.size);
			game.setScreen(game.editorScreen);
		}
		else {
			menu.setData(source.imageName, source.size, source.fillTexture, PaintCanvas.loadTexture(source.imageName));
			optionsPanel.setLabel(source.imageName);
			
			menu.showMenu(showDelete);
		}
	}
}
