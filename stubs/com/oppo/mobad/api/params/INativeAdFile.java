/*
 * Stand-in for the OPPO mobile ad SDK, which no registry serves: a native ad's image file.
 */
package com.oppo.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
