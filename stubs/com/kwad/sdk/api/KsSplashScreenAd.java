// Stand-in for the Kuaishou ad SDK, an ad service that is not rebuilt here: the type only has to exist.
package com.kwad.sdk.api;

public interface KsSplashScreenAd {
}
