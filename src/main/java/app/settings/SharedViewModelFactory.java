package app.settings;

import app.home.RateUsViewModel;
import app.settings.blacklist.BlacklistLoader;
import app.settings.blacklist.BlacklistWriter;
import app.settings.blacklist.ClassNameLoader;
import app.settings.blacklist.FlagReaderAlt;
import app.settings.blacklist.FlagWriterAlt;

import javax.inject.Provider;

/**
 * Builds a view model from three providers: kind 0 the app-bypass screen's SettingsViewModel
 * (apps source, get blacklist, set blacklist), any other kind the RateUsViewModel (first-startup
 * time, is-rate-us-shown, set-rate-us-shown).
 */
public final class SharedViewModelFactory implements Provider {
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    public SharedViewModelFactory(Provider first, Provider second, Provider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a new instance on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        // Any kind other than 0 builds a RateUsViewModel, so the three providers' types must match
        // the kind or the casts fail.
        switch (this.kind) {
            case 0:
                return new SettingsViewModel((AppListSource) first.get(), (BlacklistLoader) second.get(),
                        (BlacklistWriter) third.get());
            default:
                return new RateUsViewModel((ClassNameLoader) first.get(), (FlagReaderAlt) second.get(),
                        (FlagWriterAlt) third.get());
        }
    }
}
