/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: a native template's style and place. */
package com.sun.common.infos;

import com.sun.common.enums.TEMPLATE_POS;
import com.sun.common.enums.TEMPLATE_TYPE;

public class TempLateInfo {
    public final TEMPLATE_TYPE type;
    public final PosInfo margin;
    public final PosInfo fixed;
    public final int width;

    public TempLateInfo(TEMPLATE_TYPE type, PosInfo margin, PosInfo fixed, int width) {
        this.type = type;
        this.margin = margin;
        this.fixed = fixed;
        this.width = width;
    }

    @Override
    public String toString() {
        return type + " at " + fixed.pos + ", width " + width;
    }

    public static class PosInfo {
        public final TEMPLATE_POS pos;
        public final int offset;

        public PosInfo(TEMPLATE_POS pos, int offset) {
            this.pos = pos;
            this.offset = offset;
        }
    }
}
