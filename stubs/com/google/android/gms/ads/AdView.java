// Stand-in for the ad SDK's banner view (ads are not rebuilt): an empty frame that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	/**
	 * Fetches nothing and never calls the listener, unlike the SDK, which requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
