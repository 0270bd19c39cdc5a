// Stand-in for the myTarget ads SDK (not served): an ad the stand-in loader never hands out.
package com.my.target.nativeads;

import android.view.View;

import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

public final class NativeAd {
    private NativeAd() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public NativePromoBanner getBanner() {
        // Always null here, where the SDK's getBanner gives the loaded ad's banner.
        return null;
    }

    public void setListener(NativeAdListener listener) {
    }

    public void registerView(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public interface NativeAdListener {
        void onLoad(NativeAd ad);

        void onNoAd(String reason, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
