/*
 * Checks SplashActivity's privacy consent under the zh-rCN locale. The first start shows a
 * PrivacyDialog that cannot be cancelled. Agreeing stores IS_AGREE_PRIVACY and starts MainActivity
 * only after a full second, and later starts show no dialog and go straight to MainActivity.
 * Refusing finishes the splash screen without storing consent or starting anything. A
 * ContentServer's address is placed in app.baseUrl for the whole class.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import app.cache.CacheManager;
import app.dialog.PrivacyDialog;
import app.ui.AgreePrivacyClickListener;
import stub.server.ContentServer;

/** Job 1: the splash screen asks for privacy consent until it is given, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SplashActivityTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start(0);
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshCache() {
        // App keeps the first test's CacheManager; give this test's application its own store.
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");
    }

    /** Starts the splash screen; returns its privacy dialog, or null when none is shown. */
    private static PrivacyDialog start() {
        // Clearing the latest dialog means a start that shows none returns null rather than the
        // previous start's dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the main looper so a dialog posted during setup has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (PrivacyDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeingStoresConsentOpensMainAfterOneSecondAndIsNotAskedAgain() {
        PrivacyDialog dialog = start();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The splash screen the dialog belongs to (the language set-up may have recreated it).
        SplashActivity splash = ((AgreePrivacyClickListener) shadowOf(dialog.positiveButton).getOnClickListener()).activity;

        dialog.positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(CacheManager.getInstance().getBoolean("IS_AGREE_PRIVACY", false));
        // 900 ms and then 100 ms bracket the one-second delay: nothing has started at 900 ms, and
        // MainActivity has started at 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Started again with consent stored, the splash screen shows no dialog, and because
        // ShadowDialog was reset the null is a real absence.
        assertNull(start());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This start is read from the application's shadow, since no reference to the new splash
        // activity is at hand.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingLeavesWithoutStoringConsent() {
        PrivacyDialog dialog = start();
        // The splash activity is taken from the positive button's listener here too, the same way
        // as in the agree test.
        SplashActivity splash = ((AgreePrivacyClickListener) shadowOf(dialog.positiveButton).getOnClickListener()).activity;
        dialog.negativeButton.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(CacheManager.getInstance().getBoolean("IS_AGREE_PRIVACY", false));
        // Two seconds, twice the agree path's delay, shows that the missing MainActivity start is
        // not merely late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
