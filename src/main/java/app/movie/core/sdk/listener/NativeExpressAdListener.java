/*
 * Extends the base ad callbacks with one required hook that receives the loaded native express
 * views.
 */
package app.movie.core.sdk.listener;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public abstract class NativeExpressAdListener extends  BaseAdListener{

    public abstract void onAdLoaded2(List<NativeExpressADView> ads);

}
