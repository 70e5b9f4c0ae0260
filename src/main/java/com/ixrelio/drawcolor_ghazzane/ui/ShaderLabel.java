/*
 * Label that draws its text through a given shader when one is set and then resets the batch
 * shader, so actors drawn after it use the default.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

class ShaderLabel extends Label {
	final LabeledButton owner;
	
	final ShaderProgram shader;

	ShaderLabel(LabeledButton owner, CharSequence text, Label.LabelStyle style, ShaderProgram shader) {
		super(text, style);
		this.owner = owner;
		this.shader = shader;
	}
	
	@Override
	public void draw (Batch batch, float c) {
		if (shader != null) 
			batch.setShader(shader);
	    super.draw(batch, c);
	    if (shader != null) 
	    	batch.setShader(null);
	}
}
