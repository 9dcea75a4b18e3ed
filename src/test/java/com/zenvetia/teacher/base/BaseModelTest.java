/*
 * Checks the network path behind the app's models through GetTrackRecordModelImpl. Request fields
 * must arrive as query parameters on the configured server, and both a reply body and a connection
 * failure must reach the TransactionListener on the main thread. Each test points
 * URLs.SERVER_PROPERTY at a local address. tearDown clears it and stops any JDK HttpServer, so one
 * test's server does not leak into the next.
 */
package com.zenvetia.teacher.base;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.model.GetTrackRecordModelImpl;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    private HttpServer server;

    static class Recorder extends TransactionListener {
        String body;
        NetWorkException failure;
        /**
         * Set by whichever callback ran: true when it ran on the main looper's thread.
         */
        boolean onMainThread;

        @Override
        public void onSuccess(String data) {
            body = data;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(NetWorkException e) {
            failure = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Each round sleeps 20 ms and then runs the main looper's queued tasks, up to 500 rounds,
         * about ten seconds. Callbacks posted to that looper run only when it is idled here. On
         * timeout it returns without failing, and the test's assertions then fail.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 500 && body == null && failure == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(URLs.SERVER_PROPERTY);
    }

    @Test
    public void requestFieldsReachTheServerAndTheBodyArrivesOnTheMainThread() throws Exception {
        // Path and query as the handler saw them. They are written on the server's thread and read
        // only after await.
        final String[] seen = new String[2];
        // Port 0 lets the system choose a free port, which is read back below to build the server
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                seen[0] = exchange.getRequestURI().getPath();
                seen[1] = exchange.getRequestURI().getQuery();
                byte[] reply = "{\"code\":0,\"msg\":\"ok\"}".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
        server.start();
        System.setProperty(URLs.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        GetTrackRecordRequest request = new GetTrackRecordRequest();
        request.year = "2024-2025";
        request.stype = 2;
        request.edu_stage = 3;
        Recorder recorder = new Recorder();
        new GetTrackRecordModelImpl().getTrackRecordData(request, recorder);
        recorder.await();

        assertEquals("{\"code\":0,\"msg\":\"ok\"}", recorder.body);
        assertTrue(recorder.onMainThread);
        // The request path is the base URL's root plus URLs.GETTRACKRECORD, so the base URL set
        // above must end with a slash.
        assertEquals("/" + URLs.GETTRACKRECORD, seen[0]);
        assertTrue(seen[1], seen[1].contains("year=2024-2025"));
        assertTrue(seen[1], seen[1].contains("stype=2"));
        assertTrue(seen[1], seen[1].contains("edu_stage=3"));
    }

    @Test
    public void aRefusedConnectionArrivesInOnFailure() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port that is very likely unused,
        // so the connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        System.setProperty(URLs.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");

        Recorder recorder = new Recorder();
        new GetTrackRecordModelImpl().getTrackRecordData(new GetTrackRecordRequest(), recorder);
        recorder.await();

        assertNull(recorder.body);
        assertTrue(recorder.failure != null);
        assertTrue(recorder.onMainThread);
    }
}
