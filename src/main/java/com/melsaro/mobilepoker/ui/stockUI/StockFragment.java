/*
 * Base fragment that binds to the game service between onStart and onStop and routes connection
 * events to per-screen controller hooks. Android calls onCreate, then onCreateView, then onStart,
 * so controllers are created and bound to the inflated view before the connection starts. Once the
 * service reports a connection, initControllers receives the shared PokerData. Subclasses supply
 * the layout for the current orientation and override the empty hooks they need.
 */
package com.melsaro.mobilepoker.ui.stockUI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melsaro.mobilepoker.communication.server.messages.data.TranslatableData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public abstract class StockFragment extends Fragment implements GameServiceConnection.GameServiceConnectionListener, StockInterface, ErrorCallback {
    /**
     * Replaced in onCreate and set to null in onDestroy, so any lifecycle call after onDestroy
     * would find no connection.
     */
    private GameServiceConnection gameServiceConnection = new GameServiceConnection(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameServiceConnection = new GameServiceConnection(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        gameServiceConnection.startConnection(getContext(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameServiceConnection.stopConnection(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's orientation selects both the layout and the controllers, so the two stay
        // matched. getStockActivity casts the host, so the fragment must sit in a StockActivity.
        ScreenOrientation screenOrientation = getStockActivity().getScreenOrientation();
        View view = inflater.inflate(getLayout(screenOrientation), container, false);
        createControllers(screenOrientation);
        createControllersView(view);
        return view;
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData, PokerConnection pokerConnection) {
        // Controllers are initialised on every connection. The one-argument subclass hook runs
        // only when the user is logged in or is in the middle of logging in.
        initControllers(getStockActivity().getScreenOrientation(), pokerData);
        if (pokerConnection.isUserLoggedIn() || pokerConnection.isUserLoggingIn()) {
            onGameServiceConnected(pokerData);
        }
    }

    @Override
    public void onGameServiceDisconnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameServiceConnection = null;
    }

    protected String getStringTranslation(TranslatableData[] translatableDataArray) {
        return getStockActivity().getLanguageController().getStringTranslation(translatableDataArray);
    }

    protected StockActivity getStockActivity() {
        return (StockActivity) getActivity();
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {}

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {}

    @Override
    public void error(ErrorType errorType, ErrorData errorData) {}

    protected void createControllersView(View view) {}

    protected void onGameServiceConnected(PokerData pokerData) {}

    protected abstract int getLayout(ScreenOrientation screenOrientation);
}
