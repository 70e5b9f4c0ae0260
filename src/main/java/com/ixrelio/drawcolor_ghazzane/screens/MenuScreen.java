/*
 * Builds and runs the main menu: a top bar, a sideways strip of category buttons, and a paging
 * scroller whose pages each hold a two-column grid of gallery tiles. The constructor calls
 * buildLayout, which makes every page before buildCategoryButtons, so each button can be bound to
 * its page. show routes input to the stage ahead of this screen, then refreshItems refills every
 * grid. While the scroller flings, render keeps the checked button and the strip position matched
 * to its page. The static open flags are shared state that keyUp reads to pick which panel the
 * back key closes.
 */
package com.ixrelio.drawcolor_ghazzane.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.ui.CheckGroup;
import com.ixrelio.drawcolor_ghazzane.ui.DragSlider;
import com.ixrelio.drawcolor_ghazzane.ui.ColorTile;
import com.ixrelio.drawcolor_ghazzane.ui.ItemActionMenu;
import com.ixrelio.drawcolor_ghazzane.ui.ItemListPanel;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;
import com.ixrelio.drawcolor_ghazzane.ui.SideMenu;
import com.ixrelio.drawcolor_ghazzane.ui.SnapScrollPane;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class MenuScreen extends BaseScreen implements InputProcessor {
	// UI elements
	
	private ScrollPane mainScroll, categoryScroll;
	/**
	 * Button i is bound to page i of flingScroller, so the page index the scroller reports can be
	 * passed straight to check.
	 */
	private CheckGroup<ImageButton> categoryButtons;

	// reference to game
	private DrawColorGame game;
	private Skin skin;
	private Stage stage;
	private ItemActionMenu itemActionMenu;
	private OptionsPanel optionsPanel;
	private ItemListPanel itemListPanel;
	private Table contentTable, categoryBar;
	private Table rootTable = new Table();
	/**
	 * One page per category after the first; refreshItems reads categoryNames[j + 1] for each, so
	 * categoryNames needs at least nine entries.
	 */
	private Table[] rowTables = new Table[8];
	private ScrollPane[] rowScrolls = new ScrollPane[8];
	/**
	 * Package-private so CategoryClickListener can scroll it to a page.
	 */
	SnapScrollPane flingScroller;
	public static boolean sideMenuOpen, myWorksOpen, itemMenuOpen, saveShareOpen,
			aboutOpen;
	final SideMenu sideMenu;

	public MenuScreen(DrawColorGame _game) {
		game = _game;
		skin = DrawColorGame.skin;
		// All sizes and positions below are in Dimens units; the stretch viewport scales that
		// fixed area to the window.
		stage = new Stage(new StretchViewport(Dimens.screenWidth,
				Dimens.screenHeight));
		itemActionMenu = game.itemActionMenu;
		optionsPanel = game.optionsPanel;
		itemListPanel = game.itemListPanel;
		sideMenu = new SideMenu(game);
		// Must run before rootTable is added to the stage and before optionsPanel.init receives
		// it.
		buildLayout();
		rootTable.setPosition(0, 0);
		Image fadeGradient = new Image(
				UiAssets.instance.categoryPanelGradient);
		// Spans 0.802 to 0.8144 of the height, the top strip of the page scroller (0 to 0.814
		// high), just under the category bar.
		fadeGradient.setPosition(0, Dimens.screenHeight * 0.802f);
		fadeGradient.setSize(Dimens.screenWidth, Dimens.screenHeight * 0.0124f);
		stage.addActor(rootTable);
		// Added after rootTable so it is drawn over the pages; the panels added later are drawn
		// above both.
		stage.addActor(fadeGradient);
		stage.addActor(sideMenu);
		stage.addActor(itemListPanel);
		stage.addActor(itemActionMenu);
		optionsPanel.init(rootTable, itemListPanel, game,"burger");
		stage.addActor(optionsPanel);
	}

	@Override
	public void show() {
		InputMultiplexer multiplexer = new InputMultiplexer();
		multiplexer.addProcessor(stage);
		// Stage goes first, so only events the stage leaves unhandled reach this screen's keyUp.
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		refreshItems();
		itemListPanel.setup(rootTable, itemActionMenu,optionsPanel);
		// setup puts the list out of sight, so My Works, if it was open, comes back at once.
		if (myWorksOpen) {
			onPlay();
		}
	}
	
	private void updateScroll(float delta){
		// Acting first makes the fling state and page index current for this frame.
		stage.act(delta);		
		if (flingScroller.isFlinging()){
			categoryButtons.check(flingScroller.getPageIndex());
			// Centers the checked button in the strip: with x = 300, width 100 and screen width
			// 480, scrollX = 300 - 240 + 50 = 110.
			categoryScroll.setScrollX(categoryButtons.getChecked().getX() - Dimens.screenWidth/2f + categoryButtons.getChecked().getWidth()/2f);
		}
	}

	@Override
	public void hide() {

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 240f / 255f, 211f / 255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		updateScroll(delta);

		// Blending is switched on only around stage.draw, so transparent parts of actors blend
		// over the cleared color.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		stage.draw();
		Gdx.gl.glDisable(GL20.GL_BLEND);
		if (DrawColorGame.resolver != null) {
			DrawColorGame.resolver.d(false);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returning false here and in the other input methods leaves every event unconsumed.
		return false;
	}

	/**
	 * Only the first open panel in this fixed order is closed on each press. When none is open,
	 * the press falls through to Gdx.app.exit().
	 */
	@Override
	public boolean keyUp(int keycode) {
		// back, escape or menu key
		if (keycode == Input.Keys.BACK
				|| keycode == Input.Keys.ESCAPE
				|| keycode == Input.Keys.MENU) {
			// Closing this panel also clears itemMenuOpen; closing the list below also clears
			// sideMenuOpen.
			if (saveShareOpen) {
				optionsPanel.hide();
				itemMenuOpen = false;
			} else if (myWorksOpen) {
				itemListPanel.hide();
				sideMenuOpen = false;
			} else if (aboutOpen) {
				sideMenu.resetMenu();
			} else if (sideMenuOpen) {
				sideMenu.hide();
			} else if (itemMenuOpen) {
				itemActionMenu.hideMenu();
			} else {
				Gdx.app.exit();
			}
		}
		// Returns false even after a panel was closed.
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	private void buildLayout() {
		categoryButtons = new CheckGroup<ImageButton>();
		// build top bar
		Table barTable = new Table();
		final ImageButton playButton = new ImageButton(skin,
				"button_menu_Style");
		// The icon is stretched to fill the square 0.095-high cell the button gets below.
		playButton.getImageCell().expand().fill();
		playButton.addListener(new PlayClickListener(this));
		barTable.add(playButton).size(Dimens.screenHeight * 0.095f).left();
		Image titleImage = new Image(UiAssets.instance.titleMain);
		// Width keeps the texture width times widthScale; height is forced to match the buttons.
		titleImage.setSize(titleImage.getWidth()* Dimens.widthScale, Dimens.screenHeight * 0.095f);
		barTable.add(titleImage).expandX().left().padLeft(15*Dimens.widthScale);
		ImageButton myWorksButton = new ImageButton(skin,
				"button_my_works_mini_Style");
		myWorksButton.getImageCell().expand().fill();
		myWorksButton.addListener(new MyWorksClickListener(this));
		barTable.add(myWorksButton).size(Dimens.screenHeight * 0.095f).right();

		barTable.setBackground(new NinePatchDrawable(UiAssets.whitePatch));
		barTable.setColor(1, 172f / 255f, 14f / 255f, 1f);
		flingScroller = new SnapScrollPane(0f);
		contentTable = new Table();
		contentTable.padTop(Dimens.screenHeight * 0.03f);
		contentTable.left().top();
		contentTable.setWidth(Dimens.screenWidth);
		mainScroll = new DragSlider(contentTable, flingScroller);
		// Each page scrolls vertically only and has no overscroll; the outer scroller scrolls
		// horizontally only.
		mainScroll.setupOverscroll(0, 0, 0);
		mainScroll.setScrollingDisabled(true, false);
		flingScroller.addItem(mainScroll);
		rowScrolls[0] = mainScroll;
		// Each table is 0.5 screen width per tile times two columns; page k + 1 of flingScroller
		// is rowScrolls[k].
		for (int i = 0; i < rowTables.length; i++) {
			rowTables[i] = new Table();
			rowTables[i].padTop(Dimens.screenHeight * 0.03f);
			rowTables[i].left().top();
			rowTables[i].setWidth(Dimens.screenWidth);
			rowScrolls[i] = new DragSlider(rowTables[i], flingScroller);
			rowScrolls[i].setupOverscroll(0, 0, 0);
			rowScrolls[i].setScrollingDisabled(true, false);
			flingScroller.addItem(rowScrolls[i]);
		}
		flingScroller.setupOverscroll(0, 30f, 4000);
		flingScroller.setScrollingDisabled(false, true);
		rootTable.setFillParent(true);
		buildCategoryButtons();
		categoryScroll = new ScrollPane(categoryBar);
		categoryScroll.setupOverscroll(0, 0, 0);
		categoryScroll.setScrollingDisabled(false, true);
		// Bar, strip and pages take 0.105 + 0.080 + 0.814 = 0.999 of the screen height.
		rootTable.add(barTable).fillX()
				.height(Dimens.screenHeight * 0.105f).top();
		rootTable.row();
		rootTable.add(categoryScroll).expandY()
				.height(Dimens.screenHeight * 0.080f).top().width(Dimens.screenWidth);
		rootTable.row();
		rootTable.add(flingScroller).expandY()
				.height(Dimens.screenHeight * 0.814f).top().width(Dimens.screenWidth);

	}

	private void buildCategoryButtons() {
		categoryBar = new Table();
		categoryBar.setBackground(new NinePatchDrawable(UiAssets.whitePatch));
		categoryBar.left().bottom();
		categoryBar.pad(0);

		// The style name built from the category name must exist in the skin.
		for (int i = 0; i < UiAssets.instance.categoryNames.length; i++) {
			System.out.println("button_category_"
					+ UiAssets.instance.categoryNames[i]);
			ImageButton btnCategory = new ImageButton(
					skin, "button_category_"+UiAssets.instance.categoryNames[i]);

			// the first category shows all items
			ScrollPane scroll = i == 0 ? mainScroll
					: rowScrolls[i - 1];
			btnCategory.addListener(new CategoryClickListener(this, scroll));
			categoryButtons.add(btnCategory);
			// Height is fixed at 0.075 of the screen and width keeps the button's aspect: a 200 by
			// 100 button gets width 2 × 0.075 × screenHeight.
			categoryBar
					.add(btnCategory)
					.size(btnCategory.getWidth() * Dimens.screenHeight
							* 0.075f / btnCategory.getHeight(),
							Dimens.screenHeight * 0.075f);

		}
	}

	public void onMyWorks() {
		itemListPanel.show();
	}

	/**
	 * Called from show when myWorksOpen is still set, using showImmediately rather than the show
	 * that onMyWorks calls.
	 */
	public void onPlay() {
		itemListPanel.showImmediately();
	}

	/**
	 * Refreshes the list panel first, then rebuilds every grid from GalleryManager.
	 */
	public void onResume() {
		itemListPanel.refreshList();
		refreshItems();
	}

	/**
	 * Rebuilds every page from the gallery and returns each page to its top.
	 */
	private void refreshItems() {
		contentTable.clear();
		mainScroll.setScrollPercentY(0f);
		// Applies the reset at once so the grid does not glide back to the top.
		mainScroll.updateVisualScroll();
		for (ScrollPane rowScroll : rowScrolls) {
			rowScroll.setScrollPercentY(0f);
			rowScroll.updateVisualScroll();
		}
		int col = 0;
		for (final ColorTile tile : GalleryManager.instance.getAll()) {
			contentTable.add(tile).size(Dimens.screenWidth / 2f);
			col++;
			// Ends a row after every even count: tiles 1 and 2 fill a row, 3 and 4 the next, so an
			// odd total leaves one tile alone on the last row.
			if (col == 1 || col % 2 != 0) {
				continue;
			}
			contentTable.row();
		}

		for (int j = 0; j < rowTables.length; j++) {
			rowTables[j].clear();
			col = 0;
			// j + 1 skips name 0, whose page lists every tile instead of one category.
			for (final ColorTile tile : GalleryManager.instance
					.getByCategory(UiAssets.instance.categoryNames[j + 1])) {
				rowTables[j].add(tile).size(Dimens.screenWidth / 2f);
				col++;
				if (col == 1 || col % 2 != 0) {
					continue;
				}
				rowTables[j].row();
			}
		}
	}

	/**
	 * Passes the chosen picture's name and both textures to optionsPanel to show.
	 */
	public void openPage(String name, Texture greyTexture, Texture paintTexture) {
		optionsPanel.show(name, greyTexture, paintTexture);
	}

}
