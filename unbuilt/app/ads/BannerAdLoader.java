/*
 * Holds the context, ad size, ad unit id and listener that a banner ad needs, and gives three ways
 * to build one from them. The first reports a "banner" fallback and returns a FallbackAd. The
 * second calls a supplied service factory. The third calls the creator held by the factory passed
 * to the constructor.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.Pa;
import com.google.android.gms.internal.ads.o9;

import wrapper.WrappedObject;

public final class BannerAdLoader extends AdLoaderBase {
    public final Context context;
    public final AdSizeParcel adSize;
    public final String adUnitId;
    public final Pa listener;
    public final AdLoaderFactory factory;

    public BannerAdLoader(final AdLoaderFactory factory, final Context context, final AdSizeParcel adSize, final String adUnitId, final Pa listener) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.listener = listener;
        this.factory = factory;
    }

    @Override
    public final Object createPlaceholder() {
        AdLoaderFactory.reportFallback(this.context, "banner");
        return new FallbackAd();
    }

    @Override
    public final Object createWithFactory(final AdServiceFactory adServiceFactory) {
        // The context is wrapped in a WrappedObject before the call, and 252130000 goes as the
        // last argument. createRemote passes 1 in that place instead.
        return adServiceFactory.newBannerAd(new WrappedObject(this.context), this.adSize, this.adUnitId, this.listener, 252130000);
    }

    @Override
    public final Object createRemote() {
        // adCreator is cast to o9 here, so a creator of any other type throws ClassCastException.
        return ((o9) this.factory.adCreator).u(this.context, this.adSize, this.adUnitId, this.listener, 1);
    }
}
