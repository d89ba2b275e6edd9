/*
 * Overrides no handler; routed messages reach only DefaultController's empty hooks.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class DealerBountyController extends DefaultController<Callback> {
    public DealerBountyController(PokerData pokerData) {
    }
}
