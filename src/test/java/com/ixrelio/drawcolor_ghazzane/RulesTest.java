/*
 * Unit checks of the drawing and UI rules, each run on a freshly started harness game. They cover
 * picture composition in both blend modes, palette grouping by brightness, gallery lookup, pager
 * snapping and decrypt's empty result. They also cover how PanZoomListener maps taps, pinches and
 * pans onto a camera.
 */
package com.ixrelio.drawcolor_ghazzane;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.ixrelio.drawcolor_ghazzane.drawing.ColorPalette;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;
import com.ixrelio.drawcolor_ghazzane.drawing.ProgressSlider;
import com.ixrelio.drawcolor_ghazzane.ui.PanZoomListener;
import com.ixrelio.drawcolor_ghazzane.ui.SnapScrollPane;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on. */
public class RulesTest {
	private DrawColorGame game;

	@Before
	public void startGame() {
		game = GameHarness.start();
	}

	/**
	 * Colour channels must agree within 0.01, about 2.5 of 255, and alpha must be exactly 1; the
	 * pixel is read as RGBA8888.
	 */
	private static void assertColor(String expected, int rgba8888) {
		Color actual = new Color(rgba8888);
		Color wanted = Color.valueOf(expected);
		assertTrue(expected + " vs " + actual, Math.abs(actual.r - wanted.r) < 0.01f
				&& Math.abs(actual.g - wanted.g) < 0.01f && Math.abs(actual.b - wanted.b) < 0.01f && actual.a == 1);
	}

	/** A 5x5 grey picture whose top row holds cells 0-2 (grey 135) and whose cells 3-4 are outside it. */
	private PaintCanvas canvasOverGrey() {
		Pixmap grey = new Pixmap(5, 5, Pixmap.Format.RGBA8888);
		grey.setColor(Color.valueOf("878787"));
		// Only cells 0 to 2 of the top row are given the grey.
		grey.fillRectangle(0, 0, 3, 1);
		// Unit 0, since nothing here is drawn to the screen.
		PaintCanvas canvas = new PaintCanvas(0, "compose", 5, new Texture(grey));
		canvas.setColor(Color.valueOf("d08b3a")); // its grey is 135: right
		canvas.paintAt(new Vector2(0, 0));
		// Cell 4 is painted although the grey has nothing there.
		canvas.paintAt(new Vector2(4, 0));
		canvas.setColor(Color.valueOf("4caf50")); // its grey is 110: wrong
		canvas.paintAt(new Vector2(1, 0));
		return canvas;
	}

	@Test
	public void composedPictureInBlendMode() {
		// With 5 cells in 600 pixels each cell is 120 wide, so x = 60, 180, 300, 420 and 540
		// sample the centres of cells 0 to 4 in the top row.
		Pixmap result = canvasOverGrey().composeResult();
		assertEquals(600, result.getWidth());
		assertEquals(600, result.getHeight());
		assertColor("d08b3a", result.getPixel(60, 60));
		assertColor("6a9b6c", result.getPixel(180, 60)); // wrong paint mixed with the grey
		assertColor("878787", result.getPixel(300, 60)); // unpainted shows the grey
		assertColor("ffffff", result.getPixel(420, 60)); // neither layer
		assertColor("e8c59d", result.getPixel(540, 60)); // paint outside the picture, lightened
	}

	@Test
	public void composedPictureWithoutBlendMode() {
		// start sets blendMode back to true, so this does not carry into other tests.
		PaintCanvas.blendMode = false;
		Pixmap result = canvasOverGrey().composeResult();
		assertColor("d08b3a", result.getPixel(60, 60));
		assertColor("a5d7a7", result.getPixel(180, 60)); // wrong paint lightened
		assertColor("ffffff", result.getPixel(300, 60)); // unpainted is white
	}

	@Test
	public void paletteKeysColoursByBrightness() {
		JsonValue settings = UiAssets.instance.settings;
		// Red and green both average their channels to 1/3, and 333333 gives 0x33 / 255 = 0.2.
		UiAssets.instance.settings = new JsonReader().parse("{images:[{name:p,colors:["
				+ "{color:ff0000},{color:333333},{color:00ff00}]}]}");
		ColorPalette palette = new ColorPalette("p");
		// Put back right after the palette is built, before the asserts run.
		UiAssets.instance.settings = settings;
		// red and green share a brightness: one entry, the first's place, the last's colour
		assertEquals(2, palette.size());
		assertEquals(1 / 3f, palette.getBrightnessAt(0), 1e-6f);
		assertEquals(Color.GREEN, palette.getColorAt(0));
		assertEquals(0.2f, palette.getBrightnessAt(1), 1e-6f);
	}

