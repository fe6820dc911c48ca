/*
 * Stand-in (stubs/) for Unity's player, an engine that is not rebuilt: a plain view where the game
 * would draw, and UnitySendMessage, which logs each message under the tag "Unity" as
 * gameObject.method(payload) so that the start and the tests can read it.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public static void UnitySendMessage(String gameObject, String method, String payload) {
        Log.i(TAG, gameObject + "." + method + "(" + payload + ")");
    }
}
