/*
 * Builds static quad meshes, each with four vertices and six indices forming two triangles, for a
 * square as wide as the screen and centred vertically at 62.5% of its height. When Dimens.uiScale
 * is below 1, the square shrinks by the same inset on every side, so meshes should be built after
 * UiAssets.loadAssets sets that scale.
 */
package com.ixrelio.drawcolor_ghazzane.ui2;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;

public class MeshFactory {
	public static Mesh createQuad () {
    	Mesh buffer = new Mesh(true, 4, 6, 
        		new VertexAttribute(Usage.Position, 2, "a_position"), 
        		new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"));
    	float dim = Dimens.screenWidth;
    	float offsetY = Dimens.screenHeight * 0.625f;
    	float targetY = offsetY - dim / 2;
    	float targetX = 0;
    	// Inset per side is 150 px at the 480-wide reference, scaled to the screen: width 720,
    	// height 1280 and uiScale 0.8 give 45, so x spans 45..675 and y spans 485..1115.
    	float offset = (1 - Dimens.uiScale) * 150 * Dimens.screenWidth / 480;
        float[] vertices = {
            		targetX + offset, targetY + offset,    0, 1,
            		targetX + offset, targetY + dim - offset,  0, 0,
            		targetX + dim - offset, targetY + dim - offset,    1, 0,
            		targetX + dim - offset, targetY + offset,  1, 1,
        };
        short[] indices = {0, 1, 2, 0, 2, 3};
        buffer.setVertices(vertices);
        buffer.setIndices(indices);
		return buffer;
	}

	public static Mesh createLayeredQuad (int layers) {
    	Mesh buffer = new Mesh(true, 4, 6, 
        		new VertexAttribute(Usage.Position, 2, "a_position"), 
        		new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"),
        		new VertexAttribute(Usage.TextureCoordinates, 2, "b_texCoord"));
    	float dim = Dimens.screenWidth;
    	float offsetY = Dimens.screenHeight * 0.625f;
    	float targetY = offsetY - dim / 2;
    	float targetX = 0;
    	float offset = (1 - Dimens.uiScale) * 150 * Dimens.screenWidth / 480;
        // a_texCoord spans 0 to layers on each axis while b_texCoord spans 0 to 1, and both have v
        // = 1 along the bottom edge.
        float[] vertices = {
        		targetX + offset, targetY + offset,    0, layers * 1.0f, 0.0f, 1.0f,
        		targetX + offset, targetY + dim - offset,  0, 0, 0, 0,
        		targetX + dim - offset, targetY + dim - offset,    layers * 1.0f, 0,  1.f, 0.0f,
        		targetX + dim - offset, targetY + offset,   layers * 1.0f,  layers * 1.0f, 1.0f, 1.0f,
        };
        short[] indices = {0, 1, 2, 0, 2, 3};
        buffer.setVertices(vertices);
        buffer.setIndices(indices);
		return buffer;
	}
}
