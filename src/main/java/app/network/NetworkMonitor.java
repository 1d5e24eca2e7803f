package app.network;

import android.content.Context;
import android.provider.Settings;

import domain.UseCase;

import kotlin.Unit;

/**
 * The device-id use case of the sign-in part (SignInViewModel.deviceIdUseCase; the DI graph makes
 * it under this name from the context): the device's ANDROID_ID, sent when the device enrols.
 */
public final class NetworkMonitor extends UseCase<Unit, String> {
    public final Context context;

    public NetworkMonitor(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public String execute(Unit parameters) {
        // ANDROID_ID can be null. Since Android 8 it differs per app signing key and per user, and
        // a factory reset changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
