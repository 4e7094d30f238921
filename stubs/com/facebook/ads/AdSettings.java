// Stand-in for Facebook Audience Network's AdSettings: an ad service is not rebuilt here.
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here; the SDK marks the device as a test device.
     */
    public static void addTestDevice(String deviceHash) {
    }
}
