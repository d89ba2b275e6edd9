/*
 * Supplies one shared local message handler, created lazily on first call through a nested holder
 * class, which the JVM initializes once and thread-safely.
 */
package com.melsaro.mobilepoker.communication;

import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.LocalMessageHandlerImpl;

public class MessageHandlerProvider {

    private static class LocalMessageHandlerHolder {
        static LocalMessageHandler INSTANCE = new LocalMessageHandlerImpl();
    }

    public static LocalMessageHandler getLocalMessageHandler() {
        return LocalMessageHandlerHolder.INSTANCE;
    }
}
