// Stand-in for a Firebase measurement flag set (not served here); the session code only reads it.
package com.google.android.gms.internal.measurement;

public final class q8_2 {
}
