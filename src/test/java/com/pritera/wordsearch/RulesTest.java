/*
 * Checks the rules the game rests on across many generated grids rather than through the buttons:
 * placement inside the grid at every size, which drags count as a find, and how the word list is
 * split for display. Grids are regenerated by setting gs through reflection and calling gridsize()
 * directly, and each round reads the new grid back.
 */
package com.pritera.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The rules the game rests on: placement, guessing and the word list. */
public class RulesTest extends GameHarness {

    @Test
    public void everyClueReadsFromTheGridInsideItAtEverySize() {
        start();
        for (int size = 1; size <= 5; size++) {
            set(panel, "gs", size);
            for (int round = 0; round < 10; round++) {
                // Each call makes a new grid, so every size is checked over ten placements.
                panel.gridsize();
                Wordsearch.lettergrid grid = grid();
                char[][] pot = (char[][]) get(grid, "pot");
                StringBuilder placed = new StringBuilder(" ");
                for (Object[] clue : clues()) {
                    String word = (String) clue[0];
                    for (int c = 0; c < word.length(); c++) {
                        int[] at = cell(clue, c);
                        // Each letter must lie inside the grid before it is read from pot, which
                        // is indexed [column][row].
                        assertTrue(word, at[0] >= 0 && at[1] >= 0 && at[0] < grid.cols && at[1] < grid.rows);
                        assertEquals(word, word.charAt(c), pot[at[0]][at[1]]);
                    }
                    assertTrue(grid.words.contains(" " + word + " "));
                    placed.append(word).append(' ');
                }
                // wordsToFind lists the placed words in clue order, padded by single spaces, e.g.
                // " CAT DOG ".
                assertEquals(placed.toString(), grid.wordsToFind);
                // Before any find, the number of inserted words equals the number of clues.
                assertEquals(clues().size(), grid.wordsInserted);
            }
        }
    }

    @Test
    public void onlyAWordStillToFindDraggedFromItsFirstLetterCounts() {
        start();
        Wordsearch.lettergrid grid = grid();
        Object[] clue = null;
        for (Object[] c : clues()) {
            String word = (String) c[0];
            String back = new StringBuilder(word).reverse().toString();
            // The clue must be longer than two letters, and neither its reverse nor its form
            // without the last letter may be another word to find. Otherwise the wrong drags below
            // could match a different word by chance.
            if (word.length() > 2 && !grid.wordsToFind.contains(" " + back + " ")
                    && !grid.wordsToFind.contains(" " + word.substring(0, word.length() - 1) + " ")) {
                clue = c;
                break;
            }
        }
        int[] first = cell(clue, 0), end = cell(clue, last(clue)), nextToLast = cell(clue, last(clue) - 1);
        String before = grid.wordsToFind;

        drag(end[0], end[1], first[0], first[1]); // backwards
        drag(first[0], first[1], nextToLast[0], nextToLast[1]); // all but the last letter
        touch(MotionEvent.ACTION_DOWN, cellX(0), cellY(0)); // neither row, column nor diagonal
        // One step across and two down leaves no straight line.
        touch(MotionEvent.ACTION_MOVE, cellX(1), cellY(2));
        assertFalse((Boolean) get(panel, "lineactive"));
        touch(MotionEvent.ACTION_UP, cellX(1), cellY(2));
        // None of the three wrong drags removes a word or counts a line.
        assertEquals(before, grid.wordsToFind);
        assertEquals(0, num("linesfound"));

        find(clue);
        find(clue); // found twice
        // A second find of the same word counts no second line.
        assertEquals(1, num("linesfound"));
        // wordsInserted drops by one on the first find only, so it counts the words still to find.
        assertEquals(clues().size() - 1, grid.wordsInserted);

        String unplaced = "QZXJ"; // a category word that was not placed, standing in the grid
        // The word joins the category list only, never wordsToFind.
        grid.words = grid.words + unplaced + " ";
        char[][] pot = (char[][]) get(grid, "pot");
        for (int c = 0; c < 4; c++) {
            // The letters run across row 0, columns 0 to 3, the cells the drag below covers.
            pot[c][0] = unplaced.charAt(c);
        }
        String left = grid.wordsToFind;
        drag(0, 0, 3, 0);
        // A word that stands in both the grid and the category but is not to be found changes
        // nothing.
        assertEquals(left, grid.wordsToFind);
        assertEquals(1, num("linesfound"));
        assertEquals(clues().size() - 1, grid.wordsInserted);
    }

    @Test
    public void wordListHoldsEveryWordToFindOverThreeLines() {
        start();
        set(panel, "gs", 4);
        // gs 4 is the 22 by 22 size.
        for (int round = 0; round < 10; round++) {
            panel.gridsize();
            panel.formatwords();
            List<String> shown = new ArrayList<>();
            for (String line : new String[] {panel.line1, panel.line2, panel.line3}) {
                // Lines may hold runs of spaces, so the empty pieces from split are removed below.
                shown.addAll(Arrays.asList(line.trim().split(" ")));
            }
            shown.removeIf(String::isEmpty);
            List<String> toFind = new ArrayList<>(Arrays.asList(grid().wordsToFind.trim().split(" ")));
            // Equal counts plus containment mean every word to find is shown, with none extra.
            assertEquals(toFind.size(), shown.size());
            assertTrue(shown.containsAll(toFind));
            // The lookup word follows the first word to find on every regeneration.
            assertEquals(toFind.get(0), MyApp.wiki);
        }
    }
}
