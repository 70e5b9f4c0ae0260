package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.JsonValue;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ColorPalette {

	/**
	 * Keyed by the average of r, g and b. Colors with equal averages collapse into one entry,
	 * where the last value wins but the first position is kept. size() can therefore be below the
	 * JSON color count.
	 */
	private LinkedHashMap<Float, Color> colorsByBrightness = new LinkedHashMap<Float, Color>();

	public ColorPalette(String imageName) {
		Iterator<JsonValue> imageEntries = UiAssets.instance.settings
				.get("images").iterator();
		while(imageEntries.hasNext()){
			JsonValue cursor = imageEntries.next();
			 String entryName = cursor.getString("name");
			 if(entryName.equals(imageName)){
				 Iterator<JsonValue> colors = cursor.get("colors").iterator();
					while (colors.hasNext()) {
						JsonValue entry = colors.next();
						addColor(Color.valueOf(entry.getString("color")));
					}
				 
			 }
		}
		
	}

	public int size() {
		return colorsByBrightness.size();
	}

	private void addColor(Color c) {

		float brightness = (c.r+c.g+c.b)/3;
		colorsByBrightness.put(brightness, c);
	}

	public float getBrightnessAt(int i) {
		// Copies the keys on each call. Order is JSON order, and a bad index throws
		// IndexOutOfBoundsException.
		return new ArrayList<Float>(colorsByBrightness.keySet()).get(i);
	}

	public Color getColorAt(int i) {
		
		return new ArrayList<Color>(colorsByBrightness.values()).get(i);
	}

}
