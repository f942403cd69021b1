/*
 * Holds static sound, vibration, pro and store-variant flags that activities share within the
 * process.
 */
package com.pritera.wordsearch;

import android.app.Application;

class MyApp extends Application {
    static boolean soundOn;
    static boolean vibOn;
    static boolean pro;
    static boolean amazonVersion=false;
    static String wiki = " sampledev ";

}
