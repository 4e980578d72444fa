package com.example.sakhi.live_scoure;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.FeedServer;

/**
 * Test helper: starts the feed stand-in (stubs/) on a free port with the data a test gives, points
 * the app's HTTP proxy at it, and waits, bounded in time, for the replies by idling the main looper.
 */
public final class StandIn implements AutoCloseable {
    private final FeedServer server;

    /**
     * Port 0 lets the system pick a free port, and the proxy is pointed at the port it got.
     */
    private StandIn(String json) throws IOException {
        server = FeedServer.start(0, json);
        useProxy(server.port());
    }

    /** Points the app's HTTP connections at a proxy on this machine, or at none. */
    private static void useProxy(int port) {
        // These are process-wide properties, so only the most recent proxy is in effect. Port 0 or
        // less makes the app connect directly again.
        if (port > 0) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(port));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** The stand-in answering from the shipped data file (or the one named by -Dfeeds). */
    public static StandIn shipped() throws IOException {
        return new StandIn(shippedData());
    }

    /** The stand-in answering from the given JSON data. */
    public static StandIn with(String json) throws IOException {
        return new StandIn(json);
    }

    public static String shippedData() throws IOException {
        // The path is resolved against the working directory.
        return new String(Files.readAllBytes(Paths.get(System.getProperty("feeds", "stubs/data.json"))),
                StandardCharsets.UTF_8);
    }

    /**
     * Idles the main looper, letting the clock run with real time (Picasso's dispatcher posts its
     * results after a delay), until the condition holds; fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Moves the looper clock on by 20 ms and runs everything that became due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // A condition that throws counts as not yet met.
                if (condition.call()) {
                    return;
                }
            } catch (Exception e) {
                // not there yet
            }
            // Checked after the condition, so the condition gets one last try after the deadline.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            try {
                // A real sleep gives the server and the app's network threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        server.stop();
        // Cleared after the server stops, so later tests do not go through a closed port.
        useProxy(0);
    }

    /**
     * A proxy that takes the app's requests and answers none of them until hangUp(), which breaks
     * them all, as a lost network does; it stays the proxy until close().
     */
    public static final class Silent implements AutoCloseable {
        /**
         * Bound to loopback only, with a backlog of 50 pending connections.
         */
        private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        /**
         * Written by the accepting thread and read by hangUp on the test thread.
         */
        private final List<Socket> held = new CopyOnWriteArrayList<>();
        private final Thread accepting = new Thread(() -> {
            try {
                while (true) {
                    // accept blocks until closing the server socket makes it throw, which ends the
                    // loop.
                    held.add(socket.accept());
                }
            } catch (IOException e) {
                // hung up
            }
        });

        public Silent() throws IOException {
            accepting.start();
            useProxy(socket.getLocalPort());
        }

        public void hangUp() throws Exception {
            // Closing first ends accept, and join waits for that, so no socket is added while the
            // held ones are being closed.
            socket.close();
            accepting.join();
            for (Socket s : held) {
                s.close();
            }
        }

        @Override
        public void close() throws Exception {
            // This also runs after an explicit hangUp. Closing again and joining a finished thread
            // do nothing.
            hangUp();
            useProxy(0);
        }
    }
}
