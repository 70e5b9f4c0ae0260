// Stand-in in stubs/ for the phone's services (photo gallery, share sheet, store page): on the
// desktop a photo becomes a PNG file in photos/, and a share or store call prints what it was handed.
package com.ixrelio.drawcolor_ghazzane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;

public class DesktopServices implements Platform, ActionResolver {
	public boolean flag;

	@Override
	public void showImage(Pixmap image) {
		FileHandle file = Gdx.files.local("photos/shared.png");
		PixmapIO.writePNG(file, image);
		System.out.println("share image: " + file.file().getAbsolutePath());
	}

	@Override
	public void rateApp() {
		System.out.println("store page: rate the app");
	}

	@Override
	public void shareApp() {
		System.out.println("share: the app's store link");
	}

	@Override
	public boolean savePhoto(Pixmap image, String name) {
		FileHandle file = Gdx.files.local("photos/" + name + ".png");
		PixmapIO.writePNG(file, image);
		return file.exists();
	}

	@Override
	public void d(boolean flag) {
		this.flag = flag;
	}

	@Override
	public void resolve(FileHandle file) {
		System.out.println("share file: " + file.file().getAbsolutePath());
	}
}
