/*
 * Holds the editable pixmap for one image, loaded from draws/<name>.png if present or created
 * blank. It is mirrored in a texture bound to a chosen unit. paintAt writes brush squares into the
 * pixmap and marks it dirty, and flush uploads the pixmap only when dirty, so callers paint and
 * then flush before drawing. savePng stores the raw pixmap, and composeResult merges it with a
 * source texture into a 600x600 preview.
 */
package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

public class PaintCanvas implements Disposable {

	private Pixmap canvas;
	private Texture texture;
	private Texture sourceTexture;
	private String fileName;
	/**
	 * Set by paintAt and cleared by flush, so many strokes between two flushes cost a single
	 * upload.
	 */
	private boolean dirty;
	private int size;
	/**
	 * Private with no setter, so it stays 1 and each paintAt sets a single pixel.
	 */
	private int brushSize = 1;
	private Color brushColor = new Color(1, 1, 1, 1);

	private Pixmap resultPixmap;
	/**
	 * Shared by every canvas. True blends painted pixels with the source and shows the source
	 * under unpainted pixels; false lightens painted pixels toward white and leaves unpainted
	 * pixels white.
	 */
	public static boolean blendMode = true;

	/**
	 * The pixmap is loaded first because the texture is built from it. After binding to slot, unit
	 * 0 is made active again so that later binds land there. Blending is turned off so brush
	 * pixels replace what is underneath instead of mixing with it.
	 */
	public PaintCanvas(int slot, String fileName, int size, Texture tex) {
		this.fileName = fileName;
		this.size = size;
		canvas = loadPixmap(fileName);
		this.sourceTexture = tex;
		canvas.setColor(this.brushColor);
		texture = new Texture(canvas);
		dirty = false;
		texture.bind(slot);
		Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
		canvas.setBlending(Pixmap.Blending.None);
	}

	public void flush() {
		if (dirty) {
			texture.draw(canvas, 0, 0);
			dirty = false;
		}
	}

	public void setColor(Color c) {
		canvas.setColor(c);
	}

	private void drawBrush(Vector2 p) {
		// Coordinates are truncated, so a point at (3.9, 2.2) fills from pixel (3, 2).
		canvas.fillRectangle((int) p.x, (int) p.y, brushSize, brushSize);
	}

	public void paintAt(Vector2 p) {
		drawBrush(p);
		dirty = true;

	}

