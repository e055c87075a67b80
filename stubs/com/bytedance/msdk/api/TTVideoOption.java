// Stand-in for the ad mediation SDK, an ad service that no registry here serves: how a video ad plays.
package com.bytedance.msdk.api;

public class TTVideoOption {
    private boolean muted;

    public static class Builder {
        private final TTVideoOption option = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
