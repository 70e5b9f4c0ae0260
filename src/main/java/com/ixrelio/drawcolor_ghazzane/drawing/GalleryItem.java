/*
 * Shows one gallery image as a selectable tile that keeps its grey texture and any saved drawing
 * texture. On selection it either opens the image for colouring or fills the shared action menu
 * and options panel for it. GalleryManager builds each tile and passes in itself, the game, the
 * menu and the panel. The choice between the two paths rests on paintTexture, which is fixed when
 * the tile is built.
 */
package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.ui.ColorTile;
import com.ixrelio.drawcolor_ghazzane.ui.ItemActionMenu;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;

class GalleryItem extends ColorTile {

	
	final GalleryManager owner;
	
	final Texture paintTexture;
	final DrawColorGame game;
	/**
	 * GalleryManager.dispose reaches this field by casting each tile to GalleryItem, so it frees
	 * every grey texture it created.
	 */
	final Texture greyTexture;
	final String imageName;
	final int imageSize;
	final ItemActionMenu itemActionMenu;
	final OptionsPanel optionsPanel;
	/**
	 * size is stored as imageSize and later passed with imageName to startLevel or to the menu.
	 * preferredSize goes only to the ColorTile constructor, although GalleryManager passes the
	 * same JSON value for both.
	 */
	GalleryItem(GalleryManager owner, Skin skin, String styleName, Vector2 position,
			Color color, float scale, int preferredSize, Texture paintTexture,
			DrawColorGame game, String imageName, int size,
			ItemActionMenu itemActionMenu, Texture greyTexture,OptionsPanel optionsPanel) {
		super(skin, styleName, position, color, scale, preferredSize);
		this.owner = owner;
		this.paintTexture = paintTexture;
		this.game = game;
		this.imageName = imageName;
		imageSize = size;
		this.itemActionMenu = itemActionMenu;
		this.greyTexture = greyTexture;
		this.optionsPanel = optionsPanel;
	}

	
	@Override
	public void select(){
		super.select();
		// No paint texture means nothing was saved, so the image opens straight in the colouring
		// screen.
		// Otherwise the saved texture is reloaded so saves made after the tile was built show up.
		if(paintTexture==null){
			game.editorScreen.startLevel(imageName,imageSize);
			game.setScreen(game.editorScreen);
		}else{
			// The menu gets a freshly loaded texture rather than paintTexture, so a drawing saved
			// after this tile was built is the one shown.
			itemActionMenu.setData(imageName, imageSize, greyTexture,PaintCanvas.loadTexture(imageName));
			optionsPanel.setLabel(imageName);
			itemActionMenu.showMenu(false);
		}
		
	}
	
	
}
