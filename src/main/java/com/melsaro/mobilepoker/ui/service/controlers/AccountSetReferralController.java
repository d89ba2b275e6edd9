/*
 * Overrides no handler, so routed messages reach only DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class AccountSetReferralController extends DefaultController<Callback> {
    public AccountSetReferralController(PokerData pokerData) {
    }
}
