/*
 * Checks that picking the second row of LanguageSettingActivity's list stores ENGLISH under the
 * language key. A newly set up screen must then show its title in English, with row 1 selected and
 * ticked, where the first screen showed the Chinese title with row 0 selected.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;

import java.time.Duration;

import app.cache.CacheManager;
import instrument.StandInInstrument;

/** Job 13: choosing English marks it, stores it and the screens show English. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    @After
    public void forgetLanguage() {
        // Dropping the static CacheManager keeps the stored English choice from reaching later
        // tests that read the same static.
        CacheManager.instance = null;
    }

    @Test
    public void choosingEnglishShowsEnglish() {
        StandInInstrument.start();
        // utilcode keeps the first test's Application in a static; point it at this one.
        Utils.init(RuntimeEnvironment.getApplication());
        // One simulated second of main-looper time lets pending start-up work run before the cache
        // is replaced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CacheManager.instance = new CacheManager(RuntimeEnvironment.getApplication(), "MMKVDAta");

        LanguageSettingActivity activity = Robolectric.setupActivity(LanguageSettingActivity.class);
        assertEquals("语言设置", activity.binding.titleBar.tvTitle.getText().toString());
        assertEquals(0, activity.languageAdapter.selectedIndex);

        activity.binding.languageList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the main looper so that work queued by the click has happened before the stored
        // value is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ENGLISH", CacheManager.getInstance().getString("language"));

        // A fresh activity is built so that the check covers what a screen takes from the stored
        // setting when it is set up.
        LanguageSettingActivity reopened = Robolectric.setupActivity(LanguageSettingActivity.class);
        assertEquals("Language", reopened.binding.titleBar.tvTitle.getText().toString());
        assertEquals(1, reopened.languageAdapter.selectedIndex);
        View tick = reopened.binding.languageList.findViewHolderForAdapterPosition(1).itemView.findViewById(com.up.liberlive_c1.R.id.iv_tick);
        assertEquals(View.VISIBLE, tick.getVisibility());
    }
}
