/*
 * Tests the about screen as the player reaches it. open() starts the game if no test has yet, taps
 * the game's about button, then builds the about activity from the intent the game started, so the
 * screen gets the intent a real launch would. Each test clicks views by id and checks one of three
 * things: the screen's text and visibility, the settings the game picks up afterwards, or the URI
 * of the activity the click starts.
 */
package com.pritera.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test for each thing the player does on the about screen, reached by the game's own button. */
public class AboutTest extends GameHarness {
    /**
     * Rebuilt by each open(), so a test that opens twice checks a fresh screen.
     */
    about screen;

    void open() {
        if (game == null) {
            start();
        }
        // Frame point (140, 760) is the about button on the game's bottom row; GameTest checks
        // that it starts this activity.
        tap(140, 760);
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById.
        screen = Robolectric.buildActivity(about.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    View view(int id) {
        return screen.findViewById(id);
    }

    Uri clickAndOpen(int id) {
        view(id).performClick();
        // Returns the data of the next started intent; if the click started nothing this call
        // throws, which fails the test.
        return shadowOf(screen).getNextStartedActivity().getData();
    }

    @Test
    public void showsTheNameAndVersion() {
        open();
        assertEquals("Word Search 1.0", ((TextView) view(R.id.version)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.pro).getVisibility());
        // MyApp.pro is static and outlives the test, so the finally block puts it back for later
        // tests.
        MyApp.pro = true;
        try {
            // game is already set, so this reuses the running game and only taps the about button
            // again.
            open();
            assertEquals("Word Search Pro 1.0", ((TextView) view(R.id.version)).getText().toString());
            assertEquals(View.GONE, view(R.id.pro).getVisibility());
        } finally {
            MyApp.pro = false;
        }
    }

    @Test
    public void soundAndVibrationChoicesReachTheGameAndAreSaved() {
        open();
        // The defaults are sound on and vibration off.
        assertTrue(((RadioButton) view(R.id.radioOn)).isChecked());
        assertTrue(((RadioButton) view(R.id.vibOff)).isChecked());
        view(R.id.radioOff).performClick();
        view(R.id.vibOn).performClick();
        assertFalse(((RadioButton) view(R.id.radioOn)).isChecked());
        assertFalse(((RadioButton) view(R.id.vibOff)).isChecked());
        view(R.id.back).performClick();
        find(clues().get(0));
        // Back on the game, a found word must now play no strum and vibrate for 300 ms, so the
        // choices reached the game without a restart.
        assertFalse(strumPlayed());
        assertEquals(300, vibrated());
        // Pausing is what writes the settings; the fallbacks given to getBoolean are the opposite
        // of the expected values, so a missing key also fails.
        controller.pause();
        assertFalse(prefs().getBoolean("sound", true));
        assertTrue(prefs().getBoolean("vibrate", false));
    }

    @Test
    public void lookupSearchesForTheFirstWordStillToFind() {
        start();
        find(clues().get(0));
        // wordsToFind starts with a space, e.g. " CAT DOG ", so split(" ") gives "", "CAT", "DOG"
        // and index 1 is the first word left.
        String word = grid().wordsToFind.split(" ")[1];
        open();
        assertEquals("Lookup " + word, ((Button) view(R.id.wiki)).getText().toString());
        assertEquals("http://en.wikipedia.org/w/index.php?search=" + word, clickAndOpen(R.id.wiki).toString());
    }

    @Test
    public void linksOpenTheStoreAndSiteOrSayNoNetwork() {
        open();
        String store = "https://play.google.com/store/apps/";
        assertEquals(store + "developer?id=sampledev", clickAndOpen(R.id.more).toString());
        assertEquals("http://www.sampledev.example/", clickAndOpen(R.id.website).toString());
        assertEquals("market://details?id=com.sampledev.WordsearchPro", clickAndOpen(R.id.pro).toString());

        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // only intents registered below can open; before this, every click started its intent
        // unchecked.
        shadowOf(app).checkActivities(true);
        String proPage = store + "details?id=com.sampledev.WordsearchPro";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(proPage)), browser);
        // Only the https store page has a resolver, so the pro button is expected to fall back
        // from the market link to this page.
        assertEquals(proPage, clickAndOpen(R.id.pro).toString());
        // Nothing resolves this link now, so the screen must show its No Network dialog instead.
        view(R.id.more).performClick();
        assertEquals("No Network", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void backReturnsToTheGameAndExitGoesHome() {
        open();
        view(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // Back finishes the screen without starting anything, leaving the game underneath.
        assertNull(shadowOf(screen).getNextStartedActivity());
        open();
        view(R.id.exit).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
