/*
 * Callback contract for reward and full-screen video ads, covering load, caching, show, skip,
 * completion, close and errors, plus the reward check with its amount and name.
 */
package app.movie.core.sdk.listener;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardVideoAdListener {

    void onAdError(int code, String message);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

    void onSkippedVideo();

    void onRewardVideoLoaded(TTRewardVideoAd ad);

    void onFullScreenLoaded(TTFullScreenVideoAd ad);

    void onVideoComplete();

    void onVideoCached();

    void onAdShow();

    void onAdClose();

    void onAdLoad();
}
