package com.sylavel.pdl.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import rx.Observable;

/** How failures reach a screen's callback: code and text, through ApiClient, ExceptionHandler and ApiSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    private ApiClient api;

    @Test
    public void serverCodesAreKeptOrShownAs1003() {
        AppHarness.server();
        api = ApiClient.getInstance();
        // A server code such as 601 reaches the callback unchanged, together with its message.
        assertEquals("601 登录已失效，请重新登录", failure(api.getHomeCardInfo()));
        assertEquals("1003 请输入正确的手机号", failure(api.getVerifyCode("1390014")));
        // a callback that throws on success gets the raw error as code 123
        final String[] got = new String[1];
        // An exception thrown from onSuccess is passed to onFailure as code 123 with the
        // exception's message.
        api.getVerifyCode("13900140402").subscribe(new CallbackSubscriber<>(new ResultCallback<Object>() {
            public void onStart() {
            }

            public void onSuccess(Object result) {
                throw new IllegalStateException("页面已关闭");
            }

            public void onFailure(int code, String text) {
                got[0] = code + " " + text;
            }
        }));
        assertEquals("123 页面已关闭", got[0]);
    }

    @Test
    public void httpConnectionAndParseFailures() throws Exception {
        StubServer server = AppHarness.server();
        api = ApiClient.getInstance();
        use(server.getBaseUrl() + "none/");
        // An HTTP error status is reported with its status code, here 404.
        assertEquals("404 网络错误", failure(api.getHomeCardInfo()));
        int closed;
        // Binds a free loopback port and closes it, so connecting there is refused and reported as
        // 1002.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        use("http://127.0.0.1:" + closed + "/");
        assertEquals("1002 网络连接异常，请稍后重试", failure(api.getHomeCardInfo()));

        // answers the stand-in never gives: one raw body for every path
        final String[] body = new String[1];
        // A backlog of 0 means the system default.
        HttpServer raw = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        raw.createContext("/", ex -> {
            byte[] b = body[0].getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since bodies contain
            // Chinese text.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        raw.start();
        use("http://127.0.0.1:" + raw.getAddress().getPort() + "/");
        body[0] = "{\"code\":500,\"message\":\"\",\"data\":null}";
        // An empty server message is replaced by generic text with the code appended in brackets,
        // so 500 gives "(500)".
        assertEquals("1003 服务器繁忙，请稍后重试(500)", failure(api.getHomeCardInfo()));
        body[0] = "{\"code\":\"x\"}";
        // A string where a numeric code is expected is reported as a parse error, 1001.
        assertEquals("1001 解析错误", failure(api.getHomeCardInfo()));
        body[0] = "<html>维护中</html>";
        // A body that is not JSON is reported as 1000, not as a parse error.
        assertEquals("1000 未知错误", failure(api.getHomeCardInfo()));
        raw.stop(0);
    }

    private void use(String baseUrl) {
        TempPreferences.getInstance(RuntimeEnvironment.getApplication()).saveString("server_url_using", baseUrl);
        // Rebuilds the client so later calls use the stored url.
        api.reset();
    }

    /** "code text" of the failure the call hands to its callback (the calls run on this thread). */
    private static String failure(Observable<?> call) {
        final String[] got = new String[1];
        call.subscribe(new CallbackSubscriber<Object>(new ResultCallback<Object>() {
            public void onStart() {
            }

            public void onSuccess(Object result) {
                got[0] = "success";
            }

            public void onFailure(int code, String text) {
                got[0] = code + " " + text;
            }
        }));
        // Returns null if the callback has not been called by the time subscribe returns.
        return got[0];
    }
}
