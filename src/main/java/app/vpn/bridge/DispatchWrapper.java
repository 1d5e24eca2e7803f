/*
 * Adapts a gRPC stream observer, a Dagger member injector and the VPN core's service callback onto
 * one class, where the int kind picks a branch and target holds the object acted on. For stream
 * callbacks, kind 2 treats items as status responses and, on completion, launches a reconnect
 * coroutine. Every other kind turns analytics events from the stream into Firebase Analytics
 * bundles. The VPN callbacks cast target to the tunnel service. onStateChanged either builds and
 * establishes the tun interface, starts tun2socks, the foreground notification and a traffic
 * timer, or tears them down again. protect forwards sockets out of the tunnel.
 */
package app.vpn.bridge;

import androidx.lifecycle.ViewModelKt;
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
import com.ixveren.v2vpn.R;
import dagger.android.AndroidInjector;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import io.grpc.stub.StreamObserver;
import app.messages.MeasurementUtils;
import app.settings.blacklist.BlacklistLoader;
import app.vpn.TorrentApps;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import androidx.core.app.NotificationCompat;
import com.ixveren.v2vpn.service.SeTunnelVpnService;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.text.StringsKt;
import libv2ray.VPNServiceSupportsSet;
import platform.PrivateDnsCompat;
import result.Outcome;
import result.Success;
import tunnel.TrafficTask;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Timer;
import java.util.Iterator;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared implementation of many small callback interfaces; {@code kind} selects the behaviour
 * and {@code target} holds the wrapped object.
 */
public class DispatchWrapper implements StreamObserver, AndroidInjector, VPNServiceSupportsSet {

    /**
     * Fixed at construction and read by onNext, onError and onCompleted to pick a branch: kind 2
     * is the status-response stream and every other kind takes the analytics branch. inject,
     * onStateChanged and protect ignore it and cast target directly. A wrapper must therefore be
     * built with the target its caller will use, or the casts throw ClassCastException.
     */
    public final int kind;
    /**
     * Public and reassignable. It holds a GrpcClient, MainActivity, AppComponent or
     * SeTunnelVpnService, depending on which callback the wrapper serves, and is cast on each
     * call.
     */
    public Object target;

    public DispatchWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public void onNext(Object cause) {
        switch (kind) {
            case 2:
                // Kind 2 treats each item as a StatusResponse and only emits an info log; nothing
                // is kept, so the visible effect of this stream comes from onCompleted.
                StatusResponse response = (StatusResponse) cause;
                Timber.Forest tree = Timber.Forest;
                Objects.toString(response);
                Object[] args = new Object[0];
                tree.getClass();
                Timber.Forest.i(null, args);
                return;
            default:
                AnalyticsEvent exAnalyticsEvent = (AnalyticsEvent) cause;
                // A null event is dropped without sending anything; otherwise one bundle is built
                // per event and handed to the client's FirebaseAnalytics instance.
                if (exAnalyticsEvent != null) {
                    FirebaseAnalytics analytics = ((GrpcClient) this.target).analytics;
                    String eventName = exAnalyticsEvent.getEventName();
                    Intrinsics.checkNotNullExpressionValue(eventName, "getEventName(...)");
                    Bundle bundle = new Bundle();
                    // Each param is copied under its own name with the Bundle type that matches
                    // its ValueType, so a Float64 param named speed with value 2.5 becomes
                    // putDouble(speed, 2.5). Names and string values are checked non-null first; a
                    // null there throws NullPointerException and the event is not sent. A repeated
                    // name overwrites the earlier value, since Bundle keys are unique.
                    Iterator<ParamValue> it = exAnalyticsEvent.getParams().iterator();
                    while (it.hasNext()) {
                        ParamValue param = it.next();
                        ValueType type = param.getType();
                        switch (type) {
                            case Float64:
                                String doubleName = param.getParamName();
                                Intrinsics.checkNotNullExpressionValue(doubleName, "getParamName(...)");
                                bundle.putDouble(doubleName, param.getFloat64Value());
                                break;
                            case Int64:
                                String longName = param.getParamName();
                                Intrinsics.checkNotNullExpressionValue(longName, "getParamName(...)");
                                bundle.putLong(longName, param.getInt64Value());
                                break;
                            case String:
                                String stringName = param.getParamName();
                                Intrinsics.checkNotNullExpressionValue(stringName, "getParamName(...)");
                                String stringValue = param.getStringValue();
                                Intrinsics.checkNotNullExpressionValue(stringValue, "getStringValue(...)");
                                bundle.putString(stringName, stringValue);
                                break;
                            // Unknown value types are skipped with a warning, so the event still
                            // goes out with the remaining params.
                            default:
                                Timber.Forest warnTree = Timber.Forest;
                                Object[] warnArgs = new Object[0];
                                warnTree.getClass();
                                Timber.Forest.w(null, warnArgs);
                                break;
                        }
                    }
                    // Called once, after every param has been copied, with the event's name and
                    // the filled bundle.
                    analytics.a(eventName, bundle);
                }
                return;
        }
    }


