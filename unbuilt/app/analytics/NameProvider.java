/*
 * Declares one method that derives a name string from a given Context.
 */
package app.analytics;

import android.content.Context;

public interface NameProvider {
    String getName(Context context);
}
