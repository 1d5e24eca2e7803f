/*
 * Multiplexes many small, unrelated callbacks behind one class. Each instance carries a kind code
 * and two untyped slots, primary and secondary, whose meaning depends on which constructor or
 * factory built it. Every method casts the slots to the types it expects, so calling a method on
 * an instance built for another purpose throws ClassCastException. The jobs covered include a file
 * lock for id generation, saved-state bookkeeping, building and showing a consent request and
 * dialog, routing analytics events, resolving transport backends from metadata, and retrying
 * trigger registration with a doubling delay. The kind code selects behaviour in onComplete and in
 * the int and Context constructors.
 */
package app.appset;

import installation.AppContextHolder;
import installation.InstallationData;
import installation.InstanceIdSource;

import provider.ListenerList;
import provider.ValueProvider;

import deferred.DeferredRef;

import bounds.BoundsMatcher;
import bounds.BoundsSource;

import consent.RequestPayload;

import consentform.BridgeTask;
import consentform.CutoutBounds;
import consentform.DebugDevice;
import consentform.DebugFeature;
import consentform.FormBridge;
import consentform.FormContainer;
import consentform.FormLifecycleCallbacks;
import consentform.FormSession;
import consentform.HeaderProvider;
import consentform.ThreadCheck;

import app.ads.task.CounterValue;
import app.ads.task.DelayedRunner;
import app.ads.task.TaskConfig;
import app.ads.task.TaskFlags;
import app.ads.task.TaskLogger;
import app.ads.task.TaskPrefs;
import app.ads.task.TaskService;
import app.ads.task.TriggerRegistrar;

import pending.PendingSource;

import app.home.CreateConnectionCall;
import app.home.ConsentResetCoroutine;
import app.home.ConsentSettingsCoroutine;

import async.CompletionListener;
import async.MainExecutorHolder;
import async.PendingTask;
import async.TaskListener;

import lang.Checks;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.lifecycle.k_2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.F1_2;
import com.ixveren.v2vpn.MainActivity;
import com.ixveren.v2vpn.service.SeTunnelVpnService;

import jobs.JobLauncher;

import io.grpc.StatusRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import rpc.CallObserver;

import results.ResultEmitter;
import delegate.LazyRef;
import store.KeyValueStore;
import property.PropertyRef;
import display.ScreenInfo;
import platform.DeviceInfo;
import compat.CutoutCompat;
import callbacks.RequestCallback;
import events.EventSink;
import crashlog.BreadcrumbSink;
import continuation.TaskContinuation;
import connector.ConnectorEventListener;
import connector.ConnectorNamesListener;
import connector.ConnectorRegistry;
import connectorsink.EventNamesSink;
import callback.FormCallback;
import init.AsyncInit;
import stateregistry.RegistryCore;
import staterestore.RecreationTracker;
import staterestore.StateProvider;
import listeners.ListenerTable;
import tasklist.TaskListenerList;
import exec.ErrorRunnable;
import exec.ResultRunnable;
import exec.WorkExecutor;
import fonts.FontResult;
import collections.CompactMap;
import keys.TripleKey;
import availability.AvailabilityChecker;
import checks.Guard;
import deps.ComponentDependency;
import handlers.ReadyHandler;

import app.messages.MeasurementUtils;
import app.messages.TrafficCounters;
import app.messages.ConnectStatus;
import app.vpn2.SpeedSampler;
import app.vpn2.ProbeRunner;
import app.analytics.AnalyticsDispatcher;
import app.vpn.bridge.DispatchWrapper;
import appset.FlagSupplier;
import ads.NativeAdRefresher;

/**
 * Twin of Dispatcher: the library kinds (consent form, installation id, saved state, fonts and
 * the rest) that no job uses; the gRPC reply observer kinds (22, 23 and the IsConnected one) are
 * built.
 */
public final class Dispatcher implements FormCallback, ValueProvider, CompletionListener, AsyncInit, CallObserver, ConnectorEventListener, ConnectorNamesListener {
    /**
     * kind is fixed per instance. primary and secondary are untyped, and createBackend and
     * registerSavedStateRecreation overwrite secondary with state they create lazily.
     */
    public final int kind;
    public Object primary;
    public Object secondary;


