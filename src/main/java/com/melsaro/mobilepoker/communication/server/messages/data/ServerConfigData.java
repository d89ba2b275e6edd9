/*
 * Server connection settings: skin name, server URI and port, a ping interval, a platform version
 * and an HTTP server string. All fields are read-only through getters, with no defaults or
 * validation, so unset strings are null and unset numbers are 0.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class ServerConfigData extends BaseObject {
    private String skinName;
    private String serverURI;
    private int serverPort;
    private long serverPingInterval;
    private String platformVersion;
    private String serverHttp;

    public String getSkinName() {
        return skinName;
    }

    public String getServerURI() {
        return serverURI;
    }

    public int getServerPort() {
        return serverPort;
    }

    public long getServerPingInterval() {
        return serverPingInterval;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getServerHttp() {
        return serverHttp;
    }
}
