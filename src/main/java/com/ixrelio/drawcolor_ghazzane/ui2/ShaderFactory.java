/*
 * Compiles a shader program from two internal files, read either as plain text or first decrypted
 * through UiAssets.decrypt.
 */
package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderFactory {
	public static ShaderProgram compileShader (String vertexFile, String fragmentFile, boolean plain) {
		ShaderProgram shader;
		if (plain) {
			shader = new ShaderProgram(Gdx.files.internal(vertexFile), Gdx.files.internal(fragmentFile));
		} else {
			String vertexString = UiAssets.decrypt(vertexFile);
			String fragmentString = UiAssets.decrypt(fragmentFile);
			
			shader = new ShaderProgram(vertexString, fragmentString);
		}
		// A failed compile is only logged, with the vertex file name, and the program is still
		// returned, so callers need to check isCompiled.
		if (!shader.isCompiled())
	        Gdx.app.error("shader", "compilation failed:\n" + shader.getLog() + " " + Gdx.files.internal(vertexFile).name());
		return shader;
	}
}
