/*
 * Setters for upgrade behaviour: automatic checking, forced updates, silence, dialog display and
 * cancelability.
 */
package com.tencent.bugly.beta.upgradetypes;

public interface UpgradeOptions {

    void setAutoCheck(boolean enabled);

    void setForceUpdate(boolean force);

    void setSilent(boolean silent);

    void setShowDialog(boolean show);

    void setCancelable(boolean cancelable);

}
