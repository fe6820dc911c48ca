/*
 * Checks, on an activity built by Robolectric, the message and exit dialog builders, the
 * ToastAction toast style, the CacheDataManager size helpers and the hash, string and session
 * helpers. In the dialog tests, each listener call appends its name to heard along with whether
 * the dialog was still showing, and the closing assertion fixes both the order of calls and that
 * state.
 */
package com.sytenia.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.sytenia.xiaomi.core.action.ToastAction;
import com.sytenia.xiaomi.core.other.CacheDataManager;
import com.sytenia.xiaomi.core.tool.Md5Utils;
import com.sytenia.xiaomi.core.tool.StringUtils;
import com.sytenia.xiaomi.core.ui.dialog.ExitDialog;
import com.sytenia.xiaomi.core.ui.dialog.MessageDialog;
import com.sytenia.xiaomi.logger.EventCode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.HostRunner;
import host.UnityHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The dialogs, the toast style, the cache and the helpers. */
@RunWith(HostRunner.class)
public class ToolsAndDialogsTest {

    /**
     * Built up to the resumed state for each test instance; it is the dialogs' context and owns
     * the cache directory.
     */
    private final Context activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void messageDialogNeedsAMessageAndReportsBothButtons() {
        // A builder that was given no message must refuse to create a dialog.
        assertThrows(IllegalArgumentException.class, () -> new MessageDialog.Builder(activity).create());
        MessageDialog.OnListener listener = new MessageDialog.OnListener() {
            @Override public void onConfirm(BaseDialog dialog) { heard.add("confirm " + dialog.isShowing()); }
            @Override public void onCancel(BaseDialog dialog) { heard.add("cancel " + dialog.isShowing()); }
        };
        // A fresh builder per button, so every click lands on a newly shown dialog.
        for (int button : new int[] {R.id.tv_ui_confirm, R.id.tv_ui_cancel}) {
            MessageDialog.Builder builder = new MessageDialog.Builder(activity).setMessage("<b>hi</b>").setListener(listener)
                    .setCheckBoxVisibility(View.GONE, null);
            builder.show();
            // The bold markup must be rendered, leaving the plain text hi.
            assertEquals("hi", ((TextView) builder.findViewById(R.id.tv_message_message)).getText().toString());
            assertEquals(View.GONE, builder.findViewById(R.id.ll_tick).getVisibility());
            builder.findViewById(button).performClick();
        }
        // False in both entries means each dialog was already dismissed when its listener ran.
        assertEquals(List.of("confirm false", "cancel false"), heard);
    }

    @Test
    public void exitDialogShowsThePictureAndEachTapClosesIt() throws Exception {
        File picture = new File(activity.getCacheDir(), "exit.png");
        // The relative path needs the module folder as the working directory; the copy gives the
        // dialog a local file path.
        Files.copy(new File("src/main/res/drawable/bg_splash_launch.png").toPath(), picture.toPath());
        ExitDialog.OnListener listener = new ExitDialog.OnListener() {
            @Override public void onConfirm(BaseDialog dialog) { heard.add("confirm " + dialog.isShowing()); }
            @Override public void onCancel(BaseDialog dialog) { heard.add("cancel " + dialog.isShowing()); }
            @Override public void onJump(BaseDialog dialog) { heard.add("jump " + dialog.isShowing()); }
        };
        for (int target : new int[] {R.id.iv_exit_pic, R.id.tv_see_more, R.id.tv_exit_app}) {
            ExitDialog.Builder builder = new ExitDialog.Builder(activity).setPicUrl(picture.getPath()).setListener(listener);
            builder.show();
            ImageView image = builder.findViewById(R.id.iv_exit_pic);
            // Waits up to 1500 rounds of 20 ms, about 30 seconds, calling UnityHost.pass between
            // sleeps, until the picture is set.
            for (int i = 0; i < 1500 && image.getDrawable() == null; i++) {
                Thread.sleep(20);
                UnityHost.pass(0);
            }
            assertNotNull(image.getDrawable());
            builder.findViewById(target).performClick();
        }
        // Picture, see more and exit app map to jump, confirm and cancel.
        assertEquals(List.of("jump false", "confirm false", "cancel false"), heard);
    }

    @Test
    public void toastActionShowsTheBlackRoundedStyleAndDropsEmptyText() {
        // No overrides, so ToastAction's own toast code runs.
        ToastAction action = new ToastAction() {};
        action.toast("styled");
        assertEquals("styled", ShadowToast.getTextOfLatestToast());
        GradientDrawable background = (GradientDrawable) ShadowToast.getLatestToast().getView().getBackground();
        float radius = RuntimeEnvironment.getApplication().getResources().getDimension(R.dimen.button_round_size);
        assertEquals(radius, background.getCornerRadius(), 0.01);
        int toasts = ShadowToast.shownToastCount();
        // Empty text must leave the count of shown toasts unchanged.
        action.toast("");
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void cacheSizeIsCountedAndCleared() throws Exception {
        Files.write(new File(activity.getCacheDir(), "a").toPath(), new byte[2048]);
        // 2048 bytes over 1024 gives 2, printed with two decimals as 2.00K; after clearing, the
        // total is 0K.
        assertEquals("2.00K", CacheDataManager.getTotalCacheSize(activity));
        CacheDataManager.clearAllCache(activity);
        assertEquals("0K", CacheDataManager.getTotalCacheSize(activity));
    }

    @Test
    public void formatSizeAtEachUnit() {
        double kilo = 1024;
        // Below one kilobyte, 1023 bytes print as 0K without decimals; note that the unit text
        // changes from M to GB and TB.
        assertEquals("0K", CacheDataManager.getFormatSize(1023));
        assertEquals("1.50K", CacheDataManager.getFormatSize(1.5 * kilo));
        assertEquals("1.50M", CacheDataManager.getFormatSize(1.5 * kilo * kilo));
        assertEquals("1.50GB", CacheDataManager.getFormatSize(1.5 * kilo * kilo * kilo));
        assertEquals("1.50TB", CacheDataManager.getFormatSize(1.5 * kilo * kilo * kilo * kilo));
    }

    @Test
    public void helpers() {
        // Empty input gives an empty string rather than a digest; abc gives the standard MD5
        // digest.
        assertEquals("", Md5Utils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        // The text null counts as unavailable, like a real null.
        assertFalse(StringUtils.isAvailable("null"));
        assertTrue(StringUtils.isAvailable("a") && StringUtils.isNotAvailable(null));
        assertTrue(StringUtils.isBoolString("false") && !StringUtils.isBoolString("yes"));
        String session = EventCode.getSessionId();
        // The session id is 32 lowercase hex characters and stays the same across calls.
        assertTrue(session.matches("[0-9a-f]{32}"));
        assertEquals(session, EventCode.getSessionId());
    }
}
