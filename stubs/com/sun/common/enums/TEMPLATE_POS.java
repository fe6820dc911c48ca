/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the template positions used. */
package com.sun.common.enums;

public enum TEMPLATE_POS {
    Center, Bottom
}