    /**
     * Opens or creates generatefid.lock in the files directory and blocks in FileChannel.lock
     * until this process holds an exclusive lock. On success it returns a kind-16 instance with
     * the channel in primary and the lock in secondary, the pair unlockAndClose releases. Any
     * failure to open or lock, including OverlappingFileLockException when this JVM already holds
     * the lock, closes the channel and returns null, so callers must treat null as not locked.
     */
    public static Dispatcher acquireFidLock(Context context) {
        FileChannel fileChannel;
        FileLock fileLock = null;
        try {
            File fidFile = new File(context.getFilesDir(), "generatefid.lock");
            FileChannel channel = new RandomAccessFile(fidFile, "rw").getChannel();
            try {
                fileLock = channel.lock();
                return new Dispatcher(channel, 16, fileLock);
            } catch (IOException | Error | OverlappingFileLockException lockError) {
                fileChannel = channel;
                if (fileLock != null) {
                    try {
                        fileLock.release();
                    } catch (IOException releaseError) {
                    }
                }
                if (fileChannel == null) {
                    return null;
                }
                try {
                    fileChannel.close();
                    return null;
                } catch (IOException closeError) {
                    return null;
                }
            }
        } catch (IOException | Error | OverlappingFileLockException openError) {
            return null;
        }
    }

    /**
     * For perLine of 1 or more this is itemCount / perLine rounded down. For example, itemCount 5
     * with perLine 2 wraps at items 2 and 4 and ends with position 1, giving 2. The position >
     * perLine branch and the final check only change the result when perLine is zero or negative:
     * then every item counts as a wrap and one more is added, so itemCount 3 with perLine 0 gives
     * 4.
     */
    public static int countWraps(int itemCount, int perLine) {
        int position = 0;
        int wraps = 0;
        for (int index = 0; index < itemCount; index++) {
            position++;
            if (position == perLine) {
                wraps++;
                position = 0;
            } else if (position > perLine) {
                wraps++;
                position = 1;
            }
        }
        return position + 1 > perLine ? wraps + 1 : wraps;
    }

    /**
     * Removes the listener in secondary from the ListenerList in primary while holding that list's
     * lock, which serialises the removal with any other code holding the same lock. The completed
     * task is not consulted.
     */
    private final void removeEntry(PendingTask task) {
        ListenerList listenerList = (ListenerList) this.primary;
        TaskListener listener = (TaskListener) this.secondary;
        synchronized (listenerList.lock) {
            listenerList.listeners.remove(listener);
        }
    }

    private final void clearHooks() {
    }

    private final void resetHooks() {
    }

    /**
     * Counterpart of acquireFidLock. It releases the lock before closing the channel; an
     * IOException from release skips the close, and any IOException is swallowed.
     */
    public void unlockAndClose() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Allowed only while registry.attached is set; otherwise it throws IllegalStateException. The
     * RecreationTracker in secondary is created on the first call and reused afterwards. Because
     * classNames is a LinkedHashSet, repeated calls record the k_2 name once and keep insertion
     * order.
     */
    public void registerSavedStateRecreation() {
        RegistryCore registry = (RegistryCore) this.primary;
        if (registry.attached) {
            RecreationTracker tracker = (RecreationTracker) this.secondary;
            if (tracker == null) {
                tracker = new RecreationTracker(this);
            }
            this.secondary = tracker;
            // The no-arg constructor lookup fails fast with IllegalArgumentException before the
            // name is recorded, so the set only ever holds classes that have such a constructor.
            try {
                k_2.class.getDeclaredConstructor(null);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + k_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated", e);
            }
            RecreationTracker current = (RecreationTracker) this.secondary;
            if (current != null) {
                String className = k_2.class.getName();
                ((LinkedHashSet) current.classNames).add(className);
            }
            return;
        }
        throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
    }

    /**
     * Resolves the store lazily from primary and writes str under the key held in secondary, but
     * only when the store reports isReady. Otherwise the value is dropped. The obj and property
     * arguments are not read.
     */
    public void setValue(Object obj, PropertyRef property, String str) {
        KeyValueStore store = (KeyValueStore) ((LazyRef) this.primary).getValue();
        String key = (String) this.secondary;
        if (store.isReady()) {
            store.toString();
            store.putString(key, str);
        }
    }

