// Alias in stubs/: the short engine name for libGDX's ShaderProgram.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class s extends ShaderProgram {
	public s(String vertexShader, String fragmentShader) { super(vertexShader, fragmentShader); }
	public s(FileHandle vertexShader, FileHandle fragmentShader) { super(vertexShader, fragmentShader); }
	public boolean c() { return isCompiled(); }
	public String b() { return getLog(); }
	public void d() { bind(); }
	public void e() { end(); }
	public void a(String name, int value) { setUniformi(name, value); }
	public void a(String name, float value) { setUniformf(name, value); }
	public void a(String name, Vector2 value) { setUniformf(name, value); }
	public void a(String name, Vector3 value) { setUniformf(name, value); }
	public void a(String name, Matrix4 value) { setUniformMatrix(name, value); }
}
