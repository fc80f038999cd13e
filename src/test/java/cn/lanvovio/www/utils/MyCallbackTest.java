package cn.lanvovio.www.utils;

import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** MyCallback's routing of what HttpUtils's Retrofit gets from a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MyCallbackTest {

    /**
     * Relative path, resolved against BASE_URL, which ask gives a trailing slash.
     */
    interface Probe {
        @GET("answer/{name}")
        Call<BaseCallModel<String>> answer(@Path("name") String name);
    }

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back in ask through
        // getAddress().getPort(); backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/answer/", exchange -> {
            // e.g. the path /answer/ok gives the name "ok".
            String name = exchange.getRequestURI().getPath().substring("/answer/".length());
            // Only "broken" gets 500; "refused" and any other name get 200 with the state -1 body,
            // so the state in the body alone must route them.
            int code = name.equals("broken") ? 500 : 200;
            String body = name.equals("ok") ? "{\"state\":1,\"msg\":\"\",\"data\":\"hello\"}"
                    : "{\"state\":-1,\"msg\":\"验证码错误\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is counted in bytes, not characters: 验证码错误 is 5 characters but 15 bytes
            // in UTF-8.
            exchange.sendResponseHeaders(code, bytes.length);
            // Closing the response body completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Which callback ran, with what, and on which thread. */
    private final StringBuilder heard = new StringBuilder();
    private Thread thread;

    private void ask(String name) {
        // The port is known only once the server runs, so BASE_URL is set here, before
        // getRetrofit() is called.
        UrlUtils.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        HttpUtils.getRetrofit().create(Probe.class).answer(name).enqueue(new MyCallback<BaseCallModel<String>>() {
            @Override
            public void onSuc(Response<BaseCallModel<String>> response) {
                thread = Thread.currentThread();
                heard.append("suc:").append(response.body().data);
            }

            @Override
            public void onRequestFailed(String msg) {
                thread = Thread.currentThread();
                heard.append("failed:").append(msg);
            }

            @Override
            public void onFail(String err) {
                thread = Thread.currentThread();
                heard.append("fail:").append(err);
            }
        });
        // Any recorded callback ends the wait, so heard then holds that callback's entry.
        waitFor(() -> heard.length() > 0);
    }

    @Test
    public void stateOneReachesOnSucOnTheMainThread() {
        ask("ok");
        assertEquals("suc:hello", heard.toString());
        // The call is enqueued and answered off the test's thread, so this checks that MyCallback
        // delivers onSuc on the main looper's thread.
        assertEquals(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void stateMinusOneReachesOnRequestFailedWithTheServersMessage() {
        ask("refused");
        assertEquals("failed:验证码错误", heard.toString());
    }

    @Test
    public void aNon200AnswerReachesOnFail() {
        ask("broken");
        // The recorded text is passed as the failure message; the test needs only the fail: prefix
        // and code=500 somewhere in it.
        assertTrue(heard.toString(), heard.toString().startsWith("fail:") && heard.toString().contains("code=500"));
    }
}
