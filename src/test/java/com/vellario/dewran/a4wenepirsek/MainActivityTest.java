/*
 * Drives the puzzle screen through its buttons and checks the credits, question number, answer
 * boxes and countdown it shows. Answer boxes have ids from 50, one per answer letter, letter
 * buttons from 100, and 200, 300 and 400 are shuffle, reveal and remove. Every test starts with
 * 400 credits on question 1 from fresh prefs and database; tests needing another state write prefs
 * or TABLO before start(). The countdown runs on wall-clock time, so tests sleep and then run the
 * main looper's due work before reading it.
 */
package com.vellario.dewran.a4wenepirsek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The puzzle starts at question 1, "AV", with the letters A B D E H K L M N R S V
public class MainActivityTest extends AppTestBase {

    @Test
    public void questionLoadsWithBoxesLettersPicturesAndTime() throws Exception {
        MainActivity puzzle = start(MainActivity.class);
        assertEquals("1", text(puzzle, R.id.tvsoru));
        assertEquals("400", text(puzzle, R.id.tvkredi));
        // Two boxes for a two-letter answer: 50 and 51 exist, 52 does not.
        assertNotNull(puzzle.findViewById(51));
        assertNull(puzzle.findViewById(52));
        // The buttons show the twelve letters in alphabetical order, although the stored letters
        // begin with the answer.
        assertEquals("ABDEHKLMNRSV", String.join("", letters(puzzle, false)));
        assertNotNull(((ImageView) puzzle.findViewById(R.id.tvresim4)).getDrawable());
        // The sleep lets the countdown tick; idle(0) then runs what it posted, after which the bar
        // has dropped below 99 and the label shows the same number.
        Thread.sleep(300);
        idle(0);
        ProgressBar time = puzzle.findViewById(R.id.progresbar);
        assertTrue(time.getProgress() < 99);
        assertEquals("" + time.getProgress(), text(puzzle, R.id.textprogress));
    }

    @Test
    public void letterFillsFirstEmptyBoxAndGoesBack() {
        MainActivity puzzle = start(MainActivity.class);
        // V is the answer's second letter but still goes into box 50, the first empty box.
        tap(puzzle, "V");
        assertEquals("V", text(puzzle, 50));
        // The used button is hidden, so only eleven letters are still shown.
        assertEquals("ABDEHKLMNRS", String.join("", letters(puzzle, true)));
        // One letter of two leaves the answer incomplete, so neither the win dialog nor the
        // wrong-answer toast appears.
        assertNull(dialog());
        assertEquals(0, ShadowToast.shownToastCount());
        // Tapping a filled box empties it and shows its letter's button again.
        click(puzzle, 50);
        assertEquals("", text(puzzle, 50));
        assertEquals("ABDEHKLMNRSV", String.join("", letters(puzzle, true)));
    }

    @Test
    public void rightAnswerWinsTimeAndMovesOn() throws Exception {
        MainActivity puzzle = start(MainActivity.class);
        tap(puzzle, "A");
        tap(puzzle, "V");
        assertTrue(dialog().isShowing());
        // The reward equals the seconds left when the dialog opened: with 95 left, 400 credits
        // become 495.
        int timeLeft = puzzle.timeLeft;
        dialog().findViewById(R.id.alertoyunsonubtn).performClick();
        assertEquals("" + (400 + timeLeft), text(puzzle, R.id.tvkredi));
        assertEquals("2", text(puzzle, R.id.tvsoru));
        // Question 2 has three boxes, so the boxes are rebuilt for the new answer.
        assertNotNull(puzzle.findViewById(52));
        idle(1000);
        assertFalse(dialog().isShowing());
        // The new question's countdown restarts from the top and has ticked below 100.
        Thread.sleep(300);
        idle(0);
        assertTrue(puzzle.timeLeft < 100);
        // Leaving with back stops the countdown: after another tick's worth of time the label
        // still reads the same.
        click(puzzle, R.id.gerigit);
        idle(0);
        String shown = text(puzzle, R.id.textprogress);
        Thread.sleep(300);
        idle(0);
        assertEquals(shown, text(puzzle, R.id.textprogress));
    }

    @Test
    public void wrongFullAnswerBlinksAndToasts() {
        MainActivity puzzle = start(MainActivity.class);
        tap(puzzle, "V");
        // VA fills both boxes in the wrong order: the boxes start blinking and one toast shows,
        // but no dialog.
        tap(puzzle, "A");
        assertTrue(puzzle.colorAnimating);
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(dialog());
    }

    @Test
    public void shuffleMixesShownLettersAndPlacedLetterComesBack() {
        MainActivity puzzle = start(MainActivity.class);
        tap(puzzle, "A");
        // With A placed, eleven letters are shown.
        List<String> shown = letters(puzzle, true);
        click(puzzle, 200);
        List<String> shuffled = letters(puzzle, true);
        // Sorting the shuffled letters gives back the list from before, so shuffling changes only
        // the order of the shown buttons.
        assertNotEquals(shown, shuffled);
        Collections.sort(shuffled);
        assertEquals(shown, shuffled);
        // Emptying box 50 brings A back, so all 12 buttons show again and A is among them wherever
        // the shuffle put it.
        click(puzzle, 50);
        assertEquals(12, letters(puzzle, true).size());
        assertTrue(letters(puzzle, true).contains("A"));
    }

