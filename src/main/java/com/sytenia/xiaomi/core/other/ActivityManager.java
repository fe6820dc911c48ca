/*
 * Singleton list of live Activities in creation order, kept by lifecycle callbacks that init
 * registers: each Activity is added when created and removed when destroyed. getTopActivity
 * returns the last created Activity still alive, which is not tied to which one is in front.
 */
package com.sytenia.xiaomi.core.other;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sytenia.xiaomi.game.ActivityLifecycleCallbacksAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:Activity 管理器，记录存活的 Activity
 */
public final class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Empties the list so Activities from an earlier init are forgotten; each init registers
        // one more callback on the given Application.
        activities.clear();
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** 存活的 Activity 数量 */
    public int getActivityNumber() {
        return activities.size();
    }

    /** 最新创建的 Activity，没有时返回 null */
    public Activity getTopActivity() {
        // E.g. after A then B are created and B is destroyed, this returns A.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
