/*
 * Shows one of 25 asset pictures, pics/1.png to pics/25.png, as the background of a layout,
 * stepped with left and right arrows and slide animations, with the index kept in default
 * SharedPreferences under LAST_INDEX. handleArrowClick sets currentFileName before starting an
 * outgoing animation, and that animation's end listener loads the file and starts the matching
 * incoming slide. A long press asks to set the current picture as wallpaper, and the options menu
 * shares a link or opens a catalog page. initializeElements must run before any click, since every
 * view, animation and dialog field is assigned there.
 */
package com.fenrovio.bikinibabes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.admoda.AdView;

import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * Name under pics/ of the picture on screen; written by handleArrowClick and read by the
	 * slide-out listeners and setImageAsWallpaper.
	 */
	private String currentFileName;

	private SharedPreferences prefs = null;

	private RelativeLayout imageRelative = null;

	private ImageView leftArrow;

	private ImageView rightArrow;

	private RelativeLayout addBanner;

	private WallpaperManager myWallpaperManager;

	private AlertDialog alertDialog = null;

	private AlertDialog wallPapDialog = null;

	private Animation animationSlideOutLeft;
	
	private Animation animationSlideInLeft;
	
	private Animation animationSlideOutRight;

	private Animation animationSlideInRight;

	private AdView mAdView;

	/**
	 * Used after a right-arrow step: the new picture is loaded only once the old one has slid
	 * fully out, then it slides in from the right.
	 */
	Animation.AnimationListener animationSlideOutLeftListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			loadImage(currentFileName);
			imageRelative.startAnimation(animationSlideInRight);
		}
	};

	/**
	 * The incoming animations need no end work, since the picture was already swapped before they
	 * started.
	 */
	Animation.AnimationListener animationSlideInLeftListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};

	Animation.AnimationListener animationSlideInRightListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};
	
	/**
	 * Mirror of the slide-out-left listener for the left arrow: load, then slide in from the left.
	 */
	Animation.AnimationListener animationSlideOutRightListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			loadImage(currentFileName);
			imageRelative.startAnimation(animationSlideInLeft);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Holds the ISSHOWN hint flag and the LAST_INDEX picture position.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		initializeElements();
	}

	private void initializeElements() {
		// addBanner must be found before showAdvertisement, which adds the banner into it.
		addBanner = findViewById(R.id.addbanner);
		showAdvertisement();
		imageRelative = findViewById(R.id.picRelative);
		leftArrow = findViewById(R.id.leftArrow);
		rightArrow = findViewById(R.id.rightArrow);
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		imageRelative.setOnClickListener(this);
		imageRelative.setOnLongClickListener(this);
		
		// Platform left-in and right-out animations pair up for the left arrow (step -1), and the
		// app's own out-left and in-right pair for the right arrow; at 200 ms each, a step takes
		// about 400 ms.
		animationSlideInLeft = AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left);
		animationSlideOutRight = AnimationUtils.loadAnimation(this,android.R.anim.slide_out_right);
		
		animationSlideInLeft.setDuration(200);
		animationSlideOutRight.setDuration(200);
		
		animationSlideInLeft.setAnimationListener(animationSlideInLeftListener);
		animationSlideOutRight.setAnimationListener(animationSlideOutRightListener);
		// Animation Loading
		animationSlideOutLeft = AnimationUtils.loadAnimation(this,R.anim.slide_out_left);
		animationSlideInRight = AnimationUtils.loadAnimation(this,R.anim.slide_in_right);

		animationSlideOutLeft.setDuration(200);
		animationSlideInRight.setDuration(200);

		animationSlideOutLeft.setAnimationListener(animationSlideOutLeftListener);
		animationSlideInRight.setAnimationListener(animationSlideInRightListener);
		// End

		// Wallpaper Dialog
		wallPapDialog = new AlertDialog.Builder(this).create();
		wallPapDialog.setTitle("Confirmation");
		wallPapDialog.setMessage("Set Image As Wallpaper?");
		wallPapDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setImageAsWallpaper();
						wallPapDialog.dismiss();
					}
				});
		wallPapDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						wallPapDialog.dismiss();
					}
				});
		// End
		
		// Alert Dialog
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Message");
		alertDialog
				.setMessage("Press and hold any image to set it as a wallpaper");
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alertDialog.dismiss();
					}
				});
		// The hint shows only on the first launch; commit writes the flag at once so later
		// launches skip it.
		if (!prefs.getBoolean("ISSHOWN", false)) {
			alertDialog.show();
			prefs.edit().putBoolean("ISSHOWN", true).commit();
		}
		// End
		
		myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
		// Step 0 restores the stored picture with no animation, 1.png on a first run.
		handleArrowClick(0);
	}

	private void showAdvertisement() {
		mAdView = new AdView(this);
		mAdView.setBannerZoneId(11453);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Clears the container so that repeated calls leave a single banner.
		addBanner.removeAllViews();
		mAdView.setLayoutParams(lp);
		addBanner.addView(mAdView);
	}

	private void setImageAsWallpaper() {
		// Reads the same asset loadImage shows; try-with-resources closes the stream, and any
		// failure is logged with no toast.
		try (InputStream ims = getAssets().open("pics/" + currentFileName)) {
			myWallpaperManager.setStream(ims);
			Toast.makeText(getApplicationContext(),
					"Wallpaper set successfully.", Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Log.i("message", ex.getMessage());
		}
	}

	@SuppressLint("NewApi")
	private void loadImage(String fileName) {
		// A missing or unreadable file raises IOException and leaves the current background
		// unchanged.
		try (InputStream ims = getAssets().open("pics/" + fileName)) {
			Drawable d = Drawable.createFromStream(ims, null);
			// setBackground exists from API 16; older devices take the deprecated
			// setBackgroundDrawable, hence the NewApi suppression.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				imageRelative.setBackground(d);
			} else {
				imageRelative.setBackgroundDrawable(d);
			}
		} catch (IOException ex) {
			return ;
		}
	}

	/**
	 * step is -1, 0 or 1. The stored index runs from 0 to 24, and the file name is index + 1. For
	 * example, index 24 with step = 1 wraps to 0 and gives "1.png", while index 0 with step = -1
	 * wraps to 24 and gives "25.png". Any other step would leave that range.
	 */
	private void handleArrowClick(int step) {
		int lastIndex = prefs.getInt("LAST_INDEX", 0);
		int currIndex = lastIndex + step;
		// wrap around the 25 pictures (pics/1.png .. pics/25.png)
		if (currIndex == 25 && step == 1) {
			currIndex = 0;
		}
		if (currIndex == -1 && step == -1) {
			currIndex = 24;
		}
		// Example: index 4 gives "5.png".
		currentFileName = (currIndex + 1) + ".png";
		// currentFileName is set before the animation starts, so the end listener loads the new
		// picture rather than the old one.
		if (step == -1) {
			imageRelative.startAnimation(animationSlideOutRight);
		} else if (step == 1) {
			imageRelative.startAnimation(animationSlideOutLeft);
		} else {
			loadImage(currentFileName);
		}
		// Saved synchronously so the next call, or the next launch, starts from this index.
		prefs.edit().putInt("LAST_INDEX", currIndex).commit();
	}

	@Override
	public void onClick(View v) {
		// Clicks on imageRelative also arrive here but match neither branch, so they do nothing.
		if (v == leftArrow) {
			handleArrowClick(-1);
		} else if (v == rightArrow) {
			handleArrowClick(1);
		}
	}

	@Override
	public boolean onLongClick(View v) {
		wallPapDialog.show();
		// Returning true consumes the long press, so no click event follows it.
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.common_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share and more-apps are reported as handled; any other item is left to the base class.
		boolean retVal = true;
		switch (item.getItemId()) {
		case R.id.share:
			shareWithFriends();
			break;
		case R.id.moreapps:
			showMoreApps();
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}
		return retVal;
	}

	private void shareWithFriends() {
		try {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(
					android.content.Intent.EXTRA_TEXT,
					IConstants.SHAREURL);
			// The chooser lets the user pick any app that accepts plain text; if none can be
			// started, the exception is swallowed silently.
			startActivity(Intent.createChooser(i,
					"Share with your friends!"));
		} catch (Exception ex) {
			return;
		}
	}

	private void showMoreApps() {
		try {
			// Opens the catalog link in whatever app handles ACTION_VIEW; a failure to start is
			// ignored.
			startActivity(new Intent(
					Intent.ACTION_VIEW, Uri
							.parse(IConstants.OPERA_URL)));
		} catch (Exception ex) {
			return;
		}
	}
}
