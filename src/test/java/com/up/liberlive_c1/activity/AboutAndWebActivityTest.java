/*
 * Opens the about page, then the web page in its two modes, after StandInInstrument has started
 * and app start-up has settled. The about page must show the version and the app name. WebActivity
 * with WEB_TYPE 1 must load the privacy page under the privacy title; with no extra it must load
 * the home page under the home title.
 */
package com.up.liberlive_c1.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.up.liberlive_c1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import instrument.StandInInstrument;

/** Job 14: the about page and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutAndWebActivityTest {

    @Test
    public void aboutShowsNameAndVersionAndWebPagesLoadTheirUrl() {
        // Same start-up as the other tests: the instrument is started and 1 s of looper time
        // passes before any activity is built.
        StandInInstrument.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("1.7.2", about.binding.mainAboutVersion.getText().toString());
        assertEquals(about.getString(R.string.app_name), about.binding.mainAboutTitle.getText().toString());

        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("WEB_TYPE", 1);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("http://beta.web.music-app.example/app/privacy.html", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(web.getString(R.string.privacy_agreement), web.binding.includedTitle.tvTitle.getText().toString());

        // With no WEB_TYPE extra, WebActivity falls to its home page mode.
        WebActivity home = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals("http://www.music-app.example/", shadowOf(home.webView).getLastLoadedUrl());
        assertEquals(home.getString(R.string.home_page), home.binding.includedTitle.tvTitle.getText().toString());
    }
}
