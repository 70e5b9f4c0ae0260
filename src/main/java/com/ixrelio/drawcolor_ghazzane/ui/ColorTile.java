/*
 * Gallery tile button that positions itself from screen fractions, fades in, and paints its skin
 * image followed by an inset fill texture and an optional overlay. Textures arrive later through
 * setTextures. A click reaches select through the listener added during placement. spawn builds a
 * DraggedTile copy that carries this tile's textures, size and menus.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

/**
 * Gallery tile that draws a fill texture and an optional overlay on top of its skin image, both
 * inset on every side.
 */
public class ColorTile extends ImageButton {
	private Color tint;
	
	private float inset;
	
	private float scale;
	
	String imageName;
	
	private String category, key;
	
	private Vector2 position;
	
	private Skin owner;
	
	int size;
	
	Texture fillTexture, overlayTexture;
	
	public ColorTile (Skin skin, String name, Vector2 position, Color tint, float scale, int size) {
		super(skin, name);
		place(position, tint);
		setScale(scale);
		// place has already set the image scale to 1, and this line replaces it with 3.25 times
		// the width scale.
		this.getImage().setScale(3.25f*Dimens.widthScale);
		
		// Alpha is forced to zero first, so each new tile, spawned copies included, starts
		// invisible and reaches full opacity after one second.
		this.addAction(
				Actions.sequence(
						Actions.alpha(0f), 
						Actions.sequence(Actions.fadeIn(1f))
				)
			);
		
		this.position = position;
		this.owner = skin;
		this.scale = scale;
		
		this.size = size;
		
		this.key = name;
	}
		
	private ColorTile place(Vector2 position, Color tint) {
		this.tint = tint;
		
		// x is the screen-width fraction minus half the scaled width, which centres the tile on
		// that fraction: fraction 0.5, screen 480, width 100 and scale 1 give x 190. y is not
		// centred.
		this.setPosition(
			position.x*Dimens.screenWidth - this.getWidth()*Dimens.widthScale/2f,
			position.y*Dimens.screenHeight
		);
		
		this.setSize(this.getWidth()*Dimens.widthScale, this.getHeight()*Dimens.widthScale);
		
		// A centred origin with transform enabled makes setScale scale the tile around its middle.
		this.setOrigin(getWidth()/2f, getHeight()/2f);
		this.setTransform(true);
		
		this.getImage().setOrigin(
			(this.getWidth()/2f - this.getImage().getWidth()/2f)/Dimens.widthScale,
			(this.getHeight()/2f - this.getImage().getHeight()/2f)/Dimens.widthScale
					);
		this.getImage().setPosition(this.getX(), this.getY());
		this.getImage().setSize(this.getWidth(), this.getHeight());
		this.getImage().setScale(1);
        
		// place runs only from the constructor, so each tile gets one click listener, which
		// forwards to select.
		this.addListener(new TileClickListener(this));
        
        return this;
	}
	
	public void setTextures(Texture fillTexture, Texture overlayTexture, float inset, String imageName, String category) {
		this.fillTexture = fillTexture;
		this.overlayTexture = overlayTexture;
		this.inset = inset;
		this.imageName = imageName;
		this.category = category;
	}
	
	public void setOverlay(Texture texture) {
		overlayTexture = texture;
	}
	
	public void select() {
		
	}
	
	public String getImageName() {
		return imageName;
	}
	
	public String getCategory() {
		return category;
	}
	
	public boolean hasOverlay() {
		return overlayTexture != null;
	}
	
	public Texture getOverlay() {
		return overlayTexture;
	}
	
	/**
	 * The copy keeps a reference to this tile and gets this tile's textures. Its imageName is set
	 * to the skin style name (key).
	 */
	public ColorTile spawn(DrawColorGame game, ItemActionMenu menu, OptionsPanel optionsPanel, boolean showDelete) {
		ColorTile copy = new DraggedTile(
						this,
						owner, 
						key, 
						position, 
						tint, 
						scale, 
						size,
						game,
						menu,
						optionsPanel,
						showDelete
				);
		copy.setTextures(this.fillTexture, this.overlayTexture, this.inset, this.key, this.category);
		return copy;
	}
	
	/**
	 * Draw order sets layering: skin first, then fill, then overlay on top. Both textures are
	 * inset on every side, so width 100 with inset 8 draws 84 wide from x+8. The tint is applied
	 * after the skin has drawn, so it shows from the next frame.
	 */
	@Override
	public void draw(Batch batch, float alpha) {
		super.draw(batch, alpha);
		this.getImage().setColor(tint);
		
		if (fillTexture != null)
		batch.draw(
				fillTexture,
				this.getX()+inset,
				this.getY()+inset,
				this.getWidth()-(inset*2),
				this.getHeight()-(inset*2)
			);
		
		if (overlayTexture != null)
		batch.draw(
			overlayTexture,
			this.getX()+inset,
			this.getY()+inset,
			this.getWidth()-(inset*2),
			this.getHeight()-(inset*2)
		);
	}
}
