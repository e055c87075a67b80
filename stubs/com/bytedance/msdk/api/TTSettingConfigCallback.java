// Stand-in for the ad mediation SDK, an ad service that no registry here serves.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
