package com.valtazo.random.videoo.calll;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdUnitIds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Runs the app against the stub server (as its HTTP proxy) with the config fields reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearConfig() throws Exception {
        for (Field field : AdUnitIds.class.getFields()) {
            field.set(null, "");
        }
    }

    /** Advances the looper's clock with real time, so network answers and timers interleave. */
    public static void runFor(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the looper until the condition holds, for at most 10 s. */
    public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            runFor(20);
        }
        return condition.getAsBoolean();
    }
}
