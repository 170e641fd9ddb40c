/*
 * Callback contract for banner ads: subclasses must handle the received banner, its render result
 * and closing, while exposure and load hooks do nothing by default.
 */
package app.movie.core.sdk.listener;

import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerView;

public abstract class BannerAdListener extends BaseAdListener{

    public abstract void onRenderSuccess2(View view, float width, float height);
    public abstract void onAdReceived(UnifiedBannerView unifiedBannerView);

    public abstract void onAdClosed();

    public void onAdExposed() {

    }

    public void onAdLoaded() {

    }
}
