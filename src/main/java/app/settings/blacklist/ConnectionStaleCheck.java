/*
 * Reports whether a connection is stale. For the CONNECTED state it subtracts the connection
 * timestamp stored by TimestampUpdater from the current time and answers true once more than three
 * minutes have passed. Every other state answers false without reading storage.
 */
package app.settings.blacklist;

import app.main.ConnectionState;

import domain.UseCase;

import preferences.AppPreferences;
import preferences.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStaleCheck extends UseCase {
    public final PreferenceStore preferenceStorage;

    public ConnectionStaleCheck(PreferenceStore preferenceStorage) {
        super(2);
        Intrinsics.checkNotNullParameter(preferenceStorage, "preferenceStorage");
        this.preferenceStorage = preferenceStorage;
    }

    @Override
    public final Object execute(Object parameter) {
        ConnectionState state = (ConnectionState) parameter;

        boolean value = false;

        if (state == ConnectionState.CONNECTED) {
            AppPreferences preferences = (AppPreferences) this.preferenceStorage;
            // time passed since the stored connection timestamp
            long timeSince = System.currentTimeMillis() - preferences.connectionTimestampPreference
                    .getValue(preferences, AppPreferences.properties[6]);
            // more than three minutes
            if (timeSince > 3L * 60 * 1000) {
                // Example: a timestamp 200000 ms old is past the 180000 ms limit and gives true;
                // exactly 180000 ms gives false.
                value = true;
            }
        }

        return value;
    }
}
