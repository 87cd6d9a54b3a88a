/*
 * Checks the Yek1 home screen: what it shows at start, the five items of its wheel menu, sign-in,
 * the offline dialog and the daily streak. The streak lives in ZAMAN: zaman holds the start in
 * seconds, zamandurum the state and gun1 to gun5 the ticked days, while prefs "basma" holds the
 * spins. Streak tests rewrite ZAMAN with a start some days back, open the screen, then read the
 * row and basma. The cases cover a first start, the next day, a day already claimed, a missed day
 * and a streak older than five days.
 */
package com.vellario.dewran.a4wenepirsek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class Yek1Test extends AppTestBase {

    @Test
    public void startShowsQuestionSpinsAndPictures() throws Exception {
        prefs().edit().putInt("soruno", 2).putInt("basma", 3).commit();
        // Launching through the manifest also shows that this screen is the launcher activity.
        Activity home = Start.launch();
        assertEquals("2", text(home, R.id.kacsoru));
        // The first start's streak gives one spin, shown in place of the 3 saved before
        assertEquals("1x", text(home, R.id.carksayi));
        assertEquals(View.VISIBLE, home.findViewById(R.id.yekRelat).getVisibility());
        for (int id : new int[] {R.id.tvresim1a, R.id.tvresim2a, R.id.tvresim3a, R.id.tvresim4a}) {
            assertNotNull(((ImageView) home.findViewById(id)).getDrawable());
        }
        assertNull(dialog());
    }

    @Test
    public void spinBadgeHiddenWithoutSpins() {
        // Day 1 claimed an hour ago and its spin used
        prefs().edit().putInt("basma", 0).commit();
        // The start is one hour ago, still inside the first day, so no new day is ticked and basma
        // stays 0.
        sql("update ZAMAN set zaman=" + (System.currentTimeMillis() / 1000 - 3600) + ", zamandurum=0, gun1=1");
        assertEquals(View.INVISIBLE, start(Yek1.class).findViewById(R.id.yekRelat).getVisibility());
    }

    @Test
    public void offlineDialogClosesOnTap() {
        // The network is dropped before start, so the screen shows its offline dialog while it is
        // created.
        offline();
        start(Yek1.class);
        Dialog offline = dialog();
        assertTrue(offline.isShowing());
        offline.findViewById(R.id.na).performClick();
        assertFalse(offline.isShowing());
    }

    @Test
    public void playOpensPuzzleOnlineOnly() {
        Yek1 home = start(Yek1.class);
        click(home, R.id.bilize1);
        assertEquals(MainActivity.class.getName(), started(home));
        offline();
        click(home, R.id.bilize1);
        // Offline, no activity starts and a dialog shows instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void wheelImageAndFirstMenuItemOpenPrizeWheel() {
        Yek1 home = start(Yek1.class);
        click(home, R.id.rulet1);
        assertEquals(zxzx.class.getName(), started(home));
        // Menu items are the children of wheelview, by position: 0 opens the prize wheel, 1 a web
        // page, 2 the exit dialog, 3 switches the sound and 4 opens the store.
        tapMenuItem(home, 0);
        assertEquals(zxzx.class.getName(), started(home));
    }

    @Test
    public void menuItemOpensGamePage() {
        Yek1 home = start(Yek1.class);
        tapMenuItem(home, 1);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Item 1 starts ACTION_VIEW on a fixed page address.
        assertEquals("https://www.facebook.com/pg/example-game-page", page.getDataString());
    }

    @Test
    public void exitDialogCancelsOrCloses() {
        Yek1 home = start(Yek1.class);
        tapMenuItem(home, 2);
        // alerttex2 only closes the dialog; alerttext closes the screen.
        dialog().findViewById(R.id.alerttex2).performClick();
        assertFalse(dialog().isShowing());
        assertFalse(home.isFinishing());
        tapMenuItem(home, 2);
        dialog().findViewById(R.id.alerttext).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void soundItemSwitchesMenuSound() {
        Yek1 home = start(Yek1.class);
        tapMenuItem(home, 3);
        assertEquals(R.drawable.haperk, resource(menuItem(home, 3).getDrawable()));
        assertEquals(0f, shadowOf(home.wheelSound).getLeftVolume(), 0);
        tapMenuItem(home, 3);
        assertEquals(R.drawable.haper, resource(menuItem(home, 3).getDrawable()));
        assertEquals(1f, shadowOf(home.wheelSound).getLeftVolume(), 0);
    }

    @Test
    public void storeItemOpensMarketOrElseWebPage() {
        Yek1 home = start(Yek1.class);
        tapMenuItem(home, 4);
        // Without activity checks the market intent counts as started even though nothing handles
        // it.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With a browser registered for the web link and activity checks on, the market intent
        // cannot be resolved, so the screen falls back to the web link.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        tapMenuItem(home, 4);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void menuButtonHidesAndShowsMenu() {
        Yek1 home = start(Yek1.class);
        click(home, R.id.menu);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.yekRelativeLayoutmenu13).getVisibility());
        click(home, R.id.menu);
        assertEquals(View.VISIBLE, home.findViewById(R.id.yekRelativeLayoutmenu13).getVisibility());
    }

    @Test
    public void signInSavesPhotoAndWelcomes() {
        Yek1 home = start(Yek1.class);
        // A local resource URI serves as the photo.
        String photo = "android.resource://" + app.getPackageName() + "/drawable/face2";
        signIn(home, new Intent().putExtra("photoUrl", photo).putExtra("displayName", "Azad"));
        // A successful sign-in sets gris, saves the photo URI to gresim, closes the sign-in dialog
        // and shows a welcome toast.
        assertTrue(prefs().getBoolean("gris", false));
        assertEquals(photo, prefs().getString("gresim", "1"));
        assertFalse(dialog().isShowing());
        assertEquals(" TU  B\u00db ENDAM.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSignInAsksToTryAgain() {
        Yek1 home = start(Yek1.class);
        // A null result intent leaves gris unset and shows the try-again toast.
        signIn(home, null);
        assertFalse(prefs().getBoolean("gris", false));
        assertEquals("D\u0130SA BICERIB\u00ceNE!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstStartTicksDayOne() {
        start(Yek1.class);
        int[] row = zaman();
        // zaman was set to the current time in seconds, so it is well above 1.
        assertTrue(row[0] > 1);
        assertRow(row, 0, 1, 0, 0, 0, 0);
        assertEquals(1, prefs().getInt("basma", 0));
    }

    @Test
    public void nextDayTicksDayTwo() {
        // 1.5 days after a start with day 1 ticked: day 2 is ticked, the state becomes 1 and basma
        // is set to 2.
        assertRow(streakAfter(1.5, 0, 1, 0, 0, 0), 1, 1, 1, 0, 0, 0);
        assertEquals(2, prefs().getInt("basma", 0));
    }

    @Test
    public void dayAlreadyClaimedGivesNothing() {
        prefs().edit().putInt("basma", 0).commit();
        // With the state already 1, the same 1.5 days ticks nothing and basma stays 0.
        assertRow(streakAfter(1.5, 1, 1, 1, 0, 0), 1, 1, 1, 0, 0, 0);
        assertEquals(0, prefs().getInt("basma", 0));
    }

    @Test
    public void missedDayRestartsStreak() {
        // After 2.5 days with only day 1 ticked, zaman is reset to now, within 5 s, and the row
        // starts over at day 1 with one spin.
        int[] row = streakAfter(2.5, 0, 1, 0, 0, 0);
        assertEquals(System.currentTimeMillis() / 1000, row[0], 5);
        assertRow(row, 0, 1, 0, 0, 0, 0);
        assertEquals(1, prefs().getInt("basma", 0));
    }

    @Test
    public void pastFiveDaysRestartsStreak() {
        // 5.5 days after a start with all five days ticked, the streak also starts over at day 1
        // with one spin.
        assertRow(streakAfter(5.5, 0, 1, 1, 1, 1), 0, 1, 0, 0, 0, 0);
        assertEquals(1, prefs().getInt("basma", 0));
    }

    // Starts the home screen with the streak started that many days ago, its state and days 1-4 ticked (day 5 as day 4)
    private int[] streakAfter(double days, int state, int day1, int day2, int day3, int day4) {
        // Days are turned into seconds: 1.5 days gives 129600 s before now.
        long started = System.currentTimeMillis() / 1000 - (long) (days * 24 * 3600);
        sql("update ZAMAN set zaman=" + started + ", zamandurum=" + state + ", gun1=" + day1 + ", gun2=" + day2
                + ", gun3=" + day3 + ", gun4=" + day4 + ", gun5=" + day4);
        start(Yek1.class);
        return zaman();
    }

    // ZAMAN's row: zaman, zamandurum, gun1..gun5
    private int[] zaman() {
        Cursor cursor = query("select * from ZAMAN");
        cursor.moveToFirst();
        int[] row = new int[7];
        // Columns are read by position, so ZAMAN must keep this column order and have at least
        // seven columns.
        for (int i = 0; i < 7; i++) {
            row[i] = cursor.getInt(i);
        }
        cursor.close();
        return row;
    }

    // zamandurum and gun1..gun5
    private static void assertRow(int[] row, int... expected) {
        // The index is offset by one because row[0] holds zaman, which the callers check on their
        // own.
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], row[i + 1]);
        }
    }

    private void signIn(Yek1 home, Intent result) {
        click(home, R.id.google);
        dialog().findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The screen asks for the sign-in result with request code 9001; the test answers that
        // request with RESULT_OK and the given intent.
        assertEquals(9001, request.requestCode);
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static ImageView menuItem(Yek1 home, int position) {
        return (ImageView) ((ViewGroup) home.findViewById(R.id.wheelview)).getChildAt(position);
    }

    private static void tapMenuItem(Yek1 home, int position) {
        menuItem(home, position).performClick();
    }
}
