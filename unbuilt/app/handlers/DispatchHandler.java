/*
 * Bundles many unrelated callbacks and helpers into one class. The `kind` field picks branches,
 * and two untyped slots, `primary` and `secondary`, hold whatever collaborators the chosen
 * constructor supplies. Each method casts those slots to the types it expects, so a method only
 * works on an instance built with matching objects. Nothing checks these pairings at runtime
 * beyond the casts themselves. The jobs include hex-digesting keys through a pooled digest and a
 * bounded cache, forwarding listener events, relaying fetch results to a data source generator,
 * turning rollout metadata into a RolloutsState, fetching and persisting settings, querying
 * dependent work ids, validating headers, applying window insets to a bottom sheet, and building
 * billing log entries.
 */
package app.handlers;

import adlog.AdLog;
import adrequests.ResultFuture;

import app.ads.task.DefaultTransform;
import app.ads.task.IndexedFactory;
import app.ads.task.TimeSource;
import app.ads.task.VersionedTransform;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase_Impl;

import background.Dispatcher;

import bitmappool.BitmapPool;
import bitmaps.BitmapEncoder;
import bitmaps.BitmapResource;

import callables.IndexedCallable;
import checks.Checks;

import com.google.android.gms.internal.ads.L3_2;
import com.google.android.gms.internal.ads.zzaqk;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.play_billing.T0_2;
import com.google.android.gms.internal.play_billing.U0;
import com.google.android.gms.internal.play_billing.W0_2;
import com.google.android.gms.internal.play_billing.c1_2;
import com.google.android.gms.internal.play_billing.d1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.j1_2;
import com.google.android.gms.internal.play_billing.k1;
import com.google.android.gms.internal.play_billing.l1_2;
import com.google.android.gms.internal.play_billing.n0_2;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import components.Component;

import configs.ConfigCache;
import configs.ConfigContainer;

import database.Database;
import database.Query;

import digest.PooledDigest;

import disposables.Disposable;
import disposal.DisposalHelper;

import encoding.Encoder;
import encoding.Key;
import encoding.Options;
import encodings.Encoding;

import engine.CachePolicy;
import engine.DataCacheKey;
import engine.DataSourceGenerator;
import engine.FetcherCallback;
import engine.ResourceHolder;

import fetch.DataCallback;
import fetch.DataFetcher;

import graphics.InsetValues;

import headers.HeadersBuilder;

import insets.InsetsListener;
import insets.WindowInsetsData;
import insets.WindowInsetsImpl;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import layout.RelativePadding;

import modelloading.LoadData;

import observables.DisposableSlot;
import observers.MaybeListener;
import observers.SingleListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import poolfactory.FactoryPools;
import pools.Pool;

import providers.Provider;

import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutsState;

import settings.SettingsController;
import settingscache.SettingsFile;
import settingsmodel.InstanceInfo;
import settingsmodel.Settings;

import solver.Variable;

import status.Status;

import subscribers.DisposableTarget;

import support.FlaggedRef;

import tasks.Task;
import tasks.TaskSource;
import tasks.TaskStep;

import transport.TransportRuntime;
import transportconfig.Destinations;

import util.BoundedCache;
import util.Hex;

import viewutil.ViewUtils;

import workqueries.InsertAdapter;

/**
 * The switch-based methods only test `kind` values 18 and 19; every other value takes the default
 * branch. Constructors also set kinds 2, 4, 5, 10, 11 and 17, and these kinds only decide which
 * objects sit in the two slots.
 */
