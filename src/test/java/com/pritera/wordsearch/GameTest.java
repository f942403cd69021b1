/*
 * Plays the game screen as the player does: it seeds saved settings, starts the game, taps
 * bottom-row buttons at frame points and drags across the grid. It then checks the Panel's private
 * state, one frame's drawn texts, sounds, vibration, toasts and started intents. The buttons sit
 * at y 760: hint at x 40, about at 140, new game at 240, size at 340 and theme at 440. Sizes cycle
 * by gs from 2 (the default 8 by 8) to 3 (6 by 6), 4 (22 by 22), 5 (15 by 15) and 1 (10 by 11).
 */
package com.pritera.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** One test for each thing the player does on the game screen. */
public class GameTest extends GameHarness {

    @Test
    public void startShowsAPuzzleFromTheStoredSettings() {
        // Seeded before start() so the game reads them as it is created; commit() writes them at
        // once.
        prefs().edit().putInt("gs", 3).putInt("theme", 12).putBoolean("sound", false).putBoolean("vibrate", true).commit();
        start();
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(6, grid().cols);
        assertEquals(6, grid().rows);
        // A stored theme of 12 is expected to come up as 13.
        assertEquals(13, num("theme"));
        assertFalse(MyApp.soundOn);
        assertTrue(MyApp.vibOn);
        // The title and word list must match one of the grid's categories as a pair.
        assertTrue(Arrays.stream(grid().cats).anyMatch(c -> c[0].equals(grid().title) && c[1].equals(grid().words)));
        List<String> drawn = frame();
        assertTrue(drawn.contains("Word Search - " + grid().title + " "));
        assertTrue(drawn.contains(panel.line1));
        // The first word to find is the one the about screen looks up.
        assertTrue(grid().wordsToFind.startsWith(" " + MyApp.wiki + " "));
        assertEquals(36, drawn.size() - 4); // the title, three word-list lines and a letter a cell
    }

    @Test
    public void findingAWordMarksItAndRemovesItFromTheList() {
        prefs().edit().putBoolean("vibrate", true).commit();
        start();
        Object[] clue = clues().get(0);
        int[] first = cell(clue, 0), end = cell(clue, last(clue));
        // The drag is done step by step here, unlike find(), so the line can be checked while it
        // is live between move and release.
        touch(MotionEvent.ACTION_DOWN, cellX(first[0]), cellY(first[1]));
        touch(MotionEvent.ACTION_MOVE, cellX(end[0]), cellY(end[1]));
        assertTrue((Boolean) get(panel, "lineactive"));
        touch(MotionEvent.ACTION_UP, cellX(end[0]), cellY(end[1]));
        // wordsToFind keeps a space on each side of every word, so the padded search matches whole
        // words only.
        assertFalse(grid().wordsToFind.contains(" " + clue[0] + " "));
        // A trailing space is added so that a word ending the last line still matches padded.
        assertFalse((panel.line1 + panel.line2 + panel.line3 + " ").contains(" " + clue[0] + " "));
        assertEquals(1, num("linesfound"));
        // Entry [4][0] of lines must hold one of the pastel colours.
        int colour = ((int[][]) get(panel, "lines"))[4][0];
        assertTrue(Arrays.stream((int[]) get(panel, "pastels")).anyMatch(p -> p == colour));
        assertTrue(strumPlayed());
        // Vibration was switched on in the saved settings, so a find vibrates for 300 ms.
        assertEquals(300, vibrated());
    }

