/*
 * Wraps a ServerConfigData payload together with a localCache flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class ServerConfig extends BaseObject {
    private boolean localCache;
    private ServerConfigData data;

    public boolean isLocalCache() {
        return localCache;
    }

    public ServerConfigData getData() {
        return data;
    }

    /**
     * The flag has a setter, while data has only a getter.
     */
    public void setLocalCache(boolean localCache) {
        this.localCache = localCache;
    }
}
