// Stand-in for the myTarget ads SDK (not served): request parameters, which no request carries.
package com.my.target.common;

public final class CustomParams {
    public void setCustomParam(String key, String value) {
    }
}
