package com.cyviza.apartment;

import static org.junit.Assert.assertTrue;

import backend.StubBackend;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test support: one stub backend on a free port of 127.0.0.1 for the whole run, with the app's
 * server setting (server_base_url) pointed at it before Global starts. Retrofit is told it runs
 * on Android, so its callbacks come back on the main looper as on a device.
 */
public final class Backend {

    public static final StubBackend BACKEND = new StubBackend();

    static {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            System.setProperty("server_base_url", BACKEND.start(0));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Backend() {
    }

    /** Call from a static initializer or @BeforeClass of a test, before the app starts. */
    public static StubBackend start() {
        return BACKEND;
    }

    /** Runs the main looper until the condition holds (a server reply has been handled). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The app's client for a server that answers every call with HTTP 503, as one down for maintenance does. */
    public static Retrofit unavailable(Retrofit retrofit) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(503).message("Service Unavailable")
                .body(ResponseBody.create(MediaType.parse("text/plain"), "")).build()).build();
        return retrofit.newBuilder().client(client).build();
    }

    /** The app's client for a server that answers every call a second late, as a busy one does. */
    public static Retrofit slow(Retrofit retrofit) {
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return chain.proceed(chain.request());
        }).build();
        return retrofit.newBuilder().client(client).build();
    }
}
