/*
 * Gesture handler for the painting screen. Gestures that start in the upper part of the screen pan
 * or pinch-zoom a camera, and taps, or drags when painting mode is on, are turned into canvas
 * cells and painted. touchDown decides whether a gesture is active and resets pinch state. Pan and
 * pinch stops save the zoom that later pans are scaled by. Every handler returns false, so other
 * gesture listeners still see the events.
 */
package com.ixrelio.drawcolor_ghazzane.ui;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.ixrelio.drawcolor_ghazzane.drawing.PaintCanvas;
import com.ixrelio.drawcolor_ghazzane.drawing.ProgressSlider;
import com.ixrelio.drawcolor_ghazzane.ui2.Dimens;

public class PanZoomListener implements GestureListener {
	/**
	 * True only when the current gesture started above the 67.5% height line; pan and pinch ignore
	 * the gesture otherwise.
	 */
	private boolean active;
	private float minZoom;
	private float savedZoom = 1;
	private boolean pinching, panning;
	
	private float startSpan;
	/**
	 * Zero means unset; the first pinch step seeds both from the initial midpoint.
	 */
	private float lastX, lastY;
	
	private ProgressSlider camera;
	private PaintCanvas canvas;
	
	private float cellScale;

	public PanZoomListener (ProgressSlider camera, float cellScale, PaintCanvas canvas) {
		this.camera = camera;
		this.cellScale = cellScale;
		// With a cellScale of 14 this is 0.5; it is passed to camera.setMinimum after every pinch
		// step.
		this.minZoom = 7/cellScale;
		
		this.canvas = canvas;
		
		panning = false;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// y is compared with 67.5% of the screen height. A new gesture there clears the pinch
		// flag, midpoint and span.
		if (y < Dimens.screenHeight*0.675f) {
			active = true;
			pinching = false;
			lastX = 0;
			lastY = 0;
			startSpan = 0;
		}
		else {
			active = false;
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		if (y < Dimens.screenHeight*0.675f) {
			// Painting only happens below a zoom of 35/cellScale (2.5 when cellScale is 14), when
			// the camera's high ratio is zero, and outside a pinch.
			if (camera.zoom < (35f/cellScale) && camera.getRatioHigh() == 0f && !pinching) {
				paintCell(x, y);
			}
		}
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (active) {
			// In the default mode, drags move the camera scaled by the zoom saved at the last
			// stop. With panning toggled on, drags paint instead under the same rule as tap.
			if (!panning) {
				camera.translate(-deltaX*savedZoom, deltaY*savedZoom);
				camera.refresh();
				camera.update();
			}
			else {
				if (y < Dimens.screenHeight*0.675f) {
					if (camera.zoom < (35f/cellScale) && camera.getRatioHigh() == 0f && !pinching) {
						paintCell(x, y);
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
		
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		savedZoom = camera.zoom;
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		if (active) {
			pinching = true;
			
			// Each step translates the camera by the midpoint's movement times zoom and changes
			// zoom by the span change over screen height: a span from 200 to 280 on an 800 screen
			// lowers zoom by 0.1. startSpan then takes the current distance, so each step applies
			// only the change since the last one.
			float prevDistance = initialPointer1.dst(initialPointer2);
			float distance = pointer1.dst(pointer2);
			
			if (startSpan == 0) startSpan = prevDistance;
			
			float startOriginX = (initialPointer1.x + initialPointer2.x)/2f;
			float startOriginY = (initialPointer1.y + initialPointer2.y)/2f;
			
			float endOriginX = (pointer1.x + pointer2.x)/2f;
			float endOriginY = (pointer1.y + pointer2.y)/2f;
			
			// A real midpoint exactly at (0,0) would also trigger this re-seeding.
			if (lastX == lastY && lastX == 0) {
				lastX = startOriginX;
				lastY = startOriginY;
			}
					
			float deltaX = (endOriginX - lastX) * camera.zoom;
			float deltaY = (endOriginY - lastY) * camera.zoom;
			camera.translate(-deltaX, deltaY);
			
			lastX = ((pointer1.x + pointer2.x)/2f);
			lastY = ((pointer1.y + pointer2.y)/2f);
			
			float zoomDiff = (distance - startSpan)/Dimens.screenHeight;
			camera.zoom-=zoomDiff;
			
			startSpan = distance;
			
			camera.setMinimum(minZoom);
		}

		
		return false;
	}

	@Override
	public void pinchStop() {
		savedZoom = camera.zoom;
	}
	
	public void setSavedZoom(float savedZoom) {
		this.savedZoom = savedZoom;
	}
	
	/**
	 * Converts a screen point into a cell index. cellSize is the board width minus two borders,
	 * divided by cellScale times zoom. With uiScale 1 the border is 0, so a 480-wide screen,
	 * cellScale 14 and zoom 1 give cells of about 34.3 pixels. A camera x of 240 and a touch x of
	 * 250 then give cellX = floor(250/34.3) = 7.
	 */
	private void paintCell(float x, float y) {		
		float scale = cellScale*camera.zoom;
		float pixelBP = (1f-Dimens.uiScale)*150f*Dimens.screenWidth/480f;
		float cellSize = (Dimens.screenWidth-(2*pixelBP))/scale;
		float levelRepOriginY = Dimens.screenHeight*0.375f - Dimens.screenWidth/2 + pixelBP;
		
		int cellX = MathUtils.floor((((camera.position.x - pixelBP) / camera.zoom) + x - Dimens.screenWidth/2)/cellSize);
		
		int cellY = MathUtils.floor(
				(((camera.position.y - levelRepOriginY) / camera.zoom) + y - Dimens.screenHeight/2 - ((camera.position.y - Dimens.screenHeight/2)*2)/camera.zoom)
				/cellSize
				);
		Vector2 cell = new Vector2(cellX, cellY);
		
		canvas.paintAt(cell);
	}
	
	/**
	 * Switches one-finger drags between moving the camera and painting cells.
	 */
	public void togglePanning() {
		panning = !panning;
	}
}
