/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the interstitial slots used. */
package com.sun.common.enums;

public enum CUSTOM_TYPE {
    FIRST, SECOND
}
