/*
 * Builds an offline utils object for a context and an Na adapter in one of three ways.
 * createPlaceholder returns null. createWithFactory goes through a supplied service factory.
 * createRemote loads a creator from a remote module and calls it over a binder. The remote path
 * returns null for each failure it catches: a module load error, a missing binder, or a
 * RemoteException or NullPointerException from the call. A caller therefore sees null both from
 * the placeholder and from a failed remote load.
 */
package app.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.Ob;
import com.google.android.gms.internal.ads.Pb;
import com.google.android.gms.internal.ads.Qb;

import module.RemoteModuleLoader;
import wrapper.WrappedObject;

public final class OfflineUtilsLoader extends AdLoaderBase {
    public final Na adapter;
    public final Context context;

    public OfflineUtilsLoader(final Context context, final Na adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public final Object createPlaceholder() {
        return null;
    }

    @Override
    public final Object createWithFactory(final AdServiceFactory adServiceFactory) {
        // As in the banner loader, the context is wrapped and 252130000 is passed as the last
        // argument.
        return adServiceFactory.newOfflineUtils(new WrappedObject(this.context), this.adapter, 252130000);
    }

    // Loads the offline utils creator from the remote module; any failure yields null.
    @Override
    public final Object createRemote() {
        final WrappedObject wrappedContext = new WrappedObject(this.context);
        Qb creator;
        try {
            final RemoteModuleLoader moduleLoader = RemoteModuleLoader.forContext(this.context);
            final IBinder binder = (IBinder) moduleLoader.instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            final int x = Pb.x;
            // A null binder from instantiate leaves creator null, so the method returns null
            // below.
            if (binder == null) {
                creator = null;
            }
            else {
                final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // A binder in the same process hands back its local Qb directly. Any other binder
                // is wrapped in an Ob built with the same interface descriptor.
                if (queryLocalInterface instanceof Qb) {
                    creator = (Qb)queryLocalInterface;
                }
                else {
                    creator = new Ob(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 2);
                }
            }
        }
        catch (final Exception ex) {
            // Any exception from forContext or instantiate ends the load with null rather than
            // propagating.
            return null;
        }
        if (creator == null) {
            return null;
        }
        try {
            // X3 takes the wrapped context and the adapter. Only RemoteException and
            // NullPointerException are turned into null here; other exceptions propagate.
            return ((Ob) creator).X3(wrappedContext, this.adapter);
        }
        catch (final RemoteException ex) {
            return null;
        }
        catch (final NullPointerException ex) {
            return null;
        }
    }
}
