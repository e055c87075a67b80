// Stand-in for the ad mediation SDK, an ad service that no registry here serves: the reward a watched
// video earns.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();
}
