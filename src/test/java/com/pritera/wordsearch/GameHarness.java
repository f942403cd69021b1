/*
 * Gives each test a game launched as its launcher does and lets it play through the Panel's touch
 * handler in frame coordinates. start() must run before the other helpers, since they read
 * controller, game and panel. Reflection helpers read the Panel's and grid's private fields, and
 * frame() draws one frame while capturing its texts, so tests can check both state and what the
 * player sees. The graphics mode makes Canvas and Bitmap calls run real drawing code.
 */
package com.pritera.wordsearch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Vibrator;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the game as its launcher does and drives its Panel in frame coordinates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness {
    /**
     * Step per letter for each clue direction, with y growing downwards: 1 east, 2 south-east, 3
     * south, 4 south-west, 5 west, 6 north-west, 7 north, 8 north-east; index 0 does not move.
     */
    static final int[] DX = {0, 1, 1, 0, -1, -1, -1, 0, 1};
    static final int[] DY = {0, 0, 1, 1, 1, 0, -1, -1, -1};

    ActivityController<Wordsearch> controller;
    Wordsearch game;
    Wordsearch.Panel panel;
    /**
     * The target for myDraw in frame(); what lands on it is never read.
     */
    private final Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

    void start() {
        controller = Robolectric.buildActivity(Wordsearch.class).setup();
        game = controller.get();
        // The Panel is taken to be the first child of the game's layout; the cast fails if it is
        // not.
        panel = (Wordsearch.Panel) game.rl.getChildAt(0);
    }

    static SharedPreferences prefs() {
        // Mode 0 is private mode, and the file name is the Panel's own, so tests read and seed
        // what the game saves.
        return RuntimeEnvironment.getApplication().getSharedPreferences(Wordsearch.Panel.PREFS_NAME, 0);
    }

    static Object get(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses, so the
            // field must be declared on the runtime class.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a renamed field, becomes a test failure rather than
            // a checked exception.
            throw new AssertionError(e);
        }
    }

    static void set(Object o, String name, Object value) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    int num(String name) {
        return (Integer) get(panel, name);
    }

    Wordsearch.lettergrid grid() {
        return (Wordsearch.lettergrid) get(panel, "grid");
    }

    /** The placed clues: {word, x, y, direction}. */
    List<Object[]> clues() {
        List<Object[]> list = new ArrayList<>();
        Object[] all = (Object[]) get(grid(), "clues");
        // Only the first currentclue slots of the clues array count as placed clues; later slots
        // are not read.
        for (int c = 0; c < (Integer) get(grid(), "currentclue"); c++) {
            list.add(new Object[] {get(all[c], "word"), get(all[c], "x"), get(all[c], "y"), get(all[c], "direction")});
        }
        return list;
    }

    void touch(int action, float frameX, float frameY) {
        // Positions are divided by the Panel's scale, so tests can give them in frame coordinates
        // whatever the view's real size.
        panel.onTouchEvent(MotionEvent.obtain(0, 0, action, frameX / panel.scaleX, frameY / panel.scaleY, 0));
    }

    void tap(float frameX, float frameY) {
        touch(MotionEvent.ACTION_DOWN, frameX, frameY);
        touch(MotionEvent.ACTION_UP, frameX, frameY);
    }

    /** Drags from one grid cell to another, through the middle of each. */
    void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, cellX(x1), cellY(y1));
        touch(MotionEvent.ACTION_MOVE, cellX(x2), cellY(y2));
        touch(MotionEvent.ACTION_UP, cellX(x2), cellY(y2));
    }

    float cellX(int column) {
        // Middle of a column: with xstep 40, column 2 sits at 30 + 80 + 20 = 130.
        return 30 + column * num("xstep") + num("xstep") / 2f;
    }

    float cellY(int row) {
        // Middle of a row, counted from one step above ygrid: with ygrid 100 and ystep 40, row 0
        // sits at 100 - 40 + 20 = 80 and row 1 at 120.
        return num("ygrid") + (row - 1) * num("ystep") + num("ystep") / 2f;
    }

    /** The grid cell {x, y} of a clue's letter. */
    static int[] cell(Object[] clue, int letter) {
        int dir = (Integer) clue[3];
        // Letter n sits n steps along the direction, so a clue at (2, 3) in direction 2 has letter
        // 4 at (6, 7).
        return new int[] {(Integer) clue[1] + DX[dir] * letter, (Integer) clue[2] + DY[dir] * letter};
    }

    static int last(Object[] clue) {
        // Index of the last letter, so a five-letter clue gives 4.
        return ((String) clue[0]).length() - 1;
    }

    /** Drags a clue from its first letter to its last. */
    void find(Object[] clue) {
        int[] first = cell(clue, 0), end = cell(clue, last(clue));
        drag(first[0], first[1], end[0], end[1]);
    }

    /** Whether a found-word sound played. */
    boolean strumPlayed() {
        ShadowSoundPool pool = shadowOf(panel.soundPool);
        // Any one of the four strum sounds counts.
        return pool.wasResourcePlayed(R.raw.strum0) || pool.wasResourcePlayed(R.raw.strum1)
                || pool.wasResourcePlayed(R.raw.strum2) || pool.wasResourcePlayed(R.raw.strum3);
    }

    long vibrated() {
        // The shadow reports the length of the last vibration, or 0 if there was none.
        return shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    /** Has the Panel draw one frame, as its render loop would, and returns the texts it drew. */
    List<String> frame() {
        List<String> texts = new ArrayList<>();
        set(panel, "canvas1", new Canvas((Bitmap) get(panel, "frame1")) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // Each call installs a new canvas and list, so the result holds this one frame's texts
        // only.
        panel.myDraw(screen);
        return texts;
    }
}
