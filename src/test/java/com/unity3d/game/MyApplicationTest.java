/*
 * Robolectric tests that move one plain activity through stop and restart and check how
 * MyApplication reacts. When the last started activity stops, the app stamps the static
 * lastClickTime. On return, it starts SplashActivity only when that stamp is more than 38 seconds
 * old. The tests age the stamp by hand instead of waiting.
 */
package com.unity3d.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.game.ad.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class);
    private MyApplication app;

    @Before
    public void setUp() {
        // The field is static and outlives each test, so a stamp left by an earlier test would
        // leak into this one.
        MyApplication.lastClickTime = 0;
        app = (MyApplication) RuntimeEnvironment.getApplication();
        game.setup();
    }

    /**
     * Simulates a stay in the background of away milliseconds: stop records the stamp, subtracting
     * away makes it look that old, and restart lets the app compare. Returns the started splash
     * intent, or null.
     */
    private Intent trip(long away) {
        game.stop();
        MyApplication.lastClickTime -= away;
        game.restart();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void coldStartOpensNoSplash() {
        assertNull(shadowOf(app).getNextStartedActivity());
        app.setIpName("game");
        assertEquals("game", app.getIpName());
    }

    @Test
    public void leavingRecordsTimeOnlyWhenTheLastActivityStops() {
        // A second activity stopping while game is still started leaves the stamp at 0; only
        // game's stop, the last one, sets it.
        Robolectric.buildActivity(Activity.class).setup().stop();
        assertEquals(0, MyApplication.lastClickTime);
        game.stop();
        assertTrue(MyApplication.lastClickTime > 0);
    }

    @Test
    public void comingBackAfterMoreThan38sOpensTheSplash() {
        // 30000 ms is under the limit, so nothing starts; 38001 ms is just over 38 s and opens the
        // splash.
        assertNull(trip(30000));
        Intent splash = trip(38001);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("time", splash.getStringExtra("open"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
    }

    @Test
    public void videoFlagSkipsOneTrip() {
        app.setVideo(true);
        game.stop();
        // With video set, stopping records no stamp. Setting it to 1 makes the restart see a very
        // old stamp, which would open the splash without the flag.
        assertEquals(0, MyApplication.lastClickTime);
        MyApplication.lastClickTime = 1;
        game.restart();
        assertNull(shadowOf(app).getNextStartedActivity());
        // That return cleared the flag, so the next long trip opens the splash as usual.
        assertFalse(app.getVideo());
        assertNotNull(trip(38001));
    }

    @Test
    public void splashOpenedForTheTimeCloses() {
        // The intent from trip carries open=time, so SplashActivity finishes within onCreate.
        assertTrue(Robolectric.buildActivity(SplashActivity.class, trip(38001)).setup().get().isFinishing());
    }
}
