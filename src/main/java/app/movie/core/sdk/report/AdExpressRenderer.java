/*
 * Renders a TTNativeExpressAd and logs its show and render-failure events through AdEventReporter
 * with source "1"; the click and render-success callbacks do nothing. The listener reads type,
 * position and code when a callback fires, not at bind time.
 */
package app.movie.core.sdk.report;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdExpressRenderer {

    public String type;
    public String position;
    public String code;

    public AdExpressRenderer setType(String type) {
        this.type = type;
        return this;
    }

    public AdExpressRenderer setPosition(String position) {
        this.position = position;
        return this;
    }

    public AdExpressRenderer setCode(String code) {
        this.code = code;
        return this;
    }

    public void bindExpressAd(TTNativeExpressAd expressAd) {
        if (expressAd != null) {
            expressAd.render();
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                }

                @Override
                public void onAdShow(View view, int type) {
                    AdEventReporter.getInstance().logAdShow("1", position, AdExpressRenderer.this.type, code);
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // Here the int parameter code shadows the field and becomes the error code
                    // text; the ad code comes from AdExpressRenderer.this.code, and type is the
                    // field.
                    AdEventReporter.getInstance().logAdError("1", position, type, AdExpressRenderer.this.code, code + "", msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
        }
    }
}
