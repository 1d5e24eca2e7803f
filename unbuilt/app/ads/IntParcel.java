/*
 * Carries one int and writes it as field 2 of a parcel object; TypedParcelCreator's default
 * branch, which selector 12 reaches, reads it back.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.F1_2;

import parcel.BaseParcelable;

public final class IntParcel extends BaseParcelable {
    public static final Parcelable.Creator<IntParcel> CREATOR = new TypedParcelCreator(12);
    public final int value;

    public IntParcel(final int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final int start = F1_2.I(parcel, 20293);
        final int value = this.value;
        // The header for field 2 declares a 4-byte length, and the raw int follows it.
        F1_2.N(parcel, 2, 4);
        parcel.writeInt(value);
        // start, returned by I, is handed back to L to close the object.
        F1_2.L(parcel, start);
    }
}
