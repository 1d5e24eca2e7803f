package com.ixveren.v2vpn;

import F4.M_2;

import app.di.ApplicationComponent;

import app.modules.AppModule;

import P3.i_2;

import app.analytics.AnalyticsHolder;

import Z2.n_2;

import android.app.Application;
import android.content.Context;

import b6.b_2;

import com.google.android.gms.internal.ads.AG;
import com.google.android.gms.internal.ads.y_2;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import e5.c_2;

import f4.u0_2;

import go.Seq;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import libv2ray.Libv2ray;

import org.json.JSONException;
import org.json.JSONObject;

import v2vpn_client.V2vpn_client;

/**
 * Application entry point. It builds the dependency graph, initializes the native VPN libraries
 * and sets up analytics and remote config.
 */
public class V2vpnApplication extends Application implements b_2 {
    public volatile c_2 androidInjector;

    @Override
    public final c_2 a() {
        injectIfNecessary();
        return androidInjector;
    }

    /**
     * Double-checked locking on the volatile field, so the component is built once even if
     * activities ask for the injector concurrently.
     */
    public final void injectIfNecessary() {
        if (androidInjector == null) {
            synchronized (this) {
                if (androidInjector == null) {
                    Context applicationContext = getApplicationContext();
                    new ApplicationComponent(new AppModule(6), applicationContext).inject(this);
                    // inject is expected to set the field; a null value here means the component
                    // graph is misconfigured.
                    if (androidInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    /**
     * Injection runs right after the base onCreate, before any native setup depends on it.
     */
    public final void createAndInject() {
        super.onCreate();
        injectIfNecessary();
    }

    @Override
    public final void onCreate() {
        createAndInject();
        Seq.setContext(getApplicationContext());
        File externalFilesDir = getExternalFilesDir("assets");
        String absolutePath;
        // External storage may be unavailable, so a private internal directory with the same name
        // is used as the asset path instead.
        if (externalFilesDir == null) {
            absolutePath = getDir("assets", 0).getAbsolutePath();
        } else {
            absolutePath = externalFilesDir.getAbsolutePath();
        }
        Libv2ray.initV2Env(absolutePath);
        V2vpn_client.init(getFilesDir().getAbsolutePath(), 5006008);
        Context applicationContext = getApplicationContext();
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(applicationContext);
        AnalyticsHolder.firebaseAnalytics = instance;
        P3.g_2.g(this);
        f5.b_2 remoteConfig = u0_2.h();
        y_2 settingsBuilder = new y_2(2);
        // Fetch interval is 3600 seconds, so remote values refresh at most once an hour.
        if (3600L < 0L) {
            throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                    .append(3600L).append(" is an invalid argument").toString());
        }
        settingsBuilder.b = 3600L;
        y_2 settings = new y_2();
        settings.a = settingsBuilder.a;
        settings.b = settingsBuilder.b;
        F1_2.d(remoteConfig.b, new M_2(remoteConfig, 2, settings));
        remoteConfig.a();
        // Default remote config values
        Map map = Collections.singletonMap("banner_ad_type", "native_ad_small");
        HashMap defaults = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            // Byte-array defaults are decoded to strings because the defaults container stores
            // text values only.
            if (value instanceof byte[]) {
                defaults.put((String) entry.getKey(), new String((byte[]) value));
                continue;
            }
            defaults.put((String) entry.getKey(), value.toString());
        }
        g5.c_2 container;
        try {
            AG containerBuilder = g5.c_2.c();
            containerBuilder.b = new JSONObject(defaults);
            container = containerBuilder.a();
        } catch (JSONException e) {
            F1_2.h(null);
            return;
        }
        n_2 task = remoteConfig.e.e(container);
        i_2 listener = new i_2(23);
        task.k(X3.i_2.INSTANCE, listener);
    }
}
