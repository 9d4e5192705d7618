package daltalia.zbjoy.game;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zenlaren.Activity.zbMainActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashLogUploadTest {

    // the DumpUploaderUrl of assets/webservices.xml
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private HttpServer receiver;
    private File gameDmp;

    @Before
    public void startReceiver() throws Exception {
        // These tests only pass if the app uploads to this exact port and path; otherwise every
        // poll times out.
        receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 18765), 0);
        receiver.createContext("/dump", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            // Length -1 means the reply has no body. The reply is sent before the body is queued,
            // so the app's upload completes normally.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            received.add(body);
        });
        receiver.start();
        // The folder under the app's files dir that the activity is expected to create and scan at
        // start.
        gameDmp = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gamedmp");
    }

    @After
    public void stopReceiver() {
        // Stopping with zero delay frees port 18765, so the next test's create can bind it again.
        receiver.stop(0);
    }

    @Test
    public void luaLogIsPostedAtStart() throws Exception {
        gameDmp.mkdirs();
        Files.writeString(new File(gameDmp, "luaLog.txt").toPath(), "lua error at line 7");
        Robolectric.buildActivity(zbMainActivity.class).setup();
        // The upload may finish after setup returns, so the test waits up to 20 seconds for it.
        String body = received.poll(20, SECONDS);
        assertNotNull(body);
        assertTrue(body, body.contains("name=\"file\"; filename=\"luaLog.txt\""));
        assertTrue(body, body.contains("lua error at line 7"));
    }

    @Test
    public void withoutLuaLogNothingIsSent() throws Exception {
        Robolectric.buildActivity(zbMainActivity.class).setup();
        // Waits up to 200 × 50 ms = 10 s for gamedmp to appear, which shows the start-up scan has
        // run.
        for (int i = 0; i < 200 && !gameDmp.isDirectory(); i++) {
            Thread.sleep(50);
        }
        assertTrue(gameDmp.isDirectory());
        // Only after that scan does an empty one-second poll show that no upload was made.
        assertNull(received.poll(1, SECONDS));
    }
}
