/*
 * Supplies the settings a generic ServiceClient base needs to connect to the app set service: the
 * interface descriptor, the start action, a minimum version and the feature list. When a binder
 * arrives, it is turned into an AppSetServiceProxy for calls.
 */
package app.appset;

import client.ServiceClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import feature.FeatureVersion;
import ui.compat.ResultListener;
import ui.compat.StateListener;
import app.ads.AdLoaderFactory;
import features.Features;

public final class AppSetServiceClient extends ServiceClient {
    @Override // client.ServiceClient
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override // client.ServiceClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        // If the binder already holds a local AppSetServiceProxy, it is reused instead of being
        // wrapped a second time.
        if (queryLocalInterface instanceof AppSetServiceProxy) {
            return (AppSetServiceProxy) queryLocalInterface;
        }
        return new AppSetServiceProxy(iBinder);
    }

    @Override // client.ServiceClient
    public final FeatureVersion[] getApiFeatures() {
        return Features.FEATURES;
    }

    @Override // client.ServiceClient
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface, so change both together.
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override // client.ServiceClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override // client.ServiceClient
    public final boolean shouldStartAsService() {
        return true;
    }

    /**
     * Passes every argument to ServiceClient unchanged.
     */
    public AppSetServiceClient(Context context, Looper looper, int id, AdLoaderFactory adLoaderFactory, StateListener stateListener, ResultListener resultListener) {
        super(context, looper, id, adLoaderFactory, stateListener, resultListener);
    }
}
