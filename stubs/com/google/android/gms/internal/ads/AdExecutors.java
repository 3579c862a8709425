// Stand-in for the Google Mobile Ads SDK's background executors (not served here), as the search
// screen names them.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = gr.b;
}
