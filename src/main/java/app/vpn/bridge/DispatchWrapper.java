package app.vpn.bridge;

import androidx.lifecycle.T_2;
import app.main.ReconnectCoroutine;
import app.messages.AnalyticsEvent;
import app.messages.ParamValue;
import app.messages.StatusResponse;
import app.messages.ValueType;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.vpn.GrpcClient;
import android.content.ComponentCallbacks;
import app.di.AppComponent;
import com.ixveren.v2vpn.MainActivity;
import dagger.android.AndroidInjector;
import intrinsics.Checks;
import logging.Logger;
import logtree.LogHelper;
import io.grpc.stub.StreamObserver;
import java.util.Iterator;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared implementation of many small callback interfaces; {@code kind} selects the behaviour
 * and {@code target} holds the wrapped object.
 */
public class DispatchWrapper implements StreamObserver, AndroidInjector {

    public final int kind;
    public Object target;

    public DispatchWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    /**
     * Kind 2 only logs the response. Other kinds turn the event into a Firebase bundle, and a null
     * event is ignored.
     */
    @Override
    public void onNext(Object cause) {
        switch (kind) {
            case 2:
                StatusResponse response = (StatusResponse) cause;
                LogHelper tree = Logger.tree;
                Objects.toString(response);
                Object[] args = new Object[0];
                tree.getClass();
                LogHelper.info(args);
                return;
            default:
                AnalyticsEvent exAnalyticsEvent = (AnalyticsEvent) cause;
                if (exAnalyticsEvent != null) {
                    FirebaseAnalytics analytics = ((GrpcClient) this.target).analytics;
                    String eventName = exAnalyticsEvent.getEventName();
                    Checks.checkNotNullValue("getEventName(...)", eventName);
                    Bundle bundle = new Bundle();
                    Iterator<ParamValue> it = exAnalyticsEvent.getParams().iterator();
                    while (it.hasNext()) {
                        ParamValue param = it.next();
                        ValueType type = param.getType();
                        // Only float64, int64 and string params are copied. A param of any other
                        // type is logged as a warning and left out, and the event is still sent.
                        switch (type) {
                            case Float64:
                                String doubleName = param.getParamName();
                                Checks.checkNotNullValue("getParamName(...)", doubleName);
                                bundle.putDouble(doubleName, param.getFloat64Value());
                                break;
                            case Int64:
                                String longName = param.getParamName();
                                Checks.checkNotNullValue("getParamName(...)", longName);
                                bundle.putLong(longName, param.getInt64Value());
                                break;
                            case String:
                                String stringName = param.getParamName();
                                Checks.checkNotNullValue("getParamName(...)", stringName);
                                String stringValue = param.getStringValue();
                                Checks.checkNotNullValue("getStringValue(...)", stringValue);
                                bundle.putString(stringName, stringValue);
                                break;
                            default:
                                LogHelper warnTree = Logger.tree;
                                Object[] warnArgs = new Object[0];
                                warnTree.getClass();
                                LogHelper.warn(warnArgs);
                                break;
                        }
                    }
                    analytics.a(eventName, bundle);
                }
                return;
        }
    }


    @Override
    public void onError(Throwable exception) {
        switch (kind) {
            case 2:
                Logger.tree.getClass();
                LogHelper.error();
                return;
            default:
                Logger.tree.getClass();
                LogHelper.error();
                return;
        }
    }

    /** Kind 2: a finished purchase verification refreshes the signed-in user. */
    @Override
    public void onCompleted() {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) this.target;
                BuildersKt.launch(T_2.f(activity.getMainViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReconnectCoroutine(activity, null));
                return;
            default:
                return;
        }
    }

    /** Kind 9: injects MainActivity. */
    @Override
    public void inject(Object instance) {
        injectDependencies((ComponentCallbacks) instance);
    }

    public void injectDependencies(ComponentCallbacks callbacks) {
        MainActivity activity = (MainActivity) callbacks;
        AppComponent component = (AppComponent) this.target;
        activity.androidInjector = component.createMembersInjector();
        activity.statsController = component.buildRegistry();
        activity.vpnController = (GrpcClient) component.grpcClientProvider.get();
    }
}
