/*
 * Splash ad callbacks for load, show, click, skip, countdown ticks and timeout;
 * activityIsFinishing asks the implementer whether its activity is finishing.
 */
package app.movie.core.sdk.listener;

import android.view.View;

import com.kwad.sdk.api.KsSplashScreenAd;

public interface SplashAdListener {

    boolean activityIsFinishing();

    void onAdError(int code, String message);

    void onSplashAdLoad();

    void onAdTimeOver();

    void onAdShow(View view);

    void onAdClicked(View view);

    void onADTick(long millisUntilFinished);

    void onSplashScreenAdLoad(String msg,KsSplashScreenAd splashScreenAd);

    void onAdSkip();

}
