package app.home;

import app.settings.blacklist.ClassNameLoader;
import app.settings.blacklist.FlagReaderAlt;
import app.settings.blacklist.FlagWriterAlt;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds three use cases and no other state.
 */
public final class RateUsViewModel extends ViewModel {
    public final ClassNameLoader firstStartupUseCase;
    public final FlagReaderAlt rateUsShownCheckUseCase;
    public final FlagWriterAlt rateUsShownSetUseCase;

    public RateUsViewModel(ClassNameLoader getFirstStartupAppTimeUseCase, FlagReaderAlt isRateUsDialogShownUseCase, FlagWriterAlt setRateUsDialogShownUseCase) {
        // Each argument is passed to Intrinsics.checkNotNullParameter under its parameter name before
        // any field is assigned; keep those strings matching if the parameters are renamed.
        Intrinsics.checkNotNullParameter(getFirstStartupAppTimeUseCase, "getFirstStartupAppTimeUseCase");
        Intrinsics.checkNotNullParameter(isRateUsDialogShownUseCase, "isRateUsDialogShownUseCase");
        Intrinsics.checkNotNullParameter(setRateUsDialogShownUseCase, "setRateUsDialogShownUseCase");
        this.firstStartupUseCase = getFirstStartupAppTimeUseCase;
        this.rateUsShownCheckUseCase = isRateUsDialogShownUseCase;
        this.rateUsShownSetUseCase = setRateUsDialogShownUseCase;
    }
}
