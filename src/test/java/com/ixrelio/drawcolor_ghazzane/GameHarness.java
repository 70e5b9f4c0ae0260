/*
 * Brings up libGDX headlessly, once per JVM, and drives DrawColorGame frame by frame. boot
 * replaces Gdx.app, Gdx.gl, Gdx.graphics and Gdx.input with proxies and mocks. GL calls then
 * succeed without a context, exit is recorded instead of run, and the screen is 480x800. start
 * clears saved files and the static flags the game keeps, then renders until the gallery shows.
 * tap, drag and key push events straight into the input processor the game last installed, then
 * advance the clock and render.
 */
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.math.Vector2;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;
import com.ixrelio.drawcolor_ghazzane.screens.EditorScreen;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game on the headless backend in a 480x800 screen, with a GL20 double that reports
 * shaders compiled, and feeds it input the way the backend would.
 */
public class GameHarness {
	/**
	 * Names of service calls, in order; cleared by start, so each test sees only its own.
	 */
	public static final List<String> calls = new ArrayList<String>();
	public static Pixmap lastPicture;
	public static FileHandle lastFile;
	public static boolean exited;
	/**
	 * Counted by the GL proxy on every glDeleteTexture; tests zero it before the step they
	 * measure.
	 */
	public static int deletedTextures;
	/**
	 * Whatever the game last passed to setInputProcessor; the input helpers send events straight
	 * to it.
	 */
	private static InputProcessor processor;
	/** The input events' clock, a frame of 1/60 s a render. */
	private static long clock;

	/** Records what the game hands to the phone's services. */
	static class Services implements Platform, ActionResolver {
		public void showImage(Pixmap image) { calls.add("showImage"); lastPicture = image; }
		public void rateApp() { calls.add("rateApp"); }
		public void shareApp() { calls.add("shareApp"); }
		public boolean savePhoto(Pixmap image, String name) { calls.add("savePhoto " + name); lastPicture = image; return true; }
		/**
		 * The per-frame flag is ignored.
		 */
		public void d(boolean flag) { }
		public void resolve(FileHandle file) { calls.add("resolve"); lastFile = file; }
	}

	private static void boot() {
		// Runs once per JVM; later tests reuse the same proxies, which is why start resets state
		// by hand.
		if (Gdx.app != null) return;
		final Application app = new HeadlessApplication(new ApplicationAdapter() { });
		// Every Application call goes to the headless app except exit, which only sets the flag,
		// so a test can assert it and keep running.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class[] {Application.class}, (proxy, method, args) -> {
					if (method.getName().equals("exit")) { exited = true; return null; }
					return method.invoke(app, args);
				});
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glDeleteTexture")) deletedTextures++;
					// Shader compile and program link queries report success, so ShaderProgram
					// accepts the shaders with no driver.
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					Class<?> type = method.getReturnType();
					// Object-creating calls return handle 1, so callers see a non-zero id; other
					// int queries return 0.
					if (type == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
					// Booleans come back true and strings empty; void and object calls return
					// null.
					if (type == boolean.class) return true;
					if (type == String.class) return "";
					return null;
				});
		// A fixed 480x800 screen and a 1/60 s delta for every render.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 800; }
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = new MockInput() {
			public void setInputProcessor(InputProcessor p) { processor = p; }
			public InputProcessor getInputProcessor() { return processor; }
			// Event times come from clock, which only frames advances.
			public long getCurrentEventTime() { return clock; }
		};
	}

	/** A new game with no saved drawings, run through the splash until the gallery shows. */
	public static DrawColorGame start() {
		boot();
		// Deleting these local folders gives each test a game with no saved drawings, exports or
		// photos.
		for (String folder : new String[] {"draws", "exports", "photos"}) Gdx.files.local(folder).deleteDirectory();
		calls.clear();
		exited = false;
		// These static flags outlive a game object, so without this a panel left open by one test
		// would carry into the next.
		MenuScreen.sideMenuOpen = MenuScreen.myWorksOpen = MenuScreen.itemMenuOpen = false;
		MenuScreen.saveShareOpen = MenuScreen.aboutOpen = false;
		EditorScreen.animating = EditorScreen.exportReady = false;
		// One test turns blend mode off; this puts it back to true.
		PaintCanvas.blendMode = true;
		Services services = new Services();
		// One Services object is both Platform and ActionResolver, as in the launcher.
		DrawColorGame game = new DrawColorGame(services, services);
		game.create();
		// Up to 300 frames, five seconds at 60 a second, for the splash to hand over to the
		// gallery.
		for (int i = 0; i < 300 && game.getScreen() != game.menuScreen; i++) game.render();
		return game;
	}

	public static void frames(DrawColorGame game, int count) {
		for (int i = 0; i < count; i++) {
			// 16,666,667 ns is one 1/60 s frame, so 60 frames move the clock by one second.
			clock += 16_666_667L;
			game.render();
		}
	}

	/** A tap at screen coordinates (y down), then a second of frames. */
	public static void tap(DrawColorGame game, float x, float y) {
		// Down and up go out with no frame between them, on pointer 0 and button 0; the second of
		// frames that follows gives any slide it starts time to run.
		processor.touchDown((int) x, (int) y, 0, 0);
		processor.touchUp((int) x, (int) y, 0, 0);
		frames(game, 60);
	}

	/** A tap on the middle of the first button under root that has this style, or of that actor. */
	public static void tap(DrawColorGame game, Group root, Object style) {
		tap(game, find(root, style));
	}

	public static void tap(DrawColorGame game, Actor button) {
		// The centre in stage units, which the harness treats as the 480x800 screen's pixels.
		Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		// Stage y grows upward and screen y downward, so a centre at stage y 700 becomes screen y
		// 100.
		tap(game, centre.x, 800 - centre.y);
	}

	public static Actor find(Group root, Object style) {
		for (Actor child : root.getChildren()) {
			// Styles are compared by identity, so the argument has to be the very object the skin
			// hands out, such as UiAssets.menuBackStyle.
			if (child instanceof Button && ((Button) child).getStyle() == style) return child;
			// Searches depth first in child order, and the first match wins, so when several
			// buttons share a style the earliest in the tree is tapped.
			if (child instanceof Group) {
				Actor found = find((Group) child, style);
				if (found != null) return found;
			}
		}
		// Returns null when nothing matches; a tap on that result then throws.
		return null;
	}

	/** A one-finger drag in steps, as the backend reports it. */
	public static void drag(DrawColorGame game, float fromX, float toX, float y) {
		processor.touchDown((int) fromX, (int) y, 0, 0);
		for (int step = 1; step <= 10; step++) {
			// Ten equal steps: from 150 to 330 the finger reports 168, 186 and so on up to 330,
			// with a frame after each.
			processor.touchDragged((int) (fromX + (toX - fromX) * step / 10), (int) y, 0);
			frames(game, 1);
		}
		// Lifted at the end point, then followed by a second of frames.
		processor.touchUp((int) toX, (int) y, 0, 0);
		frames(game, 60);
	}

	public static void key(DrawColorGame game, int keycode) {
		// Both events are sent; EditorScreen's handler acts on keyUp.
		processor.keyDown(keycode);
		processor.keyUp(keycode);
		frames(game, 60);
	}
}
