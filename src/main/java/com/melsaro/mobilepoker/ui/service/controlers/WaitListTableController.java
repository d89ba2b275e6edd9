/*
 * A DefaultController over Callback; all the message handling it has comes from that base class.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class WaitListTableController extends DefaultController<Callback> {
    public WaitListTableController(PokerData pokerData) {
    }
}
