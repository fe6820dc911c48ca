/*
 * Fades a view out over a given time and then removes it from layout.
 */
package com.sytenia.xiaomi.core.other;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 描述:简单动画
 */
public final class SimpleAnimationHelper {

    /** 在 durationMs 内淡出，结束后隐藏 view */
    public static void disappearAnimation(View view, long durationMs) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(durationMs);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation without fillAfter returns the view to full opacity when it
                // ends, so setting GONE here keeps it from showing again.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
