// Stand-in for the ByteDance ad SDK, an ad service that is not rebuilt here: only the members that
// AdExpressRenderer calls. The SDK's loader hands real ads in; a caller or test supplies its own.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
