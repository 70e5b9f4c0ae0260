/*
 * Builds the numbered colouring view for one image as a scene2d actor. It loads the grey, mask,
 * grid and four digit textures, then a mesh sized from the image size, then compiles shaders. The
 * shaders' sampler uniforms point at texture units 1 to 6, which are bound once at construction.
 * draw binds only unit 0, so binding other textures on units 1 to 6 elsewhere changes what these
 * shaders sample. updateSelection must run whenever the checked palette entry changes, and dispose
 * frees everything this actor made.
 */
package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixrelio.drawcolor_ghazzane.screens.EditorScreen;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.MeshFactory;
import com.ixrelio.drawcolor_ghazzane.ui2.ShaderFactory;

/**
 * Draws the grey image, grid and digit layers over one shared mesh, using the camera's
 * matrix.
 */
public class NumberOverlay extends Actor {

	/**
	 * Loaded from masks/<name>.tga and sampled by every digit shader through unit 1.
	 */
	private Texture maskTexture;
	private Texture gridTexture;
	private Texture greyTexture;
	private Texture numbers1Texture;
	private Texture numbers2Texture;
	private Texture numbers3Texture;
	private Texture numbers4Texture;
	/**
	 * Supplies both the combined projection matrix and the zoom ratio that the grid shader reads.
	 */
	private ProgressSlider camera;

	private Mesh mesh;
	private ShaderProgram digitShader;
	private ShaderProgram digitShader2;
	private ShaderProgram digitShader3;
	private ShaderProgram digitShader4;
	private ShaderProgram selectShader;
	private ShaderProgram gridShader;

	private String imageName;
	/**
	 * Sent as a float in the u_select uniforms, but truncated to int when the mesh is built.
	 */
	private float size;
	private ColorPalette palette;

	/**
	 * thePalette must already hold its colours, because loadShaders reads its size and a
	 * brightness during construction.
	 */
	public NumberOverlay(ProgressSlider camera, ColorPalette thePalette,
			String name, float size) {
		this.camera = camera;
		palette = thePalette;
		imageName = name;
		this.size = size;

		// With a 1080x1920 screen, y is 0.6 × 1920 − 1080 / 2 = 1152 − 540 = 612.
		setPosition(0, Dimens.screenHeight * 0.6f - Dimens.screenWidth / 2f);
		loadTextures();
	}

	/**
	 * loadShaders binds these textures to units, so it has to run after they are created.
	 */
	private void loadTextures() {
		greyTexture = new Texture(
				Gdx.files.internal("greys/" + imageName + ".png"));
		maskTexture = new Texture(
				Gdx.files.internal("masks/" + imageName + ".tga"));
		gridTexture = new Texture(
				Gdx.files.internal("numbers/grid.png"), true);
		gridTexture.setFilter(Texture.TextureFilter.MipMapLinearLinear,
				Texture.TextureFilter.MipMapLinearLinear);
		gridTexture.setWrap(Texture.TextureWrap.Repeat,
				Texture.TextureWrap.Repeat);
		loadNumberTextures();
		createMesh();
		loadShaders();

	}

	private void createMesh() {
		// The size is truncated here, so 2.7 gives 2.
		mesh = MeshFactory.createLayeredQuad((int) size);

	}

	/**
	 * All four digit textures are loaded and later bound to units 3 to 6, even when the palette
	 * needs fewer layers.
	 */
	private void loadNumberTextures() {
		numbers1Texture = new Texture(
				Gdx.files.internal("numbers/numbers_1.tga"), true);
		numbers1Texture.setFilter(Texture.TextureFilter.MipMapLinearLinear,
				Texture.TextureFilter.MipMapLinearLinear);
		numbers1Texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

		numbers2Texture = new Texture(
				Gdx.files.internal("numbers/numbers_2.tga"), true);
		numbers2Texture.setFilter(Texture.TextureFilter.MipMapLinearLinear,
				Texture.TextureFilter.MipMapLinearLinear);
		numbers2Texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		numbers3Texture = new Texture(
				Gdx.files.internal("numbers/numbers_3.tga"), true);
		numbers3Texture.setFilter(Texture.TextureFilter.MipMapLinearLinear,
				Texture.TextureFilter.MipMapLinearLinear);
		numbers3Texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
		numbers4Texture = new Texture(
				Gdx.files.internal("numbers/numbers_4.tga"), true);
		numbers4Texture.setFilter(Texture.TextureFilter.MipMapLinearLinear,
				Texture.TextureFilter.MipMapLinearLinear);
		numbers4Texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

	}