    @Test
    public void revealPutsRightLetterInYellow() {
        MainActivity puzzle = start(MainActivity.class);
        // The listener is attached before the click, so particle views added later are counted.
        int[] particles = particles(puzzle);
        click(puzzle, 300);
        // Reveal costs 60: 400 becomes 340.
        assertEquals("340", text(puzzle, R.id.tvkredi));
        // The revealed box is not fixed. If box 50 holds A it was revealed; otherwise 50 is empty
        // and 51 was. substring then picks the matching answer letter: 50 gives "A", 51 gives "V".
        int box = "A".equals(text(puzzle, 50)) ? 50 : 51;
        assertEquals("AV".substring(box - 50, box - 49), text(puzzle, box));
        assertEquals(Color.YELLOW, ((TextView) puzzle.findViewById(box)).getCurrentTextColor());
        // After a second the emitter has added at least one view to the window.
        idle(1000);
        assertTrue(particles[0] > 0);
    }

    @Test
    public void removeHidesExtraLettersOnce() {
        MainActivity puzzle = start(MainActivity.class);
        int[] particles = particles(puzzle);
        // Remove hides every button not needed for the answer, leaving A and V.
        click(puzzle, 400);
        assertEquals("AV", String.join("", letters(puzzle, true)));
        assertEquals("340", text(puzzle, R.id.tvkredi));
        // A second tap charges nothing: remove works once per question.
        click(puzzle, 400);
        assertEquals("340", text(puzzle, R.id.tvkredi));
        idle(1000);
        assertTrue(particles[0] > 0);

        // An extra letter that is also in the answer: one A of the two stays, the placed one comes out
        sql("update TABLO set YANITHARFLER='AVABDEHKLMNR' where SORUNO=1");
        MainActivity twoAs = start(MainActivity.class);
        // tap() picks the first shown A; remove still empties the box it filled and keeps one A
        // button and one V button.
        tap(twoAs, "A");
        click(twoAs, 400);
        assertEquals("", text(twoAs, 50));
        assertEquals("AV", String.join("", letters(twoAs, true)));
        // The kept buttons can still solve the question.
        tap(twoAs, "A");
        tap(twoAs, "V");
        assertTrue(dialog().isShowing());
    }

    @Test
    public void skipCostsAndMovesOn() {
        MainActivity puzzle = start(MainActivity.class);
        click(puzzle, R.id.pasgeç);
        // Skip costs 120: 400 becomes 280.
        assertEquals("280", text(puzzle, R.id.tvkredi));
        assertEquals("2", text(puzzle, R.id.tvsoru));
        // Question 2's answer has three letters, boxes 50 to 52.
        assertNotNull(puzzle.findViewById(52));
        assertNull(puzzle.findViewById(53));

        // The last question of the table stays
        prefs().edit().putInt("soruno", 6).putInt("altinno", 400).commit();
        MainActivity last = start(MainActivity.class);
        click(last, R.id.pasgeç);
        assertEquals("6", text(last, R.id.tvsoru));
        assertNotNull(last.findViewById(54));
    }