    @Test
    public void findingEveryWordEndsThePuzzleAndShowsAnAd() {
        start();
        // The game's own listener is kept and wrapped, so every close is both counted and still
        // handled by the game.
        InterstitialAd ad = (InterstitialAd) get(game, "interstitial");
        AdListener gameListener = (AdListener) get(ad, "listener");
        int[] shown = {0};
        // show() closes the ad at once and calls this listener, so each close counts one show.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown[0]++;
                gameListener.onAdClosed();
            }
        });
        List<Object[]> clues = clues();
        // Words are found last first, and until the final find no frame may show the win message.
        for (int c = clues.size() - 1; c >= 0; c--) {
            assertFalse(frame().contains("Well done!!!"));
            find(clues.get(c));
        }
        // With every word found, only the padding space is left.
        assertEquals(" ", grid().wordsToFind);
        assertEquals(0, vibrated()); // vibration is off by default
        // The win message holds for frames 1 to 49 with no ad shown; the next frame shows the ad.
        for (int f = 1; f < 50; f++) {
            assertTrue(frame().contains("Well done!!!"));
        }
        assertEquals(0, shown[0]);
        frame();
        assertEquals(1, shown[0]);
        // show() cleared the loaded flag, so being loaded again means another ad was requested
        // after the close.
        assertTrue(ad.isLoaded());
    }

    @Test
    public void hintPointsAtTheFirstWordNotFoundFiveTimesAGame() {
        start();
        // With the first clue found, the hint must point at clue 1, the first one not found.
        find(clues().get(0));
        tap(40, 760);
        assertEquals(1, num("clueactive"));
        // The hint counter starts at 200 and is back to 0 after 200 frames.
        assertEquals(200, num("mouseready"));
        assertTrue(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.mouse));
        for (int f = 0; f < 200; f++) {
            frame();
        }
        assertEquals(0, num("mouseready"));
        for (int h = 2; h <= 5; h++) {
            // Hints two to five give no toast and no refusal sound; the sixth is refused.
            tap(40, 760);
        }
        assertNull(ShadowToast.getLatestToast());
        assertFalse(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.nohelp));
        tap(40, 760);
        assertEquals("Sorry, no more help", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.nohelp));
    }

    @Test
    public void newGameStartsAFreshPuzzleAtTheSameSize() {
        start();
        Wordsearch.lettergrid before = grid();
        find(clues().get(0));
        // A hint is used first, so the test can check that the new game clears the hints given.
        tap(40, 760);
        tap(240, 760);
        assertNotSame(before, grid());
        assertEquals(8, grid().cols);
        assertEquals(0, num("linesfound"));
        assertEquals(0, num("cluesGiven"));
        // The new puzzle's first word to find becomes the lookup word.
        assertEquals(grid().wordsToFind.split(" ")[1], MyApp.wiki);
    }

    @Test
    public void sizeButtonStepsThroughTheFiveSizes() {
        start();
        // Expected sizes after each tap, starting from the default 8 by 8 at gs 2; five taps bring
        // it back.
        int[][] sizes = {{6, 6}, {22, 22}, {15, 15}, {10, 11}, {8, 8}};
        for (int[] size : sizes) {
            tap(340, 760);
            assertEquals(size[0], grid().cols);
            assertEquals(size[1], grid().rows);
        }
        assertEquals(2, num("gs"));
    }

    @Test
    public void themeButtonStepsThroughTwentyThemes() {
        start();
        // Theme 9 is the default; taps run up to 20 and then wrap to 1.
        assertEquals(9, num("theme"));
        for (int t = 10; t <= 20; t++) {
            tap(440, 760);
            assertEquals(t, num("theme"));
        }
        assertEquals(Color.LTGRAY, num("backcol"));
        tap(440, 760);
        assertEquals(1, num("theme"));
        assertEquals(Color.BLACK, num("txtcol"));
        assertEquals(0xFFFF00FF, num("linesCol"));
        for (int t = 2; t <= 11; t++) {
            tap(440, 760);
        }
        assertEquals(11, num("theme"));
        assertEquals(Color.BLACK, num("backcol"));
        assertEquals(Color.MAGENTA, num("txtcol"));
    }

    @Test
    public void wordListScrollsSidewaysAndStays() {
        start();
        // y 650 lies on the word list, not the grid, so a sideways drag scrolls the list.
        touch(MotionEvent.ACTION_DOWN, 150, 650);
        touch(MotionEvent.ACTION_MOVE, 90, 650);
        touch(MotionEvent.ACTION_UP, 90, 650);
        // A 60-point drag to the left moves the list to -60.
        assertEquals(-60, num("linepos"));
        touch(MotionEvent.ACTION_DOWN, 150, 650);
        touch(MotionEvent.ACTION_MOVE, 180, 650);
        touch(MotionEvent.ACTION_UP, 180, 650);
        // Offsets add up: a 30-point drag to the right from -60 gives -30.
        assertEquals(-30, num("linepos"));
        assertEquals(0, num("linesfound"));
    }

    @Test
    public void settingsAreKeptAcrossStarts() {
        start();
        tap(340, 760);
        tap(440, 760);
        // The static flags are set before pause so that pause saves them, then flipped so the
        // restart has to read them back from storage.
        MyApp.soundOn = false;
        MyApp.vibOn = true;
        controller.pause();
        MyApp.soundOn = true;
        MyApp.vibOn = false;
        start();
        assertEquals(3, num("gs"));
        assertEquals(6, grid().cols);
        // The theme tapped from 9 to 10 comes back as 10.
        assertEquals(10, num("theme"));
        assertFalse(MyApp.soundOn);
        assertTrue(MyApp.vibOn);
    }

    @Test
    public void backKeyGoesToTheHomeScreen() {
        start();
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aboutButtonOpensTheAboutScreen() {
        start();
        tap(140, 760);
        assertEquals(about.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
