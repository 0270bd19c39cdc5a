// Stand-in for the myTarget ads SDK (not served): the banner type of an ad; no instance is ever made.
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

public interface NativePromoBanner {
    String getTitle();

    String getDescription();

    String getAgeRestrictions();

    String getAdvertisingLabel();

    String getDisclaimer();

    ImageData getImage();
}
