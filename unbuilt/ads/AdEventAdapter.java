// Twin of src/main/java/ads/AdEventAdapter.java: the lines of kinds 1 and 2 (ads SDK mediation
// internals) and kind 0's trace on load, verbatim; kind 0 (the banner listener) is built.
package ads;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.lifecycle.T_2;
import androidx.lifecycle.q_2;

import app.adevents.AdEvents;
import app.adevents.LoadFailure;
import app.compat.CompatActivity;
import app.coroutines.AppDispatchers;
import app.coroutines.Launcher;
import app.dispatch.MainDispatcherHolder;
import app.logging.Logger;
import app.mediation.MediationEventListener;
import app.messages.Analytics;
import app.scheduling.BackgroundDispatcher;
import app.trace.TraceTree;
import app.tracing.Tracer;
import app.ui.state.ThreadChecks;
import app.util.Checks;

import com.google.android.gms.internal.ads.Ua;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.nm;
import com.google.firebase.analytics.FirebaseAnalytics;

// Ad listener whose behaviour depends on the kind it was created with.
public final class AdEventAdapter extends AdEvents {

    /**
     * For kind 2 this is a String, passed as the second argument to d4 when a load fails.
     */
    public final Object payload;

    // Selects the behaviour of the callbacks.
    public final int kind;

    /**
     * For kind 1, the mediation listener, cast to jr in each callback. For kind 2, the nm object
     * supplied through the second constructor.
     */
    public final Object target;

    public AdEventAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
        // Kind 1 hands the failure unchanged to the jr listener's k. Every other kind takes the
        // default branch, which converts the failure with nm.c4 and then calls d4 with the payload
        // string.
        int i = this.kind;
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (i) {
            case 1:
                ((jr) (MediationEventListener) targetObj).k(error);
                return;
            default:
                ((nm) targetObj).d4(nm.c4(error), (String) payloadObj);
                return;
        }
    }

    /**
     * Shorthand for kind 2: the string becomes the payload and the nm object the target.
     */
    public AdEventAdapter(nm nmAd, String str) {
        this.kind = 2;
        this.payload = str;
        this.target = nmAd;
    }

    private final void doNothing() {}

    @Override
    public void onAdClicked() {
        // Only kind 1 reacts to clicks; every other kind returns at once.
        switch (this.kind) {
            case 1:
                {
                    jr mediationListener = (jr) (MediationEventListener) this.target;
                    // getClass serves as a null check: a null target throws here, before the
                    // thread check runs.
                    mediationListener.getClass();
                    // Throws unless called on the main UI thread. Every kind 1 callback in this
                    // class makes the same check.
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    com.google.ads.mediation.a_2 adapter = (com.google.ads.mediation.a_2) mediationListener.z;
                    // When A is set, the click is forwarded without the checks below. Otherwise it
                    // needs an adapter in z whose n flag is true; failing that, the click is only
                    // logged and dropped.
                    if (mediationListener.A == null) {
                        if (adapter == null) {
                            Logger.error("#007 Could not call remote method.", null);
                            return;
                        } else if (!adapter.n) {
                            Logger.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                            return;
                        }
                    }
                    Logger.debug("Adapter called onAdClicked.");
                    // A RemoteException from the forward is logged, not rethrown, so the callback
                    // returns normally.
                    try {
                        ((Ua) mediationListener.y).b();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // Close and open events are forwarded without the A, z and flag checks that clicks and
        // impressions go through.
        switch (this.kind) {
            case 1:
                {
                    jr mediationListener = (jr) (MediationEventListener) this.target;
                    mediationListener.getClass();
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    Logger.debug("Adapter called onAdClosed.");
                    try {
                        ((Ua) mediationListener.y).c();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 1:
                {
                    jr mediationListener = (jr) (MediationEventListener) this.target;
                    mediationListener.getClass();
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    com.google.ads.mediation.a_2 adapter = (com.google.ads.mediation.a_2) mediationListener.z;
                    // Same gating as for clicks, but on the adapter's m flag. With A null and m
                    // false, the impression is logged and dropped.
                    if (mediationListener.A == null) {
                        if (adapter == null) {
                            Logger.error("#007 Could not call remote method.", null);
                            return;
                        } else if (!adapter.m) {
                            Logger.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                            return;
                        }
                    }
                    Logger.debug("Adapter called onAdImpression.");
                    try {
                        ((Ua) mediationListener.y).l();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            // Only kind 0 reacts to a load, by writing an info trace with no arguments; the ad
            // itself is not touched.
            case 0:
                {
                    TraceTree tree = Tracer.tree;
                    Object[] args = new Object[0];
                    tree.getClass();
                    TraceTree.info(args);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Forwards the open through y's a, with the same main-thread check and RemoteException logging
     * as the other kind 1 callbacks.
     */
    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 1:
                {
                    jr mediationListener = (jr) (MediationEventListener) this.target;
                    mediationListener.getClass();
                    ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                    Logger.debug("Adapter called onAdOpened.");
                    try {
                        ((Ua) mediationListener.y).a();
                        return;
                    } catch (RemoteException e) {
                        Logger.error("#007 Could not call remote method.", e);
                        return;
                    }
                }
            default:
                return;
        }
    }
}
