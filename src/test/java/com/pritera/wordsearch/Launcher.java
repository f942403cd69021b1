package com.pritera.wordsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game in its host, as the launcher intent does: mvn -q test -Dtest=Launcher.
 * Robolectric's SurfaceView has no Surface, so this plays the host's part of the screen: the
 * Panel's own myDraw draws one frame onto a bitmap, written to target/wordsearch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        Wordsearch game = Robolectric.buildActivity(Wordsearch.class).setup().get();
        Wordsearch.Panel panel = (Wordsearch.Panel) game.rl.getChildAt(0);
        Bitmap screen = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.myDraw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/wordsearch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        java.lang.reflect.Field grid = panel.getClass().getDeclaredField("grid");
        grid.setAccessible(true);
        Object puzzle = grid.get(panel);
        System.out.println("Word Search - " + puzzle.getClass().getDeclaredField("title").get(puzzle));
        System.out.println("Words to find:" + panel.line1 + "\n" + panel.line2 + "\n" + panel.line3);
    }
}
