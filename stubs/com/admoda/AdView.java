package com.admoda;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: ad services are not rebuilt here. It shows no ad,
 * only a plain grey strip of a banner's size (320 x 50 dp, narrower where the parent is).
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setBannerZoneId(int bannerZoneId) {
		// No ad is fetched, so the zone is not used.
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * dp), widthMeasureSpec),
				resolveSize((int) (50 * dp), heightMeasureSpec));
	}
}
