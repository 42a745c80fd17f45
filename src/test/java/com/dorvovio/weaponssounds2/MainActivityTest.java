/*
 * Checks MainActivity's back handling. Back from a weapon screen returns to the list and counts
 * toward interstitial shows. Back at the list first asks for a rating, then, once the rating has
 * been accepted, asks to confirm exit.
 */
package com.dorvovio.weaponssounds2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.weapon.fire.InterstitialAdManager;
import app.weapon.fire.WeaponListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Back from a weapon screen, and back at the list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Makes one round trip to weapon 0 and back, then returns adManager.shownCount so callers can
     * see when an ad was shown.
     */
    private static int backFromWeapon(MainActivity activity) {
        ListView list = activity.findViewById(android.R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof WeaponListFragment);
        return activity.adManager.shownCount;
    }

    private static Dialog backAtList(MainActivity activity, int message) {
        activity.onBackPressed();
        // The latest dialog is the one this back press opened. The helper checks that it is
        // showing and carries the expected message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(R.id.msg)).getText().toString());
        return dialog;
    }

    @Test
    public void backFromWeaponShowsAnAdFirstThenAfterMoreThanFivePressesAtMostFour() {
        MainActivity activity = start();
        InterstitialAdManager manager = activity.adManager;
        assertEquals(1, backFromWeapon(activity));
        assertTrue(manager.interstitial.shown);
        // Traced: press 1 shows ad 1. Then for each of shown 1 to 3, five presses keep the count
        // and the sixth raises it, reaching 4 after 19 presses. The last six presses never go past
        // 4.
        for (int shown = 1; shown < 4; shown++) {
            for (int press = 1; press <= 5; press++) {
                assertEquals(shown, backFromWeapon(activity));
            }
            assertEquals(shown + 1, backFromWeapon(activity));
        }
        for (int press = 1; press <= 6; press++) {
            assertEquals(4, backFromWeapon(activity));
        }
    }

    @Test
    public void backAtListAsksForRatingThenConfirmsExit() {
        MainActivity first = start();
        backAtList(first, R.string.rateMsg).findViewById(R.id.no_ex).performClick();
        assertTrue(first.isFinishing());
        // Declining still finishes. "str" reads true whether it is unset or stored as true, so the
        // next start asks again.
        assertTrue(first.prefs.getBoolean("str", true));

        // Shared preferences persist across activities within one test, so each start sees what
        // the earlier one stored.
        MainActivity second = start();
        backAtList(second, R.string.rateMsg).findViewById(R.id.yes_ex).performClick();
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + second.getPackageName()), store.getData());
        assertTrue(second.isFinishing());
        // Accepting opens the store page for this package and stores false under "str", so the
        // third start shows the exit confirmation instead.
        assertFalse(second.prefs.getBoolean("str", true));

        MainActivity third = start();
        Dialog confirm = backAtList(third, R.string.exit_conf);
        // No only dismisses the dialog and leaves the activity running. A second back shows the
        // same confirmation, and yes finishes.
        confirm.findViewById(R.id.no_ex).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(third.isFinishing());
        backAtList(third, R.string.exit_conf).findViewById(R.id.yes_ex).performClick();
        assertTrue(third.isFinishing());
    }
}
