// Stand-in for the ads SDK's AdListener: the real ad service is not part of this project.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
