// Stand-in for the MyTracker analytics SDK (not served): its configuration, which nothing here reads.
package com.my.tracker;

public final class MyTrackerConfig {
    public void setDefaultVendorAppPackage() {
    }
}
