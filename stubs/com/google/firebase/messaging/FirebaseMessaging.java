// Stand-in for Firebase Messaging (not served here): messaging does nothing here, so automatic
// start-up is off.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit autoInit = new AutoInit();

    public static final class AutoInit {
        /**
         * Always false; Firebase Messaging reads the app's setting.
         */
        public final boolean isEnabled() {
            return false;
        }
    }
}
