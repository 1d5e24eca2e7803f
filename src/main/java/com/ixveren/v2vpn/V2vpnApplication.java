/*
 * Prepares process-wide services when the app starts: Dagger injection, the Go-bound VPN
 * libraries, and Firebase analytics and remote config. Injection is guarded by double-checked
 * locking, so whichever comes first, onCreate or a component asking for androidInjector(), builds
 * the component once.
 */
package com.ixveren.v2vpn;

import app.di.AppComponent;

import app.modules.AppModule;

import app.analytics.AnalyticsHolder;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import go.Seq;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import libv2ray.Libv2ray;

import v2vpn_client.V2vpn_client;

public class V2vpnApplication extends Application implements HasAndroidInjector {
    /**
     * Volatile so that the unsynchronized first null check in injectIfNecessary sees a fully
     * published value.
     */
    public volatile DispatchingAndroidInjector androidInjector;

    @Override
    public final AndroidInjector androidInjector() {
        injectIfNecessary();
        return androidInjector;
    }

    public final void injectIfNecessary() {
        if (androidInjector == null) {
            synchronized (this) {
                if (androidInjector == null) {
                    Context applicationContext = getApplicationContext();
                    // inject(this) is expected to fill androidInjector; if it stays null, the next
                    // check throws.
                    new AppComponent(new AppModule(6), applicationContext).inject(this);
                    if (androidInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    public final void createAndInject() {
        super.onCreate();
        injectIfNecessary();
    }

    @Override
    public final void onCreate() {
        createAndInject();
        // The context is set before the Libv2ray and V2vpn_client calls below.
        Seq.setContext(getApplicationContext());
        File externalFilesDir = getExternalFilesDir("assets");
        String absolutePath;
        // getExternalFilesDir returns null when shared storage is unavailable, and the private app
        // directory is used then.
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
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        if (3600L < 0L) {
            throw new IllegalArgumentException(new StringBuilder("Minimum interval between fetches has to be a non-negative number. ")
                    .append(3600L).append(" is an invalid argument").toString());
        }
        // Fetched values are reused for 3600 seconds, one hour, before a new fetch goes to the
        // network.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(settings);
        // Neither call is awaited: the fetch and the defaults below complete asynchronously.
        remoteConfig.fetchAndActivate();
        // Default remote config values
        Map map = Collections.singletonMap("banner_ad_type", "native_ad_small");
        HashMap defaults = new HashMap<>();
        // Values become strings, byte arrays through new String and anything else through
        // toString. With the single entry here, banner_ad_type maps to native_ad_small.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaults.put((String) entry.getKey(), new String((byte[]) value));
                continue;
            }
            defaults.put((String) entry.getKey(), value.toString());
        }
        remoteConfig.setDefaultsAsync(defaults);
    }
}
