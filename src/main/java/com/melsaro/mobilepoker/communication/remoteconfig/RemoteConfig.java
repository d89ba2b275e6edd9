/*
 * Loads app configuration through Firebase Remote Config and pushes its parts to a message
 * handler. Construction resets Firebase, installs the bundled local_config XML as defaults, parses
 * them into the local cache, then forces a remote fetch. Later fetchFromRemote calls run only once
 * that local cache exists. Each successful parse stores the caches and dispatches the deposit,
 * withdraw, skin, server, update, theme and version-log data, each under its ResponseType. A
 * fetched config lacking server details falls back to the local one.
 */
package com.melsaro.mobilepoker.communication.remoteconfig;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;
import com.melsaro.mobilepoker.util.JsonUtil;

public class RemoteConfig {
    /**
     * Firebase keys whose values are JSON strings parsed into response objects.
     */
    private static final String REMOTE_CONFIG_PARAM_NAME = "remoteConfig_release";
    private static final String VERSION_LOGS_PARAM_NAME = "versionUpdateLogs";
    private final FirebaseRemoteConfig remoteConfig;
    private final MessageHandler messageHandler;
    private RemoteConfigResponse localConfigResponseCache;

    /**
     * Minimum cache age passed to fetch, so a fetch within 60 seconds of the last one may be
     * served from Firebase's cache.
     */
    private static final long MINIMUM_FETCH_INTERVAL_SECONDS = 60L;
    private RemoteConfigResponse remoteConfigResponseCache;
    private VersionLogsData remoteVersionLogsResponseCache;

    public RemoteConfig(MessageHandler messageHandler) {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.messageHandler = messageHandler;
        createLocalConfig(true);
    }

