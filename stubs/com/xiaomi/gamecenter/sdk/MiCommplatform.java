/*
 * Stand-in (stubs/) for the Xiaomi game SDK, a sign-in service that is not rebuilt: login answers
 * code 0 with a local account made for this run, and the exit guide answers the exit code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.UUID;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform INSTANCE = new MiCommplatform();
    private final MiAccount account = new MiAccount(UUID.randomUUID().toString());

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        Log.d(TAG, "onUserAgreed: " + activity.getClass().getSimpleName());
    }

    public void miLogin(Activity activity, LoginListener listener) {
        Log.d(TAG, "miLogin: uid " + account.getUid());
        listener.finishLoginProcess(0, account);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.d(TAG, "miAppExit");
        listener.onExit(OnExitListner.EXIT_CODE);
    }

    /** 登录结果 */
    public interface LoginListener {
        void finishLoginProcess(int code, MiAccount account);
    }

    /** 本次运行的本地账号 */
    public static class MiAccount {
        private final String uid;
        private final String sessionId = UUID.randomUUID().toString().replace("-", "");

        MiAccount(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
