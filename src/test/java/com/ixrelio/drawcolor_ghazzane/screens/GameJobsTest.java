/*
 * End-to-end checks of what a player can do, run on the headless harness. Each test starts from a
 * fresh game on the gallery and drives it with taps, drags and keys in 480x800 screen coordinates,
 * with y pointing down. Each then checks the screen shown, the static panel flags, the service
 * calls and the PNGs saved under draws/. A saved drawing has one pixel per cell, and 0 means the
 * cell is unpainted.
 */
package com.ixrelio.drawcolor_ghazzane.screens;

import static com.ixrelio.drawcolor_ghazzane.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.GameHarness;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

import org.junit.Before;
import org.junit.Test;

/** Each job of the game, as a player starts it, on the headless backend. */
public class GameJobsTest {
	// burger is the first tile of the gallery; the board opens on it with cell (6, 8) under (240, 400)
	private static final float TILE_X = 120, TILE_Y = 292;
	private DrawColorGame game;

	@Before
	public void startGame() {
		game = GameHarness.start();
	}

	/**
	 * The colouring screen's UI root, reached through the first palette button; this works only
	 * once a board has been opened, since startLevel sets skinGroup.
	 */
	private Group editor() {
		return palette(0).getStage().getRoot();
	}

	private Button palette(int index) {
		// Index i is colour i; its button is labelled i + 1.
		return (Button) EditorScreen.skinGroup.getButtons().get(index);
	}

	/** Opens burger, paints cell (6, 8) with the second colour and goes back to the gallery. */
	private void paintBurger() {
		tap(game, TILE_X, TILE_Y);
		// Index 1, whose colour 4caf50 the colouring test reads back.
		tap(game, palette(1));
		tap(game, 240, 400);
		tap(game, editor(), UiAssets.menuBackStyle);
	}

	@Test
	public void startShowsSplashThenGallery() {
		// Calling create again on the started game returns it to the splash.
		game.create();
		assertTrue(game.getScreen() instanceof SplashScreen);
		// Three hundred frames, five seconds of clock, are enough for the splash to hand over.
		frames(game, 300);
		assertSame(game.menuScreen, game.getScreen());
		// The bundled level list holds three pictures.
		assertEquals(3, GalleryManager.instance.getAll().size());
	}

	@Test
	public void categoryButtonScrollsPagerAndSwipeChecksCategory() {
		// The second category button scrolls the pager to page 1.
		tap(game, 180, 116);
		assertEquals(1, game.menuScreen.flingScroller.getPageIndex());
		// A right-to-left swipe at y 500 moves on one page.
		drag(game, 400, 100, 500);
		assertEquals(2, game.menuScreen.flingScroller.getPageIndex());
		// Page 2 of 480-wide pages starts at 960; the swipe also checks the matching cars button.
		assertEquals(960, game.menuScreen.flingScroller.getScrollX(), 0.5f);
		assertTrue(((Button) find(game.itemActionMenu.getStage().getRoot(), UiAssets.carsCategoryStyle)).isChecked());
	}

	@Test
	public void colouringPaintsTheTappedCellAndBackSavesIt() {
		tap(game, TILE_X, TILE_Y);
		assertSame(game.editorScreen, game.getScreen());
		tap(game, palette(1));
		assertEquals(1, EditorScreen.skinGroup.getCheckedIndex());
		tap(game, 240, 400);
		// Escape, on release, saves the drawing and returns to the gallery.
		key(game, Input.Keys.ESCAPE);

		assertSame(game.menuScreen, game.getScreen());
		Pixmap saved = new Pixmap(Gdx.files.local("draws/burger.png"));
		// Cell (6, 8) holds exactly the chosen colour, and the untouched (5, 8) stays 0.
		assertEquals(Color.rgba8888(Color.valueOf("4caf50")), saved.getPixel(6, 8));
		assertEquals(0, saved.getPixel(5, 8));
		assertTrue(GalleryManager.instance.findByName("burger").hasOverlay());

		// opening another picture frees the 7 textures of burger's board, its grey and its paint
		deletedTextures = 0;
		// The second gallery tile, to the right of burger.
		tap(game, 360, TILE_Y);
		assertEquals(9, deletedTextures);
	}

