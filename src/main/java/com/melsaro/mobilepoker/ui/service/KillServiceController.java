package com.melsaro.mobilepoker.ui.service;

import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;

/**
 * Last in the controller list: every other controller has seen the kill request when it stops the
 * service.
 */
public class KillServiceController extends DefaultController<Callback> {
    private final GameService gameService;

    public KillServiceController(GameService gameService) {
        this.gameService = gameService;
    }

    @Override
    protected void handleKillApplication() {
        gameService.stopSelf();
    }
}