    @Override
    public void onError(Throwable exception) {
        // Both branches log at error level and return, so a stream failure ends here and is not
        // rethrown to the gRPC caller.
        switch (kind) {
            case 2:
                Timber.Forest.getClass();
                Timber.Forest.e((String) null);
                return;
            default:
                Timber.Forest.getClass();
                Timber.Forest.e((String) null);
                return;
        }
    }

    /** Kind 2: a finished purchase verification refreshes the signed-in user. */
    @Override
    public void onCompleted() {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) this.target;
                // The ReconnectCoroutine runs in the main view model's viewModelScope, so it is
                // cancelled if that view model is cleared; the call returns at once without
                // waiting for it. Other kinds ignore completion.
                BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getMainViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReconnectCoroutine(activity, null));
                return;
            default:
                return;
        }
    }

    /** Kind 9: injects MainActivity. */
    @Override
    public void inject(Object instance) {
        // There is no kind check here: whichever wrapper is installed as the injector must hold an
        // AppComponent in target and receive a MainActivity, or the casts throw.
        injectDependencies((ComponentCallbacks) instance);
    }

    /**
     * Fills the activity's injector, stats controller and VPN controller from the component, so it
     * must run before the activity reads those fields. Each call asks the component again, so any
     * sharing between activities depends on the component's own scoping.
     */
    public void injectDependencies(ComponentCallbacks callbacks) {
        MainActivity activity = (MainActivity) callbacks;
        AppComponent component = (AppComponent) this.target;
        activity.androidInjector = component.createMembersInjector();
        activity.statsController = component.buildRegistry();
        activity.vpnController = (GrpcClient) component.grpcClientProvider.get();
    }

    /**
     * Called with true to bring the tunnel up and false to take it down; the VPN service in target
     * supplies every field used. Analytics and the running flag are handled first for both
     * directions, then one branch does the start or stop work.
     */
    @Override
    public void onStateChanged(boolean z) {
        NetworkCallback networkCallback;
        SeTunnelVpnService vpnService = (SeTunnelVpnService) this.target;
        Lazy callbackLazy = vpnService.lazyDnsResolver;
        final Lazy connectivityLazy = vpnService.lazyConfigStore;
        Timber.Forest tree = Timber.Forest;
        Object[] args = new Object[0];
        tree.getClass();
        Timber.Forest.i(null, args);
        // Disconnect analytics are sent only on a real transition from running to stopped. running
        // true with z false reports; a repeated stop (running already false) or any start skips
        // it.
        if (vpnService.running != z && !z) {
            long max = vpnService.lastRxBytes;
            long transferred = vpnService.lastUpdateTime;
            long divisor = 1024;
            // lastRxBytes is reported as max_speed. lastUpdateTime is treated as a byte count and
            // divided by 1024 twice with truncation into whole megabytes: 5,767,168 gives 5632,
            // then 5. Duration is milliseconds since createdTimeMillis, which each successful
            // start resets.
            long transferMb = ((transferred / divisor) / divisor);
            long currentTime = System.currentTimeMillis() - vpnService.createdTimeMillis;
            FirebaseAnalytics firebaseAnalytics = MeasurementUtils.firebaseAnalytics;
            if (firebaseAnalytics != null) {
                Bundle eventBundle = new Bundle();
                eventBundle.putLong("max_speed", max);
                eventBundle.putLong("transfer", transferMb);
                eventBundle.putLong("duration", currentTime);
                firebaseAnalytics.a("disconnect_vpn", eventBundle);
            } else {
                // If the shared FirebaseAnalytics was never set, this throws before running is
                // updated, so no state broadcast goes out for that stop.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        // The new state is stored and broadcast as 1 or 0 before any start or stop work, so
        // receivers see it even if establishing the tunnel later fails and stopVpn runs.
        vpnService.running = z;
        Intent stateIntent = new Intent("VPN_STATE_CHANGED_ACTION");
        stateIntent.putExtra("key_vpn_state", vpnService.running ? 1 : 0);
        vpnService.sendBroadcast(stateIntent);
        if (z) {
            // A non-null Intent from prepare means the user has not granted VPN consent. The
            // method then logs and returns without building the tunnel, with running already set
            // to true.
            if (VpnService.prepare(vpnService) != null) {
                Timber.Forest.i((String) null);
                return;
            }
            VpnService.Builder builder = vpnService.new Builder();
            builder.setSession(vpnService.getString(R.string.vpn_session_name));
            builder.setMtu(1500);
            builder.addAddress("26.26.26.1", 30);
            String[] stringArray = vpnService.getResources().getStringArray(R.array.vpn_routes);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            // Each entry is "address/prefixLength".
            for (String cidrString : stringArray) {
                Intrinsics.checkNotNull(cidrString);
                String delimiter = String.valueOf(new char[]{'/'}[0]);
                int firstIndex = StringsKt.indexOf(cidrString, delimiter, 0, false);
                List<String> parts;
                if (firstIndex != -1) {
                    ArrayList arrayList = new ArrayList(10);
                    int currentIndex = 0;
                    do {
                        arrayList.add(cidrString.subSequence(currentIndex, firstIndex).toString());
                        currentIndex = delimiter.length() + firstIndex;
                        firstIndex = StringsKt.indexOf(cidrString, delimiter, currentIndex, false);
                    } while (firstIndex != -1);
                    arrayList.add(cidrString.subSequence(currentIndex, cidrString.length()).toString());
                    parts = arrayList;
                } else {
                    parts = Collections.singletonList(cidrString.toString());
                }
                builder.addRoute(parts.get(0), Integer.parseInt(parts.get(1)));
            }
            // IPv6 traffic is captured too: the interface takes da26:2626::1/126, and the route
            // 2000::/3 covers the global unicast range.
            builder.addAddress("da26:2626::1", 126);
            builder.addRoute("2000::", 3);
            builder.addDnsServer("26.26.26.2");

            // The blacklist loader must be set before a start. It is invoked with Unit, and any
            // non-Success outcome or null data becomes an empty list, so a failed load starts the
            // VPN with no user exclusions.
            BlacklistLoader quaraTorUseCase = vpnService.statsCollector;
            Iterable blackList;
            if (quaraTorUseCase != null) {
                Outcome blackListResult = quaraTorUseCase.invoke(Unit.INSTANCE);
                Success successResult;
                if (blackListResult instanceof Success) {
                    successResult = (Success) blackListResult;
                } else {
                    successResult = null;
                }
                if (successResult != null) {
                    blackList = (List) successResult.data;
                    if (blackList == null) {
                        blackList = EmptyList.INSTANCE;
                    }
                } else {
                    blackList = EmptyList.INSTANCE;
                }
                // Each listed package is kept out of the tunnel. A package that is not installed
                // throws NameNotFoundException, which is skipped silently so one absent entry does
                // not stop the rest.
                for (String blockedPackage : (Iterable<String>) blackList) {
                    try {
                        Intrinsics.checkNotNull(builder.addDisallowedApplication(blockedPackage));
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("getQuaraTorUseCase");
                throw null;
            }
            // The fixed torrent package set is excluded next; packages that are not installed are
            // only printed.
            for (String pkg : (LinkedHashSet<String>) TorrentApps.torrentPackages) {
                try {
                    Intrinsics.checkNotNull(builder.addDisallowedApplication(pkg));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Installed packages whose name contains torrent or magnet, matched case-sensitively,
            // are also excluded, for example com.example.magnetlink. A name can match both this
            // scan and an earlier list.
            List<ApplicationInfo> installedApplications = vpnService.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
            ArrayList<ApplicationInfo> torrentApps = new ArrayList<ApplicationInfo>();
            for (ApplicationInfo applicationInfo : installedApplications) {
                String packageName = applicationInfo.packageName;
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                if (StringsKt.contains(packageName, "torrent", false)) {
                    torrentApps.add(applicationInfo);
                } else {
                    packageName = applicationInfo.packageName;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    if (StringsKt.contains(packageName, "magnet", false)) {
                        torrentApps.add(applicationInfo);
                    }
                }
            }

            for (ApplicationInfo torrentApp : torrentApps) {
                try {
                    Intrinsics.checkNotNull(builder.addDisallowedApplication(torrentApp.packageName));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Any previous tun descriptor is closed before a new one is established, so a restart
            // does not keep two interfaces open; errors on close are ignored.
            try {
                ParcelFileDescriptor oldDescriptor = vpnService.tunInterface;
                if (oldDescriptor != null) {
                    oldDescriptor.close();
                }
            } catch (Exception ignored) {
            }

            // On API 28 and above, the lazily built NetworkRequest and callback are registered
            // with ConnectivityManager, and the stop branch unregisters the same callback.
            // Failures are printed and do not block the start.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) connectivityLazy.getValue();
                    NetworkRequest networkRequest = (NetworkRequest) vpnService.lazyServiceState.getValue();
                    networkCallback = (NetworkCallback) callbackLazy.getValue();
                    connectivityManager.requestNetwork(networkRequest, networkCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (Build.VERSION.SDK_INT >= 29) {
                // On API 29 and above, PrivateDnsCompat is applied to the builder before
                // establish, since builder changes made after establish do not affect the
                // interface already created.
                PrivateDnsCompat.apply(builder);
            }

            ParcelFileDescriptor descriptor;
            try {
                // establish returns null when the app is not prepared or consent was revoked, and
                // checkNotNull turns that into an exception. Any failure here, including from
                // startTun2Socks, calls stopVpn and returns before the notification and timer are
                // set up.
                descriptor = builder.establish();
                Intrinsics.checkNotNull(descriptor);
                vpnService.tunInterface = descriptor;
                vpnService.startTun2Socks();
            } catch (Exception e) {
                e.printStackTrace();
                vpnService.stopVpn();
                return;
            }

            // The service goes foreground with notification id 1, built from the lazy notification
            // builder. Both start timestamps are then reset, so the next disconnect's duration
            // counts from here.
            vpnService.startForeground(1, ((NotificationCompat.Builder) vpnService.lazyTrafficStats.getValue()).build());
            vpnService.startTime = System.currentTimeMillis();
            vpnService.createdTimeMillis = System.currentTimeMillis();
            // firstRun starts true and is shared with the TrafficTask, which receives the same
            // reference.
            BooleanRef firstRun = new BooleanRef();
            firstRun.element = true;
            // A timer from an earlier start is cancelled, so repeated starts never run two traffic
            // tasks at once.
            Timer currentTimer = vpnService.trafficTimer;
            if (currentTimer != null) {
                currentTimer.cancel();
            }

            // A non-daemon timer runs the traffic task at once and then every 3000 ms at a fixed
            // rate, until the stop branch cancels it.
            Timer newTimer = new Timer(false);
            newTimer.scheduleAtFixedRate(new TrafficTask(vpnService, firstRun), 0L, 3000L);
            vpnService.trafficTimer = newTimer;
        } else {
            // Stopping cancels the traffic timer first, so no task runs against the interface
            // being torn down.
            Timer oldTimer = vpnService.trafficTimer;
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            // Unregistering is wrapped because ConnectivityManager throws for a callback that was
            // never registered, for example when the start failed before requestNetwork; that
            // error is ignored.
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    ConnectivityManager connectivityManager = (ConnectivityManager) connectivityLazy.getValue();
                    networkCallback = (NetworkCallback) callbackLazy.getValue();
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (Exception ignored) {
                }
            }

            try {
                Timber.Forest logger = Timber.Forest;
                Object[] stopArgs = new Object[0];
                logger.getClass();
                Timber.Forest.d(null, stopArgs);
                // If tun2socksProcess was never assigned, the access throws; the catch below turns
                // that into a debug log, so the rest of the stop still runs.
                Process process = vpnService.tun2socksProcess;
                if (process != null) {
                    process.destroy();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("process");
                    throw null;
                }
            } catch (Exception exception) {
                Timber.Forest logger = Timber.Forest;
                exception.toString();
                Object[] errorArgs = new Object[0];
                logger.getClass();
                Timber.Forest.d(null, errorArgs);
            }

            // stopForeground(true) removes the notification and stopSelf ends the service. The tun
            // descriptor is closed last, and a close failure is only printed.
            vpnService.stopForeground(true);
            vpnService.stopSelf();

            try {
                ParcelFileDescriptor descriptor = vpnService.tunInterface;
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The core passes a socket descriptor as a long. It is narrowed to int and handed to
     * VpnService.protect, so that socket bypasses the tunnel instead of looping back into it. The
     * result reports whether protection succeeded.
     */
    @Override
    public boolean protect(long j) {
        return ((SeTunnelVpnService) this.target).protect((int) j);
    }
}