    @Test
    public void helpsPayAboveTheirCostElseOfferVideo() {
        // Reveal, remove and skip, with costs 60, 60 and 120.
        for (int help : new int[] {300, 400, R.id.pasgeç}) {
            int cost = help == R.id.pasgeç ? 120 : 60;
            MainActivity puzzle = start(MainActivity.class);
            ((TextView) puzzle.findViewById(R.id.tvkredi)).setText("" + cost);
            // With credits exactly at the cost the help is refused: credits stay the same and a
            // dialog offers the video, which alerttex2 closes.
            click(puzzle, help);
            assertEquals("" + cost, text(puzzle, R.id.tvkredi));
            assertTrue(dialog().isShowing());
            assertNotNull(dialog().findViewById(R.id.alerttext));
            dialog().findViewById(R.id.alerttex2).performClick();
            ((TextView) puzzle.findViewById(R.id.tvkredi)).setText("" + (cost + 1));
            // One credit above the cost pays it: 61 - 60 = 1 and 121 - 120 = 1, so a help needs
            // more credits than it costs.
            click(puzzle, help);
            assertEquals("1", text(puzzle, R.id.tvkredi));
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void watchedVideoGivesSixtyCredits() {
        MainActivity puzzle = start(MainActivity.class);
        // puan50 plays the video; once the looper runs the reward, 400 becomes 460.
        click(puzzle, R.id.puan50);
        idle(0);
        assertEquals("460", text(puzzle, R.id.tvkredi));
        ((TextView) puzzle.findViewById(R.id.tvkredi)).setText("60");
        // At 60 credits reveal is refused; alerttext in that dialog plays the video, giving 60 +
        // 60 = 120 without paying for the reveal, and closes the dialog.
        click(puzzle, 300);
        dialog().findViewById(R.id.alerttext).performClick();
        idle(0);
        assertEquals("120", text(puzzle, R.id.tvkredi));
        assertFalse(dialog().isShowing());
    }

    @Test
    public void pictureZoomsAndShrinksBack() {
        MainActivity puzzle = start(MainActivity.class);
        click(puzzle, R.id.tvresim2);
        View zoomed = puzzle.findViewById(R.id.expanded_image);
        assertEquals(View.VISIBLE, zoomed.getVisibility());
        // Waits out the zoom animation before tapping the enlarged picture.
        idle(1000);
        zoomed.performClick();
        idle(1000);
        assertEquals(View.GONE, zoomed.getVisibility());
    }

    @Test
    public void soundButtonMutesAndUnmutes() {
        MainActivity puzzle = start(MainActivity.class);
        click(puzzle, R.id.sesiz);
        // Muting sets both sounds' volume to 0 and the button shows haperk; the second tap brings
        // the volume back to 1 with haper.
        assertEquals(0f, shadowOf(puzzle.keySound).getLeftVolume(), 0);
        assertEquals(0f, shadowOf(puzzle.applauseSound).getLeftVolume(), 0);
        assertEquals(R.drawable.haperk, resource(puzzle.findViewById(R.id.sesiz).getBackground()));
        click(puzzle, R.id.sesiz);
        assertEquals(1f, shadowOf(puzzle.keySound).getLeftVolume(), 0);
        assertEquals(R.drawable.haper, resource(puzzle.findViewById(R.id.sesiz).getBackground()));
    }

    @Test
    public void backReturnsHome() {
        MainActivity puzzle = start(MainActivity.class);
        click(puzzle, R.id.gerigit);
        assertReturnedHome(puzzle);
    }

    @Test
    public void progressIsSavedAndComesBack() {
        // A controller, unlike start(), lets the test pause and stop the same screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity puzzle = controller.get();
        click(puzzle, R.id.pasgeç);
        // Setting timeLeft directly makes the saved value known.
        puzzle.timeLeft = 42;
        // Pausing and stopping write credits, question and seconds left to altinno, soruno and
        // idTime.
        controller.pause().stop();
        // Cancelling the stopped screen's timer leaves only the new screen counting down.
        puzzle.timer.cancel();
        assertEquals(280, prefs().getInt("altinno", 0));
        assertEquals(2, prefs().getInt("soruno", 0));
        assertEquals(42, prefs().getInt("idTime", 0));
        MainActivity again = start(MainActivity.class);
        assertEquals("280", text(again, R.id.tvkredi));
        assertEquals("2", text(again, R.id.tvsoru));
        // The restored time may already have ticked once, hence the delta of 1.
        assertEquals(42, again.timeLeft, 1);
    }

    @Test
    public void shippedQuestionsKeepTheRules() throws Exception {
        Cursor rows = query("select * from TABLO");
        for (int row = 0; rows.moveToNext(); row++) {
            // Rows come back numbered 0, 1, 2 and so on in order, with no gap.
            assertEquals(row, rows.getInt(rows.getColumnIndex("SORUNO")));
            String answer = rows.getString(rows.getColumnIndex("YANIT"));
            String letters = rows.getString(rows.getColumnIndex("YANITHARFLER"));
            // Each row has exactly 12 letters: the answer first, then extras that never occur in
            // the answer.
            assertEquals(12, letters.length());
            assertTrue(letters.startsWith(answer));
            for (char extra : letters.substring(answer.length()).toCharArray()) {
                assertEquals(-1, answer.indexOf(extra));
            }
            for (String picture : new String[] {"RESIM1", "RESIM2", "RESIM3", "RESIM4"}) {
                // Opening each picture as an asset fails the test if the file is not there.
                app.getAssets().open(rows.getString(rows.getColumnIndex(picture))).close();
            }
        }
        // More than five rows, so question 6, used by the skip test, exists.
        assertTrue(rows.getCount() > 5);
        rows.close();
    }

    // Counts the particles that the emitters add over the screen
    private static int[] particles(MainActivity puzzle) {
        // A one-element array lets the anonymous listener count and the caller read the total
        // later; only views added directly to the decor view are counted.
        final int[] added = new int[1];
        ((ViewGroup) puzzle.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                added[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }

    // The letters of the letter buttons, all or only those shown, in order
    private static List<String> letters(MainActivity puzzle, boolean shownOnly) {
        List<String> letters = new ArrayList<>();
        // Scans ids from 100 until the first one with no view, so the letter buttons must have
        // consecutive ids.
        for (int id = 100; puzzle.findViewById(id) != null; id++) {
            if (!shownOnly || puzzle.findViewById(id).getVisibility() == View.VISIBLE) {
                letters.add(text(puzzle, id));
            }
        }
        return letters;
    }

    // Taps the shown letter button of that letter
    private static void tap(MainActivity puzzle, String letter) {
        // The letter must be on a shown button. Otherwise the scan runs past the last button,
        // findViewById returns null and the test fails with a NullPointerException.
        for (int id = 100; ; id++) {
            Button button = puzzle.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && letter.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
    }
}
