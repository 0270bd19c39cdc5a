// Stand-in for the MyTracker analytics SDK (not served): the user parameters, which are never sent.
package com.my.tracker;

public final class MyTrackerParams {
    public void setCustomUserId(String customUserId) {
    }

    public void setEmail(String email) {
    }
}
