/*
 * A single class that plays many callback and factory roles, chosen by the integer kind and the
 * untyped target passed at construction. Most methods cast target to the type their role expects
 * without checking kind, so calling one on an instance built for another role fails with a
 * ClassCastException or NullPointerException. A few methods switch on kind to pick between two
 * roles: menu handling for kind 9 versus an action presenter, results for kind 14 versus a
 * fragment controller, loaders for kind 27 versus URIs, and toString for kind 8. Kind 23 holds a
 * map that addInitializer fills and build reads in insertion order. The signal-generator callbacks
 * q and s share the generator's initAttempts counter and webViewReady flag to decide whether to
 * retry.
 */
package app.handler;

import app.ads.AdRequestData;
import app.ads.AdSettings;

import app.appset.AppSetConfig;

import app.billing.BillingRequest;

import app.compat.CompatDelegate;
import app.compat.ToolbarBar;

import app.config.ConfigFetcher;
import app.config.ConfigManager;

import app.di.ServiceDependency;

import app.encoding.BaseCodec;

import app.events.EventCallback;

import app.factory.InitializerFactory;

import app.fetcher.AssetPathFetcher;
import app.fetcher.ContentUriFetcher;
import app.fetcher.Fetcher;

import app.fragment.FragmentController;
import app.fragment.FragmentRecord;
import app.fragment.LaunchInfo;

import app.function.UnaryFunction;

import app.inject.InstanceProvider;

import app.internal.AdReporter;
import app.internal.AdServices;

import app.lang.LambdaBase;
import app.lang.TypeReference;

import app.loader.AssetFetcherFactory;
import app.loader.AssetLoader;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.MultiLoaderFactory;
import app.loader.UriFetcherFactory;
import app.loader.UriLoader;

import app.log.AdLog;

import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.menu.MenuPresenterCallback;
import app.menu.SubMenuModel;

import app.model.FetchResult;

import app.net.HeaderBuilder;

import app.provider.DependencyPair;

import app.report.Pinger;

import app.result.ActivityResultData;
import app.result.ResultCallback;

import app.rpc.RequestHeaders;

import app.service.ServiceHolder;

import app.signal.SignalGenerator;

import app.tasks.PendingTask;
import app.tasks.SuccessStep;

import app.trace.TaskTracer;

import app.util.CommonUtils;

import app.viewmodel.ModelInitializer;

