/*
 * Relays the inherited kill-application hook to KillAppCallback listeners as onKillApp, carrying
 * no data. The constructor takes a GameService but keeps no state.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.ui.service.GameService;

public class KillAppController extends DefaultController<KillAppCallback> {

    public KillAppController(GameService gameService) {
    }

    @Override
    protected void handleKillApplication() {
        dispatchData(KillAppCallback::onKillApp);
    }
}
