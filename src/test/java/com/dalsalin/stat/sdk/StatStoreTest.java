/*
 * Calls the stat SDK's store, read and delete methods directly and checks the record table they
 * share, its background worker, and its upload call. resetStat runs before each test to empty the
 * table and set the app-action row id back to -1, so every count starts at zero. The app-action
 * tests show that this row is reused: the first store inserts it and records its id, later stores
 * rewrite it, and deleteData clears it. The upload test starts a local HttpServer and checks both
 * what it received and what the handler got back.
 */
package com.dalsalin.stat.sdk;

import static com.dalsalin.stat.sdk.StatTestSupport.logsOf;
import static com.dalsalin.stat.sdk.StatTestSupport.resetStat;
import static com.veltaria.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalsalin.stat.sdk.db.helper.StatAgent;
import com.dalsalin.stat.sdk.db.helper.StatDataConstruct;
import com.dalsalin.stat.sdk.executor.TaskPlatform;
import com.dalsalin.stat.sdk.model.StatLogException;
import com.dalsalin.stat.sdk.model.StatLogTime;
import com.dalsalin.stat.sdk.upload.UploadFacade;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The stat SDK's stores, reads and deletes, its worker, and its upload.
 */
@RunWith(RobolectricTestRunner.class)
public class StatStoreTest {

    @Before
    public void setUp() {
        resetStat();
    }

    @Test
    public void storeExceptionLeavesAnExceptionRecord() {
        // A direct store with no worker drain; the record is readable straight after the call.
        StatDataConstruct.storeException("java.lang.IllegalStateException: boom");

        StatLogException exception = logsOf(StatLogException.class).get(0);
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        assertEquals("exception", exception.getT());
        assertEquals("java.lang.IllegalStateException: boom", exception.getExdr());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), exception.getAid());
    }

    @Test
    public void storeAppActionInsertsOnceThenRewritesTheSameRow() throws Exception {
        StatDataConstruct.initAppAction();
        StatDataConstruct.storeAppAction();
        // Read after the first store; it must differ from the -1 that resetStat sets, which shows
        // the insert recorded its row id.
        long firstId = StatDataConstruct.app_action_id;
        StatLogTime first = logsOf(StatLogTime.class).get(0);

        // The 20 ms pauses let the clock move on between stores, so the second record's stp can be
        // strictly greater than the first's.
        Thread.sleep(20);
        StatDataConstruct.initAppAction();
        Thread.sleep(20);
        StatDataConstruct.storeAppAction();

        // The id is unchanged and the table still holds one row, so the second store rewrote the
        // row instead of inserting a new one.
        assertNotEquals(-1, firstId);
        assertEquals(firstId, StatDataConstruct.app_action_id);
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        StatLogTime second = logsOf(StatLogTime.class).get(0);
        assertEquals("app_action", second.getUtc());
        assertTrue(second.getStp() > first.getStp());
    }

    @Test
    public void afterDeleteDataTheNextAppActionIsStoredAgain() {
        StatDataConstruct.initAppAction();
        StatDataConstruct.storeAppAction();
        // Clears the table, including the app-action row; the next initAppAction and
        // storeAppAction must still leave exactly one row.
        StatDataConstruct.deleteData();

        StatDataConstruct.initAppAction();
        StatDataConstruct.storeAppAction();

        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        assertEquals("app_action", logsOf(StatLogTime.class).get(0).getUtc());
    }

    @Test
    public void storeEventLogWithAnEmptyStringThrows() {
        // The test fixes this behaviour: an empty string makes storeEventLog throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> StatAgent.storeEventLog(""));
    }

    @Test
    public void deleteLatestDataDeletesOnlyWhatWasRead() {
        StatDataConstruct.storeException("read before the delete");
        // The read marks which rows the next deleteLatestData removes. Here, of two stored
        // exceptions, only the one read before the delete is removed.
        StatAgent.getStatLogList();
        StatDataConstruct.storeException("stored after the read");

        StatAgent.deleteLatestData();

        // One row remains, and it is the exception stored after the read.
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        assertEquals("stored after the read", logsOf(StatLogException.class).get(0).getExdr());
    }

    @Test
    public void executeRunsTheTaskOnTheWorker() throws Exception {
        final AtomicReference<Thread> ranOn = new AtomicReference<>();
        final CountDownLatch ran = new CountDownLatch(1);
        // The latch is used because the task runs asynchronously; the test waits up to 5 s for it
        // before failing.
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ranOn.set(Thread.currentThread());
                ran.countDown();
            }
        });

        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task must not run on the test's own thread.
        assertNotSame(Thread.currentThread(), ranOn.get());
    }

    @Test
    public void sendPostsTheBodyAndTheHandlerGetsTheAnswer() throws Exception {
        final AtomicReference<String> received = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the test reads it back through
        // getAddress().getPort() to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/stat", exchange -> {
            // Method, content type and body are joined into one string, so a single assertion
            // checks all three.
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        final AtomicReference<String> answer = new AtomicReference<>();
        try {
            // Posts the JSON entity with the given content type, and the handler receives the
            // server's answer.
            UploadFacade.send(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/stat",
                    new StringEntity("{\"t\":\"event\"}", "UTF-8"), "application/json", new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String body) {
                            answer.set(statusCode + " " + body);
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
                            answer.set("failed " + error);
                        }
                    });
            // waitFor runs the main looper until one of the handler methods has set answer, or
            // fails after its retries.
            waitFor(() -> answer.get() != null);
        } finally {
            // The server is stopped in finally, so a failed wait does not leave it running.
            server.stop(0);
        }

        assertEquals("POST application/json {\"t\":\"event\"}", received.get());
        assertEquals("200 stored", answer.get());
    }
}