	@Test
	public void dragPansUnlessTheModeButtonMakesItPaint() {
		tap(game, TILE_X, TILE_Y);
		drag(game, 150, 330, 400);
		// The mode button switches drags from panning to painting.
		tap(game, editor(), UiAssets.modeStyle);
		drag(game, 150, 330, 400);
		tap(game, editor(), UiAssets.menuBackStyle);

		Pixmap saved = new Pixmap(Gdx.files.local("draws/burger.png"));
		// the first drag panned the view to its left bound (camera x 150), so the painting drag
		// crossed cells 2 to 5 of row 8
		assertNotEquals(0, saved.getPixel(2, 8));
		assertNotEquals(0, saved.getPixel(5, 8));
		// Cell 7 lies past the drag's end and stays empty.
		assertEquals(0, saved.getPixel(7, 8));
	}

	@Test
	public void itemMenuOpensOnPaintedTileAndClosesOnOutsideTap() {
		paintBurger();
		// A tile that already has a drawing opens the item menu, not the board.
		tap(game, TILE_X, TILE_Y);
		assertSame(game.menuScreen, game.getScreen());
		assertEquals(Touchable.enabled, game.itemActionMenu.getTouchable());
		// A tap low on the gallery, outside the menu, closes it and makes it untouchable again.
		tap(game, 240, 720);
		assertEquals(Touchable.disabled, game.itemActionMenu.getTouchable());

		tap(game, TILE_X, TILE_Y);
		// Edit in the item menu opens the same board.
		tap(game, game.itemActionMenu, UiAssets.editStyle);
		assertSame(game.editorScreen, game.getScreen());
		tap(game, editor(), UiAssets.menuBackStyle);
		tap(game, TILE_X, TILE_Y);
		// Share in the item menu slides the Save & Share page in to x 0.
		tap(game, game.itemActionMenu, UiAssets.smallShareStyle);
		assertEquals(0, game.optionsPanel.getX(), 0.01f);
	}

	@Test
	public void myWorksListsPaintedPicturesEditReturnsToItAndDeleteRemovesOne() {
		paintBurger();
		// The top-right button opens My Works, sliding the list to x 0.
		tap(game, 442, 42);
		assertEquals(0, game.itemListPanel.getX(), 0.01f);
		// back from a drawing opened with Edit returns to the list, which still takes taps
		tap(game, 120, 228);
		tap(game, game.itemActionMenu, UiAssets.editStyle);
		tap(game, editor(), UiAssets.menuBackStyle);
		assertEquals(0, game.itemListPanel.getX(), 0.01f);
		tap(game, 120, 228);
		assertTrue(MenuScreen.itemMenuOpen);
		tap(game, game.itemActionMenu, UiAssets.deleteStyle);
		assertFalse(Gdx.files.local("draws/burger.png").exists());
		assertFalse(GalleryManager.instance.findByName("burger").hasOverlay());
		assertTrue(GalleryManager.instance.getSelected().isEmpty());
		// The list's own back button slides it off to x 480, one screen width.
		tap(game, game.itemListPanel, UiAssets.menuBackStyle);
		assertEquals(480, game.itemListPanel.getX(), 0.01f);
	}

	@Test
	public void sideMenuActionsAndShadeTapClosesIt() {
		// The top-left button opens the side menu.
		tap(game, 38, 42);
		assertTrue(MenuScreen.sideMenuOpen);
		Group menu = game.menuScreen.sideMenu;
		tap(game, menu, UiAssets.rateStyle);
		tap(game, menu, UiAssets.menuShareStyle);
		tap(game, menu, UiAssets.reviewStyle);
		tap(game, menu, UiAssets.aboutStyle);
		assertTrue(MenuScreen.aboutOpen);
		tap(game, menu, UiAssets.reviewUsStyle);
		// Rate and Review us both reach rateApp, share reaches shareApp, and About opens its page
		// with no call.
		assertEquals("[rateApp, shareApp, rateApp, rateApp]", calls.toString());
		tap(game, menu, UiAssets.menuBackStyle);
		// A tap at x 450, on the shade beside the menu, closes it.
		tap(game, 450, 400);
		assertFalse(MenuScreen.sideMenuOpen);
		tap(game, 38, 42);
		// My Works in the side menu closes the menu as it opens the list.
		tap(game, menu, UiAssets.myWorksStyle);
		assertFalse(MenuScreen.sideMenuOpen);
		assertTrue(MenuScreen.myWorksOpen);
	}

