package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class EmotikenBalanceController extends DefaultController<Callback> {
    public EmotikenBalanceController(PokerData pokerData) {
    }
}
