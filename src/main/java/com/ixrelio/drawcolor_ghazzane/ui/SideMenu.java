/*
 * Builds a slide-in side menu: a full-screen shade, a menu table with a logo, five image buttons
 * and a divider image, and an InfoPanel added last so it draws above both. The table starts one
 * screen width left of the origin, and the shade starts transparent and untouchable. show() slides
 * the table to x 0 over 0.5 s and fades the shade to half alpha; hide() reverses both. Each of
 * these writes MenuScreen.sideMenuOpen, as resetMenu() does. The button listeners receive this
 * menu; MyWorksClickListener reads its game field and calls hide().
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class SideMenu extends Group {
    private Table menuTable;
    private Image shade;
    private Skin skin;
    DrawColorGame game;
    InfoPanel infoPanel;

    public SideMenu(DrawColorGame game) {
        this.skin = DrawColorGame.skin;
        this.game = game;
        // buildMenu adds this panel as a child, so it has to exist before that call.
        infoPanel = new InfoPanel(game);
        buildMenu();
    }


    private void buildMenu() {
        menuTable = new Table();
        // Rows pack against the top-left corner instead of centering in the table's height.
        menuTable.top().left();
        menuTable.pad(0);

        Image logoMenu = new Image(UiAssets.instance.logoMenu);
        logoMenu.setSize(logoMenu.getWidth() * Dimens.widthScale, logoMenu.getHeight() * Dimens.widthScale);
        menuTable.add(logoMenu).expandX().top().padTop(Dimens.screenHeight * 0.036f);
        menuTable.row();


        ImageButton myWorks = new ImageButton(skin, "button_my_works_Style");
        myWorks.getImageCell().expand().fill();
        myWorks.addListener(new MyWorksClickListener(this));
        // All five buttons share a 283 by 67 size scaled by heightScale. When heightScale is 1,
        // that is just under the table's width of 300 at a screen height of 800.
        menuTable.add(myWorks).size(283 * Dimens.heightScale, 67 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.05f);
        menuTable.row();

        Image line = new Image(UiAssets.instance.gameLinePatch);
        menuTable.add(line).size(283 * Dimens.heightScale, 4 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.01f);
        menuTable.row();

        ImageButton rate = new ImageButton(skin, "button_rate_Style");
        rate.getImageCell().expand().fill();
        rate.addListener(new RateClickListener(this));
        menuTable.add(rate).size(283 * Dimens.heightScale, 67 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.01f);
        menuTable.row();

        ImageButton share = new ImageButton(skin, "button_share2_Style");
        share.getImageCell().expand().fill();
        share.addListener(new ShareClickListener(this));
        menuTable.add(share).size(283 * Dimens.heightScale, 67 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.005f);
        menuTable.row();

        ImageButton review = new ImageButton(skin, "button_review_Style");
        review.getImageCell().expand().fill();
        review.addListener(new ReviewClickListener(this));
        menuTable.add(review).size(283 * Dimens.heightScale, 67 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.005f);
        menuTable.row();

        ImageButton about = new ImageButton(skin, "button_about_Style");
        about.getImageCell().expand().fill();
        about.addListener(new ClearListener(this));
        menuTable.add(about).size(283 * Dimens.heightScale, 67 * Dimens.heightScale).fill()
                .padTop(Dimens.screenHeight * 0.005f);


        menuTable.setBackground(new NinePatchDrawable(UiAssets.instance.whitePatch));
        menuTable.setColor(1, 1, 1, 1);


        // The width is 300 at a screen height of 800 and grows with height; the table covers the
        // full height.
        menuTable.setSize(300 * Dimens.screenHeight / 800f, Dimens.screenHeight);
        // Starts a full screen width to the left, the same x that hide() slides it back to.
        menuTable.setPosition(-Dimens.screenWidth, 0);

        shade = new Image(UiAssets.instance.whitePatch);
        shade.setSize(Dimens.screenWidth, Dimens.screenHeight);
        shade.setColor(0, 0, 0, 0);
        shade.addListener(new EdgeTouchListener(this));
        // The shade stays transparent and ignores touches until show() enables it, so it does not
        // block the screen underneath while the menu is closed.
        shade.setTouchable(Touchable.disabled);
        addActor(shade);
        addActor(menuTable);
        // Added last so the about panel draws and receives touches above the shade and the menu.
        addActor(infoPanel);

    }


    /**
     * Sets MenuScreen.sideMenuOpen; hide() clears it.
     */
    public void show() {

        // pow5 interpolation makes the 0.5 s slide start and end slowly.
        menuTable.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow5));
        // The shade snaps to 0, then fades to 0.5 over 0.25 s, half the slide time.
        shade.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.sequence(Actions.alpha(0.5f, 0.25f))
        ));
        shade.setTouchable(Touchable.enabled);
        MenuScreen.sideMenuOpen = true;
    }

    public void hide() {

        menuTable.addAction(Actions.moveTo(-Dimens.screenWidth, 0, 0.5f, Interpolation.pow5));
        shade.addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(0, 0.25f))
        ));
        shade.setTouchable(Touchable.disabled);
        MenuScreen.sideMenuOpen = false;
    }

    /**
     * Hides only the info panel. sideMenuOpen stays true because the side menu is still open
     * underneath.
     */
    public void resetMenu() {
        // InfoPanel.hide() only fades and disables touch, so the aboutOpen flag that
        // InfoPanel.show() set is cleared here.
        infoPanel.hide();
        MenuScreen.sideMenuOpen = true;
        MenuScreen.aboutOpen = false;
    }


}
