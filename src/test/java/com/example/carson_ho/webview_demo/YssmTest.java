/*
 * Checks two behaviours of the Yssm activity under Robolectric. Its policy text view is filled
 * from Constants, and the refuse button ends the process with status 0 without storing consent.
 * The exit is caught by installing a SecurityManager only for the click, so the JVM running the
 * tests keeps going.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.ggls.smwy.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    @Test
    public void opensWithPolicyTextHoldingTheConstants() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        String text = ((TextView) yssm.findViewById(R.id.textView3)).getText().toString();
        assertTrue(text.contains("（" + Constants.Company + "）"));
        assertTrue(text.contains(Constants.Email));
        assertTrue(text.contains("更新日期：" + Constants.Date));
        // If a constant were missing from the concatenated text, it would show up as the literal
        // "null".
        assertFalse(text.contains("null"));
    }

    /** Thrown by the SecurityManager in place of ending the JVM, carrying the exit status. */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void refuseFinishesAndExitsWithoutSaving() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        SecurityManager old = System.getSecurityManager();
        // Every permission check except exit is allowed, so the click and Robolectric run as
        // usual; an exit throws ExitCalled instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            fail("refuse did not call System.exit");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            // This runs in finally so later tests in the same JVM get the original manager back,
            // even when the click or fail throws.
            System.setSecurityManager(old);
        }
        assertTrue(yssm.isFinishing());
        // Refusing must leave the key absent, not merely false.
        assertFalse(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).contains("yssm"));
    }
}
