/*
 * Listener for an install's resume, per-phase progress, finish and cancel, each keyed by version
 * string; every default does nothing.
 */
package com.melsaro.mobilepoker.installers;

public interface InstallerCallback {
    default void onInstallResume(String version, boolean isSilent) {
    }

    default void onInstallProgress(String version, int progress, InstallerPhase installerPhase) {
    }

    default void onInstallFinished(String version) {
    }

    default void onInstallCanceled(String version) {
    }
}
