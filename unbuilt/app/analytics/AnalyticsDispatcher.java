// Twin of src/main/java/app/analytics/AnalyticsDispatcher.java: the roles the build does not hold
// (library internals, and the ads consent-dismissed listener k), verbatim.
package app.analytics;


import A6.r_2;

import B3.f_2;

import F1.j;

import H0.Z_2;
import H0.e0_2;
import H0.n0_2;
import H0.x0_2;

import J3.k_2;

import M1.m_2;


import R2.L_2;
import R2.M_2;

import T.K_2;
import T.m0_2;
import T.n_2;

import V2.N1_2;
import V2.Y_2;

import Z2.g_2;


import android.app.Application;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ComponentCallbacks;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.o_2;
import app.handlers.p_2;
import app.handlers.q_2;

import app.main.JobCompat;

import com.google.android.material.appbar.AppBarLayout;

import dagger.android.DispatchingAndroidInjector$InvalidInjectorBindingException;

import ads.NativeAdRefresher;




import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import l6.i_2;

import o6.e_2;

import org.json.JSONException;
import org.json.JSONObject;

import p.T0_2;

/**
 * Each method casts delegate to the type its role needs, so a method only works on an instance
 * built for that role. Several roles work in pairs: f() stores the listener that u() reads,
 * constructor 649 builds the class-name map that m() searches, and the int constructor creates the
 * deque, list or set that release(), getComponentFor() and snapshot() use.
 */
