// Stand-in for the ByteDance ad SDK, an ad service that is not rebuilt here: the type only has to exist.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
