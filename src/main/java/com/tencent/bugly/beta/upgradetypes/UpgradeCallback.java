/*
 * Receives an upgrade request's outcome: response code, record, and obsolete and force flags.
 */
package com.tencent.bugly.beta.upgradetypes;

import com.tencent.bugly.beta.c_2;

public interface UpgradeCallback {

    void onResult(int responseCode, c_2 record, boolean obsolete, boolean force);

}
