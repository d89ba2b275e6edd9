/*
 * Names the two stages that an install progress report can belong to.
 */
package com.melsaro.mobilepoker.installers;

public enum InstallerPhase {
    DOWNLOAD,
    INSTALL
}