	private void loadShaders() {
		selectShader = ShaderFactory.compileShader("modulo/sel.drw",
				"modulo/sel.frg", false);
		gridShader = ShaderFactory.compileShader("modulo/grid.drw",
				"modulo/grid.frg", false);
		// Units used: 1 is the mask, 2 the grid, and 3 to 6 the digit textures. Unit 0 is left for
		// the grey texture that draw binds each frame.
		maskTexture.bind(1);
		gridTexture.bind(2);
		numbers1Texture.bind(3);
		numbers2Texture.bind(4);
		numbers3Texture.bind(5);
		numbers4Texture.bind(6);

		selectShader.bind();
		selectShader.setUniformi("u_texture", 0);
		// The checked index of EditorScreen.skinGroup must be a valid palette position, or
		// getBrightnessAt throws IndexOutOfBoundsException.
		selectShader.setUniformf("u_select", palette.getBrightnessAt(EditorScreen.skinGroup
				.getCheckedIndex()));
		selectShader.end();

		gridShader.bind();
		gridShader.setUniformi("u_texture", 2);

		gridShader.end();

		// The palette size decides how many digit layers are built. More than 8 colours gives
		// three x4 layers, plus a fourth above 12; 5 to 8 gives two x2 layers; up to 4 gives one
		// x1 layer. For 10 colours that is three layers, with digitShader4 left null.
		if (palette.size() > 8) {
			digitShader = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x4.frg", false);
			digitShader2 = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x4.frg", false);
			digitShader3 = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x4.frg", false);
			digitShader.bind();
			digitShader.setUniformi("u_texture", 3);
			digitShader.setUniformi("u_texture_mask", 1);
			// Each layer gets the size plus an offset pair. The x4 layers use (0,0), (.5,0),
			// (0,.5) and (.5,.5), and the x2 layers use the first two.
			digitShader.setUniformf("u_select", new Vector3(size, 0, 0));
			digitShader.end();
			digitShader2.bind();
			digitShader2.setUniformi("u_texture", 4);
			digitShader2.setUniformi("u_texture_mask", 1);
			digitShader2.setUniformf("u_select", new Vector3(size, .5f, 0));
			digitShader2.end();
			digitShader3.bind();
			digitShader3.setUniformi("u_texture", 5);
			digitShader3.setUniformi("u_texture_mask", 1);
			digitShader3.setUniformf("u_select", new Vector3(size, 0, .5f));
			digitShader3.end();
			if (palette.size() > 12) {
				digitShader4 = ShaderFactory.compileShader("modulo/num.drw",

				"modulo/num_x4.frg", false);
				digitShader4.bind();
				digitShader4.setUniformi("u_texture", 6);
				digitShader4.setUniformi("u_texture_mask", 1);
				digitShader4.setUniformf("u_select", new Vector3(size, .5f, .5f));
				digitShader4.end();
			}
		} else if (palette.size() > 4 && palette.size() <= 8) {
			digitShader = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x2.frg", false);
			digitShader2 = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x2.frg", false);
			digitShader.bind();
			digitShader.setUniformi("u_texture", 3);
			digitShader.setUniformi("u_texture_mask", 1);
			digitShader.setUniformf("u_select", new Vector3(size, 0, 0));
			digitShader.end();
			digitShader2.bind();
			digitShader2.setUniformi("u_texture", 4);
			digitShader2.setUniformi("u_texture_mask", 1);
			digitShader2.setUniformf("u_select", new Vector3(size, .5f, 0));
			digitShader2.end();
		} else if (palette.size() <= 4) {
			digitShader = ShaderFactory.compileShader("modulo/num.drw",
					"modulo/num_x1.frg", false);

			digitShader.bind();
			digitShader.setUniformi("u_texture", 3);
			digitShader.setUniformi("u_texture_mask", 1);
			digitShader.end();
		}
	}

	/**
	 * draw never updates this uniform, so the select shader keeps showing the old brightness until
	 * this is called.
	 */
	public void updateSelection() {
		selectShader.bind();
		selectShader.setUniformf("u_select", palette.getBrightnessAt(EditorScreen.skinGroup
				.getCheckedIndex()));
		selectShader.end();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		greyTexture.bind(0);

		selectShader.bind();
		selectShader.setUniformMatrix("u_projTrans", camera.combined);
		mesh.render(selectShader, GL20.GL_TRIANGLES);
		selectShader.end();

		gridShader.bind();
		gridShader.setUniformMatrix("u_projTrans", camera.combined);

		// Sent every frame so the grid follows the zoom; at zoom 0.8125 getRatioHigh is (0.8125 −
		// 0.625) / 0.375 = 0.5.
		gridShader.setUniformf("u_select",
				new Vector2(size, camera.getRatioHigh()));
		mesh.render(gridShader, GL20.GL_TRIANGLES);
		gridShader.end();

		// The three branches in loadShaders cover every palette size, so digitShader always exists
		// and needs no null check here.
		digitShader.bind();
		digitShader.setUniformMatrix("u_projTrans", camera.combined);
		mesh.render(digitShader, GL20.GL_TRIANGLES);
		digitShader.end();

		if (digitShader2 != null) {
			digitShader2.bind();
			digitShader2.setUniformMatrix("u_projTrans", camera.combined);
			mesh.render(digitShader2, GL20.GL_TRIANGLES);
			digitShader2.end();
		}
		if (digitShader3 != null) {
			digitShader3.bind();
			digitShader3.setUniformMatrix("u_projTrans", camera.combined);
			mesh.render(digitShader3, GL20.GL_TRIANGLES);
			digitShader3.end();
		}
		if (digitShader4 != null) {
			digitShader4.bind();
			digitShader4.setUniformMatrix("u_projTrans", camera.combined);
			mesh.render(digitShader4, GL20.GL_TRIANGLES);
			digitShader4.end();
		}

		// Blending is switched off again, so later drawing starts with it disabled.
		Gdx.gl.glDisable(GL20.GL_BLEND);

	}

	/** Frees the textures, shaders and mesh this overlay made. */
	public void dispose() {
		greyTexture.dispose();
		maskTexture.dispose();
		gridTexture.dispose();
		numbers1Texture.dispose();
		numbers2Texture.dispose();
		numbers3Texture.dispose();
		numbers4Texture.dispose();
		mesh.dispose();
		selectShader.dispose();
		gridShader.dispose();
		digitShader.dispose();
		if (digitShader2 != null) digitShader2.dispose();
		if (digitShader3 != null) digitShader3.dispose();
		if (digitShader4 != null) digitShader4.dispose();
	}

}
