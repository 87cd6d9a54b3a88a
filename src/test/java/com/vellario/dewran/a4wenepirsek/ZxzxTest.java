/*
 * Checks the zxzx screen: the spin count from prefs "basma", the streak days from ZAMAN shown as
 * okay images, spinning, the video offered when no spins are left, and the way back home. Tests
 * set basma, altinno or ZAMAN before start(), so the screen reads them on create.
 */
package com.vellario.dewran.a4wenepirsek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import org.junit.Test;

public class ZxzxTest extends AppTestBase {

    @Test
    public void opensWithSpinsAndStreakDays() {
        prefs().edit().putInt("basma", 3).commit();
        sql("update ZAMAN set gun1=1, gun2=1");
        zxzx wheel = start(zxzx.class);
        assertEquals("3x", text(wheel, R.id.basma));
        // gun1 and gun2 ticked give okay on but6 and but7; the next one, but8, has no image.
        assertEquals(R.drawable.okay, resource(image(wheel, R.id.but6)));
        assertEquals(R.drawable.okay, resource(image(wheel, R.id.but7)));
        assertNull(image(wheel, R.id.but8));
    }

    @Test
    public void spinUsesASpinAndAddsTheShownPrize() {
        prefs().edit().putInt("basma", 20).putInt("altinno", 100).commit();
        zxzx wheel = start(zxzx.class);
        // Twenty spins. Each must lower the shown and saved count by one at once. After the spin,
        // the slice's drawable name is dilim plus the gold gained: a gain of 50 must show dilim50.
        for (int spins = 19; spins >= 0; spins--) {
            int gold = prefs().getInt("altinno", 0);
            click(wheel, R.id.spinBtn);
            assertEquals(spins + "x", text(wheel, R.id.basma));
            assertEquals(spins, prefs().getInt("basma", 0));
            // Five seconds lets the spin finish and its prize be added.
            idle(5000);
            int slice = resource(wheel.findViewById(R.id.tvdilim).getBackground());
            assertEquals(app.getResources().getResourceEntryName(slice), "dilim" + (prefs().getInt("altinno", 0) - gold));
        }
    }

    @Test
    public void noSpinsLeftShowsVideoThatGivesASpin() {
        prefs().edit().putInt("basma", 0).commit();
        zxzx wheel = start(zxzx.class);
        // With no spins the button shows reklam3; tapping plays the video, which gives one spin
        // and brings back basma1.
        assertEquals(R.drawable.reklam3, resource(image(wheel, R.id.spinBtn)));
        click(wheel, R.id.spinBtn);
        idle(0);
        assertEquals("1x", text(wheel, R.id.basma));
        assertEquals(R.drawable.basma1, resource(image(wheel, R.id.spinBtn)));
    }

    @Test
    public void exitAndBackReturnHome() {
        zxzx wheel = start(zxzx.class);
        click(wheel, R.id.exit);
        assertReturnedHome(wheel);
        wheel = start(zxzx.class);
        // Back does the same as the exit button.
        wheel.onBackPressed();
        assertReturnedHome(wheel);
    }

    private static android.graphics.drawable.Drawable image(zxzx wheel, int id) {
        return ((ImageView) wheel.findViewById(id)).getDrawable();
    }
}
