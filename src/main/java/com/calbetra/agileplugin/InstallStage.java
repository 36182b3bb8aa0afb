/*
 * Install stages in order; InstallProgress relies on INSTALL_FAIL and INSTALL_NOP coming before
 * every active stage.
 */
package com.calbetra.agileplugin;

    /*
        定义安装阶段
     */
public enum InstallStage {
    INSTALL_FAIL, INSTALL_NOP, INSTALL_PRE_INIT, INSTALL_APK, INSTALL_PACKAGE_INFO,
    INSTALL_LOADED_APK, INSTALL_SO, INSTALL_DEX, INSTALL_CONTEXT, INSTALL_APPLICATION, INSTALL_COMPLETE
}
