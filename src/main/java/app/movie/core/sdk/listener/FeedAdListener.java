/*
 * Delivers either the loaded feed ads or an error code and message.
 */
package app.movie.core.sdk.listener;

import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

public interface FeedAdListener {

    void onFeedAdLoaded(List<KsFeedAd> ksFeedAds);

    void onError(int code, String msg);

}
