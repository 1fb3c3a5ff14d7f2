/*
 * Keeps one GameServer per test JVM and gives tests the means to drive it. Replies are files named
 * after the GraphQL field or REST path in a temporary folder the server reads, and requests are
 * recorded for later checks. Tests call get() in setup, reply() to set answers, idleUntil() to let
 * the main looper and server threads reach a condition, and settle() as a rule to drain late
 * replies. The server's address goes into a system property when it first starts, which must
 * happen before the app reads it.
 */
package fight.fan.com.fanfight;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import static org.robolectric.Shadows.shadowOf;

/** The game-server stand-in for tests: started once, with the app pointed at it before ServerURL is read. */
public final class TestGameServer {
    /**
     * Shared by all tests in the JVM and created lazily in start().
     */
    private static GameServer server;
    /**
     * The temporary folder of reply files; get() empties it so that no reply carries into the next
     * test.
     */
    private static File data;

    /** The stand-in, started on first use, with no replies set and its record of requests cleared. */
    public static GameServer get() {
        start();
        server.clearRequests();
        // Points the server back at the temporary folder, in case a caller such as AppStart
        // switched it to another folder.
        server.useData(data);
        for (File reply : data.listFiles()) {
            reply.delete();
        }
        return server;
    }

    /**
     * synchronized so that two first callers cannot create two servers; every later call only
     * returns the existing one.
     */
    private static synchronized GameServer start() {
        if (server == null) {
            try {
                data = Files.createTempDirectory("gameserver").toFile();
                server = new GameServer(data).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only after start(), once the url is known, and only on the first call.
            System.setProperty("fanfight.server", server.url());
        }
        return server;
    }

    /**
     * For each test class: after each test, lets the replies to what the test sent land while its screens are still
     * up, so that none reaches the next test.
     */
    public static TestRule settle() {
        return new ExternalResource() {
            @Override
            protected void after() {
                // done after two rounds in a row in which the app sent nothing more
                int seen = -1;
                // Example with a record of 3 requests that stays at 3: in round one seen is -1 so
                // quiet is 0, round two matches so quiet is 1, round three makes it 2 and the loop
                // ends. The loop also stops after at most 30 rounds of about 50 ms each.
                for (int i = 0, quiet = 0; i < 30 && quiet < 2; i++) {
                    // Calling start() here also guarantees the server exists before server is read
                    // on the next line.
                    quiet = seen == start().requests().size() ? quiet + 1 : 0;
                    seen = server.requests().size();
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    try {
                        // Runs whatever the arriving replies posted while the test's screens still
                        // exist.
                        shadowOf(Looper.getMainLooper()).idle();
                    } catch (RuntimeException afterTheTest) {
                        // what a late reply does once the test has ended is not what the test checks
                    }
                }
            }
        };
    }

    /** The reply for a GraphQL root field or a REST path (with '/' as '_'). */
    public static void reply(String name, String body) {
        start();
        try {
            // Overwrites any earlier reply of the same name, so the last call before the request
            // wins.
            Files.write(new File(data, name + ".json").toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when a shown TextView under root (a screen, a dialog or a Flashbar message) contains the text. */
    public static boolean shows(android.view.View root, String text) {
        // isShown needs the view and all its ancestors to be visible, so text in a hidden view
        // does not count.
        if (root instanceof android.widget.TextView && root.isShown()
                && ((android.widget.TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper, its clock too, until the condition holds (replies and workers post to it), for at most 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each round, so one that already holds returns at once.
        // On timeout the method returns silently, and the caller's own assertion then fails.
        while (!done.call() && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 50 ms and runs delayed posts due by then; the
            // real sleep that follows lets server threads deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
