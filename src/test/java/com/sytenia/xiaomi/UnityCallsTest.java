/*
 * Drives MainActivity as the Unity side does: setUp starts it through UnityHost, and tests send
 * text commands with host.step or call the activity directly. The checks read the messages sent
 * back to Unity from unityMessages, the log through ShadowLog, toasts through ShadowToast and
 * posted reports from host.server(). tearDown stops the host after every test, so a test that
 * stops the host itself has to start it again.
 */
package com.sytenia.xiaomi;

import static host.UnityHost.pass;
import static host.UnityHost.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.report.ReportServer;
import com.sytenia.xiaomi.core.AppApplication;
import com.sytenia.xiaomi.core.http.request.RequestHelper;
import com.sytenia.xiaomi.core.other.SharedPreferencesHelper;
import com.sytenia.xiaomi.core.ui.activity.MainActivity;
import com.sytenia.xiaomi.game.GameSDKManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import host.HostRunner;
import host.UnityHost;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs Unity starts on MainActivity, with the app started as Android starts it. */
@RunWith(HostRunner.class)
public class UnityCallsTest {

    private final UnityHost host = new UnityHost();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = host.start(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static boolean logged(String tag, String text) {
        // Matches a substring of any message under the tag, so lines with extra detail still
        // count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    private String report(String json) throws Exception {
        // The last message sent to Unity is taken as the answer; if none has been sent, get
        // throws.
        host.step("onEvent " + json);
        List<String> messages = unityMessages();
        return messages.get(messages.size() - 1);
    }

    @Test
    public void appStartRegistersTheActivityAndKeepsThePrivacyGateClosed() {
        // At start the activity listens on the EventBus and the Sun init is logged, but no login
        // has been tried.
        assertTrue(EventBus.getDefault().isRegistered(activity));
        assertTrue(logged("Sun", "InitSun"));
        assertFalse(logged("GameSDKManager", "doLogin"));
    }

    @Test
    public void agreeingOpensTheGateAndLogsIn() throws Exception {
        host.step("agree");
        assertTrue(logged("GameSDKManager", "doLogin 登陆成功"));
        assertTrue(logged("MiCommplatform", "onUserAgreed"));
    }

    @Test
    public void savedGateIsReadAtStartUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saving the gate as false and rerunning initSdk gives no login yet; only a newly built
        // MainActivity logs in, so the saved value is acted on at activity start.
        activity.saveKV("show_agreement_dialog", new Object[] {false});
        ((AppApplication) app).initSdk(app);
        assertFalse(logged("GameSDKManager", "doLogin"));
        org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("GameSDKManager", "doLogin 登陆成功"));
    }

    @Test
    public void exitGuideReachesTheListener() {
        // A one-element array lets the lambda store the code, because captured locals must be
        // effectively final.
        int[] heard = {0};
        GameSDKManager.getInstance().onExit(activity, code -> heard[0] = code);
        assertEquals(10001, heard[0]);
    }

    @Test
    public void reportIsFilledPostedAndAnswered() throws Exception {
        String json = "{\"gameName\":\"g\",\"ipUrl\":\"127.0.0.1\",\"portUrl\":${port},\"pathUrl\":\"/log\"}";
        String answer = report(json);
        String sent = host.server().getReports().get(0);
        // The game name g goes out as gxiaomi, next to the app's package as the bundle id.
        assertTrue(sent, sent.contains("\"bundleId\":\"com.sytenia.xiaomi\"") && sent.contains("\"gameName\":\"gxiaomi\""));
        // The first report is flagged as the first activation with 1; the second, at index 1, must
        // carry 0.
        assertTrue(sent.contains("\"isFirstActive\":1"));
        // The answer wraps the server reply, whose msg names a 32-character hex request id, in
        // UnityObj.callMethod.
        assertTrue(answer.matches("UnityObj\\.callMethod\\(\\{\"code\":0,\"msg\":\"report [0-9a-f]{32} received\"}\\)"));
        report(json);
        assertTrue(host.server().getReports().get(1).contains("\"isFirstActive\":0"));
    }

    @Test
    public void reportUrlTakesThePortOnlyWhenGiven() throws Exception {
        String ip = "127.0.0.1:" + host.server().getPort();
        report("{\"ipUrl\":\"" + ip + "\",\"pathUrl\":\"/a\"}");
        report("{\"ipUrl\":\"" + ip + "\",\"portUrl\":0,\"pathUrl\":\"/b\"}");
        assertEquals(2, host.server().getReports().size());
        assertTrue(logged("MainActivity", "onEvent url: http://" + ip + "/b"));
    }

    @Test
    public void emptyJsonAndFailedRequestSendAnError() throws Exception {
        // Even this error answer carries code 0; only msg tells it apart.
        assertEquals("UnityObj.callMethod({\"code\":0,\"msg\":\"json cannot be empty\"})", report(""));
        ReportServer closed = new ReportServer(0);
        // Stopped right after taking a free port, so nothing listens there; the failure msg must
        // name that port.
        closed.stop();
        String answer = report("{\"ipUrl\":\"127.0.0.1\",\"portUrl\":" + closed.getPort() + ",\"pathUrl\":\"/x\"}");
        assertTrue(answer, answer.startsWith("UnityObj.callMethod({\"code\":0,\"msg\":\"") && answer.contains(String.valueOf(closed.getPort())));
    }

    @Test
    public void reportAnswerIsReadOffTheMainThread() throws Exception {
        // By reflection, swaps RequestHelper's private client for a copy whose listener records
        // whether each response body ended on the main looper's thread.
        Field field = RequestHelper.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(RequestHelper.getInstance());
        List<Boolean> readOnMain = new ArrayList<>();
        field.set(RequestHelper.getInstance(), client.newBuilder().eventListener(new EventListener() {
            @Override
            public void responseBodyEnd(Call call, long byteCount) {
                readOnMain.add(Looper.getMainLooper().isCurrentThread());
            }
        }).build());
        try {
            report("{\"ipUrl\":\"127.0.0.1\",\"portUrl\":${port},\"pathUrl\":\"/log\"}");
        } finally {
            // Put back even if report throws, so the copy does not outlive this test.
            field.set(RequestHelper.getInstance(), client);
        }
        // Exactly one body read, and it happened off the main thread.
        assertEquals(List.of(false), readOnMain);
    }

    @Test
    public void deviceIdsAndAppInfo() throws Exception {
        String clientId = activity.getClientId();
        assertFalse(clientId.isEmpty());
        // The value read directly and the one returned through the host command must match.
        assertEquals(clientId, host.step("getClientId"));
        assertEquals("", activity.getIMEI());
        assertEquals("com.sytenia.xiaomi", host.step("getAppPackageName"));
        assertEquals("1.0.0", activity.getAppVersionName());
        assertEquals(1, activity.getAppVersionCode());
        // The reported thread name is the caller's, here the test thread.
        assertEquals(Thread.currentThread().getName(), activity.getThreadName());
    }

    @Test
    public void umengConfigComesFromTheManifest() {
        assertEquals("YOUR_UMENG_APP_KEY", activity.getUmAppKey());
        assertEquals("YOUR_UMENG_MESSAGE_SECRET", activity.getUmPushKey());
        assertEquals("xiaomi", activity.getUmChannel());
    }

    @Test
    public void saveKVStoresEachTypeSoTheHelperReadsItBack() throws Exception {
        // Values arrive as text; reading flag as a boolean, count as an int and name as a string
        // from app_preferences shows that each is stored by its type.
        host.step("saveKV flag true");
        host.step("saveKV count 7");
        host.step("saveKV name abc");
        assertTrue(SharedPreferencesHelper.getBoolean(activity, "flag", false));
        android.content.SharedPreferences preferences = activity.getSharedPreferences("app_preferences", 0);
        assertEquals(7, preferences.getInt("count", 0));
        assertEquals("abc", preferences.getString("name", null));
    }

    @Test
    public void showToastShowsTheText() throws Exception {
        host.step("showToast hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsFailBeforeTheConfigAndShowAfterIt() throws Exception {
        // Before the ad config is loaded, each show answers at once with a failure of code -1, one
        // message apiece.
        host.step("showBannerAd");
        host.step("showInterstitialAd");
        host.step("showRewardVideoAd");
        List<String> before = unityMessages();
        assertEquals(3, before.size());
        assertTrue(before.get(0), before.get(0).startsWith("UnityObj.onBannerAdFailed({\"code\":-1,\"msg\":"));
        assertTrue(before.get(1).startsWith("UnityObj.onInterstitialAdFailed({\"code\":-1"));
        assertTrue(before.get(2).startsWith("UnityObj.onRewardVideoAdFailed({\"code\":-1"));
        // With no further command, after pass(12000) the config load is logged and a banner show
        // arrives as the fourth message.
        pass(12000);
        assertTrue(logged("CommonActivity", "loadAdConfig done"));
        assertEquals("UnityObj.onBannerAdShow()", unityMessages().get(3));
        host.step("showInterstitialAdOfSecondLevel");
        host.step("showRewardVideoAd");
        assertEquals(List.of("UnityObj.onInterstitialAdShow()", "UnityObj.onInterstitialAdClose()",
                "UnityObj.onRewardVideoAdReward()", "UnityObj.onRewardVideoAdClose()"), unityMessages().subList(4, 8));
    }

    @Test
    public void nativeBottomAdFallsBackToABannerOnError() throws Exception {
        // Before the config, the bottom native ad reports two errors: first the template ad, then
        // the banner it falls back to.
        host.step("showNativeBottomAd");
        List<String> messages = unityMessages();
        assertEquals(2, messages.size());
        assertTrue(messages.get(0).contains("template"));
        assertTrue(messages.get(1).contains("banner"));
        host.step("loadAdConfig");
        host.step("showNativeBottomAd");
        host.step("showNativeCenterAdOfAiDingHu");
        // After the config, only one more message arrives, a banner show; the center ad reports
        // only to the log.
        assertEquals(List.of("UnityObj.onBannerAdShow()"), unityMessages().subList(2, 3));
        assertEquals(3, unityMessages().size());
        assertTrue(logged("CommonActivity", "showNativeCenterAdOfAiDingHu OnShow"));
    }

    @Test
    public void interstitialLoaderReportsEachStepOncePerLoad() throws Exception {
        List<String> steps = List.of("UnityObj.onInterstitialAdRequest()", "UnityObj.onInterstitialAdReady()",
                "UnityObj.onInterstitialAdShow()", "UnityObj.onInterstitialAdShowSuccess()", "UnityObj.onInterstitialAdClose()");
        host.step("loadInterstitialAd");
        assertEquals(steps, unityMessages());
        host.step("loadInterstitialAd");
        // A second load appends the same five steps at indices 5 to 9, so nothing from the first
        // loader repeats.
        assertEquals(steps, unityMessages().subList(5, unityMessages().size()));
    }

    @Test
    public void rewardVideoLoaderReportsEachStep() throws Exception {
        host.step("loadRewardVideoAd");
        assertEquals(List.of("UnityObj.onRewardVideoAdRequest()", "UnityObj.onRewardVideoAdLoad()", "UnityObj.onRewardVideoAdShow()",
                "UnityObj.onRewardVideoAdPlaySuccess()", "UnityObj.onRewardVideoAdReward()", "UnityObj.onRewardVideoAdClose()"), unityMessages());
    }

    @Test
    public void loadersReportTheirOwnCodesWhenLoadOrShowFails() throws Exception {
        activity.loadInterstitialAd();
        activity.loadRewardVideoAd();
        // Two quick back presses finish the activity, as the back-press test shows, so the pending
        // shows fail with codes 1002 and 2002.
        activity.onBackPressed();
        activity.onBackPressed();
        pass(0);
        assertTrue(unityMessages().contains("UnityObj.onInterstitialAdShowFailed({\"code\":1002,\"msg\":\"interstitial FIRST: the activity is finishing\"})"));
        assertTrue(unityMessages().contains("UnityObj.onRewardVideoAdPlayError({\"code\":2002,\"msg\":\"video: the activity is finishing\"})"));
        // Loading while the activity is finishing fails at load time with 1001 and 2001; the
        // interstitial failure is third from last and the reward failure is last.
        host.step("loadInterstitialAd");
        host.step("loadRewardVideoAd");
        List<String> messages = unityMessages();
        assertEquals("UnityObj.onInterstitialAdFailed({\"code\":1001,\"msg\":\"[the activity is finishing]\"})", messages.get(messages.size() - 3));
        assertEquals("UnityObj.onRewardVideoAdFailed({\"code\":2001,\"msg\":\"[the activity is finishing]\"})", messages.get(messages.size() - 1));
    }

    @Test
    public void loadersAreSilentAfterDestroy() throws Exception {
        activity.loadInterstitialAd();
        activity.loadRewardVideoAd();
        // Stopped before pass, so callbacks after destroy must send nothing beyond the two
        // requests.
        host.stop();
        pass(0);
        assertEquals(List.of("UnityObj.onInterstitialAdRequest()", "UnityObj.onRewardVideoAdRequest()"), unityMessages());
        // Started again so that tearDown's stop meets a running host.
        host.start(0);
    }

    @Test
    public void backFromTheBackgroundShowsAnInterstitialOnlyAfter20Seconds() throws Exception {
        host.step("loadAdConfig");
        // 19000 ms in the background shows nothing, while 21000 ms shows and closes an
        // interstitial, so the limit lies between the two.
        host.step("background 19000");
        assertTrue(interstitials().isEmpty());
        host.step("background 21000");
        assertEquals(List.of("UnityObj.onInterstitialAdShow()", "UnityObj.onInterstitialAdClose()"), interstitials());
    }

    private static List<String> interstitials() {
        return unityMessages().stream().filter(m -> m.contains("Interstitial")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void onlyASecondQuickBackPressEndsTheGame() throws Exception {
        pass(100_000);
        // Presses 2000 ms apart leave the game running; a third press with no pass after the
        // second finishes it, and the back key is logged as key code 4.
        host.step("back");
        pass(2000);
        host.step("back");
        assertFalse(activity.isFinishing());
        host.step("back");
        assertTrue(activity.isFinishing());
        assertTrue(logged("Sun", "OnKeyDown: 4"));
    }

    @Test
    public void splashCoversTheGameThenFadesOutOver4Seconds() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.showSplashImage();
        // The splash is the newest child of the content view, visible with a 4000 ms animation,
        // and gone after pass(0).
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(4000, splash.getAnimation().getDuration());
        pass(0);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void gameCenterFloatIsDraggedToTheNearerSideAndShownOnce() throws Exception {
        host.step("showGameCenter");
        View icon = activity.findViewById(R.id.iv_game_center);
        assertNotNull(icon);
        // The second showGameCenter logs isCreated is false.
        host.step("showGameCenter");
        assertTrue(logged("CommonActivity", "isCreated is false"));
        View parent = (View) icon.getParent();
        // Dragging from x 10 to 250 and lifting must leave the icon's right edge, plus its
        // translation, at the parent's width, and must log the drag end.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 250, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250, 10, 0));
        assertEquals(parent.getWidth(), icon.getRight() + (int) icon.getTranslationX());
        assertTrue(logged("CommonActivity", "dragEnd"));
    }
}
