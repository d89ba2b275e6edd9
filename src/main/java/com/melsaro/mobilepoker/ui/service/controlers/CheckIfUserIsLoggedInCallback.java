/*
 * Receives the current login status together with whether biometric login is enabled in settings.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.LoginStatus;

public interface CheckIfUserIsLoggedInCallback extends Callback {
    void onCheckIfUserIsLoggedInResponse(LoginStatus loginStatus, boolean isBiometricEnabled);
}
