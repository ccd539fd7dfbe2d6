/*
 * Drives SplashActivity and Yssm together under Robolectric against the "person" preferences of
 * the test application. The first test checks that the manifest's launcher entry is the splash and
 * that it opens Yssm. The second covers a first run: confirming in Yssm stores "yssm", finishes
 * the waiting splash through Yssm.authCallback and starts a fresh splash. The third covers a later
 * run, where the stored flag stops the splash from opening anything.
 */
package com.example.carson_ho.webview_demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.example.carson_ho.webview_demo.Yssm;
import com.ggls.smwy.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity as Android does: resolve the intent, then build what it names. */
    @Test
    public void launcherStartsSplashWhichOpensYssm() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // If the manifest has no launcher entry in this package, resolveActivity gives null and
        // the test fails with a NullPointerException here.
        ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // asSubclass throws ClassCastException if the launcher entry names a class that is not an
        // Activity.
        Class<? extends Activity> start = Class.forName(info.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals(SplashActivity.class, splash.getClass());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Yssm.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void confirmSavesFlagFinishesWaitingSplashAndStartsAFreshOne() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        // Building Yssm from the intent the splash started mirrors the real hand-off; by this
        // point the splash has already set Yssm.authCallback.
        Yssm yssm = Robolectric.buildActivity(Yssm.class, opened).setup().get();

        yssm.findViewById(R.id.confirm).performClick();

        assertTrue(context.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        // The splash can finish only through the callback it set before opening Yssm.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(yssm).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(yssm.isFinishing());
    }

    @Test
    public void splashOpensNoYssmOnceAgreed() {
        // commit writes synchronously, so the flag is stored before SplashActivity's onCreate
        // reads it.
        context.getSharedPreferences("person", Context.MODE_PRIVATE).edit().putBoolean("yssm", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
