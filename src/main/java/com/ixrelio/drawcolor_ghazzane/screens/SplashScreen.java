package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

/**
 * Holds the app name and icon until assetManager.update() is true, elapsed has caught up with
 * getProgress(), and GalleryManager init succeeds; only then does it move on to menuScreen.
 */
public class SplashScreen extends BaseScreen {
	// UI elements
	private Image titleImage, logoImage;
	private Stage stage;

	// reference to game
	private DrawColorGame game;

	// smoothed loading progress
	private float elapsed;

	public SplashScreen(DrawColorGame _game) {
		game = _game;
	}

	@Override
	public void show() {
		// ready is set only after a successful gallery init, so initInput runs here only when this
		// screen is shown again after loading has finished.
		if (DrawColorGame.ready) {
			game.initInput();
		}
		elapsed = 0;

		// create stage and submit actors, freeing the one an earlier showing made
		if (stage != null) stage.dispose();
		stage = new Stage(new StretchViewport(Dimens.screenWidth,
				Dimens.screenHeight));
		layoutLogos();
	}

	private void updateTransition() {
		elapsed = MathUtils.lerp(elapsed, UiAssets.instance.assetManager.getProgress(),
				0.1f);
		// The 0.001 margin lets the switch happen once elapsed is that close to getProgress(), so an
		// exact float match is never needed.
		if (UiAssets.instance.assetManager.update()
				&& elapsed >= (UiAssets.instance.assetManager.getProgress() - 0.001f)) {
			// If init returns false, ready stays false and the whole check repeats on the next
			// frame.
			if (GalleryManager.instance.init(game, game.itemActionMenu,
					game.optionsPanel, DrawColorGame.skin)) {
				DrawColorGame.ready = true;
				game.setScreen(game.menuScreen);
			}
		}
	}

	@Override
	public void render(float delta) {
		// white background
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (DrawColorGame.resolver != null) {
			DrawColorGame.resolver.d(false);
		}

		updateTransition();
		stage.draw();
	}

	private void layoutLogos() {

		// app name
		logoImage = new Image(
				UiAssets.instance.logoAppName);
		// Both sides use widthScale, so the logo keeps its aspect ratio.
		logoImage.setSize(
				UiAssets.instance.logoAppName.getRegionWidth()
						* Dimens.widthScale,
				UiAssets.instance.logoAppName.getRegionHeight()
						* Dimens.widthScale);
		logoImage.setPosition(
				Dimens.screenWidth / 2f - logoImage.getWidth() / 2f,
				Dimens.screenHeight * 0.495f);
		stage.addActor(logoImage);

		// icon
		titleImage = new Image(UiAssets.instance.logoIcon);
		titleImage
				.setSize(
						UiAssets.instance.logoIcon.getRegionWidth()
								* Dimens.widthScale,
						UiAssets.instance.logoIcon.getRegionHeight()
								* Dimens.widthScale);
		// The icon is positioned from logoImage.getY(), so the logo must be laid out first. The
		// gap is 20 scaled by screenHeight/800: a 1600-high screen gives a 40 gap.
		titleImage.setPosition(
				Dimens.screenWidth / 2f - titleImage.getWidth() / 2f,
				logoImage.getY() - titleImage.getHeight() - 20f
						* Dimens.screenHeight / 800f);
		stage.addActor(titleImage);
	}
}
