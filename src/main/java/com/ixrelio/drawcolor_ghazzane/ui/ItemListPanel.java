/*
 * Full-screen list of saved works that slides in from the right while the main table slides out to
 * the left. It shows a tinted header with a back button and title above a scrollable two-column
 * grid of the selected gallery tiles. setup must be called first, because it stores mainTable and
 * creates itemsTable, which refreshList, show and hide use. show and hide animate both groups in
 * opposite directions over 0.5 s and keep touchability and MenuScreen.myWorksOpen in step.
 * showImmediately reaches the shown state without animation.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrelio.drawcolor_ghazzane.DrawColorGame;
import com.ixrelio.drawcolor_ghazzane.screens.MenuScreen;
import com.ixrelio.drawcolor_ghazzane.drawing.GalleryManager;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;
import com.ixrelio.drawcolor_ghazzane.ui2.UiAssets;

public class ItemListPanel extends Group {

    private Table mainTable;
    private Table itemsTable;
    private Skin skin;
    private ItemActionMenu actionMenu;
    private OptionsPanel optionsPanel;

    public void setup(Table mainTable, ItemActionMenu actionMenu, OptionsPanel optionsPanel) {
        skin = DrawColorGame.skin;
        this.mainTable = mainTable;
        this.actionMenu = actionMenu;
        this.optionsPanel = optionsPanel;

        // The panel starts one screen width to the right, fully off screen, and show moves it to
        // 0.
        setPosition(Dimens.screenWidth, 0);

        buildUi();
        refreshList();

        // The panel is untouchable while parked off screen, until show or showImmediately.
        setTouchable(Touchable.disabled);
    }

    private void buildUi() {
        Table header = new Table();

        ImageButton backButton = new ImageButton(skin, "button_menu_back_Style");
        backButton.getImageCell().expand().fill();
        backButton.addListener(new BackClickListener(this));
        // The back button is a square 9.5% of screen height tall, the same height the title is
        // given.
        header.add(backButton).size(Dimens.screenHeight * 0.095f).left();

        // Title image
        Image titleImage = new Image(UiAssets.instance.titleMyWorks);
        // Width follows the texture scaled by widthScale, and height is forced to the button
        // height.
        titleImage.setSize(titleImage.getWidth() * Dimens.widthScale, Dimens.screenHeight * 0.095f);
        header.add(titleImage).expandX().left().padLeft(15 * Dimens.widthScale);
        header.setBackground(new NinePatchDrawable(UiAssets.whitePatch));
        // The tint is multiplied over the white patch to give the header its colour.
        header.setColor(1f, 0.6745098f, 0.05490196f, 1f);

        itemsTable = new Table();
        itemsTable.padTop(0.03f * Dimens.screenHeight);
        itemsTable.left().top();
        itemsTable.setWidth(Dimens.screenWidth);

        // Wrap in a ScrollPane for scrolling support
        ScrollPane scrollPane = new ScrollPane(itemsTable);
        // Overscroll distance and speeds are all zero, so the list stops hard at its ends.
        scrollPane.setupOverscroll(0, 0, 0);

        // Background
        Image bg = new Image(UiAssets.whitePatch);
        bg.setSize(Dimens.screenWidth, Dimens.screenHeight);
        bg.setColor(1f, 0.9411765f, 0.827451f, 1f);

        Table rootTable = new Table();
        // The header takes 10.5% of the height and the scroll pane the remaining 89.5%.
        rootTable.add(header).expand().size(Dimens.screenWidth, Dimens.screenHeight * 0.105f).top();
        rootTable.row();
        rootTable.add(scrollPane).expand().top().left().height(Dimens.screenHeight * 0.895f);
        rootTable.setSize(Dimens.screenWidth, Dimens.screenHeight);

        addActor(bg);
        addActor(rootTable);

        Image gradient = new Image(UiAssets.instance.categoryPanelGradient);
        // The gradient spans 0.8825 to 0.8949 of the height, ending at the header's bottom edge.
        // It is added last so it draws over the scrolling tiles.
        gradient.setPosition(0, Dimens.screenHeight * 0.8825f);
        gradient.setSize(Dimens.screenWidth, Dimens.screenHeight * 0.0124f);

        addActor(gradient);
    }

    /**
     * Rebuilds the grid from GalleryManager's selected tiles, each in a square cell half a screen
     * wide. A new row starts after every second tile, so five tiles give rows of 2, 2 and 1. An
     * empty selection leaves the table empty.
     */
    public void refreshList() {
        itemsTable.clear();

        int count = 0;
        for (ColorTile tile : GalleryManager.instance.getSelected()) {

            itemsTable.add(tile).size(Dimens.screenWidth / 2f);

            count++;
            if (count != 1 && count % 2 == 0) {
                itemsTable.row();
            }
        }
    }

    public void show() {
        // pow5 easing over 0.5 s. mainTable moves left by the same distance at the same time, so
        // the two slide together.
        addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow5));
        setTouchable(Touchable.enabled);

        mainTable.addAction(Actions.moveTo(-Dimens.screenWidth, 0, 0.5f, Interpolation.pow5));
        MenuScreen.myWorksOpen = true;
    }

    /**
     * No action is queued here. Panel, mainTable, touch and myWorksOpen end in the same state
     * show() sets up.
     */
    public void showImmediately() {
        setPosition(0, 0);
        setTouchable(Touchable.enabled);

        mainTable.setPosition(-Dimens.screenWidth, 0);
        MenuScreen.myWorksOpen = true;
    }

    public void hide() {
        // Reverses show: the panel returns off screen to the right, and mainTable slides back to
        // 0.
        addAction(Actions.moveTo(Dimens.screenWidth, 0, 0.5f, Interpolation.pow5));
        setTouchable(Touchable.disabled);

        mainTable.addAction(Actions.moveTo(0, 0, 0.5f, Interpolation.pow5));
        // Cleared at once, before the slide-out finishes.
        MenuScreen.myWorksOpen = false;
    }
}
