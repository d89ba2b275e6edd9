/*
 * Listens for connectivity broadcasts and turns each one that reports a usable network into a
 * local network-changed request, which goes to the handler given at construction. Callers register
 * it through the static helper, which picks the registration form the platform version requires.
 */
package com.melsaro.mobilepoker.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalNetworkChangedRequest;
import com.melsaro.mobilepoker.util.AndroidUtil;

/**
 * Tells the controllers when the network is back (not for the sticky broadcast a registration
 * delivers at once).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final LocalMessageHandler localMessageHandler;

    public NetworkChangeReceiver(LocalMessageHandler localMessageHandler) {
        this.localMessageHandler = localMessageHandler;
    }

    @SuppressWarnings("deprecation")
    public static void registerReceiver(Context context, NetworkChangeReceiver receiver) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 a receiver registered at runtime must say whether other apps may reach it;
        // this one is registered as not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast for lost connectivity sends nothing, because the request is built only when
        // AndroidUtil reports an available network.
        if (!isInitialStickyBroadcast() && AndroidUtil.isNetworkAvailable(context)) {
            localMessageHandler.handleMessage(LocalNetworkChangedRequest.create());
        }
    }
}
