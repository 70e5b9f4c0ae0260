package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class EditClickListener extends ClickListener {
    final ItemActionMenu menu;
    EditClickListener(ItemActionMenu menu) { this.menu = menu; }
    @Override public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
       // Reset hides the menu without an action and clears itemMenuOpen before the screen changes.
       menu.reset();
       // The drawing is loaded before switching, so the screen shows it.
       menu.game.editorScreen.startLevel(menu.fileName, menu.size);
       menu.game.setScreen(menu.game.editorScreen);
    }
}
