package com.fenrovio.bikinibabes;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Stand-in for the device's wallpaper service under Robolectric, named in robolectric.properties.
 * Robolectric 4.18.1's own WallpaperManager shadow needs an SDK 36 class and cannot load at
 * sdk=35, so the app could not start; this one takes its place and keeps the bitmap that
 * setStream is given, so that what was set can be read back.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {

	private Bitmap bitmap;

	@Implementation
	protected void setStream(InputStream data) {
		bitmap = BitmapFactory.decodeStream(data);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
