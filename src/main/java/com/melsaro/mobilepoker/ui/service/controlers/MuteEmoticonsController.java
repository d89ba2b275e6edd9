package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class MuteEmoticonsController extends DefaultController<Callback> {
    public MuteEmoticonsController(PokerData pokerData) {
    }
}
