/*
 * Listener contract with one argumentless notice, raised when a kill-application message is
 * handled.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface KillAppCallback extends Callback {
    void onKillApp();
}
