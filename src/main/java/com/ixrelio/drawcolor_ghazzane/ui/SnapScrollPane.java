package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

public class SnapScrollPane extends ScrollPane {
    private float spacing;
    private Table content;
    private SnapListener snapListener;
    private boolean wasScrolling = false;

    boolean snapPending;
    float snapTargetX;

    // ── Constructor ───────────────────────────────────────────────────────────

    public SnapScrollPane(float spacing) {
        // ScrollPane needs a widget argument, so the content table is installed right after.
        super(null); // the widget is set in initContent
        initContent(spacing);
        setFlingTime(0.75f);
    }

    private void initContent(float spacing) {
        this.spacing = spacing;
        this.snapListener = null;

        // Build the actual content table
        content = new Table();
        content.defaults().space(spacing);

        // Install our pre-built content table as the scroll pane widget
        super.setWidget(content);
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Add an item to the scroll list. Items are laid out left-to-right, each one screen wide.
     */
    public Cell<Actor> addItem(Actor actor) {
        return content.add(actor).expandY().fillY().width(Dimens.screenWidth);
    }

    // ── Snap logic ────────────────────────────────────────────────────────────

    @Override
    public void act(float delta) {
        super.act(delta);
        // Snap once scrolling has stopped (pan, drag and fling all false), or whenever snapPending
        // was set on an earlier frame.
        if ((wasScrolling && !isPanning() && !isDragging() && !isFlinging()) || snapPending) {
            wasScrolling = false;
            snapPending = false;

            snapToNearest();
        } else if (isPanning() || isDragging() || isFlinging()) {
            wasScrolling = true;

            // Any nonzero horizontal velocity is replaced with a fixed 2.5 screen widths, e.g.
            // 1200 on a 480-wide screen.
            if (getVelocityX() > 0)
                setVelocityX(2.5f*Dimens.screenWidth);
            if (getVelocityX() < -0)
                setVelocityX(-2.5f*Dimens.screenWidth);
            if (! snapPending) {
                if (isFlinging()) {
                    // Once a fling is more than one screen width past the last snap target, stop
                    // it and snap next frame.
                    if (Dimens.screenWidth < Math.abs(snapTargetX - getScrollX())) {
                        snapPending = true;
                        setVelocityX(0f);

                    }
                }
            }
        }
    }

    /**
     * Snap immediately to the first item whose span around its x position
     * contains the centre of the viewport.
     */
    public void snapToNearest() {
        float vw = getWidth();
        float scrollX = getScrollX();
        float centerX = scrollX + vw / 2f;

        Array<Actor> children = content.getChildren();
        // With no items, the scroll position is left unchanged.
        if (children.size == 0)
            return;

        for (Actor child : children) {
            float cx = child.getX();
            float cw = child.getWidth();
            // The test range is twice the child's width, so neighbouring ranges overlap and the
            // earlier child wins.
            if (centerX >= cx - cw && centerX < cx + cw) {
                // Centres the child in the viewport. Example: vw 480, cw 400, cx 1000 gives
                // scrollX 960.
                setScrollX(cx - (vw - cw) / 2f);
                // Recorded so act() can cap how far a fling travels from here.
                snapTargetX = cx - (vw - cw) / 2f;
                if (snapListener != null) snapListener.onSnapped(child);
                return;
            }
        }
    }

    /**
     * Immediately scroll to a specific item (no animation).
     */
    public void scrollToActor(Actor target) {
        layout(); // lay out the pane before reading the item's place and scrolling
        float targetX = target.getX();
        float targetW = target.getWidth();
        float vw = getWidth();

        setScrollX(targetX - (vw - targetW) / 2f);
        snapTargetX = targetX - (vw - targetW) / 2f;
    }

    /**
     * Returns the page index, taking each page as one screen wide.
     */
    public int getPageIndex() {
        // Example: a scroll of 1.4 screen widths rounds to page 1, and 1.5 rounds to page 2.
        return Math.round(getScrollX() / Dimens.screenWidth);
    }

    // ── Callback ─────────────────────────────────────────────────────────────

    public interface SnapListener {
        void onSnapped(Actor actor);
    }
}
