/*
 * Holds a named event with a timestamp, a ParcelableAdRequest as its origin, a Bundle of extras
 * and four strings. It writes them as fields 1 to 8 of one parcel object. TypedParcelCreator with
 * selector 11 reads those same field numbers back into this constructor, so a field number changed
 * here must change in that branch too.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.F1_2;

import parcel.BaseParcelable;

public final class MeasurementEventParcel extends BaseParcelable {
    public static final Parcelable.Creator<MeasurementEventParcel> CREATOR = new TypedParcelCreator(11);
    public final String source;
    public final String category;
    public final Bundle extras;
    public final String name;
    public final String detail;
    public final String label;
    /**
     * timestamp and origin are the only fields left non-final.
     */
    public long timestamp;
    public ParcelableAdRequest origin;

    public MeasurementEventParcel(final String name, final long timestamp, final ParcelableAdRequest origin, final Bundle extras, final String label, final String category, final String source, final String detail) {
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        this.extras = extras;
        this.label = label;
        this.category = category;
        this.source = source;
        this.detail = detail;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int start = F1_2.I(parcel, 20293);
        F1_2.D(parcel, 1, this.name);
        final long timestamp = this.timestamp;
        // The long is written as field 2 with an 8-byte length header.
        F1_2.N(parcel, 2, 8);
        parcel.writeLong(timestamp);
        // origin is written as nested field 3 using the caller's flags n.
        F1_2.C(parcel, 3, this.origin, n);
        F1_2.y(parcel, 4, this.extras);
        F1_2.D(parcel, 5, this.label);
        F1_2.D(parcel, 6, this.category);
        F1_2.D(parcel, 7, this.source);
        F1_2.D(parcel, 8, this.detail);
        F1_2.L(parcel, start);
    }
}
