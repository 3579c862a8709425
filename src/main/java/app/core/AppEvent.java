package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable copy of an event record whose fields travel as numbered parcel entries; CREATOR reads
 * them back, so field ids here and in the reader must agree.
 */
public final class AppEvent extends parcelable.ParcelableBase {
    public static final Parcelable.Creator<AppEvent> CREATOR = new creators.IndexedCreator(2);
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
     * Copy constructor: shallow, so the record fields are shared with the source, not duplicated.
     * Throws through checkNotNull on a null source.
     */
    public AppEvent(AppEvent conditionalUserProperty) {
        super();
        checks.Checks.checkNotNull(conditionalUserProperty);
        this.name = conditionalUserProperty.name;
        this.origin = conditionalUserProperty.origin;
        this.params = conditionalUserProperty.params;
        this.timestamp = conditionalUserProperty.timestamp;
        this.active = conditionalUserProperty.active;
        this.category = conditionalUserProperty.category;
        this.data = conditionalUserProperty.data;
        this.startTime = conditionalUserProperty.startTime;
        this.extras = conditionalUserProperty.extras;
        this.expiry = conditionalUserProperty.expiry;
        this.payload = conditionalUserProperty.payload;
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
        // The header opens a length-prefixed block; every field write must come before the closing
        // call that patches in the size.
        int header = com.bumptech.glide.e_2.F0(dest, 20293);
        // Field ids 2 to 12 are the wire contract; renumbering or reusing one breaks reading of
        // parcels already written.
        com.bumptech.glide.e_2.z0(dest, 2, this.name);
        com.bumptech.glide.e_2.z0(dest, 3, this.origin);
        com.bumptech.glide.e_2.y0(dest, 4, this.params, flags);
        com.bumptech.glide.e_2.x0(dest, 5, this.timestamp);
        boolean isActive = this.active;
        com.bumptech.glide.e_2.s0(dest, 6, isActive);
        com.bumptech.glide.e_2.z0(dest, 7, this.category);
        com.bumptech.glide.e_2.y0(dest, 8, this.data, flags);
        com.bumptech.glide.e_2.x0(dest, 9, this.startTime);
        com.bumptech.glide.e_2.y0(dest, 10, this.extras, flags);
        com.bumptech.glide.e_2.x0(dest, 11, this.expiry);
        com.bumptech.glide.e_2.y0(dest, 12, this.payload, flags);
        com.bumptech.glide.e_2.L0(dest, header);
    }
}
