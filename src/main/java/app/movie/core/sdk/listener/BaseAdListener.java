/*
 * Base for ad callbacks in which only onAdError is abstract, so every subclass must handle errors,
 * while the render, load, click and show hooks are empty and overridden as needed.
 */
package app.movie.core.sdk.listener;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public abstract class BaseAdListener {

    public void onRenderFail(View view, String msg, int code) {

    }

    public void onRenderSuccess(View view, float width, float height){

    }

    public abstract void onAdError(int code, String message);

    public void onAdLoaded(List<TTNativeExpressAd> ads) {

    }

    public void onAdRendered(View view) {

    }

    public void onAdClicked(View view) {

    }

    public void onAdShowed(View view) {

    }
}