	/**
	 * Merges the painted canvas with the source texture pixel by pixel and returns a new 600x600
	 * pixmap. The result replaces resultPixmap on every call and is freed once scaled, as is a
	 * source pixmap read from its file for this call.
	 */
	public Pixmap composeResult() {

		resultPixmap = new Pixmap(canvas.getWidth(), canvas.getHeight(), Pixmap.Format.RGBA8888);
		resultPixmap.setFilter(Pixmap.Filter.NearestNeighbour);

		
		// consumePixmap needs prepared texture data. The source is then read at the same (i, j) as
		// the canvas.
		if(!sourceTexture.getTextureData().isPrepared())sourceTexture.getTextureData().prepare();
		Pixmap sourcePixmap = sourceTexture.getTextureData().consumePixmap();
		
		sourcePixmap.setFilter(Pixmap.Filter.NearestNeighbour);
		
		
		int pixel , sourcePixel= 0;
		Color canvasColor = new Color(Color.GRAY);
		Color sourceColor = new Color(Color.LIGHT_GRAY);

		// Merge the painted canvas with the source coloring, pixel by pixel
		for (int i = 0; i < canvas.getWidth(); i++) {
			for (int j = 0; j < canvas.getHeight(); j++) {
				pixel = canvas.getPixel(i, j);
				sourcePixel = sourcePixmap.getPixel(i, j);
				Color.rgba8888ToColor(canvasColor, pixel);
				Color.rgba8888ToColor(sourceColor, sourcePixel);
				
				// A pixel counts as present when its hex form has at least two digits and its
				// alpha is not zero. A painted pixel over a transparent source is always lightened
				// halfway to white. An unpainted pixel takes the source pixel only in blend mode
				// and is white otherwise.
				if(Integer.toHexString(pixel).length()>=2&&canvasColor.a!=0){
					if(Integer.toHexString(sourcePixel).length()>=2&&sourceColor.a!=0){
						// Compares the canvas average of r, g and b with the source r, both on a
						// 0–255 scale. An average of 0.5 gives round(127.5) = 128. When they are
						// equal the painted pixel is kept as is.
						if((Math.round((canvasColor.r + canvasColor.g + canvasColor.b)/3*255))!=(Math.round((sourceColor.r)*255))){
							// For red (1,0,0) over a source grey of 0.5, blend mode gives (0.75,
							// 0.25, 0.25) and the other mode gives (1, 0.5, 0.5).
							if(blendMode)pixel = Color.rgba8888(new Color( canvasColor.r/2+sourceColor.r/2 , canvasColor.g/2+sourceColor.g/2 ,canvasColor.b/2+sourceColor.b/2 , 1));
							else pixel = Color.rgba8888(new Color( canvasColor.r/2+0.5f , canvasColor.g/2+0.5f ,canvasColor.b/2+.5f , 1));
						}
					}else{
						pixel = Color.rgba8888(new Color( canvasColor.r/2 + 0.5f , canvasColor.g/2 + 0.5f ,canvasColor.b/2 + 0.5f , 1));
					}
				}else{
					if(Integer.toHexString(sourcePixel).length()>=2&&sourceColor.a!=0&&blendMode){
						pixel=sourcePixel;
					}else{
						pixel = Color.rgba8888(new Color( 1, 1 , 1, 1));
					}
				}
				resultPixmap.setColor(pixel);
				resultPixmap.drawPixel(i, j);
			}
		}

		// Nearest-neighbour scaling to a fixed 600x600 whatever the canvas size; a 300x300 canvas
		// turns each pixel into a 2x2 block.
		Pixmap scaledPixmap = new Pixmap(600,600, resultPixmap.getFormat());
		scaledPixmap.setFilter(Pixmap.Filter.NearestNeighbour);
		scaledPixmap.drawPixmap(resultPixmap, 0, 0, resultPixmap.getWidth(), resultPixmap.getHeight(), 0, 0,
				scaledPixmap.getWidth(), scaledPixmap.getHeight());
		resultPixmap.dispose();
		if (sourceTexture.getTextureData().disposePixmap()) sourcePixmap.dispose();
		
		return scaledPixmap;
	}

	/**
	 * Writes the canvas itself, not the composed result, to the path where loadPixmap and
	 * loadTexture look for it.
	 */
	public void savePng() {
		PixmapIO.writePNG(Gdx.files.local("draws/" + fileName + ".png"), canvas);
	}

	/**
	 * Looks for an exact file-name match in draws/. If none is found it returns a blank
	 * size-by-size pixmap, so size must be set before this is called, as the constructor does.
	 */
	public Pixmap loadPixmap(String name) {
		FileHandle savefolder = Gdx.files.local("draws/");
		String query = name + ".png";
		FileHandle[] files = savefolder.list();
		for (FileHandle savefile : files) {
			if (savefile.name().equals(query)) {
				return new Pixmap(savefile);
			}
		}
		return new Pixmap(size, size, Pixmap.Format.RGBA8888);
	}
	
	/**
	 * Same lookup as loadPixmap but returns a texture. It returns null when no file matches or
	 * loading fails; the exception is printed and the loop continues.
	 */
	public static Texture loadTexture(String name) {
		FileHandle savefolder = Gdx.files.local("draws/");
		String query = name + ".png";
		FileHandle[] files = savefolder.list();
		if(files.length >0){
			for (FileHandle savefile : files) {
				if (savefile.name().equals(query)) {
					try{
					return new Texture(savefile);
					}catch(Exception e){
						
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	@Override
	public void dispose() {
		canvas.dispose();
		texture.dispose();
	}

}
