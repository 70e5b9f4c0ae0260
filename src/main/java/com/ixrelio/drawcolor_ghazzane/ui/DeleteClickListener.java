/*
 * Handles the item menu's delete button by hiding the menu, deleting the drawing's saved PNG,
 * clearing the matching gallery tile's overlay, and then refreshing the gallery screen.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;

class DeleteClickListener extends ClickListener {
    final ItemActionMenu menu;
    DeleteClickListener(ItemActionMenu menu) { this.menu = menu; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        menu.hideMenu();

           // The path is relative to local storage and built from the menu's file name. The tile
           // lookup below runs whatever delete returns.
           Gdx.files.local("draws/"+menu.fileName+".png").delete();
            ColorTile tile = GalleryManager.instance.findByName(menu.fileName);
            // findByName can return null when no tile has this name; in that case only the file is
            // removed.
            if (tile != null) {
                tile.setOverlay(null);
            }
        // The gallery screen is refreshed last, after the tile has been updated.
        menu.game.menuScreen.onResume();
    }
}
