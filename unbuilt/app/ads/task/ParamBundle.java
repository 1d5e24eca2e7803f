/*
 * Wraps an Android Bundle of event parameters as a Parcelable that can be iterated, read by key
 * and written to a parcel.
 */
package app.ads.task;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.F1_2;

import parcel.base.ParcelableBase;
import parcel.creators.TypedParcelCreator;

import java.util.Iterator;

public final class ParamBundle extends ParcelableBase implements Iterable {

  public static final Parcelable.Creator<ParamBundle> CREATOR = new TypedParcelCreator(22);
  public final Bundle bundle;

  public ParamBundle(Bundle bundle) {
    this.bundle = bundle;
  }

  public final Object getParam(String s) {
    return bundle.get(s);
  }

  public final Double getValue() {
    // getDouble returns 0.0 when value is absent or not a double, so this never returns null.
    return bundle.getDouble("value");
  }

  public final String getCurrency() {
    return bundle.getString("currency");
  }

  public final Bundle copyBundle() {
    return new Bundle(bundle);
  }

  @Override
  public final Iterator iterator() {
    return new ParamBundleIterator(this);
  }

  @Override
  public final String toString() {
    return bundle.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Writes a fresh copy of the bundle rather than the held instance.
    int header = F1_2.I(parcel, 20293);
    F1_2.y(parcel, 2, copyBundle());
    F1_2.L(parcel, header);
  }

}