    /**
     * Adds the primary CounterValue's source and timestamp to the SparseArray from prefs, then
     * stores the whole array as one Bundle. SparseArray keeps its keys sorted and put replaces an
     * existing source, so each source appears once. For example, with {3:100} already held and
     * {1:50} added, the bundle holds uriSources [1,3] and uriTimestamps [50,100].
     */
    public void saveUriSources() {
        TaskService service = (TaskService) ((TriggerRegistrar) this.secondary).host;
        TaskPrefs prefs = service.prefs;
        TaskService.checkInitialized(prefs);
        SparseArray sources = prefs.uriSources();
        CounterValue counterValue = (CounterValue) this.primary;
        sources.put(counterValue.source, counterValue.timestamp);
        TaskPrefs prefs2 = service.prefs;
        TaskService.checkInitialized(prefs2);
        int[] sourceIds = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        // Index i in both arrays refers to the same entry, which is how the two arrays pair back
        // up when read.
        for (int index = 0; index < sources.size(); index++) {
            sourceIds[index] = sources.keyAt(index);
            timestamps[index] = ((Long) sources.valueAt(index)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sourceIds);
        bundle.putLongArray("uriTimestamps", timestamps);
        prefs2.uriSourcesPref.set(bundle);
    }

    /**
     * Assembles a consent request from the Application in primary and the header provider in
     * secondary. It gathers the manifest application id, debug features, locale, device model and
     * SDK level, screen size and density, display cutouts, and the package name, label and
     * version. Any Throwable, including the zzg thrown for a missing application id, is rethrown
     * unchanged through rethrowUnchecked, so no throws clause is needed.
     */
    public RequestPayload buildConsentRequest(MainActivity activity, RequestCallback callback) {
        try {
            Application application = (Application) this.primary;
            ArrayList testDeviceIds = new ArrayList();
            Context applicationContext = application.getApplicationContext();
            boolean debugMode = true;
            // Debug mode stays on only when DebugDevice reports a test device or the device id
            // appears in testDeviceIds.
            if (!DebugDevice.isTestDevice() && !testDeviceIds.contains(DebugDevice.deviceId(applicationContext))) {
                debugMode = false;
            }
            RequestPayload request = new RequestPayload(0);
            request.headers = Collections.emptyMap();
            request.debugFeatures = Collections.emptyList();
            String applicationId;
            if (!TextUtils.isEmpty(null)) {
                applicationId = null;
            } else {
                BaseBundle baseBundle = null;
                try {
                    // A NameNotFoundException leaves baseBundle null, which leads to the empty-id
                    // check below and its zzg error.
                    baseBundle = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                applicationId = baseBundle != null ? baseBundle.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
                if (TextUtils.isEmpty(applicationId)) {
                    throw new zzg("The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">", 3);
                }
            }
            request.appId = applicationId;
            List arrayList;
            // Debug mode adds exactly one feature, previewing debug messages; otherwise the list
            // is empty.
            if (!debugMode) {
                arrayList = Collections.emptyList();
            } else {
                ArrayList debugList = new ArrayList();
                debugList.add(DebugFeature.PREVIEWING_DEBUG_MESSAGES);
                arrayList = debugList;
            }
            request.debugFeatures = arrayList;
            request.headers = ((HeaderProvider) this.secondary).headers();
            request.tagForUnderAge = Boolean.FALSE;
            request.languageTag = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo(4, (byte) 0);
            deviceInfo.osType = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.sdkVersion = sdkInt;
            deviceInfo.model = Build.MODEL;
            deviceInfo.osType = 2;
            request.deviceInfo = deviceInfo;
            Configuration configuration = application.getResources().getConfiguration();
            application.getResources().getConfiguration();
            ScreenInfo screenInfo = new ScreenInfo(3, false);
            List cutoutList = Collections.emptyList();
            screenInfo.cutouts = cutoutList;
            screenInfo.widthDp = configuration.screenWidthDp;
            screenInfo.heightDp = configuration.screenHeightDp;
            screenInfo.density = (double) application.getResources().getDisplayMetrics().density;
            // Cutouts are read only on SDK 28 or later, and only when the activity has a window, a
            // decor view and root insets. Any missing link leaves the empty list assigned above.
            if (sdkInt >= 28) {
                Window window = activity.getWindow();
                View view;
                if (window == null) {
                    view = null;
                } else {
                    view = window.getDecorView();
                }
                WindowInsets windowInsets;
                if (view == null) {
                    windowInsets = null;
                } else {
                    windowInsets = view.getRootWindowInsets();
                }
                DisplayCutout displayCutout;
                if (windowInsets == null) {
                    displayCutout = null;
                } else {
                    displayCutout = windowInsets.getDisplayCutout();
                }
                if (displayCutout != null) {
                    CutoutCompat.checkCutout(displayCutout);
                    ArrayList cutoutRects = new ArrayList();
                    cutoutList = cutoutRects;
                    // Null rects are skipped. Each remaining rect is copied edge by edge into a
                    // CutoutBounds.
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            CutoutBounds bounds = new CutoutBounds();
                            bounds.left = rect.left;
                            bounds.right = rect.right;
                            bounds.top = rect.top;
                            bounds.bottom = rect.bottom;
                            cutoutRects.add(bounds);
                        }
                    }
                }
            }
            screenInfo.cutouts = cutoutList;
            request.screenInfo = screenInfo;
            PackageInfo packageInfo = null;
            try {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            AppRecord appRecord = new AppRecord(8);
            appRecord.packageName = application.getPackageName();
            CharSequence applicationLabel = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
            appRecord.appName = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // On SDK 28 or later the long version code is used, otherwise the int versionCode.
                // A missing PackageInfo leaves appVersion unset.
                appRecord.appVersion = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.appInfo = appRecord;
            request.extras = new FlagSupplier(10);
            return request;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds InstallationData from the context in the AppContextHolder behind the primary
     * AnalyticsDispatcher, and from an instance id source obtained by calling the secondary
     * provider's createFactory on every call.
     */
    @Override
    public Object createFactory() {
        Context context = ((AppContextHolder) ((AnalyticsDispatcher) this.primary).delegate).context;
        Object instanceId = ((ValueProvider) this.secondary).createFactory();
        return new InstallationData(context, (InstanceIdSource) instanceId);
    }

    /**
     * Starts the id request on the AppSetIdClient in primary and chains a kind-10 TaskContinuation
     * holding this instance. That continuation runs on the main executor.
     */
    @Override
    public PendingTask initAsync() {
        PendingTask task = ((AppSetIdClient) this.primary).requestIdInfo();
        TaskContinuation continuation = new TaskContinuation(10, this);
        return task.continueOn(MainExecutorHolder.executor, continuation);
    }

    /**
     * Forwards the set only when primary is exactly "fiam", the registry holds a non-null listener
     * under that key, and the set is non-null and non-empty. Any other key, or a null or empty
     * set, is ignored.
     */
    @Override
    public void updateConsent(Set set) {
        ConnectorRegistry registry = (ConnectorRegistry) this.secondary;
        String str = (String) this.primary;
        ConcurrentHashMap listeners = registry.listeners;
        if (!str.isEmpty() && listeners.containsKey(str) && listeners.get(str) != null && str.equals("fiam") && set != null && !set.isEmpty()) {
            ((EventNamesSink) listeners.get(str)).updateEventNames(set);
        }
    }


    /**
     * Hands out the saved Bundle for a key once. Throws IllegalStateException until
     * registry.restored is set, and returns null when nothing was restored or the key is absent.
     */
    public Bundle consumeRestoredState(String str) {
        RegistryCore registry = (RegistryCore) this.primary;
        if (registry.restored) {
            Bundle bundle = registry.restoredState;
            if (bundle == null) {
                return null;
            }
            Bundle bundle2 = null;
            if (bundle.containsKey(str)) {
                Bundle bundle3 = bundle.getBundle(str);
                if (bundle3 != null) {
                    bundle2 = bundle3;
                } else {
                    F1_2.p(str);
                    throw null;
                }
            }
            // The key is removed after reading, so a second call for it returns null. When the
            // last key is taken, the whole restored state is released.
            bundle.remove(str);
            if (bundle.isEmpty()) {
                registry.restoredState = null;
                return bundle2;
            }
            return bundle2;
        }
        throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
    }

    /**
     * Tri-state result. It returns null unless the event has key code 4 and action 1. It returns
     * TRUE after passing the primary ViewGroup to the secondary click listener, and FALSE when no
     * listener is set.
     */
    public Boolean onBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
            View.OnClickListener onClickListener = (View.OnClickListener) this.secondary;
            if (onClickListener != null) {
                onClickListener.onClick((ViewGroup) this.primary);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }


    /**
     * Walks child indices from from toward to, excluding to, stepping +1 or -1 by direction. Each
     * child's span is tested against the parent's span through the shared matcher. A child
     * matching preferredFlags is returned at once. Otherwise the last child matching
     * acceptableFlags is kept, so the result is the acceptable match farthest along the walk, or
     * null. When from equals to, no child is examined.
     */
    public View findNextFocusable(int from, int to, int preferredFlags, int acceptableFlags) {
        BoundsMatcher matcher = (BoundsMatcher) this.secondary;
        BoundsSource source = (BoundsSource) this.primary;
        int parentStart = source.parentStart();
        int parentEnd = source.parentEnd();
        int step = to > from ? 1 : -1;
        View view = null;
        while (from != to) {
            View child = source.childAt(from);
            int childStart = source.childStart(child);
            int childEnd = source.childEnd(child);
            // The matcher in secondary is shared state, so all four bounds are rewritten for each
            // child before testing. Only flags changes between the two tests.
            matcher.parentStart = parentStart;
            matcher.parentEnd = parentEnd;
            matcher.childStart = childStart;
            matcher.childEnd = childEnd;
            if (preferredFlags != 0) {
                matcher.flags = preferredFlags;
                if (matcher.matches()) {
                    return child;
                }
            }
            // A zero flag set skips its test entirely, so passing 0 for both flags always yields
            // null.
            if (acceptableFlags != 0) {
                matcher.flags = acceptableFlags;
                if (matcher.matches()) {
                    view = child;
                }
            }
            from += step;
        }
        return view;
    }

    /**
     * Must run on the main thread. The showInvoked flag allows one show per session. A repeat call
     * reports a zzg error, worded by whether privacy options are still loading, and calls refresh
     * on the secondary NativeAdRefresher instead of showing.
     */
    @Override
    public void showForm(FormSession session) {
        MainActivity activity = (MainActivity) this.primary;
        NativeAdRefresher refresher = (NativeAdRefresher) this.secondary;
        ThreadCheck.ensureMainThread();
        if (!session.showInvoked.compareAndSet(false, true)) {
            zzg zzgVar = new zzg(true != session.privacyOptionsLoading ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.", 3);
            zzgVar.a();
            refresher.refresh();
            return;
        }
        FormContainer container = session.container;
        FormBridge bridge = container.bridge;
        // The bridge task is posted and the lifecycle callbacks are registered on the application
        // before the dialog exists. A reference to the callbacks is kept in the session.
        BridgeTask bridgeTask = new BridgeTask(bridge, 0);
        container.handler.post(bridgeTask);
        FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(session, activity);
        session.application.registerActivityLifecycleCallbacks(callbacks);
        session.lifecycleCallbacks.set(callbacks);
        session.activityRef.activity = activity;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(session.container);
        dialog.setCancelable(false);
        // By this point the bridge task is posted and the callbacks are registered. A null window
        // still ends in the same error-and-refresh path as a repeated show.
        Window window = dialog.getWindow();
        if (window == null) {
            zzg windowError = new zzg("Activity with null windows is passed in.", 3);
            windowError.a();
            refresher.refresh();
            return;
        }
        // A full-size layout with a fully transparent background, so only the form content draws
        // over the activity.
        window.setLayout(-1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(16777216, 16777216);
        MeasurementUtils.setSystemBarsAppearance(window, false);
        // The refresher becomes the dismiss listener only on this successful path. After show, the
        // session records the dialog and the container is told the message was presented.
        session.dismissListener.set(refresher);
        dialog.show();
        session.dialog = dialog;
        session.container.sendEvent("UMP_messagePresented", "");
    }

    /**
     * Events without a name are dropped. A missing params bundle becomes an empty one, so the
     * origin check and the sink get a non-null bundle. A null chosen sink drops the event, and
     * eventId is not read.
     */
    @Override
    public void onAnalyticsEvent(int eventId, Bundle bundle) {
        EventSink eventSink;
        Locale locale = Locale.US;
        bundle.toString();
        String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Events whose origin is "clx" go to the primary sink, all others to the secondary one
            if ("clx".equals(bundle2.getString("_o"))) {
                eventSink = (BreadcrumbSink) this.primary;
            } else {
                eventSink = (AnalyticsDispatcher) this.secondary;
            }
            if (eventSink != null) {
                eventSink.sendAnalyticsEvent(string, bundle2);
            }
        }
    }

    /**
     * Finds a backend factory by name. The name-to-class map is built on the first call from the
     * TransportBackendDiscovery service metadata of the Context in primary and cached in
     * secondary. With no metadata the cached map is empty, so every later lookup returns null
     * without asking the package manager again.
     */
    public CctBackendFactory createBackend(String backendName) {
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle baseBundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, 128);
                    if (serviceInfo != null) {
                        baseBundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            Map backendMap;
            if (baseBundle == null) {
                backendMap = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : baseBundle.keySet()) {
                    Object value = baseBundle.get(key);
                    // Only String values under keys starting with backend: count. Each
                    // comma-separated, trimmed, non-empty name maps to the key minus that
                    // 8-character prefix. For example, backend:a.B with value "cct, x" gives
                    // cct→a.B and x→a.B; a name repeated under two keys keeps whichever key is
                    // iterated last.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) value).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backendMap = hashMap;
            }
            this.secondary = backendMap;
        }
        // An unknown name returns null before any reflection is attempted.
        String className = (String) ((Map) this.secondary).get(backendName);
        if (className == null) {
            return null;
        }
        try {
            // The class needs a no-arg constructor and must extend CctBackendFactory. The caught
            // reflection failures return null, but a class that fails asSubclass throws
            // ClassCastException, which is not caught here.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException notFound) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException accessError) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException instantiationError) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException noConstructor) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException invocationError) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Scans the registered providers while holding the registry lock and returns the one stored
     * under the SavedStateHandlesProvider key, or null.
     */
    public StateProvider getSavedStateProvider() {
        RegistryCore registry = (RegistryCore) this.primary;
        synchronized (registry.lock) {
            for (Object obj : registry.providers.entrySet()) {
                Map.Entry entry = (Map.Entry) obj;
                StateProvider provider = (StateProvider) entry.getValue();
                if (Checks.areEqual((String) entry.getKey(), "androidx.lifecycle.internal.SavedStateHandlesProvider")) {
                    return provider;
                }
            }
            return null;
        }
    }

    /**
     * The task is not read; kind picks where the listener is removed. Kind 2 removes it from a
     * ListenerList, with the listener in secondary. Kind 4 removes it from the ListenerTable in
     * secondary, keyed by the listener in primary. Any other kind removes it from a
     * TaskListenerList, with the listener in secondary. The two list cases hold the list lock
     * while removing.
     */
    @Override
    public void onComplete(PendingTask task) {
        switch (this.kind) {
            case 2:
                removeEntry(task);
                return;
            case 4:
                ((Map) ((ListenerTable) this.secondary).entries).remove((TaskListener) this.primary);
                return;
            default:
                TaskListenerList listenerList = (TaskListenerList) this.primary;
                TaskListener listener = (TaskListener) this.secondary;
                synchronized (listenerList.lock) {
                    listenerList.listeners.remove(listener);
                }
                return;
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name or package. That case maps to null rather than
     * reaching getString, which would throw for id 0.
     */
    public String getStringByName(String str) {
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Clears only the primary SparseIntArray; the secondary array keeps its entries.
     */
    public void clear2() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Runs the same span test as findNextFocusable for a single view, using one fixed flag set,
     * and returns the matcher's answer directly.
     */
    public boolean checkVisible(View view) {
        BoundsMatcher matcher = (BoundsMatcher) this.secondary;
        BoundsSource source = (BoundsSource) this.primary;
        int parentStart = source.parentStart();
        int parentEnd = source.parentEnd();
        int childStart = source.childStart(view);
        int childEnd = source.childEnd(view);
        matcher.parentStart = parentStart;
        matcher.parentEnd = parentEnd;
        matcher.childStart = childStart;
        matcher.childEnd = childEnd;
        matcher.flags = 24579;
        return matcher.matches();
    }

    @Override
    public void onReset() {
        int currentKind = this.kind;
    }

    /**
     * Handles a failed trigger registration for the URI in primary. Must run on the registrar's
     * worker, and it clears the registering flag first, whatever the outcome.
     */
    public void onRegisterFailed(Throwable error) {
        CounterValue pendingUri = (CounterValue) this.primary;
        TriggerRegistrar registrar = (TriggerRegistrar) this.secondary;
        registrar.checkOnWorker();
        registrar.registering = false;
        TaskService service = (TaskService) registrar.host;
        TaskConfig config = service.config;
        TaskLogger logger = service.logger;
        // Without the classifyRegisterErrors flag, or when the error has a null message, every
        // error takes outcome 2.
        boolean classifyErrors = config.isEnabled(null, TaskFlags.classifyRegisterErrors);
        // 1: retriable error, 2: retry later with a growing delay, 3: drop the URI
        int outcome = 2;
        // backgroundBlocked is reset first. IllegalStateException, messages containing "garbage
        // collected" and ServiceUnavailableException give outcome 1, and a message containing
        // "Background" also sets backgroundBlocked. A SecurityException whose message does not end
        // in READ_DEVICE_CONFIG gives outcome 3, and anything else keeps outcome 2.
        if (classifyErrors) {
            String message = error.getMessage();
            registrar.backgroundBlocked = false;
            if (message != null) {
                if (!(error instanceof IllegalStateException) && !message.contains("garbage collected")
                        && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (error instanceof SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        registrar.backgroundBlocked = true;
                    }
                    outcome = 1;
                }
            }
        }
        // On a retriable error the URI is queued again and the delay resets to 1 second. No timer
        // is scheduled here.
        if (outcome == 1) {
            TaskService.checkLoggerInitialized(logger);
            logger.warning.logWithArgs("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    TaskLogger.safe(service.appMetadata().appId()), TaskLogger.safe(error.toString()));
            registrar.retryDelaySeconds = 1;
            registrar.pendingUris().add(pendingUri);
            return;
        }
        // On a drop, saveUriSources still records this URI's source and timestamp, reading the
        // same primary CounterValue. The delay then resets and the registrar moves to the next
        // URI.
        if (outcome != 2) {
            TaskService.checkLoggerInitialized(logger);
            logger.error.logWithArgs("registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    TaskLogger.safe(service.appMetadata().appId()), error);
            saveUriSources();
            registrar.retryDelaySeconds = 1;
            registrar.registerNext();
            return;
        }
        // Outcome 2 always requeues the URI. Once the delay has grown past maxRetryDelay it resets
        // to 1, and this call schedules no retry.
        registrar.pendingUris().add(pendingUri);
        if (registrar.retryDelaySeconds > ((Integer) TaskFlags.maxRetryDelay.get(null)).intValue()) {
            registrar.retryDelaySeconds = 1;
            TaskService.checkLoggerInitialized(logger);
            logger.warning.logWithArgs("registerTriggerAsync failed. May try later. App ID, throwable",
                    TaskLogger.safe(service.appMetadata().appId()), TaskLogger.safe(error.toString()));
            return;
        }
        TaskService.checkLoggerInitialized(logger);
        logger.warning.logWithThreeArgs("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                TaskLogger.safe(service.appMetadata().appId()), TaskLogger.safe(String.valueOf(registrar.retryDelaySeconds)),
                TaskLogger.safe(error.toString()));
        // Otherwise a retry is scheduled after the current delay, and the delay doubles for the
        // next failure. With maxRetryDelay 8, failures wait 1, 2, 4 and 8 seconds; the next delay
        // of 16 exceeds 8, resets to 1 and schedules nothing. The DelayedRunner is created once
        // and reused.
        int delaySeconds = registrar.retryDelaySeconds;
        if (registrar.retryRunner == null) {
            registrar.retryRunner = new DelayedRunner(registrar, service, 1);
        }
        registrar.retryRunner.schedule(delaySeconds * 1000L);
        int currentDelay = registrar.retryDelaySeconds;
        registrar.retryDelaySeconds = currentDelay + currentDelay;
    }

    /**
     * Result code 0 hands the typeface to the wrapper through a ResultRunnable. Any other code
     * sends an ErrorRunnable carrying that code. Both go through the secondary executor.
     */
    public void onFontRetrieved(FontResult result) {
        WorkExecutor executor = (WorkExecutor) this.secondary;
        DispatchWrapper dispatchWrapper = (DispatchWrapper) this.primary;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            executor.execute(new ResultRunnable(8, dispatchWrapper, result.typeface, false));
        } else {
            executor.execute(new ErrorRunnable(resultCode, 1, dispatchWrapper));
        }
    }

    /**
     * Caches list under the three classes combined into one key, synchronising on the CompactMap
     * held in secondary.
     */
    public void cacheEntry(Class first, Class second, Class third, List list) {
        synchronized ((CompactMap) this.secondary) {
            ((CompactMap) this.secondary).put(new TripleKey(first, second, third), list);
        }
    }

    /**
     * Each key may be registered once; a duplicate throws IllegalArgumentException and keeps the
     * first provider. The check and the insert happen under one lock, so two threads cannot both
     * register the same key.
     */
    public void registerSavedStateProvider(String str, StateProvider provider) {
        RegistryCore registry = (RegistryCore) this.primary;
        synchronized (registry.lock) {
            if (!registry.providers.containsKey(str)) {
                registry.providers.put(str, provider);
            } else {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
        }
    }

    /**
     * Kind 7 keeps Resources in primary and the package name of a fixed resource id in secondary,
     * the pair getStringByName reads.
     */
    public Dispatcher(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                Guard.checkNotNull(context);
                Resources resources = context.getResources();
                this.primary = resources;
                this.secondary = resources.getResourcePackageName(2131951676);
                return;
            default:
                // Any other kind builds an AppSetIdClient and shares one AppRecord per process.
                // The AppRecord is created once, under the AppRecord class lock, from the
                // application context.
                AvailabilityChecker checker = AvailabilityChecker.instance;
                this.primary = new AppSetIdClient(context, checker);
                synchronized (AppRecord.class) {
                    if (AppRecord.instance == null) {
                        AppRecord.instance = new AppRecord(context.getApplicationContext());
                    }
                    this.secondary = AppRecord.instance;
                    break;
                }
        }
    }

    /**
     * Keeps the Context in primary and leaves secondary null, the state createBackend expects
     * before its first lookup. The flag is not stored.
     */
    public Dispatcher(Context context, int kind, boolean flag) {
        this.kind = kind;
        this.secondary = null;
        this.primary = context;
    }


    /**
     * Kind 15 leaves secondary null, which registerSavedStateRecreation treats as having no
     * tracker yet.
     */
    public Dispatcher(RegistryCore registry) {
        this.kind = 15;
        this.primary = registry;
    }

    /**
     * Kind 12 wraps the source in a DeferredRef and registers a ReadyHandler holding that ref with
     * the source's whenAvailable. The dependency is kept in secondary.
     */
    public Dispatcher(PendingSource source, ComponentDependency dependency) {
        this.kind = 12;
        DeferredRef ref = new DeferredRef();
        ref.source = source;
        source.whenAvailable(new ReadyHandler(3, ref));
        this.primary = ref;
        this.secondary = dependency;
    }

    /**
     * Kind 10 starts the matcher with no flags. findNextFocusable and checkVisible set flags
     * before every test.
     */
    public Dispatcher(BoundsSource source) {
        this.kind = 10;
        this.primary = source;
        BoundsMatcher matcher = new BoundsMatcher();
        matcher.flags = 0;
        this.secondary = matcher;
    }

    /**
     * Kind 11 allocates an AtomicReference and the CompactMap that cacheEntry writes. Kind 27
     * leaves both slots null, and kind 29 uses two Rects. Any other kind gets two SparseIntArrays,
     * the pair clear2 works on.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.primary = new AtomicReference();
                this.secondary = new CompactMap(0);
                return;
            case 27:
                return;
            case 29:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            default:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original exception object
        // propagates as is. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(thrown) to satisfy the compiler.
        throw (T) thrown;
    }
}
