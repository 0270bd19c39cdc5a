// Stand-in for the myTarget ads SDK (not served): an ad image's address.
package com.my.target.common.models;

public interface ImageData {
    String getUrl();
}
