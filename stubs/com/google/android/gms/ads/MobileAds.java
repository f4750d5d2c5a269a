// Stand-in for the ad SDK's start-up call (ads are not rebuilt): it does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Empty here, unlike the SDK, which starts itself.
	 */
	public static void initialize(Context context, String applicationId) {
	}
}