public final class DispatchHandler implements TaskStep, Component, L3_2, InsetsListener, DataCallback, SingleListener, Encoder, MaybeListener {
    /**
     * Read only by the switches in onSubscribe, onSuccess, onError and toString; the other methods
     * ignore it and rely on the slot contents instead.
     */
    public final int kind;
    /**
     * Its meaning depends on the constructor. Examples include a MaybeListener, LoadData,
     * ConfigCache, Dispatcher, BoundedCache, database, or base log context. The three code-setting
     * log methods overwrite it.
     */
    public Object primary;
    /**
     * The partner slot to `primary`. It may hold a pool, generator, SingleListener,
     * SettingsController, HeadersBuilder, CardView, inset padding, or log dispatcher, depending on
     * how the instance was built.
     */
    public Object secondary;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }

    public String getSafeKeyDigest(Key key) {
        // The pooled digest is reused across calls. MessageDigest.digest() resets its state, so
        // each borrower starts from an empty digest.
        PooledDigest pooled = (PooledDigest) ((Pool) secondary).acquire();
        String digest;
        try {
            key.updateDigest(pooled.messageDigest);
            byte[] bytes = pooled.messageDigest.digest();
            char[] buffer = Hex.hexBuffer;
            // The hex buffer is a static shared array, so the lock keeps concurrent callers from
            // overwriting each other's characters. new String(buffer) copies the whole buffer, so
            // its length must equal twice the digest length.
            synchronized (buffer) {
                for (int i = 0; i < bytes.length; i++) {
                    byte value = bytes[i];
                    int index = i * 2;
                    char[] digits = Hex.hexDigits;
                    // Masking with 0xff stops sign extension. The byte 0xA7 is -89 as a Java byte;
                    // masked it becomes 167, giving digit indexes 167>>>4 = 10 and 167&0xf = 7.
                    buffer[index] = digits[(value & 0xff) >>> 4];
                    buffer[index + 1] = digits[value & 0xf];
                }
                digest = new String(buffer);
            }
        } finally {
            ((Pool) secondary).release(pooled);
        }
        return digest;
    }

    @Override
    public void onComplete() {
        ((MaybeListener) primary).onComplete();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kind 18 attaches the disposable to the target in `primary` through setOnce. Every other
        // kind hands it to the replace helper with the slot in `secondary`.
        switch (kind) {
            case 18:
                {
                    DisposalHelper.setOnce((DisposableTarget) primary, disposable);
                    return;
                }
            default:
                {
                    DisposalHelper.replace((DisposableSlot) secondary, disposable);
                    return;
                }
        }
    }

    @Override
    public void onLoadFailed(Exception error) {
        DataSourceGenerator generator = (DataSourceGenerator) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData activeLoad = generator.activeLoad;
        // The identity check drops callbacks from a load that is no longer the generator's active
        // one. A late failure from an earlier fetch therefore cannot be reported against the
        // current key.
        if (activeLoad != null && activeLoad == loadData) {
            FetcherCallback callback = generator.callback;
            DataCacheKey originalKey = generator.originalKey;
            DataFetcher fetcher = loadData.fetcher;
            // The generator's original key is reported rather than the load's source key, together
            // with the fetcher and its data source.
            callback.onFetchFailed(originalKey, error, fetcher, fetcher.getDataSource());
        }
    }

    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 18:
                ((SingleListener) secondary).onSuccess(value);
                return;
            default:
                ((MaybeListener) primary).onSuccess(value);
                return;
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        ResourceHolder holder = (ResourceHolder) data;
        return ((BitmapEncoder) secondary).encode(new BitmapResource(((BitmapDrawable) holder.get()).getBitmap(), (BitmapPool) primary), file, options);
    }

    @Override
    public void onDataReady(Object data) {
        DataSourceGenerator generator = (DataSourceGenerator) secondary;
        LoadData loadData = (LoadData) primary;
        LoadData activeLoad = generator.activeLoad;
        // Same staleness guard as onLoadFailed: only the load the generator is currently tracking
        // may deliver data.
        if (activeLoad != null && activeLoad == loadData) {
            CachePolicy cachePolicy = generator.helper.cachePolicy;
            // Null data never takes the caching branch. Data from a source the cache policy
            // accepts is parked in cachedData and the callback is asked to reschedule, instead of
            // being delivered directly.
            if (data != null && cachePolicy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.cachedData = data;
                generator.callback.reschedule();
                return;
            }
            FetcherCallback callback = generator.callback;
            Key sourceKey = loadData.sourceKey;
            DataFetcher fetcher = loadData.fetcher;
            // Direct delivery passes both keys: the load's source key for the data itself and the
            // generator's original key.
            callback.onFetchReady(sourceKey, data, fetcher, fetcher.getDataSource(), generator.originalKey);
        }
    }

    /**
     * Builds one assignment per rollout entry. The value comes from active configs in `primary`,
     * else default configs in `secondary`, else the empty string. Any JSONException while reading
     * the metadata aborts the whole parse as a FirebaseRemoteConfigClientException.
     */
    public RolloutsState parseRolloutsState(ConfigContainer container) throws FirebaseRemoteConfigClientException {
        JSONArray rolloutMetadata = container.rolloutMetadata;
        long templateVersion = container.templateVersion;
        HashSet assignments = new HashSet<>();
        int i = 0;
        // The counter only advances after an entry succeeds. A failing entry leaves the loop
        // through the rethrow, so no entry is skipped silently.
        while (i < rolloutMetadata.length()) {
            try {
                JSONObject rollout = rolloutMetadata.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                if (affectedKeys.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, affectedKeys);
                }
                // Only the first affected key is used. optString returns "" for an empty array, so
                // a rollout with no keys yields an assignment with an empty parameter key rather
                // than an error.
                String parameterKey = affectedKeys.optString(0, "");
                ConfigContainer activeConfigs = ((ConfigCache) primary).getCurrent();
                String defaultValue = null;
                String parameterValue;
                if (activeConfigs != null) {
                    try {
                        // getString throws when the key is absent, and that is caught locally. A
                        // parameter missing from the active configs therefore falls through to the
                        // defaults instead of aborting the parse.
                        parameterValue = activeConfigs.configs.getString(parameterKey);
                    } catch (JSONException e) {
                        parameterValue = null;
                    }
                } else {
                    parameterValue = null;
                }
                if (parameterValue == null) {
                    // Fall back to the default configs, then to an empty value.
                    ConfigContainer defaultConfigs = ((ConfigCache) secondary).getCurrent();
                    if (defaultConfigs != null) {
                        try {
                            // A key missing from the defaults leaves defaultValue null, which
                            // selects the empty string below.
                            defaultValue = defaultConfigs.configs.getString(parameterKey);
                        } catch (JSONException e) {}
                    }
                    if (defaultValue != null) {
                        parameterValue = defaultValue;
                    } else {
                        parameterValue = "";
                    }
                }
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFields |= 1;
                // Assignments go into a HashSet, so the resulting state carries no order.
                assignments.add(builder.build());
                i++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.",
                        e);
            }
        }
        // Empty metadata produces a RolloutsState with no assignments.
        return new RolloutsState(assignments);
    }

    @Override
    public void i(zzaqk error) {
        String details = error.toString();
        // `primary` is the URL that failed to load.
        AdLog.log("Failed to load URL: " + (String) primary + "\n" + details);
        ((ResultFuture) secondary).complete(null);
    }

    @Override
    public Task then(Object ignored) throws InterruptedException, ExecutionException, JSONException {
        SettingsController controller = (SettingsController) secondary;
        // The settings fetch runs on the dispatcher's executor, but get() blocks this thread until
        // it finishes. Exceptions from the fetch surface here as ExecutionException.
        JSONObject settingsJson = (JSONObject) ((Dispatcher) primary).workers.executor.submit(new IndexedCallable(5, this)).get();
        FileWriter writer = null;
        // A null fetch result leaves the cache, preferences and published settings untouched and
        // still returns the completed result below.
        if (settingsJson != null) {
            SettingsParser parser = (SettingsParser) controller.parser;
            // A settings_version of exactly 3 selects VersionedTransform; any other number, such
            // as 2 or 4, uses DefaultTransform. Both use the parser's time source to compute the
            // Settings object.
            Settings settings = (settingsJson.getInt("settings_version") != 3 ? new DefaultTransform(11) : new VersionedTransform(11)).transform((TimeSource) parser.timeSource, settingsJson);
            SettingsFile cacheFile = (SettingsFile) controller.cacheFile;
            long expiresAt = settings.expiresAt;
            try {
                // The computed expiry is written into the JSON before saving, so the cached copy
                // carries its own expiry time.
                settingsJson.put("expires_at", expiresAt);
                writer = new FileWriter((File) cacheFile.file);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                // Writing the settings cache is best effort.
            } finally {
                // writer can still be null here if opening the file failed, which is why a quiet
                // close is used.
                Closeables.closeQuietly(writer);
            }
            settingsJson.toString();
            String instanceId = ((InstanceInfo) controller.instanceInfo).instanceId;
            SharedPreferences.Editor editor = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0)
                    .edit();
            editor.putString("existing_instance_identifier", instanceId);
            // apply() stores the instance identifier asynchronously instead of blocking this
            // thread on disk.
            editor.apply();
            ((AtomicReference) controller.settingsRef).set(settings);
            ((TaskSource) ((AtomicReference) controller.taskSourceRef).get()).setResult(settings);
        }
        return F1_2.h(null);
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id matches. A null id
     * binds SQL NULL, and NULL never equals anything in SQL, so a null id returns an empty list.
     */
    public ArrayList getDependentWorkSpecIds(String prerequisiteId) {
        Database database = (WorkDatabase_Impl) primary;
        // The query object is pooled and sized for one bound argument. It goes back to the pool
        // through release in the finally block.
        Query query = Query.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            query.bindNull(1);
        } else {
            query.bindString(prerequisiteId, 1);
        }
        database.assertNotSuspended();
        Cursor cursor = database.query(query);
        ArrayList ids;
        try {
            // The list is presized to the cursor's row count, and column 0 is the only selected
            // column.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed before the query is released, even if reading rows throws.
            cursor.close();
            query.release();
        }
        return ids;
    }

    /**
     * The lock is held only for the cache read and write, never while hashing, so a slow digest
     * does not block other lookups.
     */
    public String getCachedDigest(Key key) {
        String digest;
        synchronized ((BoundedCache) primary) {
            digest = (String) ((BoundedCache) primary).get(key);
        }
        // Two threads missing on the same key will both compute it. Both then store an identical
        // string, because the same key hashes to the same digest.
        if (digest == null) {
            digest = getSafeKeyDigest(key);
        }
        synchronized ((BoundedCache) primary) {
            ((BoundedCache) primary).put(key, digest);
            return digest;
        }
    }

    @Override
    public int getEncodeStrategy(Options options) {
        return 2;
    }

    /**
     * Headers are stored as a flat list of alternating names and values. A name already present,
     * compared ignoring case, is replaced rather than duplicated.
     */
    public void addHeader(String name, String value) {
        ArrayList namesAndValues = ((HeadersBuilder) secondary).namesAndValues;
        // Validation order matters for which error is reported. An empty or bad name fails before
        // a null value is even checked.
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int nameLength = name.length();
        int i = 0;
        for (int index = 0; index < nameLength; index++) {
            char ch = name.charAt(index);
            // Only printable ASCII from 0x20 to 0x7e passes. A tab is reported as "Unexpected char
            // 0x09 at 1" for "a\tb"; DEL at 0x7f and any non-ASCII character are rejected too.
            if (ch <= '\u001f' || ch >= '\u007f') {
                String message = String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s",
                        Integer.valueOf(ch), Integer.valueOf(index), name);
                throw new IllegalArgumentException(message);
            }
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        int valueLength = value.length();
        for (int index = 0; index < valueLength; index++) {
            char ch = value.charAt(index);
            if (ch <= '\u001f' || ch >= '\u007f') {
                String message = String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s",
                        Integer.valueOf(ch), Integer.valueOf(index), value);
                throw new IllegalArgumentException(message);
            }
        }
        // Replace any existing header with the same name.
        for (; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                // Removing twice at index i drops the name and then the value that shifted into
                // its place. Stepping back by 2 makes the loop re-check the same index. For
                // example, [A,1,a,2,B,3] with name "a" becomes [B,3].
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
        }
        namesAndValues.add(name);
        // Only the value is trimmed. Control characters were already rejected, so trimming can
        // only strip leading or trailing spaces; the name is stored as given.
        namesAndValues.add(value.trim());
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) secondary;
        // The requested values are recorded in the card's A rectangle unchanged. Each side passed
        // on is that value plus the matching side of z, so left 4 with z.left 8 becomes 12.
        cardView.A.set(left, top, right, bottom);
        Rect contentPadding = cardView.z;
        CardView.a(cardView, left + contentPadding.left, top + contentPadding.top, right + contentPadding.right, bottom + contentPadding.bottom);
    }

    @Override
    public void onError(Throwable error) {
        // Mirrors onSuccess. Kind 18 reports to the SingleListener in `secondary`; every other
        // kind reports to the MaybeListener in `primary`.
        switch (kind) {
            case 18:
                ((SingleListener) secondary).onError(error);
                return;
            default:
                ((MaybeListener) primary).onError(error);
                return;
        }
    }

    @Override
    public WindowInsetsData applyWindowInsets(View view, WindowInsetsData insets) {
        FlaggedRef callback = (FlaggedRef) primary;
        RelativePadding initialPadding = (RelativePadding) secondary;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        WindowInsetsImpl impl = insets.impl;
        InsetValues systemInsets = impl.getInsets(519);
        InsetValues gestureInsets = impl.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.target;
        int top = systemInsets.top;
        int right = systemInsets.right;
        int left = systemInsets.left;
        // The top system inset is copied onto the behavior on every call, whichever padding flags
        // are set.
        behavior.T_3 = top;
        boolean rtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean paddingBottomEnabled = behavior.L;
        if (paddingBottomEnabled) {
            // When L is set, the system bottom inset is stored in S and added to the initial
            // bottom padding. For example, an initial 16 plus an inset of 48 gives 64.
            paddingBottom = (behavior.S = insets.getSystemBottomInset()) + bottom;
        }
        if (behavior.M) {
            // In right-to-left layouts the left edge is the end, so the initial end padding is
            // used. With start 16, end 8 and a left inset of 24, the result is 40 left-to-right
            // and 32 right-to-left.
            paddingLeft = (rtl ? end : start) + left;
        }
        if (behavior.N) {
            paddingRight = (!rtl ? end : start) + right;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean changed = false;
        // Margins are set to the raw insets, not added to earlier margins. Each is only touched
        // when its flag is set and the value actually differs.
        if (behavior.P && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left;
            changed = true;
        }
        if (behavior.Q && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right;
            changed = true;
        }
        if (behavior.R) {
            int topMargin = layoutParams.topMargin;
            int insetTop = systemInsets.top;
            if (topMargin != insetTop) {
                layoutParams.topMargin = insetTop;
                changed = true;
            }
        }
        // setLayoutParams triggers a new layout request, so it is called only when a margin really
        // changed.
        if (changed) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is kept as the view currently has it; only left, right and bottom are
        // recomputed.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean handleGestures = callback.flag;
        if (handleGestures) {
            behavior.J = gestureInsets.bottom;
        }
        // The same insets object is returned on both paths. The behavior's N() is invoked only
        // when bottom padding or gesture handling is enabled.
        if (!paddingBottomEnabled && !handleGestures) {
            return insets;
        }
        behavior.N();
        return insets;
    }

    /**
     * The code is folded into the shared context in `primary` and persists for later events. The
     * timestamp goes only into a copy used for this one event. A timestamp of 0 means no timestamp
     * is added.
     */
    public void logSessionEvent(U0 event, int code, long timestamp) {
        try {
            n0_2 builder = (c1_2) ((d1_2) primary).g();
            builder.d();
            d1_2.p((d1_2) builder.y, code);
            d1_2 eventContext = (d1_2) builder.b();
            // Storing the rebuilt context before the timestamp branch keeps per-event timestamps
            // out of the shared context.
            primary = eventContext;
            if (timestamp != 0L) {
                n0_2 timedBuilder = (c1_2) eventContext.g();
                timedBuilder.d();
                d1_2.r((d1_2) timedBuilder.y, timestamp);
                eventContext = (d1_2) timedBuilder.b();
            }
            logEvent(event, eventContext);
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    /**
     * Sets the boolean on a rebuilt copy of the event's nested details. The shared context is used
     * as is, or copied with the timestamp when the timestamp is nonzero. `primary` is never
     * modified here.
     */
    public void logPurchaseEvent(U0 event, long timestamp, boolean flag) {
        try {
            n0_2 eventBuilder = (T0_2) event.g();
            n0_2 detailsBuilder = (h1_2) event.o().g();
            detailsBuilder.d();
            j1_2.n((j1_2) detailsBuilder.y, flag);
            eventBuilder.d();
            // The event is rebuilt with the modified details rather than changed in place, so the
            // caller's event object is not the one logged.
            U0.r((U0) eventBuilder.y, (j1_2) detailsBuilder.b());
            U0 updatedEvent = (U0) eventBuilder.b();
            d1_2 eventContext;
            if (timestamp == 0L) {
                eventContext = (d1_2) primary;
            } else {
                n0_2 timedBuilder = (c1_2) ((d1_2) primary).g();
                timedBuilder.d();
                d1_2.r((d1_2) timedBuilder.y, timestamp);
                eventContext = (d1_2) timedBuilder.b();
            }
            logEvent(updatedEvent, eventContext);
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    /**
     * Combines the two paths above. The code permanently updates `primary`, the flag goes into a
     * rebuilt event, and a nonzero timestamp is applied only to this event's copy.
     */
    public void logPurchaseEventWithFlag(U0 event, int code, long timestamp, boolean flag) {
        try {
            n0_2 contextBuilder = (c1_2) ((d1_2) primary).g();
            contextBuilder.d();
            d1_2.p((d1_2) contextBuilder.y, code);
            // This assignment happens before the event is rebuilt. If rebuilding later throws, the
            // code change still persists even though nothing is logged.
            primary = (d1_2) contextBuilder.b();
            n0_2 eventBuilder = (T0_2) event.g();
            n0_2 detailsBuilder = (h1_2) event.o().g();
            detailsBuilder.d();
            j1_2.n((j1_2) detailsBuilder.y, flag);
            eventBuilder.d();
            U0.r((U0) eventBuilder.y, (j1_2) detailsBuilder.b());
            U0 updatedEvent = (U0) eventBuilder.b();
            d1_2 eventContext;
            if (timestamp == 0L) {
                eventContext = (d1_2) primary;
            } else {
                n0_2 timedBuilder = (c1_2) ((d1_2) primary).g();
                timedBuilder.d();
                d1_2.r((d1_2) timedBuilder.y, timestamp);
                eventContext = (d1_2) timedBuilder.b();
            }
            logEvent(updatedEvent, eventContext);
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    /**
     * Wraps the payload with the current shared context and dispatches it. Unlike logEvent, a null
     * payload is not filtered out first, and any resulting failure is swallowed.
     */
    public void logBuilderEvent(o1_2 payload) {
        try {
            FlaggedRef logger = (FlaggedRef) secondary;
            k1 builder = l1_2.t();
            builder.e((d1_2) primary);
            builder.d();
            l1_2.r((l1_2) builder.y, payload);
            logger.dispatch((l1_2) builder.b());
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    @Override
    public String toString() {
        // Kind 19 prints the nine strengths followed by the variable. A null variable skips the
        // loop and yields "[ ] null", because string concatenation renders null as "null".
        switch (kind) {
            case 19:
                {
                    Variable variable = (Variable) primary;
                    String text = "[ ";
                    if (variable != null) {
                        for (int i = 0; i < 9; i++) {
                            text = text + ((Variable) primary).strengths[i] + " ";
                        }
                    }
                    return text + "] " + (Variable) primary;
                }
            default:
                return super.toString();
        }
    }

    public void logEvent(U0 event, d1_2 eventContext) {
        // A null event is dropped before any building, so nothing is dispatched for it.
        if (event == null) {
            return;
        }
        try {
            k1 builder = l1_2.t();
            builder.e(eventContext);
            builder.d();
            l1_2.n((l1_2) builder.y, event);
            l1_2 logEntry = (l1_2) builder.b();
            ((FlaggedRef) secondary).dispatch(logEntry);
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    public void logEventWithPayload(W0_2 payload, d1_2 eventContext) {
        // Same flow as logEvent, but the payload is placed into the entry through the other static
        // setter.
        if (payload == null) {
            return;
        }
        try {
            k1 builder = l1_2.t();
            builder.e(eventContext);
            builder.d();
            l1_2.o((l1_2) builder.y, payload);
            ((FlaggedRef) secondary).dispatch((l1_2) builder.b());
            return;
        } catch (Throwable e) {
            // Logging failures are ignored.
            return;
        }
    }

    /**
     * `primary` stays null. Methods that read it must not be used with this instance until it is
     * assigned.
     */
    public DispatchHandler(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Note the argument order: `secondary` comes before `primary` here, while the next constructor
     * takes `primary` first.
     */
    public DispatchHandler(int kind, Object secondary, Object primary, boolean flag) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public DispatchHandler(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHandler(Context context, d1_2 eventContext) {
        kind = 10;
        FlaggedRef logger = new FlaggedRef();
        try {
            TransportRuntime.initialize(context);
            // The transport is requested under a fixed name with proto encoding. Any failure from
            // initialization onward is caught below.
            logger.target = TransportRuntime.getInstance().newFactory(Destinations.standard).getTransport("PLAY_BILLING_LIBRARY", new Encoding("proto"), new VersionedTransform(12));
        } catch (Throwable e) {
            // Without a transport, logging stays disabled.
            logger.flag = true;
        }
        secondary = logger;
        // `primary` becomes the base context that every log method wraps its entries in; the
        // code-setting variants later replace it.
        primary = eventContext;
    }

    public DispatchHandler() {
        kind = 17;
        // The cache and the thread-safe pool of 10 are the objects getCachedDigest and
        // getSafeKeyDigest cast the two slots to.
        primary = new BoundedCache(0, 1000L);
        secondary = FactoryPools.threadSafe(10, new IndexedFactory(18));
    }

    public DispatchHandler(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        // Both branches keep the database in `primary` for getDependentWorkSpecIds. Only the
        // insert adapter's mode differs: 3 for kind 4, 0 otherwise.
        switch (kind) {
            case 4:
                primary = database;
                secondary = new InsertAdapter(database, 3);
                return;
            default:
                primary = database;
                secondary = new InsertAdapter(database, 0);
                return;
        }
    }

    public DispatchHandler(Status status, Object value) {
        kind = 2;
        // A null status fails here, while the accompanying value may be null.
        Checks.requireNonNull("status", status);
        primary = status;
        secondary = value;
    }

    public DispatchHandler(Provider provider) {
        kind = 5;
        // The map is wrapped as synchronized, so individual operations on it from different
        // threads are serialized.
        secondary = Collections.synchronizedMap(new HashMap<>());
        primary = provider;
    }

    public DispatchHandler(Animation animation) {
        // Kind 11 holds either an Animation in `primary` or, with the next constructor, an
        // Animator in `secondary`. The other slot is null.
        kind = 11;
        primary = animation;
        secondary = null;
    }

    public DispatchHandler(Animator animator) {
        kind = 11;
        primary = null;
        secondary = animator;
    }
}