import app.widget.ActionPresenter;
import app.widget.MenuViewCallback;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Window;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.Dt;
import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.Rw;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.play_billing.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class CompositeHandler implements SuccessStep, InstanceProvider, MenuPresenterCallback, MenuCallback, Dt, ResultCallback, MenuViewCallback, EventCallback, Rw, LoaderFactory, AssetFetcherFactory, UriFetcherFactory {
    // Selects which of the implemented roles this instance plays.
    public final int kind;
    /**
     * Untyped payload whose runtime type must match the role implied by kind; it is mutable, but
     * no method shown reassigns it.
     */
    public Object target;

    /**
     * General constructor; stores the pair as given without checking that target suits kind.
     */
    public CompositeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        // Always declines the selection, so menu item clicks are left to other handlers.
        return false;
    }

    /**
     * Builds a new ServiceHolder on every call from the first and second halves of the
     * DependencyPair in target.
     */
    @Override
    public Object get() {
        DependencyPair pair;
        return new ServiceHolder((ServiceDependency) (pair = (DependencyPair) this.target).first, (AppSetConfig) pair.second);
    }

    /**
     * Records elapsed wall-clock time since startTime, so startTime must come from
     * System.currentTimeMillis; started at 1000 and called at 1250, it records 250 for type.
     */
    @Override
    public void c(int type, long startTime) {
        ((AdReporter) target).latencyTracker.recordLatency(type, System.currentTimeMillis() - startTime);
    }

    /**
     * Same elapsed-time calculation as c, but also passes detail, with null for the two values in
     * between.
     */
    @Override
    public void d(int type, long startTime, String detail) {
        ((AdReporter) target).latencyTracker.recordLatencyDetail(type, System.currentTimeMillis() - startTime, null, null, detail);
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Kind 9 lets the compat delegate decide about the action menu; every other kind treats
        // target as an ActionPresenter.
        switch (kind) {
            case 9:
                ((CompatDelegate) target).checkCloseActionMenu(menu);
                return;
            default:
                {
                    // Closing a submenu closes its whole root menu first, then forwards the close
                    // to the presenter's callback, which may be null.
                    if (menu instanceof SubMenuModel) {
                        ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
                    }
                    MenuPresenterCallback callback = ((ActionPresenter) target).callback;
                    if (callback != null) {
                        callback.onCloseMenu(menu, allMenusAreClosing);
                    }
                    return;
                }
        }
    }

    /**
     * Target must be the LinkedHashMap made for kind 23; a second initializer for the same type
     * throws IllegalArgumentException, so each type maps to one ModelInitializer, kept in
     * insertion order for build.
     */
    public void addInitializer(TypeReference type, UnaryFunction initializer) {
        Map initializers = (LinkedHashMap) this.target;
        if (initializers.containsKey(type)) {
            String message = "A `initializer` with the same `clazz` has already been added: " + CommonUtils.nameOf(type) + ".";
            throw new IllegalArgumentException(message.toString());
        }
        initializers.put(type, new ModelInitializer(type, initializer));
    }

    @Override
    public void onResult(Object result) {
        // Kind 14 finishes a billing proxy activity; every other kind delivers the result to the
        // most recently launched fragment.
        switch (this.kind) {
            case 14:
                {
                    ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
                    ActivityResultData resultData = (ActivityResultData) result;
                    Intent data = resultData.data;
                    int resultCode = resultData.resultCode;
                    Bundle bundle;
                    if (data == null) {
                        bundle = null;
                    } else {
                        bundle = data.getExtras();
                    }
                    // Any result other than RESULT_OK (-1), such as 0 for cancel, adds an error
                    // reason and a detail like "...resultCode: 0", creating a bundle when the
                    // intent had no extras.
                    if (resultCode != -1) {
                        if (bundle == null) {
                            bundle = new Bundle();
                        }
                        int ignored = t_2.a;
                        bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
                        bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                                "External offer flow finished with error resultCode: " + resultCode);
                    }
                    // The code sent to the receiver comes from t_2.e applied to the intent, not
                    // from resultCode.
                    int responseCode = t_2.e(data, "ProxyBillingActivityV2").a;
                    // With no receiver nothing is sent, but the activity still finishes.
                    ResultReceiver receiver = activity.U;
                    if (receiver != null) {
                        receiver.send(responseCode, bundle);
                    }
                    activity.finish();
                    return;
                }
            default:
                {
                    ActivityResultData resultData = (ActivityResultData) result;
                    FragmentController controller = (FragmentController) this.target;
                    // Removes the latest launch entry first, so results are matched last-in
                    // first-out; an empty queue or a fragment no longer in the store drops the
                    // result, and the entry is consumed either way.
                    LaunchInfo launchInfo = (LaunchInfo) controller.launchedFragments.pollLast();
                    if (launchInfo != null) {
                        String who = launchInfo.who;
                        int requestCode = launchInfo.requestCode;
                        FragmentRecord fragment = controller.fragmentStore.findByWho(who);
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultData.resultCode, resultData.data);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Loader build(MultiLoaderFactory factory) {
        // Kind 27 loads from the AssetManager in target; other kinds make a UriLoader. Both pass
        // this instance as the factory.
        switch (kind) {
            case 27:
                return new AssetLoader((AssetManager) target, 0, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // Kind 9 tells the window callback, if any, that the panel opened, and always reports the
        // submenu as handled.
        switch (kind) {
            case 9:
                {
                    Window.Callback callback = ((CompatDelegate) this.target).window.getCallback();
                    if (callback != null) {
                        // 108 is the action bar panel feature id
                        callback.onMenuOpened(108, menu);
                    }
                    return true;
                }
            default:
                {
                    ActionPresenter presenter = (ActionPresenter) this.target;
                    MenuModel ownMenu = presenter.menu;
                    boolean handled = false;
                    // Opening the presenter's own root menu records nothing and returns false; a
                    // submenu stores its item id and returns the callback's answer, or false
                    // without a callback.
                    if (menu != ownMenu) {
                        presenter.openSubMenuId = ((SubMenuModel) menu).item.id;
                        MenuPresenterCallback callback = presenter.callback;
                        if (callback != null) {
                            handled = callback.onOpenSubMenu(menu);
                        }
                    }
                    return handled;
                }
        }
    }

    /**
     * A null fetch result returns F1_2.h(null) without starting work. Otherwise it starts loading
     * defaults and a fetch keyed by the manager's options key, and passes both tasks to F1_2.v.
     */
    @Override
    public PendingTask then(Object value) {
        FetchResult fetched = (FetchResult) value;
        ConfigManager manager = ((ConfigFetcher) target).manager;
        if (fetched == null) {
            return F1_2.h(null);
        }
        return F1_2.v(Arrays.asList(new PendingTask[]{ConfigManager.loadDefaults(manager), manager.client.fetch(manager.options.key, null)}));
    }

    /**
     * Extras are stored under the adapter class name; a bundle with _emulatorLiveAds set to true
     * removes the test-device entry that the default constructor added.
     */
    public void addNetworkExtras(Bundle bundle) {
        AdRequestData request = (AdRequestData) this.target;
        request.networkExtras.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            request.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public Fetcher buildAssetFetcher(AssetManager manager, String path) {
        // Uses the manager argument rather than target, so this works for any kind.
        return new AssetPathFetcher(manager, path, 0);
    }

    @Override
    public Fetcher buildUriFetcher(Uri uri) {
        // Target must be a ContentResolver.
        return new ContentUriFetcher((ContentResolver) target, uri, 1);
    }

    /**
     * Copies the map's values into a new array in insertion order, so initializers added later do
     * not reach the returned factory.
     */
    public InitializerFactory build() {
        Collection initializers = ((LinkedHashMap) target).values();
        ModelInitializer[] array;
        return new InitializerFactory(Arrays.copyOf(array = (ModelInitializer[]) initializers.toArray(new ModelInitializer[0]), array.length));
    }

    public void writeHeaders(RequestHeaders headers, byte[] payload) {
        TaskTracer.startTask();
        try {
            // The path is "/" followed by the value read from target's G.A.
            String path = "/" + (String) ((io.grpc.okhttp.l_2) target).G.A;
            if (payload != null) {
                // The payload travels in the query string of a GET request
                ((io.grpc.okhttp.l_2) target).N = true;
                path = path + "?" + BaseCodec.BASE64.encode(payload);
            }
            // Writing the headers under the lock on K.w serializes it with any other code that
            // holds that lock.
            synchronized (((io.grpc.okhttp.l_2) target).K.w) {
                io.grpc.okhttp.k_2.k(((io.grpc.okhttp.l_2) target).K, headers, path);
            }
        } catch (Throwable e) {
            try {
                TaskTracer.instance.getClass();
            } catch (Throwable e2) {
                e.addSuppressed(e2);
            }
            // The original exception is rethrown after the tracer step; any failure there is
            // attached as suppressed.
            throw e;
        }
        TaskTracer.instance.getClass();
    }

    /**
     * Always logs. Only when flag K9 is on does it send an "sgs" ping with the current attempt
     * count and set webViewReady, which stops further retries in s.
     */
    @Override
    public void q(Object value) {
        AdLog.debug("Initialized webview successfully for SDKCore.");
        H7 flag = M7.K9;
        if ((Boolean) AdSettings.instance.flags.get(flag)) {
            SignalGenerator generator = (SignalGenerator) this.target;
            Pinger.send(generator.pingSender, "sgs", new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"),
                    new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(generator.initAttempts.get())));
            generator.webViewReady.set(true);
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // The window callback is used without a null check, so target must have one.
        ToolbarBar bar = (ToolbarBar) this.target;
        Window.Callback callback = bar.windowCallback;
        // If the overflow menu is showing, the mode change closes the panel; otherwise the panel
        // is reported open only when onPreparePanel accepts it.
        if (bar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * Reports the error and sends an "sgf" ping carrying the message and the attempt count read
     * before incrementing.
     */
    @Override
    public void s(Throwable e) {
        AdServices.instance.errorLog.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
        SignalGenerator generator = (SignalGenerator) this.target;
        AtomicInteger attempts;
        Pinger.send(generator.pingSender, "sgf", new Pair<>("sgf_reason", e.getMessage()), new Pair<>("se", "query_g"),
                new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"),
                new Pair<>("sgi_rn", Integer.toString((attempts = generator.initAttempts).get())));
        H7 flag = M7.K9;
        AdSettings settings = AdSettings.instance;
        // Retries only while flag K9 is on and no success has been seen. getAndIncrement returns
        // the old count, so with L9 at 3, failures at counts 0, 1 and 2 retry, and the fourth
        // failure stops.
        if ((Boolean) settings.flags.get(flag) && !generator.webViewReady.get()) {
            int attempt = attempts.getAndIncrement();
            H7 maxAttemptsFlag = M7.L9;
            if (attempt < ((Integer) settings.flags.get(maxAttemptsFlag)).intValue()) {
                generator.initializeWebView();
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 8:
                {
                    StringBuilder builder = new StringBuilder();
                    // Stored as alternating name and value entries
                    String[] namesAndValues = (String[]) this.target;
                    // Pairs are read two at a time: {"a","1","b","2"} gives "a: 1\nb: 2\n". An odd
                    // length drops the trailing name.
                    int count = namesAndValues.length / 2;
                    for (int index = 0; index < count; index++) {
                        int position = index * 2;
                        String value = null;
                        builder.append(position >= 0 && position < namesAndValues.length ? namesAndValues[position] : null);
                        builder.append(": ");
                        if (++position >= 0 && position < namesAndValues.length) {
                            value = namesAndValues[position];
                        }
                        builder.append(value);
                        builder.append("\n");
                    }
                    return builder.toString();
                }
            default:
                // Kinds other than 8 use Object's default text.
                return super.toString();
        }
    }

    /**
     * Kind 13 keeps only the request's params.
     */
    public CompositeHandler(BillingRequest request) {
        this.kind = 13;
        this.target = (com.google.android.gms.internal.play_billing.q_2) request.params;
    }

    /**
     * Builds target from kind alone: 7 gets an AtomicLong, 17 a ConcurrentHashMap, 23 the
     * LinkedHashMap used by addInitializer and build, and 29 leaves target null. Any other kind
     * gets an AdRequestData with one test-device entry, which addNetworkExtras may remove.
     */
    public CompositeHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                this.target = new AtomicLong();
                return;
            case 17:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            case 23:
                this.target = new LinkedHashMap<>();
                return;
            case 29:
                return;
            default:
                {
                    AdRequestData request = new AdRequestData();
                    this.target = request;
                    request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
        }
    }

    /**
     * Kind 0 wraps the given function.
     */
    public CompositeHandler(UnaryFunction function) {
        this.kind = 0;
        this.target = (LambdaBase) function;
    }

    /**
     * Kind 8 copies the builder's name and value list into a new array, so later changes to the
     * builder's list do not show in toString.
     */
    public CompositeHandler(HeaderBuilder builder) {
        this.kind = 8;
        ArrayList namesAndValues = builder.namesAndValues;
        this.target = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
    }

    /**
     * Kind 2 wraps the fetcher whose manager then() uses.
     */
    public CompositeHandler(ConfigFetcher fetcher, String name) {
        this.kind = 2;
        this.target = fetcher;
    }
}
