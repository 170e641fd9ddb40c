// Stand-in for the Tencent ad SDK, an ad service that is not rebuilt here: the type only has to exist.
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
