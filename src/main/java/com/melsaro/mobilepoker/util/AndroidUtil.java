/*
 * Static helpers around platform services: a connectivity check, client and device name strings,
 * the device id, showing a view and hiding the soft keyboard.
 */
package com.melsaro.mobilepoker.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AndroidUtil {

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports false when there is no connectivity service or no active network, and otherwise
        // reports whether that network is connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Client name is "Android " plus the OS release, and the device name is the manufacturer and
     * model joined by a space.
     */
    public static String getAndroidClientName() { return "Android " + Build.VERSION.RELEASE; }
    public static String getAndroidDeviceName() { return Build.MANUFACTURER + " " + Build.MODEL; }

    public static String getAndroidDeviceId(Context context) {
        // Reads ANDROID_ID from the secure settings through the context's content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void showView(View view) { view.setVisibility(View.VISIBLE); }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus or the input service is missing.
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
