/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the template styles used. */
package com.sun.common.enums;

public enum TEMPLATE_TYPE {
    L_IMG_R_TXT_TITLE_A, T_IMG_B_TXT_BIG
}
