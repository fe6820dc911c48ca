package host;

import android.app.Application;
import android.view.KeyEvent;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.example.report.ReportServer;
import com.sytenia.xiaomi.core.AppApplication;
import com.sytenia.xiaomi.core.ui.activity.MainActivity;
import com.sytenia.xiaomi.game.GameSDKManager;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the host's part (Android's and Unity's) and no more. It starts the report server
 * replacement, lets Robolectric start the app, then plays the calls file (-Dcalls=...) step by step
 * and prints what each step gives back. Every log line, Unity's messages among them (tag "Unity"),
 * is printed as it happens.
 */
@RunWith(HostRunner.class)
public class UnityHost {

    private ActivityController<MainActivity> controller;
    private ReportServer server;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        start(Integer.getInteger("port", 0));
        System.out.println("report server: http://127.0.0.1:" + server.getPort());
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            int toasts = ShadowToast.shownToastCount();
            Object result = step(line);
            if (result != null) {
                System.out.println("= " + result);
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        stop();
    }

    /** Starts the report server, the startup provider and MainActivity (AppApplication is already up). */
    public MainActivity start(int port) throws Exception {
        server = new ReportServer(port);
        Application app = RuntimeEnvironment.getApplication();
        // androidx-startup keeps what it started in statics that outlive a test's application: attach it to this one
        if (AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            new ProcessLifecycleInitializer().create(app);
        } else {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.sytenia.xiaomi.androidx-startup");
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Stops the report server and closes MainActivity. The process lifecycle, a static that outlives this
     * test's application, stops 700 ms later and gets a new registry, as in a new process.
     */
    public void stop() {
        server.stop();
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        try {
            Field registry = ProcessLifecycleOwner.class.getDeclaredField("registry");
            registry.setAccessible(true);
            registry.set(ProcessLifecycleOwner.get(), new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public MainActivity activity() {
        return controller.get();
    }

    public ReportServer server() {
        return server;
    }

    /** One line of a calls file; returns what the called method returns. */
    public Object step(String line) throws Exception {
        String[] words = line.trim().replace("${port}", String.valueOf(server.getPort())).split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "wait":
                pass(Long.parseLong(rest));
                return null;
            case "back":
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                pass(0);
                return null;
            case "background":
                controller.pause().stop();
                pass(Long.parseLong(rest));
                controller.restart().resume();
                pass(0);
                return null;
            case "agree":
                activity().saveKV("show_agreement_dialog", new Object[] {false});
                AppApplication.initThirdPartySdk((Application) RuntimeEnvironment.getApplication());
                controller.recreate();
                pass(0);
                return null;
            case "exit":
                GameSDKManager.getInstance().onExit(activity(), code -> System.out.println("exit code: " + code));
                pass(0);
                return null;
            default:
                Object result = call(words[0], rest);
                pass(0);
                return result;
        }
    }

    /** A public MainActivity method called by name, as Unity's AndroidJavaObject.Call does. */
    private Object call(String name, String rest) throws Exception {
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (!method.getName().equals(name)) {
                continue;
            }
            if (types.length == 0) {
                return method.invoke(activity());
            }
            if (types.length == 1 && types[0] == String.class) {
                return method.invoke(activity(), rest);
            }
            if (types.length == 2 && types[1] == Object[].class) {
                String[] parts = rest.split("\\s+");
                Object[] value = Arrays.stream(parts, 1, parts.length).map(UnityHost::unityValue).toArray();
                return method.invoke(activity(), parts[0], value);
            }
        }
        throw new IllegalArgumentException("no such call: " + name);
    }

    private static Object unityValue(String word) {
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        return word.matches("-?\\d+") ? (Object) Integer.valueOf(word) : word;
    }

    /** Lets time pass on the app's clock, then lets pending work and network replies arrive. */
    public static void pass(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (pendingReports() > 0 && System.nanoTime() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Reports sent by MainActivity.onEvent whose answer has not reached Unity yet. */
    private static long pendingReports() {
        long sent = ShadowLog.getLogsForTag("MainActivity").stream().filter(l -> l.msg.startsWith("onEvent: json: ")).count();
        return sent - unityMessages().stream().filter(m -> m.startsWith("UnityObj.callMethod(")).count();
    }

    /** Every UnitySendMessage so far, as gameObject.method(payload). */
    public static List<String> unityMessages() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream().map(l -> l.msg).collect(Collectors.toCollection(ArrayList::new));
    }
}
