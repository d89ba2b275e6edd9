/*
 * Read-only update notice made of a version string, a url and a force flag, exposed through
 * getters with no setters or constructor arguments.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class AppUpdateData extends BaseObject {
    private String version;
    private String url;
    private boolean force;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForce() {
        return force;
    }
}
