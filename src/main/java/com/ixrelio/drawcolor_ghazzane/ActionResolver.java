/*
 * Callbacks the game makes into the host app: a per-frame flag, and files to hand on.
 */
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.files.FileHandle;

/**
 * Hands files and per-frame flags to the phone.
 */
public interface ActionResolver {
	void d(boolean flag);

	void resolve(FileHandle file);
}
