// Stand-in for Firebase measurement's parcel creators (not served here); measurement never sends
// its events between processes here, so no parcel is read back.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public IndexedCreator(int kind) {
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Throws, where a real creator would rebuild the object.
        throw new UnsupportedOperationException("measurement parcels are not read here");
    }

    @Override
    public final Object[] newArray(int size) {
        throw new UnsupportedOperationException("measurement parcels are not read here");
    }
}
