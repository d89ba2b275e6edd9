/*
 * Builds a CONNECT_WITH_AUTH_TOKEN request from an auth token, client name, device name, skin
 * name, device id and platform version. The private constructor leaves create as the only entry
 * point. create stores all six strings as given, with no null or empty checks, and passes them in
 * the same order as the constructor parameters, so swapping two arguments at a call site compiles
 * silently.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.melsaro.mobilepoker.communication.server.MessageRequest;

public class ConnectWithAuthTokenRequest extends MessageRequest {
    private final String authToken;
    private final String clientName;
    private final String deviceName;
    private final String skinName;
    private final String deviceId;
    private final String platformVersion;

    private ConnectWithAuthTokenRequest(String authToken, String clientName, String deviceName, String skinName, String deviceId, String platformVersion) {
        super("CONNECT_WITH_AUTH_TOKEN");
        this.authToken = authToken;
        this.clientName = clientName;
        this.deviceName = deviceName;
        this.skinName = skinName;
        this.deviceId = deviceId;
        this.platformVersion = platformVersion;
    }

    public static ConnectWithAuthTokenRequest create(String authToken, String clientName, String deviceName, String skinName, String deviceId, String platformVersion) {
        return new ConnectWithAuthTokenRequest(authToken, clientName, deviceName, skinName, deviceId, platformVersion);
    }
}
