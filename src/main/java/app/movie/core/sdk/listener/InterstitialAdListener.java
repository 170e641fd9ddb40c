/*
 * Interstitial ad callbacks whose hooks all default to doing nothing; getActivity returns null
 * unless a subclass overrides it to supply an activity.
 */
package app.movie.core.sdk.listener;

import android.app.Activity;
import android.view.View;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public abstract class InterstitialAdListener {

    public void onAdLoaded(UnifiedInterstitialAD unifiedInterstitialAD) {

    }

    public void onAdReady() {

    }

    public void onAdError(int code, String message) {

    }

    public void onAdExposed(View view) {

    }

    public Activity getActivity() {
        return null;
    }
}
