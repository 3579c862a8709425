// Stand-in for Firebase measurement's event parcel (not served here); measurement never runs here,
// so nothing makes one.
package app.core;

import android.os.Parcelable;

public abstract class EventRecord implements Parcelable {
}
