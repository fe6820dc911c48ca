/* Stand-in (stubs/) for the Xiaomi game SDK, a sign-in service that is not rebuilt: the exit guide's answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    /** 用户选择退出游戏 */
    int EXIT_CODE = 10001;

    void onExit(int code);
}
