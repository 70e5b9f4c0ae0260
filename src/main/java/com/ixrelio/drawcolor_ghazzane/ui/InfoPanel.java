/*
 * Builds a full-screen about panel as one scene2d group. A white scrim lies underneath, and a
 * holder table on top stacks a tinted header row (back button and title image) over a column of
 * logo images, a thank-you image and a review button. The panel starts transparent and
 * untouchable. show() fades it in, enables touch and sets MenuScreen.aboutOpen; hide() fades it
 * out and disables touch but leaves that flag set, and SideMenu.resetMenu clears it.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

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

public class InfoPanel extends Group {

    DrawColorGame game;
    private Skin skin = DrawColorGame.skin;


    public InfoPanel(DrawColorGame game) {
        this.game = game;
        setPosition(0, 0);
        buildUi();
        // Zero alpha with touch disabled keeps the panel hidden and out of hit testing until
        // show() runs; the group alpha scales every child when drawn.
        setTouchable(Touchable.disabled);
        setColor(getColor().r, getColor().g, getColor().b, 0);
    }

    private void buildUi() {


        final Table header = new Table();


        ImageButton backButton = new ImageButton(skin, "button_menu_back_Style");
        backButton.getImageCell().expand().fill();
        backButton.addListener(new ResetListener(this));
        // The square back button is 0.095 of screen height per side (76 at a height of 800),
        // inside a header row 0.105 high (84).
        header.add(backButton).size(Dimens.screenHeight * 0.095f).left();


        Image title = new Image(UiAssets.instance.titleAbout);
        // Height matches the back button, while the width follows the texture width times
        // widthScale.
        title.setSize(title.getWidth() * Dimens.widthScale, Dimens.screenHeight * 0.095f);

        header.add(title).expandX().left().padLeft(15 * Dimens.widthScale);

        header.setBackground(new NinePatchDrawable(UiAssets.instance.whitePatch));
        // The white nine-patch only supplies the shape; this color tints the header background.
        header.setColor(1, 172 / 255f, 14 / 255f, 1);


        Table aboutTable = new Table();

        aboutTable.pad(0);


        Image logoAppName = new Image(UiAssets.instance.logoAppName);
        logoAppName.setSize(logoAppName.getWidth() * Dimens.widthScale, logoAppName.getHeight() * Dimens.widthScale);
        aboutTable.add(logoAppName).expandX().top().padTop(Dimens.screenHeight * 0.1f);
        aboutTable.row();
        Image logoIcon = new Image(UiAssets.instance.logoIcon);
        logoIcon.setSize(logoIcon.getWidth() * Dimens.widthScale, logoIcon.getHeight() * Dimens.widthScale);
        // The gap scales with screen height: 20 at a height of 800, 40 at 1600.
        aboutTable.add(logoIcon).expandX().fillY().top().padTop(20 * Dimens.screenHeight / 800f);
        aboutTable.row();
        Image thankYou = new Image(UiAssets.instance.titleThankYou);
        thankYou.setSize(thankYou.getWidth() * Dimens.widthScale, thankYou.getHeight() * Dimens.widthScale);
        aboutTable.add(thankYou).expand().center();
        aboutTable.row();

        ImageButton reviewUs = new ImageButton(skin, "button_review_us_Style");
        reviewUs.getImageCell().expand().fill();
        reviewUs.addListener(new PlayListener(this));
        aboutTable.add(reviewUs).size(reviewUs.getWidth() * Dimens.widthScale, reviewUs.getHeight() * Dimens.widthScale).fill()
                .padTop(Dimens.screenHeight * 0.01f);
        // Bottom padding of 0.205 of screen height lifts the content off the bottom edge, 164 at a
        // height of 800.
        aboutTable.padBottom(Dimens.screenHeight * 0.205f);

        final Image scrim = new Image(UiAssets.instance.whitePatch);

        scrim.setSize(Dimens.screenWidth, Dimens.screenHeight);
        scrim.setColor(1, 1, 1, 1.5f);

        Table topHolder = new Table();
        // Header and body heights, 0.105 and 0.895 of screen height, add up to the full screen,
        // for example 84 plus 716 at 800.
        topHolder.add(header).expand().size(Dimens.screenWidth, Dimens.screenHeight * 0.105f).top();
        topHolder.row();
        topHolder.add(aboutTable).expand().size(Dimens.screenWidth, Dimens.screenHeight * 0.895f).top();
        topHolder.setSize(Dimens.screenWidth, Dimens.screenHeight);
        // The scrim is added first so the holder table draws over it.
        addActor(scrim);
        addActor(topHolder);


    }

    public void show() {
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(1, 0.25f))
        ));
        setTouchable(Touchable.enabled);
        MenuScreen.aboutOpen = true;
    }

    public void hide() {
        addAction(Actions.sequence(
                Actions.alpha(0.5f),
                Actions.sequence(Actions.alpha(0, 0.25f))
        ));
        setTouchable(Touchable.disabled);
    }

}
