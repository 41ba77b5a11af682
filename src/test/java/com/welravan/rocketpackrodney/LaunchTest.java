/*
 * Opens the real desktop game with the launcher's settings, waits for 30 frames, then exits and
 * waits for dispose. An RPRGame subclass counts frames and disposal on latches. A default
 * uncaught-exception handler records any error thrown on the game's thread, which fails the test.
 */
package com.welravan.rocketpackrodney;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import org.junit.Assume;
import org.junit.Test;

public class LaunchTest {

    @Test
    public void gameOpensDrawsFramesAndExits() throws InterruptedException {
        // LWJGL 2 ships natives for x86 and x86_64 only.
        Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i[3-6]86"));

        final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        // Thirty frames show that the screen was built with its assets and renders repeatedly.
        final CountDownLatch frames = new CountDownLatch(30);
        final CountDownLatch disposed = new CountDownLatch(1);
        RPRGame game = new RPRGame() {
            @Override
            public void render() {
                super.render();
                frames.countDown();
            }

            @Override
            public void dispose() {
                super.dispose();
                disposed.countDown();
            }
        };

        // A missing asset or a failing frame ends the game's thread with an uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                failure.set(e);
            }
        });
        LwjglApplicationConfiguration config = DesktopLauncher.configuration();
        // forceExit false keeps app.exit from ending the JVM, so the test can still wait for
        // disposal.
        config.forceExit = false;
        LwjglApplication app = new LwjglApplication(game, config);

        // The result of await is not used; the count check below catches a timeout.
        frames.await(60, TimeUnit.SECONDS);
        // The failure is checked first, so a thrown error is reported rather than only a low frame
        // count.
        assertNull(failure.get());
        assertTrue(frames.getCount() == 0);

        app.exit();
        // Exit shuts the game down on its own thread; the latch proves dispose ran within 30
        // seconds.
        assertTrue(disposed.await(30, TimeUnit.SECONDS));
    }

}