public class AnalyticsDispatcher implements C3.c_2, j, e_2, x0_2, Q.a_2, M_2, H3.a_2, T.c_2, Y_2,
        T0_2, N0.b_2, Z2.e_2, i_2, a4.b_2, b4.a_2, b6.a_2, n_2 {

    public static volatile AnalyticsDispatcher instance;

    /**
     * Produces an object whose key name holds str and whose key parameters holds every bundle
     * entry. For example, login with a bundle of a=1 gives an object with name login and
     * parameters {"a":1}, and an empty bundle gives an empty parameters object. JSONObject.put
     * throws JSONException for values it rejects, such as a non-finite double.
     */
    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String str2 : bundle.keySet()) {
            jSONObject2.put(str2, bundle.get(str2));
        }

        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    /**
     * Tag 17 role: the delegate is whatever J2.e_2.o builds from the clip and the source flags.
     */
    public AnalyticsDispatcher(ClipData clip, int sources) {
        this.tag = 17;
        this.delegate = J2.e_2.o(clip, sources);
    }

    /**
     * Works on visible children first and then on the cached holders in recycler.c, and changes
     * only holders whose position c lies in the range.
     */
    public void notifyItemRangeChanged(int i, int i2, Object obj) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.B.x();
        // The end of the range is exclusive: with i=3 and i2=2, only positions 3 and 4 match.
        int i3 = i + i2;
        for (int i4 = 0; i4 < childCount; i4++) {
            View view = recyclerView.B.w(i4);
            n0_2 holder = RecyclerView.I(view);
            // Holders for which o() returns true are left untouched.
            if (holder != null && !holder.o()) {
                int i5 = holder.c;
                if (i5 >= i && i5 < i3) {
                    holder.a(2);
                    // A null payload sets flag 1024. Once 1024 is set, later payloads for that
                    // holder are no longer collected.
                    if (obj == null) {
                        holder.a(1024);
                    } else if ((holder.j & 1024) == 0) {
                        // The list is created on the first payload, and l is kept as a read-only
                        // view of that same list, so later adds show through it.
                        if (holder.k == null) {
                            ArrayList arrayList = new ArrayList();
                            holder.k = arrayList;
                            holder.l = Collections.unmodifiableList(arrayList);
                        }
                        holder.k.add(obj);
                    }
                    ((Z_2) view.getLayoutParams()).c = true;
                }
            }
        }
        // Cached holders in the same range also get flag 2 and are passed by index to recycler.e.
        // This walk runs from the last index down to 0.
        e0_2 recycler = recyclerView.y;
        ArrayList arrayList2 = recycler.c;
        int size = arrayList2.size();
        while (true) {
            size--;
            if (size < 0) {
                break;
            }
            n0_2 cachedHolder = (n0_2) arrayList2.get(size);
            if (cachedHolder != null) {
                int i6 = cachedHolder.c;
                if (i6 >= i && i6 < i3) {
                    cachedHolder.a(2);
                    recycler.e(size);
                }
            }
        }
        // Set once per call after both passes, even when no holder matched.
        recyclerView.F0 = true;
    }

    /**
     * Each holder at position i or later receives l(i2, ...), with false for visible holders and
     * true for cached ones. Inserting 2 items at position 5 touches holders at 5, 6, 7 and beyond,
     * but not the one at 4.
     */
    public void offsetPositionsForInsert(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.B.x();
        for (int i3 = 0; i3 < childCount; i3++) {
            n0_2 holder = RecyclerView.I(recyclerView.B.w(i3));
            // Visible holders for which o() is true are skipped; the cached pass below does not
            // check o().
            if (holder != null && !holder.o() && holder.c >= i) {
                holder.l(i2, false);
                // Set for every visible holder that is shifted; cached holders do not set it.
                recyclerView.B0.f = true;
            }
        }
        ArrayList arrayList = recyclerView.y.c;
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            n0_2 cachedHolder = (n0_2) arrayList.get(i4);
            if (cachedHolder != null && cachedHolder.c >= i) {
                cachedHolder.l(i2, true);
            }
        }
        // Layout is requested and E0 is set even when no holder moved.
        recyclerView.requestLayout();
        recyclerView.E0 = true;
    }

    /**
     * The shift depends on direction. Moving 2 to 5 gives the holder at 2 an offset of 3 and the
     * holders at 3 to 5 an offset of -1. Moving 5 to 2 gives the holder at 5 an offset of -3 and
     * the holders at 2 to 4 an offset of +1.
     */
    public void offsetPositionsForMove(int i, int i2) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.B.x();
        int i3;
        int i4 = -1;
        int i5;
        int i6;
        // i5 to i6 is the inclusive span between the two positions, taken in ascending order.
        if (i < i2) {
            i3 = -1;
            i5 = i;
            i6 = i2;
        } else {
            i3 = 1;
            i5 = i2;
            i6 = i;
        }
        for (int i7 = 0; i7 < childCount; i7++) {
            n0_2 holder = RecyclerView.I(recyclerView.B.w(i7));
            if (holder != null) {
                int i8 = holder.c;
                if (i8 >= i5 && i8 <= i6) {
                    if (i8 == i) {
                        i8 = i2 - i;
                    } else {
                        i8 = i3;
                    }
                    holder.l(i8, false);
                    recyclerView.B0.f = true;
                }
            }
        }
        // The cached pass applies the same rule, using i4 as the shift for holders that are not
        // the moved one. It also passes false, but it does not set B0.f.
        ArrayList arrayList = recyclerView.y.c;
        if (i < i2) {
            i5 = i;
            i6 = i2;
        } else {
            i5 = i2;
            i6 = i;
            i4 = 1;
        }
        int size = arrayList.size();
        for (int i10 = 0; i10 < size; i10++) {
            n0_2 cachedHolder = (n0_2) arrayList.get(i10);
            if (cachedHolder != null) {
                int i11 = cachedHolder.c;
                if (i11 >= i5 && i11 <= i6) {
                    if (i11 == i) {
                        cachedHolder.l(i2 - i, false);
                    } else {
                        cachedHolder.l(i4, false);
                    }
                }
            }
        }
        recyclerView.requestLayout();
        recyclerView.E0 = true;
    }

    /**
     * Clears b and c before pooling so the queued item keeps no former references. The method is
     * synchronized on this, so concurrent offers to the deque are serialized.
     */
    public synchronized void release(o1.c_2 item) {
        item.b = null;
        item.c = null;
        ((ArrayDeque) this.delegate).offer(item);
    }

    /**
     * The result depends on tag. Tag 1 returns a new B3.c_2, tag 2 returns x of the delegate, and
     * tag 14 builds an R2.d_2 from the Application in h1.e_2.y. Any other tag forwards to an L_2
     * delegate and throws IllegalStateException when that delegate is null.
     */
    @Override
    public Object a() {
        switch (this.tag) {
            case 1:
                Context parentContext  = ((f_2) ((AnalyticsDispatcher) this.delegate).delegate).x;

                String str = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + "AppUpdateListenerRegistry";
                new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                B3.c_2 registry = new B3.c_2();
                new HashSet();
                parentContext.getApplicationContext();
                return registry;
            case 2:
                return ((f_2) this.delegate).x;
            case 14:
                Application application = (Application) ((h1.e_2) this.delegate).y;
                return new R2.d_2(application);
            default:
                L_2 provider = (L_2) this.delegate;
                if (provider == null) {
                    throw new IllegalStateException();
                }
                return provider.a();
        }
    }

    /**
     * Checks run in the order callback, context, then name, so a configuration missing several
     * values reports the callback first. A null or empty name is rejected. On success a copy r_2
     * is built with true and 2, and its z, A, B and y fields feed O0.e_2.
     */
    @Override
    public N0.c_2 b(r_2 configuration) {
        Context context = (Context) this.delegate;
        String str = (String) configuration.A;
        j0.a_2 callback = (j0.a_2) configuration.B;
        if (!(callback != null)) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        } else if (!(context != null)) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else if (!TextUtils.isEmpty(str)) {
            r_2 copy = new r_2(context, str, callback, true, 2);
            return new O0.e_2((Context) copy.z, (String) copy.A, (j0.a_2) copy.B, copy.y);
        } else {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
    }
    /**
     * Tag 18 role: on API 25 and above the delegate is a V.f_2; below that it is a C4.f_2 built
     * from the same three values and 10.
     */
    public AnalyticsDispatcher(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.tag = 18;
        this.delegate = Build.VERSION.SDK_INT >= 25
                ? new V.f_2(contentUri, description, linkUri)
                : new C4.f_2(contentUri, description, linkUri, 10);
    }

    /**
     * Reads the delegate builder, so g(), j() and setExtras() must run before this call for their
     * values to take effect.
     */
    @Override
    public T.f_2 build() {
        return new T.f_2(new h1.e_2(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * Top edge minus the b.top inset and the top margin: a top of 100 with inset 8 and margin 4
     * gives 88.
     */
    @Override
    public int c(View view) {
        return view.getTop() - ((Z_2) view.getLayoutParams()).b.top - ((ViewGroup.MarginLayoutParams) ((Z_2) view.getLayoutParams())).topMargin;
    }

    /**
     * A null client is ignored. A client that is AutoCloseable is closed; otherwise release() is
     * called.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
            if (contentProviderClient != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                } else if (!(contentProviderClient instanceof ExecutorService)) {
                    contentProviderClient.release();
                } else {
                    JobCompat.shutdownExecutor((ExecutorService) contentProviderClient);
                }
            }
        } catch (Throwable th) {
            // Any Throwable, checked ones included, is rethrown unchanged through rethrow$ rather
            // than wrapped.
            throw AnalyticsDispatcher.rethrow$(th);
        }
    }


    /**
     * The argument is ignored; each call forwards to n() on the a field of the g_2 held in
     * h1.e_2.y.
     */
    @Override
    public void e(Object obj) {
        Void unused = (Void) obj;
        ((g_2) ((h1.e_2) this.delegate).y).a.n();
    }


    @Override
    public int i() {
        return ((H0.Y_2) this.delegate).G();
    }

    /**
     * Replaces the delegate with the listener that u() reads later; passing null makes u() drop
     * events.
     */
    @Override
    public void f(o_2 listener) {
        this.delegate = listener;
    }

    /**
     * g(), j() and setExtras() each forward to a J2.e_2 helper, with the delegate cast to
     * ContentInfo.Builder.
     */
    @Override
    public void g(Uri uri) {
        J2.e_2.z((ContentInfo.Builder) this.delegate, uri);
    }

    @Override
    public void j(int flags) {
        J2.e_2.y((ContentInfo.Builder) this.delegate, flags);
    }

    @Override
    public int o() {
        H0.Y_2 layoutManager = (H0.Y_2) this.delegate;
        return layoutManager.o - layoutManager.D();
    }

    /**
     * The state argument is not read; every call triggers refresh().
     */
    @Override
    public void k(C3.j state) {
        ((NativeAdRefresher) this.delegate).refresh();
    }

    @Override
    public View q(int i) {
        return ((H0.Y_2) this.delegate).u(i);
    }

    /**
     * Mirror of c(): the bottom edge plus the b.bottom inset and the bottom margin, for example
     * 200 + 8 + 4 = 212.
     */
    @Override
    public int s(View view) {
        return view.getBottom() + ((Z_2) view.getLayoutParams()).b.bottom + ((ViewGroup.MarginLayoutParams) ((Z_2) view.getLayoutParams())).bottomMargin;
    }

    @Override
    public void setExtras(Bundle bundle) {
        J2.e_2.A((ContentInfo.Builder) this.delegate, bundle);
    }


    /**
     * Insets are stored only when the app bar fits system windows; otherwise null is stored.
     * Redraw and relayout happen only when the stored value changes under Objects.equals. Drawing
     * is enabled only when R is set and the top inset is positive. The incoming insets are
     * returned unchanged, so none are consumed.
     */
    @Override
    public m0_2 p(View view, m0_2 insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        WeakHashMap weakHashMap = K_2.a;
        m0_2 newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.D, newInsets)) {
            appBarLayout.D = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.R != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Tag 6 adds the fragment held in the delegate, in braces, after the default text; every other
     * tag uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 6:
                StringBuilder sb = new StringBuilder(super.toString() + "{");
                sb.append("fragment=");
                sb.append((F1.h_2) this.delegate);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }


    /**
     * Wraps the listener in a new h1.e_2 built with 6 and registers it with display.a under the
     * key fiam. The value that call returns is stored in display.c, overwriting any earlier one.
     */
    @Override
    public void r(y6.i_2 listener) {
        F4.c_2 display = (F4.c_2) this.delegate;
        h1.e_2 holder = new h1.e_2(6);
        holder.y = listener;
        display.c = display.a.h("fiam", holder);
    }

    /**
     * Events are dropped while no host is set. The JSON is prefixed with $A$:, and the elapsed
     * time is the current millis minus transport.d (10500 minus 10000 gives 500). A p_2 carrying
     * both values goes to transport.o.a.a. A JSONException drops the event silently.
     */
    @Override
    public void u(String eventName, Bundle params) {
        o_2 host = (o_2) this.delegate;
        if (host != null) {
            try {
                String json = "$A$:" + buildEventJson(eventName, params);
                q_2 transport = host.a;
                long rel = System.currentTimeMillis() - transport.d;
                transport.o.a.a(new p_2(transport, rel, json, 0));
            } catch (JSONException ignored) {

            }
        }
    }
    /**
     * Tag 13 role: acquireUnstableContentProviderClient returns null when no provider matches the
     * uri, and both l() and close() accept that null.
     */
    public AnalyticsDispatcher(Context context, Uri uri) {
        this.tag = 13;
        this.delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
    /**
     * Runs one query with the selection "query = ?", strArr as the projection and strArr2 as the
     * selection arguments, with no sort order and no cancellation signal. A missing client or a
     * RemoteException yields null, so callers must handle a null cursor.
     */
    @Override
    public Cursor l(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.delegate;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException unused) {
            return null;
        }
    }

    /**
     * Looks up a provider by the exact runtime class name of the argument, with no fallback to
     * supertypes. A found factory injects the object, and a ClassCastException from it is rethrown
     * as InvalidInjectorBindingException naming the factory. Without a binding the method ends in
     * IllegalArgumentException.
     */
    @Override
    public void m(ComponentCallbacks componentCallbacks) {
        Map map = (Map) this.delegate;
        K6.a_2 provider = (K6.a_2) map.get(componentCallbacks.getClass().getName());
        if (provider != null) {
            K5.d_2 factory = (K5.d_2) provider.get();
            try {

                factory.a(componentCallbacks).m(componentCallbacks);
                return;
            } catch (ClassCastException e) {
                String name = factory.getClass().getCanonicalName();
                throw new DispatchingAndroidInjector$InvalidInjectorBindingException(name + " does not implement AndroidInjector.Factory<" + componentCallbacks.getClass().getCanonicalName() + ">", e);
            }
        }
        // Superclass names that do have bindings are collected only so the error message can list
        // them.
        ArrayList arrayList = new ArrayList();
        Class cls = componentCallbacks.getClass();
        while (true) {
            if (cls == null) {
                break;
            }
            if (map.containsKey(cls.getCanonicalName())) {
                arrayList.add(cls.getCanonicalName());
            }
            cls = cls.getSuperclass();
        }
        String str = "No injector factory bound for Class<" + componentCallbacks.getClass().getCanonicalName() + ">";
        if (!arrayList.isEmpty()) {
            String name = componentCallbacks.getClass().getCanonicalName();

            str = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", name, arrayList);
        }
        throw new IllegalArgumentException(str);
    }

    @Override
    public void n(String str, int i, Throwable th, byte[] bArr, Map map) {
        ((N1_2) this.delegate).z(str, i, th, bArr, map);
    }

    /**
     * Linear scan under the lock on this. The first entry whose a is cls or a supertype of cls
     * wins, so list order decides between overlapping entries. No match gives null.
     */
    public p1.j getComponentFor(Class cls) {
        synchronized (this) {
            int size = ((ArrayList) this.delegate).size();
            for (int i = 0; i < size; i++) {
                H1.e_2 entry = (H1.e_2) ((ArrayList) this.delegate).get(i);
                if (entry.a.isAssignableFrom(cls)) {
                    return entry.b;
                }
            }
            return null;
        }
    }

    /**
     * The returned set is a read-only view, not a copy, so later changes to the delegate set show
     * through it. The lock on the set covers only the wrapping.
     */
    public Set snapshot() {
        Set unmodifiableSet;
        HashSet hashSet = (HashSet) this.delegate;
        synchronized (hashSet) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.delegate);
        }
        return unmodifiableSet;
    }

    /**
     * Fails fast when no C4.f_2 is set. Fields a, b and c are assigned first because d to g are
     * built from them. Fields a, b and d to g pass through y4.a_2.a, while c is stored directly.
     */
    public i4.c_2 buildRegistry() {
        if (!(this.delegate != null)) {
            throw new IllegalStateException(C4.f_2.class.getCanonicalName() + " must be set");
        }
        i4.c_2 component = new i4.c_2(0);
        component.a = y4.a_2.a(new C4.g_2((C4.f_2) this.delegate, 0));
        component.b = y4.a_2.a(new C4.g_2((C4.f_2) this.delegate, 2));
        component.c = new C4.g_2((C4.f_2) this.delegate, 1);
        component.d = y4.a_2.a(new A4.b_2((K6.a_2) component.a, (K6.a_2) component.b, (C4.g_2) component.c, 3));
        component.e = y4.a_2.a(new A4.b_2((K6.a_2) component.a, (K6.a_2) component.b, (C4.g_2) component.c, 2));
        component.f = y4.a_2.a(new A4.b_2((K6.a_2) component.a, (K6.a_2) component.b, (C4.g_2) component.c, 0));
        component.g = y4.a_2.a(new A4.b_2((K6.a_2) component.a, (K6.a_2) component.b, (C4.g_2) component.c, 1));
        return component;
    }

    /**
     * Holders for which h() returns true are skipped. A match whose view is not in childHelper.A
     * is returned at once; a match in that list is kept and the scan continues. If the kept match
     * is still in that list, the result is null.
     */
    public n0_2 findViewHolderForPosition(int i) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int childCount = recyclerView.B.x();
        n0_2 found = null;
        for (int i2 = 0; i2 < childCount; i2++) {
            n0_2 holder = RecyclerView.I(recyclerView.B.w(i2));
            if (holder != null && !holder.h() && holder.c == i) {
                O2.e_2 childHelper = recyclerView.B;
                View view = holder.a;
                if (!(((ArrayList) childHelper.A).contains(view))) {
                    found = holder;
                    break;
                }
                // A hidden match is remembered, but a visible one is preferred
                found = holder;
            }
        }
        return (found == null || ((ArrayList) recyclerView.B.A).contains(found.a)) ? null : found;
    }

    /**
     * Only operation codes 1, 2, 4 and 8 are forwarded, to W, Z, a0 and Y respectively, each with
     * b and d. Any other code does nothing.
     */
    public void dispatchUpdate(H0.a_2 op) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        int i = op.a;
        if (i != 1) {
            if (i == 2) {
                recyclerView.J.Z(op.b, op.d);
            } else if (i == 4) {
                recyclerView.J.a0(op.b, op.d);
            } else if (i == 8) {
                recyclerView.J.Y(op.b, op.d);
            }
        } else {
            recyclerView.J.W(op.b, op.d);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape undeclared. The RuntimeException
     * return type exists only so callers can write throw rethrow$(th) and end the path.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Only sets the tag; delegate stays null unless f() assigns it later, and the boolean is not
     * read.
     */
    public AnalyticsDispatcher(int i, boolean flag) {
        this.tag = i;
    }

    /**
     * Tag 4 gets an empty ArrayDeque matching release(), tag 12 an ArrayList matching
     * getComponentFor(), and tag 25 a Z2.n_2. Tag 8 gets H.i_2 on API 24 and above, or n6.c_2(4)
     * below that. Every other tag gets a HashSet matching snapshot().
     */
    public AnalyticsDispatcher(int i) {
        this.tag = i;
        switch (i) {
            case 4:
                char[] cArr = m_2.a;
                this.delegate = new ArrayDeque(0);
                return;
            case 8:
                if (Build.VERSION.SDK_INT >= 24) {
                    this.delegate = new H.i_2();
                    return;
                } else {
                    this.delegate = new n6.c_2(4);
                    return;
                }
            case 12:
                this.delegate = new ArrayList();
                return;
            case 25:
                this.delegate = new Z2.n_2();
                return;
            default:
                this.delegate = new HashSet();
                return;
        }
    }

    /**
     * Tag 28 role: builds the read-only class-name map that m() searches. Empty bindings reuse
     * J3.n_2.D as is. Otherwise D is copied first and each binding, keyed by Class.getName, is
     * added after it, so a binding replaces a D entry with the same name.
     */
    public AnalyticsDispatcher(J3.n_2 bindings) {
        this.tag = 28;
        boolean empty = bindings.isEmpty();
        Map map = J3.n_2.D;
        if (!empty) {
            // For the capacity below, a size of 6 gives 6 / 0.75 + 1 = 9, a size of 2 gives 3, and
            // sizes of 2^30 or more use Integer.MAX_VALUE.
            int size = bindings.C;
            // Capacity large enough to hold all entries without rehashing
            Map map1 = new LinkedHashMap(size < 3 ? size + 1
                    : size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE);
            map1.putAll(map);
            k_2 entries = bindings.x;
            // The entry view is built once and cached on bindings.x for later calls.
            if (entries == null) {
                entries = new k_2(bindings, bindings.B, bindings.C);
                bindings.x = entries;
            }
            for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                map1.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            map = Collections.unmodifiableMap(map1);
        }
        this.delegate = map;
    }

}
