/*
 * Holds one app's row data for the app list: its package, display label, a function that builds
 * its icon when called, a mutable enabled flag and a system-app flag. The icon is kept only
 * through a weak reference, so the adapter can build it again after the drawable is collected.
 * Equality and hashing cover the five constructor values but not the cached icon.
 */
package quarator;

import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;


public final class AppItem {

    public final String packageName;

    public final String appName;

    public final Function0 getAppIconFunc;

    /**
     * Row switch listeners write this directly, and it is part of equals and hashCode, so changing
     * it changes the item's hash.
     */
    public boolean enabled;

    public final boolean sysApp;

    /**
     * Starts as a reference to null; onBindViewHolder replaces it with the drawable from
     * getAppIconFunc.
     */
    public WeakReference iconRef;

    public AppItem(String packageName, String appName, Function0 getAppIconFunc, boolean enabled, boolean sysApp) {
        Intrinsics.checkNotNullParameter(appName, "appName");
        this.packageName = packageName;
        this.appName = appName;
        this.getAppIconFunc = getAppIconFunc;
        this.enabled = enabled;
        this.sysApp = sysApp;
        this.iconRef = new WeakReference(null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppItem)) {
            return false;
        }
        AppItem appItem = (AppItem) obj;
        if (this.packageName.equals(appItem.packageName) && Intrinsics.areEqual(this.appName, appItem.appName) && this.getAppIconFunc.equals(appItem.getAppIconFunc) && this.enabled == appItem.enabled && this.sysApp == appItem.sysApp) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode2 = this.getAppIconFunc.hashCode();
        int i11 = 1231;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false; each field is added
        // after multiplying the running value by 31, starting from packageName.
        int hashCode3 = ((hashCode2 + ((this.appName.hashCode() + (this.packageName.hashCode() * 31)) * 31)) * 31) + (true != this.enabled ? 1237 : 1231);
        if (true != this.sysApp) {
            i11 = 1237;
        }
        return (hashCode3 * 31) + i11;
    }

    public final String toString() {
        boolean enabled = this.enabled;
        boolean sysApp = this.sysApp;
        StringBuilder sb = new StringBuilder("AppItem(packageName=").append(this.packageName).append(", appName=").append(this.appName).append(", getAppIconFunc=");
        sb.append(this.getAppIconFunc);
        sb.append(", enabled=");
        sb.append(enabled);
        sb.append(", sysApp=");
        sb.append(sysApp);
        sb.append(")");
        return sb.toString();
    }
}