	@Test
	public void saveAndShareHandsTheComposedPictureOn() {
		tap(game, TILE_X, TILE_Y);
		// Paints burger's cell (6, 8) with the first colour, which startLevel selects.
		tap(game, 240, 400);
		tap(game, editor(), UiAssets.nextStyle);
		// Child 2 of the editor root is the Save & Share page, added last in startLevel.
		Group page = (Group) editor().getChild(2);
		assertEquals(0, page.getX(), 0.01f);
		// Next saved the drawing before opening the page.
		assertTrue(Gdx.files.local("draws/burger.png").exists());

		tap(game, page, UiAssets.checkboxStyle);
		// The checkbox turns blend mode off; start resets it for the next test.
		assertFalse(PaintCanvas.blendMode);
		tap(game, page, UiAssets.saveStyle);
		tap(game, page, UiAssets.savePhotoStyle);
		tap(game, page, UiAssets.instagramStyle);
		tap(game, page, UiAssets.shareStyle);
		// Four button taps give these three service calls, in order; the photo and the shown image
		// are the 600-wide composed picture, and the resolved file exists.
		assertEquals("[savePhoto burger, resolve, showImage]", calls.toString());
		assertEquals(600, lastPicture.getWidth());
		assertTrue(lastFile.exists());

		// This tap lands on the page, which takes it.
		tap(game, 240, 250);
		tap(game, page, UiAssets.menuBackStyle);
		assertEquals(480, page.getX(), 0.01f);
		// Closing the page clears exportReady, so Next works again.
		assertFalse(EditorScreen.exportReady);
		// Back on the board saves again and returns to the gallery.
		key(game, Input.Keys.BACK);
		// the tap on the page did not reach the board's cell (6, 6) behind it
		Pixmap saved = new Pixmap(Gdx.files.local("draws/burger.png"));
		assertEquals(0, saved.getPixel(6, 6));
		assertNotEquals(0, saved.getPixel(6, 8));
	}

	@Test
	public void topBarIsBackOnTopWhenSaveAndShareCloses() {
		tap(game, TILE_X, TILE_Y);
		tap(game, editor(), UiAssets.nextStyle);
		tap(game, (Group) editor().getChild(2), UiAssets.menuBackStyle);
		Actor back = find(editor(), UiAssets.menuBackStyle);
		// After the slide back, the button's top edge is at the stage's top, 800, within 5 units.
		assertEquals(800, back.localToStageCoordinates(new Vector2(0, back.getHeight())).y, 5);
		tap(game, back);
		// The back button still responds and returns to the gallery.
		assertSame(game.menuScreen, game.getScreen());
	}

	@Test
	public void backKeyClosesTopmostPanelThenExits() {
		tap(game, 38, 42);
		tap(game, game.menuScreen.sideMenu, UiAssets.aboutStyle);
		// Back closes only the topmost panel, About, and leaves the side menu open.
		key(game, Input.Keys.BACK);
		assertFalse(MenuScreen.aboutOpen);
		assertTrue(MenuScreen.sideMenuOpen);
		// Escape acts as back and closes the side menu.
		key(game, Input.Keys.ESCAPE);
		assertFalse(MenuScreen.sideMenuOpen);
		assertFalse(exited);
		// With nothing open, a further key on the gallery calls exit, which the harness records.
		key(game, Input.Keys.MENU);
		assertTrue(exited);
	}
}
