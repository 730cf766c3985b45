package com.jaldavan.almedan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.jaldavan.almedan.data.model.Constant;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.stubserver.GameServer;
import com.jaldavan.almedan.util.AppUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import rx.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the game-server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    protected GameServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debouncing is process-wide; a test may end between a click and its re-enabling.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Screens of earlier tests stay registered on the process-wide EventBus: each test gets a new one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // An installed app is always signed; SplashActivity logs its key hash.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        server = newServer();
        String url = server.start();
        AppUtil.Server.producationMasterServer = AppUtil.Server.producationGameServer = AppUtil.Server.producationImageServer =
                AppUtil.Server.tournamentServer = AppUtil.Server.questionServer = url;
        AppUtil.Server.producationWebSocketServer = server.webSocketUrl();
        AppUtil.Server.internetCheckServer = url + "generate_204";
    }

    /** The game-server stand-in of each test; a test class may return a subclass of its own. */
    protected GameServer newServer() throws IOException {
        return new GameServer();
    }

    /** From now on the stand-in answers this method's requests to this path (as "user/rewards") with this JSON, as a real server may. */
    protected void serverAnswers(String method, String path, int code, String json) {
        MockWebServer web = ReflectionHelpers.getField(server, "server");
        Dispatcher routes = ReflectionHelpers.getField(web, "dispatcher");
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getMethod().equals(method) && request.getRequestUrl().encodedPath().equals("/" + path)
                        ? new MockResponse().setResponseCode(code).setBody(json) : routes.dispatch(request);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> c : OPENED) if (!c.get().isDestroyed()) c.pause().stop().destroy();
        OPENED.clear();
        server.shutdown();
        // The internet checks of this test's screens poll on the io scheduler: they end with the test.
        Schedulers.reset();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in user's token where the app keeps it. */
    protected String signIn(String name) {
        String token = server.addUser(name, "secret1");
        app().getSharedPreferences("AlMedanPreference", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        app().getSharedPreferences("accountCreation", Context.MODE_PRIVATE).edit().putBoolean(Constant.IS_ACCOUNT_SETUP_COMPLETED, true).commit();
        return token;
    }

    /** Lets the main looper and the app's background calls run until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // As Android does, a screen that has finished is destroyed.
            for (ActivityController<?> c : OPENED)
                if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Waits until a new internet check of the app sees the stand-in: the checks of the screens open now, started
     * before it, have then reported the connection too (and the screens have had their reloads on it).
     */
    protected static void online() {
        NetworkStateService check = AlMedanApplication.get(app()).getAppComponent().networkStateService();
        waitUntil(check::isInternet);
    }

    /** Waits for the next screen the app starts and returns its intent. */
    protected static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }
}
