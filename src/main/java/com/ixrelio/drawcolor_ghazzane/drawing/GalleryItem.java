package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.ui.ColorTile;
import com.ixrelio.drawcolor_ghazzane.ui.ItemActionMenu;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;

/**
 * A gallery tile that opens its image when selected.
 */
class GalleryItem extends ColorTile {

	
	final GalleryManager owner;
	
	final Texture thumbnail;
	final DrawColorGame context;
	final Texture previewTexture;
	final String imageName;
	final int imageSize;
	final ItemActionMenu state;
	final OptionsPanel settings;
	GalleryItem(GalleryManager owner, Skin parent, String styleName, Vector2 position,
			Color color, float spacing, int preferredSize, Texture colorTexture,
			DrawColorGame context, String imageName, int size,
			ItemActionMenu state, Texture previewTexture,OptionsPanel settings) {
		super(parent, styleName, position, color, spacing, preferredSize);
		this.owner = owner;
		thumbnail = colorTexture;
		this.context = context;
		this.imageName = imageName;
		imageSize = size;
		this.state = state;
		this.previewTexture = previewTexture;
		this.settings = settings;
	}

	
	@Override
	public void select(){
		super.select();
		// No thumbnail means nothing was saved, so the image opens straight in the colouring screen.
		// Otherwise the saved texture is reloaded so saves made after the tile was built show up.
		if(thumbnail==null){
			context.editorScreen.startLevel(imageName,imageSize);
			context.setScreen(context.editorScreen);
		}else{
			state.setData(imageName, imageSize, previewTexture,PaintCanvas.loadTexture(imageName));
			settings.setLabel(imageName);
			state.showMenu(false);
		}
		
	}
	
	
}
