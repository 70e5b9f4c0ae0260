/*
 * Runs one colouring level at a time. startLevel frees the previous level's stages, textures and
 * canvas and builds new ones. show installs input with the UI stage ahead of the board gestures.
 * render draws the board stage, then the paint texture through its own shader and camera, then the
 * UI on top. The static animating and exportReady flags, read and written from outside too, decide
 * when the board is drawn and when Save & Share may open. loadImage and findAction compose a
 * finished picture without an open level.
 */
package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.ColorPalette;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.drawing.NumberOverlay;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;
import com.ixrelio.drawcolor_ghazzane.drawing.ProgressSlider;
import com.ixrelio.drawcolor_ghazzane.ui.CheckGroup;
import com.ixrelio.drawcolor_ghazzane.ui.LabeledButton;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;
import com.ixrelio.drawcolor_ghazzane.ui.PanZoomListener;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.MeshFactory;
import com.ixrelio.drawcolor_ghazzane.ui2.ShaderFactory;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

/**
 * The colouring screen: the board (grey picture, grid and numbers, with the paint over it) under
 * a top bar and the palette. startLevel builds it for one picture.
 */
public class EditorScreen extends BaseScreen {
	/** The widest zoom at which a tap still paints: PanZoomListener paints only at ratio high 0. */
	private static final float OPEN_ZOOM = 0.625f;

	/**
	 * Rebuilt by every startLevel, so it holds only the current level's palette buttons, added in
	 * palette order, so a button's index is its colour's index.
	 */
	public static CheckGroup<LabeledButton> skinGroup;
	/**
	 * Both are reset by startLevel. While animating is set, the board is not drawn; render clears
	 * it once the top bar has no actions left. While exportReady is set, further Next taps do
	 * nothing.
	 */
	public static boolean animating, exportReady;

	private DrawColorGame game;
	private Stage stage, boardStage;
	private Table topBar, paletteBar;
	private OptionsPanel options;
	private ProgressSlider camera;
	private PaintCanvas canvas;
	private NumberOverlay overlay;
	private PanZoomListener panZoom;
	private Texture greyTexture;
	/**
	 * The quad and shader are made once in the constructor and reused by every level, unlike the
	 * per-level objects that startLevel replaces.
	 */
	private Mesh paintQuad;
	private ShaderProgram paintShader;
	private String name;

	public EditorScreen(DrawColorGame game) {
		this.game = game;
		paintQuad = MeshFactory.createQuad();
		paintShader = ShaderFactory.compileShader("modulo/draw.drw", "modulo/draw.frg", false);
	}

	/** Opens the picture, with its saved drawing if there is one. */
	public void startLevel(String name, int size) {
		this.name = name;
		animating = false;
		exportReady = false;
		// Nothing exists on the first call; on later calls the previous level's GL objects are
		// freed before the fields are replaced (the jobs test counts nine textures deleted).
		if (stage != null) {
			stage.dispose();
			boardStage.dispose();
			overlay.dispose();
			greyTexture.dispose();
			canvas.dispose();
		}
		stage = new Stage(new StretchViewport(Dimens.screenWidth, Dimens.screenHeight));
		boardStage = new Stage(new StretchViewport(Dimens.screenWidth, Dimens.screenHeight));
		// Without a transform the batch sets no uniforms after the overlay, which leaves its own
		// shader bound: they would land on the overlay's.
		boardStage.getRoot().setTransform(false);
		greyTexture = new Texture(Gdx.files.internal("greys/" + name + ".png"));
		camera = new ProgressSlider();
		camera.setToOrtho(false, Dimens.screenWidth, Dimens.screenHeight);
		// Camera and listener start at the same zoom, OPEN_ZOOM, so the first tap already paints.
		camera.zoom = OPEN_ZOOM;
		camera.update();
		// The 7 matches the texture unit that render binds to u_texture. The canvas has to exist
		// before buildPalette, which sets its first colour.
		canvas = new PaintCanvas(7, name, size, greyTexture);
		panZoom = new PanZoomListener(camera, size, canvas);
		panZoom.setSavedZoom(OPEN_ZOOM);

		// The button listeners call overlay.updateSelection; overlay is assigned two lines below,
		// before any tap can arrive.
		ColorPalette palette = new ColorPalette(name);
		buildPalette(palette);
		overlay = new NumberOverlay(camera, palette, name, size);
		boardStage.addActor(overlay);
		buildTopBar();

		options = new OptionsPanel(game);
		options.init(topBar, paletteBar, game, name);
		// The page takes every touch it covers, so none paints the board behind it.
		options.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		// Add order is draw and hit order: options, added last, lies over both bars and is child 2
		// of the root, which the tests look up.
		stage.addActor(paletteBar);
		stage.addActor(topBar);
		stage.addActor(options);
	}

	private void buildPalette(ColorPalette palette) {
		skinGroup = new CheckGroup<LabeledButton>();
		paletteBar = new Table();
		paletteBar.setBackground(new NinePatchDrawable(UiAssets.whitePatch));
		paletteBar.setBounds(0, 0, Dimens.screenWidth, Dimens.screenHeight * 0.3f);
		// Eight buttons a row: at a width of 480 each is 60 units, and i % 8 == 7 ends a row after
		// indices 7, 15 and so on.
		float buttonSize = Dimens.screenWidth / 8f;
		canvas.setColor(palette.getColorAt(0));
		for (int i = 0; i < palette.size(); i++) {
			// Labels count from 1, while palette indices count from 0.
			final LabeledButton button = new LabeledButton(String.valueOf(i + 1), DrawColorGame.skin,
					"button_skin_Style", null);
			final Color color = palette.getColorAt(i);
			button.setColor(color);
			skinGroup.add(button);
			button.addListener(new ChangeListener() {
				@Override
				public void changed(ChangeEvent event, Actor actor) {
					// A ChangeEvent also fires when a button is unchecked, so only a checked
					// button sets the colour and refreshes the overlay.
					if (button.isChecked()) {
						canvas.setColor(color);
						overlay.updateSelection();
					}
				}
			});
			paletteBar.add(button).size(buttonSize);
			if (i % 8 == 7) {
				paletteBar.row();
			}
		}
	}

