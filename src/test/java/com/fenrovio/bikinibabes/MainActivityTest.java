/*
 * Robolectric tests that start MainActivity, drive it with clicks, long presses and menu items,
 * and check what it shows, saves and starts. Each test gets its activity from launch(), which runs
 * the lifecycle and then drains the main looper so dialogs and posted work have settled before any
 * assertion. A picture is identified by the top-left pixel of asset pics/N.png matched against the
 * bitmap behind picRelative, so those pixels must differ between assets. Every launch in a test
 * shares one default SharedPreferences, which is how a saved index or the already-shown hint
 * carries into the next launch.
 */
package com.fenrovio.bikinibabes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.ViewGroup;

import com.admoda.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The activity saves LAST_INDEX here, and a test can write it before launching to start on a
	 * chosen picture.
	 */
	private final SharedPreferences prefs =
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Without draining the looper, anything the activity posts during setup would not have run
		// when the caller inspects it.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Work that the click handler posts to the main thread runs here, before the caller checks
		// the screen.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Opening a number with no matching asset throws, which fails the calling test rather than
	 * returning a colour.
	 */
	private static int pictureColor(int number) throws Exception {
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets()
				.open("pics/" + number + ".png")).getPixel(0, 0);
	}

	private static void assertShows(MainActivity activity, int number) throws Exception {
		// The cast requires the activity to set the picture as a BitmapDrawable background; any
		// other drawable throws ClassCastException.
		BitmapDrawable shown = (BitmapDrawable) activity.findViewById(R.id.picRelative).getBackground();
		assertEquals(pictureColor(number), shown.getBitmap().getPixel(0, 0));
	}

	@Test
	public void launchShowsHintOnceFirstPictureAndBanner() throws Exception {
		MainActivity activity = launch();
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(hint.isShowing());
		assertEquals("Press and hold any image to set it as a wallpaper", shadowOf(hint).getMessage());
		assertShows(activity, 1);
		ViewGroup banner = activity.findViewById(R.id.addbanner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof AdView);

		// A second launch with the same preferences must not build a newer dialog, so the latest
		// one is still the first hint.
		launch();
		assertSame(hint, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rightArrowShowsNextPictureSavesItAndWraps() throws Exception {
		MainActivity activity = launch();
		// Tapping the picture itself must leave picture 1 in place.
		click(activity, R.id.picRelative);
		assertShows(activity, 1);
		click(activity, R.id.rightArrow);
		assertShows(activity, 2);
		// The saved index is zero-based: picture 2 is stored as 1.
		assertEquals(1, prefs.getInt("LAST_INDEX", 0));
		assertShows(launch(), 2);

		// Index 24 opens picture 25, the last, and one more right arrow wraps round to picture 1.
		prefs.edit().putInt("LAST_INDEX", 24).commit();
		activity = launch();
		assertShows(activity, 25);
		click(activity, R.id.rightArrow);
		assertShows(activity, 1);
	}

	@Test
	public void leftArrowShowsPreviousPictureAndWraps() throws Exception {
		MainActivity activity = launch();
		// From picture 1 the left arrow wraps back to 25, then steps down to 24.
		click(activity, R.id.leftArrow);
		assertShows(activity, 25);
		click(activity, R.id.leftArrow);
		assertShows(activity, 24);
	}

	@Test
	public void longPressSetsShownPictureAsWallpaperOnYesOnly() throws Exception {
		MainActivity activity = launch();
		click(activity, R.id.rightArrow);
		// This is the custom shadow, which keeps the bitmap passed to setStream so it can be read
		// back.
		ShadowWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(activity.getApplicationContext()));

		assertTrue(activity.findViewById(R.id.picRelative).performLongClick());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set Image As Wallpaper?", shadowOf(dialog).getMessage());
		// Choosing No must leave both the wallpaper and the toast unset.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertNull(wallpaper.getBitmap());
		assertNull(ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.picRelative).performLongClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The wallpaper must be the picture on screen, picture 2, not the first.
		assertEquals(pictureColor(2), wallpaper.getBitmap().getPixel(0, 0));
		assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuHoldsShareAndMoreApps() {
		Menu menu = new RoboMenu();
		assertTrue(launch().onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
		assertEquals("Share", menu.findItem(R.id.share).getTitle());
		assertEquals("More Apps", menu.findItem(R.id.moreapps).getTitle());
	}

	@Test
	public void shareSendsShareUrlThroughChooser() {
		MainActivity activity = launch();
		// The click goes through the activity's own menu handling, which then starts the chooser.
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with your friends!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(IConstants.SHAREURL, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensOperaUrl() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.moreapps);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(IConstants.OPERA_URL, view.getDataString());
	}
}
