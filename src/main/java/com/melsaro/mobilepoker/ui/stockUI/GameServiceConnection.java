/*
 * Binds an Android component to the game service and passes the service's PokerData and
 * PokerConnection to the listener once bound. A listener that is also a Callback is registered on
 * the service when it connects and removed when the connection stops. stopConnection unbinds only
 * if binding succeeded and drops the service reference either way.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.service.GameService;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class GameServiceConnection implements ServiceConnection {
    private GameServiceConnectionListener listener;
    private GameService gameService;
    /**
     * True only when bindService accepted the request; it guards unbindService, which throws if
     * nothing is bound.
     */
    private boolean bound;

    public GameServiceConnection(GameServiceConnectionListener listener) {
        this.listener = listener;
    }

    public void startConnection(Context context, GameServiceConnectionListener listener) {
        // Replaces the listener from the constructor, so events go to the latest one.
        this.listener = listener;
        bound = context.bindService(new Intent(context, FlavorGameService.class), this, Context.BIND_AUTO_CREATE);
    }

    public void stopConnection(Context context) {
        // Deregisters the callback before unbinding, while the service reference is still set.
        if (gameService != null && listener instanceof Callback) {
            gameService.removeCallback((Callback) listener);
        }
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        gameService = null;
    }

    public GameService getGameService() {
        return gameService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Ignores binders that are not a GameService.LocalBinder.
        if (!(service instanceof GameService.LocalBinder)) {
            return;
        }
        gameService = ((GameService.LocalBinder) service).getService();
        if (listener instanceof Callback) {
            gameService.setCallback((Callback) listener);
        }
        listener.onGameServiceConnected(gameService.getPokerData(), gameService.getPokerConnection());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Android calls this when the service connection is lost; bound stays true, so
        // stopConnection still unbinds.
        gameService = null;
        listener.onGameServiceDisconnected();
    }

    public interface GameServiceConnectionListener {
        void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection);

        void onGameServiceDisconnected();
    }
}
