package com.pritera.wordsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.FileOutputStream;
import org.junit.Test;

/**
 * Starts the game in its host, as the launcher intent does: mvn -q test -Dtest=Launcher.
 * Robolectric's SurfaceView has no Surface, so this plays the host's part of the screen: the
 * Panel's own myDraw draws one frame onto a bitmap, written to target/wordsearch.png.
 */
public class Launcher extends GameHarness {
    @Test
    public void launch() throws Exception {
        start();
        Bitmap screen = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.myDraw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/wordsearch.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Word Search - " + grid().title);
        System.out.println("Words to find:" + panel.line1 + "\n" + panel.line2 + "\n" + panel.line3);
    }
}
