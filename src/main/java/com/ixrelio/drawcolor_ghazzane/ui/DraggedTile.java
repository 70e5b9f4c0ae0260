package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;

/**
 * Tile made by ColorTile.spawn. It acts on its source tile's data, not its own.
 */
class DraggedTile extends ColorTile {
	final ColorTile source;
	
	final DrawColorGame game;
	final ItemActionMenu panel;
	final OptionsPanel sink;
	final boolean animate;
	
	DraggedTile(ColorTile source, Skin skin, String name, Vector2 position, Color tint, float scale, int index,
					DrawColorGame game, ItemActionMenu panel, OptionsPanel sink, boolean animate) {
		super(skin, name, position, tint, scale, index);
		this.source = source;
		
		this.game = game;
		this.panel = panel;
		this.sink = sink;
		this.animate = animate;
	}
	
	@Override
	public void select() {
		super.select();
		// A source with no overlay starts its level directly. Otherwise the item menu opens for
		// it.
		if (source.overlayTexture == null) {
			game.editorScreen.startLevel(source.colorName, source.index);
			game.setScreen(game.editorScreen);
		}
		else {
			panel.setData(source.colorName, source.index, source.fillTexture, PaintCanvas.loadTexture(source.colorName));
			sink.setLabel(source.colorName);
			
			panel.showMenu(animate);
		}
	}
}
