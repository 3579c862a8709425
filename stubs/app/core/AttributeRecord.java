// Stand-in for Firebase measurement's user attribute parcel (not served here); measurement never
// runs here, so nothing makes one.
package app.core;

import android.os.Parcelable;

public abstract class AttributeRecord implements Parcelable {
}
