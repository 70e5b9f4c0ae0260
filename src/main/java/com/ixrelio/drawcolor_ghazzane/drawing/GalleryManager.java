/*
 * Keeps one shared list of gallery tiles, one for each entry of the "images" array in the settings
 * JSON. It hands out tiles filtered by category, only those with an overlay, or all of them. init
 * must run before any other method, because the list stays null until then. Each later init frees
 * the textures of the previous list before rebuilding it. The getters return what each tile's
 * spawn produces, while findByName returns the stored tile itself.
 */
package com.ixrelio.drawcolor_ghazzane.drawing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.JsonValue;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.ui.ColorTile;
import com.ixrelio.drawcolor_ghazzane.ui.ItemActionMenu;
import com.ixrelio.drawcolor_ghazzane.ui.OptionsPanel;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

import java.util.ArrayList;
import java.util.Iterator;

public class GalleryManager implements Disposable {

	/**
	 * Created eagerly; game, menu and panel stay null until init supplies them.
	 */
	public static GalleryManager instance = new GalleryManager();

	private ArrayList<ColorTile> entries;
	private DrawColorGame game;
	private ItemActionMenu itemActionMenu;
	private OptionsPanel optionsPanel;

	/**
	 * Rebuilds the whole list on each call and always returns true. paintTexture is null for
	 * images never saved.
	 */
	public boolean init(DrawColorGame game, ItemActionMenu itemActionMenu,
			OptionsPanel optionsPanel, Skin skin) {
		this.game = game;
		this.itemActionMenu = itemActionMenu;
		this.optionsPanel = optionsPanel;
		// Frees the textures of the tiles an earlier call built.
		if (entries != null) dispose();
		entries = new ArrayList<ColorTile>();
		Iterator<JsonValue> it = UiAssets.instance.settings.get("images")
				.iterator();

		while (it.hasNext()) {
			JsonValue cursor = it.next();
			String name = cursor.getString("name");
			String category = cursor.getString("category");
			// The JSON size is used both as the tile's preferredSize and as the size later passed
			// to startLevel.
			int size = cursor.getInt("size");

			Texture greyTexture = new Texture(
					Gdx.files.internal("greys/" + name + ".png"));
			// Null when no draws/<name>.png is found or when it fails to load; such a tile opens
			// straight into the editor when selected.
			Texture paintTexture = PaintCanvas.loadTexture(name);

			// Scaled by Dimens.heightScale before it reaches setTextures, so a heightScale of 2
			// gives an inset of 60.
			float inset = 30;
			ColorTile entry = new GalleryItem(this, skin,
					"button_gallery_image_Style", new Vector2(0, 0), Color.GRAY, 1f, size,
					paintTexture, game, name, size, itemActionMenu, greyTexture,
					optionsPanel);
			entry.setTextures(greyTexture, paintTexture, inset
					* Dimens.heightScale, name, category);
			entries.add(entry);

		}
		return true;
	}

	/**
	 * Only the first tile whose name matches gets the new overlay; a name with no tile is ignored.
	 */
	public void refreshEntry(String name) {
		for (ColorTile entry : entries) {
			if (entry.getImageName().equals(name)) {
				entry.setOverlay(PaintCanvas.loadTexture(name));
				return;
			}
		}
	}

	public ArrayList<ColorTile> getByCategory(String category) {
		ArrayList<ColorTile> result = new ArrayList<ColorTile>();
		for (ColorTile entry : entries) {
			if (entry.getCategory().equals(category)) {
				result.add(entry.spawn(game, itemActionMenu, optionsPanel, false));
			}
		}
		return result;
	}

	/**
	 * Keeps only tiles that report an overlay, and passes true to spawn where the other getters
	 * pass false.
	 */
	public ArrayList<ColorTile> getSelected() {
		ArrayList<ColorTile> result = new ArrayList<ColorTile>();
		for (ColorTile entry : entries) {
			if (entry.hasOverlay()) {
				result.add(entry.spawn(game, itemActionMenu, optionsPanel, true));
			}
		}
		return result;
	}

	public ArrayList<ColorTile> getAll() {
		ArrayList<ColorTile> result = new ArrayList<ColorTile>();
		for (ColorTile entry : entries) {
			result.add(entry.spawn(game, itemActionMenu, optionsPanel, false));
		}
		return result;
	}

	public ColorTile findByName(String name) {
		for (ColorTile entry : entries) {
			// The reference check lets a null name match a tile whose name is null; otherwise
			// equals decides. Returns null when no tile matches.
			if (entry.getImageName() == name
					|| (name != null && name.equals(entry.getImageName()))) {
				return entry;
			}
		}
		return null;
	}

	@Override
	public void dispose() {
		// Frees each tile's grey and saved textures and empties the list. Lookups find nothing
		// until init runs again.
		for (ColorTile entry : entries) {
			((GalleryItem) entry).greyTexture.dispose();
			if (entry.hasOverlay()) entry.getOverlay().dispose();
		}
		entries.clear();
	}

}
