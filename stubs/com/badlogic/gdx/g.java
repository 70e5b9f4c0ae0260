// Alias in stubs/: the short engine name for libGDX's Gdx; each member hands on to the real one.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

public class g extends Gdx {
	public static final ApplicationAlias a = new ApplicationAlias();
	public static final GraphicsAlias b = new GraphicsAlias();
	public static final InputAlias d = new InputAlias();
	public static final FilesAlias e = new FilesAlias();
	public static GL20 g = Gdx.gl;

	public static class ApplicationAlias {
		public void b(String tag, String message) { Gdx.app.error(tag, message); }
		public void d() { Gdx.app.exit(); }
	}

	public static class GraphicsAlias {
		public int b() { return Gdx.graphics.getWidth(); }
		public int c() { return Gdx.graphics.getHeight(); }
	}

	public static class InputAlias {
		public void a(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
	}

	public static class FilesAlias {
		public FileHandle b(String path) { return Gdx.files.internal(path); }
	}
}
