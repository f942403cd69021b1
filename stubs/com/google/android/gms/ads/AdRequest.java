// Stand-in for the ads SDK's AdRequest: the real ad service is not part of this project.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
