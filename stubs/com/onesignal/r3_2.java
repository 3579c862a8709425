// Stand-in for a OneSignal push SDK type (not served here); push does nothing here.
package com.onesignal;

public final class r3_2 {
}
