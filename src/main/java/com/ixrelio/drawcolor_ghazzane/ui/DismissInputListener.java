/*
 * Hides the item menu when a touch on its dimmed overlay lands outside the menu's card.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

class DismissInputListener extends InputListener {
    final ItemActionMenu menu;
    DismissInputListener(ItemActionMenu menu) { this.menu = menu; }
    @Override public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // These bounds match the card placement in ItemActionMenu.buildUi. For example, with
        // screenWidth 480 and margin 0, minX = 240 - 206.4 = 33.6 and maxX = 412.8 + 33.6 = 446.4.
        float minX = Dimens.screenWidth / 2f - Dimens.screenWidth * 0.43f + menu.margin / 2;
        float maxX = Dimens.screenWidth * 0.86f + minX - menu.margin;
        float minY = Dimens.screenHeight / 2f - Dimens.screenWidth * 0.43f + menu.margin / 2;
        float maxY = Dimens.screenWidth * 0.86f + minY - menu.margin;
        if (x < minX || x > maxX || y < minY || y > maxY) menu.hideMenu();
        // Returning true handles every touch-down on the overlay, inside or outside the card.
        return true;
    }
}