	@Test
	public void galleryFiltersByCategoryAndFindsSavedDrawings() {
		GalleryManager gallery = GalleryManager.instance;
		// These counts come from the bundled level list: one food picture and none for cars.
		assertEquals(1, gallery.getByCategory("food").size());
		assertEquals(0, gallery.getByCategory("cars").size());
		assertTrue(gallery.getSelected().isEmpty());

		// A blank 14x14 PNG under draws/ is enough to mark cat as painted.
		PixmapIO.writePNG(Gdx.files.local("draws/cat.png"), new Pixmap(14, 14, Pixmap.Format.RGBA8888));
		gallery.refreshEntry("cat");
		// A name with no gallery entry is not added, as the null lookup below shows.
		gallery.refreshEntry("nothing");
		assertEquals(1, gallery.getSelected().size());
		assertTrue(gallery.findByName("cat").hasOverlay());
		assertFalse(gallery.findByName("tree").hasOverlay());
		assertNull(gallery.findByName("nothing"));

		// building the gallery again frees the textures of the tiles it drops
		Texture saved = gallery.findByName("cat").getOverlay();
		gallery.init(game, game.itemActionMenu, game.optionsPanel, DrawColorGame.skin);
		// The dropped tile's texture now has handle 0, and the rebuilt tile has its own overlay
		// from the file.
		assertEquals(0, saved.getTextureObjectHandle());
		assertTrue(gallery.findByName("cat").hasOverlay());
	}

	@Test
	public void pagerSnapsToThePageUnderItsCentre() {
		SnapScrollPane pager = new SnapScrollPane(0);
		// With no pages, snapping leaves the scroll at 0.
		pager.snapToNearest();
		assertEquals(0, pager.getScrollX(), 0);
		for (int i = 0; i < 3; i++) pager.addItem(new Actor());
		pager.setSize(480, 100);
		pager.layout();
		// 700 is 220 past page 1's start at 480 and 260 short of page 2's at 960, so it snaps to
		// 480.
		pager.setScrollX(700);
		pager.snapToNearest();
		assertEquals(480, pager.getScrollX(), 0);
		assertEquals(1, pager.getPageIndex());

		// a category button's scroll right after the pages are added, before any layout
		SnapScrollPane fresh = new SnapScrollPane(0);
		Actor last = null;
		for (int i = 0; i < 3; i++) fresh.addItem(last = new Actor());
		fresh.setSize(480, 100);
		// Even before any layout, the pane gives the third page its offset of 2 x 480 = 960.
		fresh.scrollToActor(last);
		assertEquals(960, fresh.getScrollX(), 0);
	}

	@Test
	public void decryptGivesEmptyTextForABadFile() {
		// A file that is not in the expected form and a missing file both give empty text, not an
		// exception.
		assertEquals("", UiAssets.decrypt("greys/burger.png"));
		assertEquals("", UiAssets.decrypt("missing.chl"));
	}

	/** A 12-cell board opened at zoom 0.625, as the colouring screen opens it. */
	private final List<String> painted = new ArrayList<String>();
	/**
	 * Shared with board(), so tests can move or zoom the camera between taps.
	 */
	private final ProgressSlider camera = new ProgressSlider();

	private PanZoomListener board() {
		camera.setToOrtho(false, 480, 800);
		camera.zoom = 0.625f;
		Texture grey = new Texture(new Pixmap(12, 12, Pixmap.Format.RGBA8888));
		// Records each painted cell as x,y instead of painting it.
		return new PanZoomListener(camera, 12, new PaintCanvas(0, "board", 12, grey) {
			@Override
			public void paintAt(Vector2 p) {
				painted.add((int) p.x + "," + (int) p.y);
			}
		});
	}

	@Test
	public void tapPaintsTheCellUnderItOnlyWhenZoomedIn() {
		PanZoomListener listener = board();
		listener.tap(240, 400, 1, 0);
		camera.position.set(300, 450, 0);
		listener.tap(100, 210, 1, 0);
		// Screen y 600 falls in the bottom 30% of an 800-high screen, which the palette bar
		// covers, so nothing is painted.
		listener.tap(240, 600, 1, 0); // the palette's part of the screen
		// 0.7 is wider than 0.625, so the last tap paints nothing; only the first two taps appear
		// below.
		camera.zoom = 0.7f;
		listener.tap(240, 400, 1, 0);
		assertEquals("[6,8, 5,4]", painted.toString());
	}

	@Test
	public void pinchAndPanKeepTheBoardInItsBounds() {
		PanZoomListener listener = board();
		listener.touchDown(200, 300, 0, 0);
		// The fingers spread from 80 to 480 apart, a sixfold zoom in, but the zoom stops at its
		// lower bound of 7/12.
		listener.pinch(new Vector2(200, 300), new Vector2(280, 300), new Vector2(0, 300), new Vector2(480, 300));
		assertEquals(7 / 12f, camera.zoom, 1e-6f);
		// Pinching from 480 to 20 apart zooms out until the upper bound of 1.
		listener.pinch(new Vector2(0, 300), new Vector2(480, 300), new Vector2(230, 300), new Vector2(250, 300));
		assertEquals(1, camera.zoom, 1e-6f);

		camera.zoom = 0.5f;
		// The saved zoom is set to match the camera, as startLevel does, before panning.
		listener.setSavedZoom(0.5f);
		// A pan of 2000 both ways holds the camera at (120, 600), the furthest the board allows at
		// zoom 0.5.
		listener.pan(200, 300, 2000, 2000);
		assertEquals(120, camera.position.x, 1e-3f);
		assertEquals(600, camera.position.y, 1e-3f);
	}
}
