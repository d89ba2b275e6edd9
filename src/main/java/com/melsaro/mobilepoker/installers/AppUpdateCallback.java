/*
 * Notifies a listener that an update download finished; by default nothing happens.
 */
package com.melsaro.mobilepoker.installers;

public interface AppUpdateCallback {
    default void onDownloadComplete(boolean isForce) {
    }
}