	private void buildTopBar() {
		Table bar = new Table();
		bar.setBackground(new NinePatchDrawable(UiAssets.whitePatch));
		bar.setColor(1, 172f / 255f, 14f / 255f, 1f);
		// At a height of 800 the bar is 84 units and each button 76, so the buttons fit inside it.
		float barHeight = Dimens.screenHeight * 0.105f;

		float buttonSize = Dimens.screenHeight * 0.095f;
		bar.add(barButton("button_menu_back_Style", new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				backToGallery();
			}
		})).size(buttonSize).left().expandX();
		bar.add(barButton("button_mode_Style", new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Switches whether a one-finger drag pans the view or paints cells.
				panZoom.togglePanning();
			}
		})).size(buttonSize);
		bar.add(barButton("button_next_Style", new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				openSaveAndShare();
			}
		})).size(buttonSize).right().expandX();

		// OptionsPanel slides what it is handed to y = 0: the bar stands at the top of a full-screen
		// layer that passes the board's touches on.
		topBar = new Table();
		topBar.setBounds(0, 0, Dimens.screenWidth, Dimens.screenHeight);
		topBar.setTouchable(Touchable.childrenOnly);
		topBar.top().add(bar).expandX().fillX().height(barHeight);
	}

	private ImageButton barButton(String styleName, ClickListener listener) {
		ImageButton button = new ImageButton(DrawColorGame.skin, styleName);
		// Makes the icon fill the whole button, not just its drawable's own size.
		button.getImageCell().expand().fill();
		button.addListener(listener);
		return button;
	}

	/** Saves the drawing, refreshes its gallery tile and returns to the gallery. */
	private void backToGallery() {
		// Saved before the refresh so the gallery tile reads the drawing just made.
		canvas.savePng();
		GalleryManager.instance.refreshEntry(name);
		game.setScreen(game.menuScreen);
	}

	/** Saves the drawing and slides in Save & Share with the grey picture and the paint. */
	private void openSaveAndShare() {
		if (exportReady) {
			return;
		}
		// The page gets the texture loaded from this file, so the file has to be written first.
		canvas.savePng();
		exportReady = true;
		options.show(name, greyTexture, PaintCanvas.loadTexture(name));
	}

	@Override
	public void show() {
		// The UI stage sees each event first, so taps on the bars, palette and page are consumed
		// there and never reach the gesture detector that pans and paints the board; the key
		// adapter comes last.
		InputMultiplexer input = new InputMultiplexer(stage, new GestureDetector(panZoom), new InputAdapter() {
			@Override
			public boolean keyUp(int keycode) {
				// Both the back key, caught in DrawColorGame.initInput, and Escape leave the level
				// on release.
				if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
					backToGallery();
				}
				return false;
			}
		});
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		canvas.flush();
		// Acting the UI stage advances the panels' slide actions, which the check below reads.
		stage.act(delta);
		if (animating && !topBar.hasActions()) {
			animating = false;
		}
		// The board stays still while the panels slide, and is hidden under the page.
		if (!animating && options.getX() > 0) {
			// Keeps camera.combined in step with the pans and zooms made since the last frame,
			// since the paint quad's matrix below is taken from it.
			camera.update();
			boardStage.draw();
			// Blending lets transparent parts of the paint texture show the board drawn under it.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			paintShader.bind();
			paintShader.setUniformMatrix("u_projTrans", camera.combined);
			// Unit 7, the one given to PaintCanvas in startLevel.
			paintShader.setUniformi("u_texture", 7);
			paintQuad.render(paintShader, GL20.GL_TRIANGLES);
			paintShader.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
		// Always drawn last, so the bars and the page lie over the board, and also show while the
		// board is hidden.
		stage.draw();
	}

	/** The composed picture of that drawing, at the size the level list gives it. */
	public Pixmap loadImage(String name) {
		// If no settings entry has this name, size stays 0; if several have it, the last one wins.
		int size = 0;
		for (JsonValue image : UiAssets.instance.settings.get("images")) {
			if (image.getString("name").equals(name)) {
				size = image.getInt("size");
			}
		}
		Texture grey = new Texture(Gdx.files.internal("greys/" + name + ".png"));
		// Texture unit 0 here, because render never draws this canvas.
		PaintCanvas drawing = new PaintCanvas(0, name, size, grey);
		// Composed before the canvas and the grey texture are disposed; the caller owns the
		// returned Pixmap and has to dispose it.
		Pixmap result = drawing.composeResult();
		drawing.dispose();
		grey.dispose();
		return result;
	}

	/** The composed picture written to local storage, for the resolver. */
	public FileHandle findAction(String name) {
		// Overwrites any earlier export of the same name; the Pixmap is freed once written, and
		// only the handle is returned.
		FileHandle file = Gdx.files.local("exports/" + name + ".png");
		Pixmap picture = loadImage(name);
		PixmapIO.writePNG(file, picture);
		picture.dispose();
		return file;
	}
}
