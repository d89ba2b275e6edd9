/*
 * Bundles seven configuration sections into one object with getters only. Each section matches a
 * ResponseType entry from DEPOSIT_GATEWAYS to THEMES, none of which carries its own response
 * class.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

public class ConfigData extends BaseObject {
    /**
     * Deposit and withdraw share the GatewaysData type, so the field, not the class, tells which
     * direction a gateway list is for.
     */
    private GatewaysData deposit;
    private GatewaysData withdraw;
    private SkinSettingsData skinSettings;
    private SkinColorsData skinColors;
    private ServerConfig serverConfig;
    private AppUpdateData appUpdate;
    private ThemesData themes;

    public GatewaysData getDeposit() {
        return deposit;
    }

    public GatewaysData getWithdraw() {
        return withdraw;
    }

    public SkinSettingsData getSkinSettings() {
        return skinSettings;
    }

    public SkinColorsData getSkinColors() {
        return skinColors;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public AppUpdateData getAppUpdate() {
        return appUpdate;
    }

    public ThemesData getThemes() {
        return themes;
    }
}
