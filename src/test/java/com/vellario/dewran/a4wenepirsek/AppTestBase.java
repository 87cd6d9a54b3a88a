/*
 * Gives each test class a Robolectric-run base whose helpers reach the app's state directly: the
 * default SharedPreferences, the SQLite database through a new DatabaseHelper, and screens built
 * through their whole start lifecycle. Before each test the media player learns the raw sounds, so
 * screens that load them can start. The tests then click views by id, read TextViews, run the main
 * looper for a given time, and look at the latest dialog, the next started activity and the
 * resource a drawable was made from.
 */
package com.vellario.dewran.a4wenepirsek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.vellario.dewran.a4wenepirsek.database.DatabaseHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

// Shared set-up of the tests: the host's part, the app's preferences and database, and
// the screens built as Android builds them.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Robolectric gives each test a new application, so the prefs and the database reached through
     * it start fresh in every test.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the sounds are known even when a test builds a screen without
     * going through Start.launch().
     */
    @Before
    public void knowSounds() {
        Start.knowSounds();
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    // Runs SQL on the app's database, which is created first as the app creates it
    void sql(String statement) {
        // Each call opens the database through a new helper; if the file does not exist yet,
        // onCreate first runs database.sql, so updates always meet the shipped rows.
        new DatabaseHelper(app).getWritableDatabase().execSQL(statement);
    }

    Cursor query(String sql) {
        // The caller owns the returned cursor and must close it.
        return new DatabaseHelper(app).getWritableDatabase().rawQuery(sql, null);
    }

    <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume and makes the window visible, so the views are
        // laid out before the test touches them.
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * With no active network info, code asking the ConnectivityManager for the current network
     * gets null and behaves as offline.
     */
    void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper's tasks due within that many milliseconds, advancing its clock; idle(0)
     * runs only what is already due.
     */
    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String started(Activity activity) {
        // Takes the oldest intent not yet taken; if nothing was started it is null and the call
        // fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // The screen started the home screen and closed itself
    static void assertReturnedHome(Activity activity) {
        assertEquals(Yek1.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    static int resource(Drawable drawable) {
        // Returns the resource id the drawable was loaded from, so tests can compare backgrounds
        // and images with R.drawable values.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
