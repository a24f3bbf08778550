/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: why a native ad failed.
 */
package com.oppo.mobad.api.params;

public class NativeAdError {
    public final int code;
    public final String msg;

    public NativeAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NativeAdError{code=" + code + ", msg='" + msg + "'}";
    }
}
