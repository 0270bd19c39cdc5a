// Stand-in for the myTarget ads SDK (not served): a loader that loads no ad, so onLoad never fires.
package com.my.target.nativeads;

import android.content.Context;

import com.my.target.common.CustomParams;

import java.util.List;

public final class NativeAdLoader {
    private final CustomParams customParams = new CustomParams();

    private NativeAdLoader() {
    }

    public static NativeAdLoader newLoader(int slotId, int count, Context context) {
        return new NativeAdLoader();
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setOnLoad(OnLoad onLoad) {
    }

    public void load() {
    }

    public interface OnLoad {
        void onLoad(List<NativeAd> ads);
    }
}
