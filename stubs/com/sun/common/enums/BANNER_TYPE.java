/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the banner positions used. */
package com.sun.common.enums;

public enum BANNER_TYPE {
    BottomCenter
}