    private void createLocalConfig(boolean remoteFetch) {
        // Reset clears earlier values, so defaults come only from local_config. Each step waits
        // for the previous task to succeed, and a failure ends the chain without notice.
        FirebaseRemoteConfig.getInstance().reset()
                .addOnSuccessListener(unused -> {
                    FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.local_config)
                            .addOnSuccessListener(unusedResult -> {
                                // Validation comes first, so an empty local_config stops here
                                // before anything is parsed or dispatched.
                                validateLocalData();
                                updateLocalCache(true);
                                if (remoteFetch) {
                                    fetchFromRemote(true);
                                }
                            });
                });
    }

    public void fetchFromRemote() {
        fetchFromRemote(false);
    }

    private void fetchFromRemote(boolean force) {
        // Public calls are ignored until the local cache is set, because falling back from an
        // invalid fetched config reads that cache.
        if (!force && localConfigResponseCache == null) {
            return;
        }
        remoteConfig.fetch(MINIMUM_FETCH_INTERVAL_SECONDS).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Fetched values take effect only after activate. They are then parsed with
                // updateLocal false, which keeps the local cache.
                remoteConfig.activate().addOnCompleteListener(completeTask -> {
                    if (completeTask.isSuccessful()) {
                        updateLocalCache(false);
                    }
                });
            }
        });
    }

    /**
     * Sends eight messages in a fixed order. Version logs go out as cached and are null when the
     * logs key is empty.
     */
    private void dispatchCacheToMessageHandler() {
        RemoteConfigResponse remoteConfigFromCache = getRemoteConfigFromCache();

        messageHandler.handleMessage(remoteConfigFromCache.getData().getDeposit(), ResponseType.DEPOSIT_GATEWAYS);
        messageHandler.handleMessage(remoteConfigFromCache.getData().getWithdraw(), ResponseType.WITHDRAW_GATEWAYS);
        messageHandler.handleMessage(remoteConfigFromCache.getData().getSkinSettings(), ResponseType.SKIN_SETTINGS);
        messageHandler.handleMessage(remoteConfigFromCache.getData().getSkinColors(), ResponseType.SKIN_COLORS);
        messageHandler.handleMessage(remoteConfigFromCache.getData().getServerConfig(), ResponseType.SERVER_CONFIG);

        messageHandler.handleMessage(remoteConfigFromCache.getData().getAppUpdate(), ResponseType.APP_UPDATE);
        messageHandler.handleMessage(remoteConfigFromCache.getData().getThemes(), ResponseType.THEMES);

        messageHandler.handleMessage(remoteVersionLogsResponseCache, ResponseType.VERSION_LOGS);
    }

    private RemoteConfigResponse getRemoteConfigFromCache() {
        // Example: a fetched config with port 0 fails validation, so the bundled local config is
        // returned instead.
        return isConfigValid(remoteConfigResponseCache)
                ? remoteConfigResponseCache
                : localConfigResponseCache;
    }

    /**
     * Valid means a server config with its data, a skin name, a server URI and a non-zero port
     * are all present.
     */
    private boolean isConfigValid(RemoteConfigResponse response) {
            if (response.getData().getServerConfig() == null || response.getData().getServerConfig().getData() == null) {
                return false;
            }
            String skinName = response.getData().getServerConfig().getData().getSkinName();
            String serverURI = response.getData().getServerConfig().getData().getServerURI();
            int serverPort = response.getData().getServerConfig().getData().getServerPort();

        return !TextUtils.isEmpty(skinName)
                && !TextUtils.isEmpty(serverURI)
                && serverPort != 0;
    }

    /**
     * updateLocal is true for the defaults pass and false after a remote activation. It sets the
     * server config's local-cache flag and decides whether the local cache is replaced.
     */
    private void updateLocalCache(boolean updateLocal) {
        String json = remoteConfig.getString(REMOTE_CONFIG_PARAM_NAME);
        RemoteConfigResponse configResponse = (RemoteConfigResponse) JsonUtil.fromJson(json, MessageResponse.class);

        VersionLogsData versionLogsData = null;
        String versionLogsJson = remoteConfig.getString(VERSION_LOGS_PARAM_NAME);
        if (!TextUtils.isEmpty(versionLogsJson)) {
            versionLogsData = (VersionLogsData) JsonUtil.fromJson(versionLogsJson, MessageResponse.class);
        }

        // we should create local config if remote did not initialize yet
        if (configResponse == null && localConfigResponseCache == null) {
            // Re-installs the defaults with remoteFetch false, so this retry starts no further
            // fetch.
            createLocalConfig(false);
        } else {
            if (configResponse == null) {
                // With nothing parsed, the local config doubles as the remote cache, flagged
                // false.
                localConfigResponseCache.getData().getServerConfig().setLocalCache(false);
                remoteConfigResponseCache = localConfigResponseCache;
                remoteVersionLogsResponseCache = versionLogsData;
                dispatchCacheToMessageHandler();
            } else {
                if (configResponse.getData().getServerConfig() != null) {
                    configResponse.getData().getServerConfig().setLocalCache(updateLocal);
                }
                if (!updateLocal && !isConfigValid(configResponse)) {
                    // A fetched config that falls back to the bundled defaults connects to them.
                    localConfigResponseCache.getData().getServerConfig().setLocalCache(false);
                }
                remoteConfigResponseCache = configResponse;
                remoteVersionLogsResponseCache = versionLogsData;
                // Only the defaults pass replaces the local cache, so remote values never
                // overwrite the fallback.
                if (updateLocal) {
                    localConfigResponseCache = configResponse;
                }
                dispatchCacheToMessageHandler();
            }
        }
    }

    private void validateLocalData() {
        String result = FirebaseRemoteConfig.getInstance()
                .getString(REMOTE_CONFIG_PARAM_NAME);

        // Thrown inside the setDefaultsAsync success listener, not to the constructor's caller,
        // which has already returned.
        if (TextUtils.isEmpty(result)) {
            throw new IllegalStateException("Must add data in local_config!");
        }
    }
}
