/*
 * Image that, once a texture and a shadow texture are set, draws the texture over its base image
 * twice: plainly unless flat, then through a shader compiled at construction. That shader samples
 * the shadow from texture unit 7.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixrelio.drawcolor_ghazzane.ui2.ShaderFactory;

public class ShadedImage extends Image {
	
	private Texture texture, shadowTexture;
	
	private float offset;
	
	private ShaderProgram shader;
	
	private boolean flat;
	
	public ShadedImage(NinePatch patch) {
		super(patch);
		shader = ShaderFactory.compileShader("modulo/draw2.drw", "modulo/draw2.frg", false);
	}
	
	public ShadedImage(TextureRegion region) {
		super(region);
		shader = ShaderFactory.compileShader("modulo/draw2.drw", "modulo/draw2.frg", false);
	}

	public void setTextures(Texture texture, Texture shadowSolid, boolean active) {
		this.texture = texture;
		this.shadowTexture = shadowSolid;
		
		if (active) {
			// The shadow is bound to unit 7, matching the u_texture2 sampler set in draw.
			// Switching back to unit 0 keeps later texture binds on the unit the batch uses.
			shadowSolid.bind(7);
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		}
	}
	
	public void setOffset(float offset) {
		this.offset = offset;
	}
	
	@Override
	public void draw(Batch batch, float alpha) {
		// The base image draws first, then the inset texture: offset 4 on a 64-wide image draws 56
		// wide from x+4.
		super.draw(batch, alpha);
		
		if (texture != null && shadowTexture != null) {
			if (!flat)
			batch.draw(
					texture,
					this.getX()+offset,
					this.getY()+offset,
					this.getWidth()-(offset*2),
					this.getHeight()-(offset*2)
				);
			
			if (shader != null) 
				batch.setShader(shader);
			
			shader.setUniformi("u_texture2", 7);
			shader.setUniformf("u_alpha", alpha);
			
			batch.draw(
					texture,
					this.getX()+offset,
					this.getY()+offset,
					this.getWidth()-(offset*2),
					this.getHeight()-(offset*2)
				);
			
			// Resetting the shader returns the batch to its default for the actors drawn next.
			batch.setShader(null);
		}
	}
	
	public void setFlat(boolean flat) {
		this.flat = flat;
	}

	public boolean isFlat() {
		return flat;
	}
}
