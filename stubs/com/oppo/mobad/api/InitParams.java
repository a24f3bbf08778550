/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: the parameters of MobAdManager.init.
 */
package com.oppo.mobad.api;

public class InitParams {
    boolean debug;

    public static class Builder {
        private final InitParams params = new InitParams();

        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public InitParams build() {
            return params;
        }
    }
}
