/*
 * Holds one event as a parcelable value. Its eleven public fields are filled by a copying
 * constructor or by a field-by-field one. writeToParcel writes them with SafeParcelWriter under
 * field ids 2 through 12, in declaration order. Unparceling goes through CREATOR, an
 * IndexedCreator built with 2.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppEvent extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<AppEvent> CREATOR = new creators.IndexedCreator(2);
    /**
     * Only data, expiry and payload are final; every other field can still be reassigned after
     * construction, including on a copy.
     */
    public String name;
    public String origin;
    public AttributeRecord params;
    public long timestamp;
    public boolean active;
    public String category;
    public final EventRecord data;
    public long startTime;
    public EventRecord extras;
    public final long expiry;
    public final EventRecord payload;

    /**
     * Copies each field from source by plain assignment, so the AttributeRecord and EventRecord
     * objects are shared with source rather than duplicated, and changes to them show through both
     * events. A null source makes checkNotNull throw before any field is read.
     */
    public AppEvent(AppEvent source) {
        super();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(source);
        this.name = source.name;
        this.origin = source.origin;
        this.params = source.params;
        this.timestamp = source.timestamp;
        this.active = source.active;
        this.category = source.category;
        this.data = source.data;
        this.startTime = source.startTime;
        this.extras = source.extras;
        this.expiry = source.expiry;
        this.payload = source.payload;
    }

    public AppEvent(String name, String origin, AttributeRecord params, long timestamp, boolean active, String category, EventRecord data, long startTime, EventRecord extras, long expiry, EventRecord payload) {
        super();
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
        this.active = active;
        this.category = category;
        this.data = data;
        this.startTime = startTime;
        this.extras = extras;
        this.expiry = expiry;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header position returned here goes to finishObjectHeader, which completes the header
        // once all fields are written, so every write must sit between these two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false as the last argument means a null string or parcelable is left out of the
        // parcel instead of being written as an explicit null field.
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeString(dest, 3, this.origin, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.params, flags, false);
        SafeParcelWriter.writeLong(dest, 5, this.timestamp);
        boolean isActive = this.active;
        SafeParcelWriter.writeBoolean(dest, 6, isActive);
        SafeParcelWriter.writeString(dest, 7, this.category, false);
        SafeParcelWriter.writeParcelable(dest, 8, this.data, flags, false);
        SafeParcelWriter.writeLong(dest, 9, this.startTime);
        SafeParcelWriter.writeParcelable(dest, 10, this.extras, flags, false);
        SafeParcelWriter.writeLong(dest, 11, this.expiry);
        SafeParcelWriter.writeParcelable(dest, 12, this.payload, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
