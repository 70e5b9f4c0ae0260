package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.glutils.s;

public class ShaderFactory {
	/**
	 * Encrypted sources go through decrypt, which yields empty text on failure. A failed shader is
	 * still returned.
	 */
	public static s compileShader (String vertexFile, String fragmentFile, boolean plain) {
		s shader;
		if (plain) {
			shader = new s(g.e.b(vertexFile), g.e.b(fragmentFile));
		} else {
			String vertexString = UiAssets.decrypt(vertexFile);
			String fragmentString = UiAssets.decrypt(fragmentFile);
			
			shader = new s(vertexString, fragmentString);
		}
		if (!shader.c())
	        g.a.b("shader", "compilation failed:\n" + shader.b() + " " + g.e.b(vertexFile).name());
		return shader;
	}
}
