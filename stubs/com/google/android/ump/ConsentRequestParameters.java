// Stand-in for Google's User Messaging Platform ConsentRequestParameters (com.google.android.ump, served by no
// registry).
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
