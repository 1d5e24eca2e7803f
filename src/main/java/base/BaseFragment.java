package base;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;

/**
 * The app's injected fragment: a DaggerFragment whose injector the app component's members
 * injector (app.di.ActivityInjector) sets directly, as DaggerFragment's own field is package-private.
 */
public abstract class BaseFragment extends DaggerFragment {
    /**
     * Returned as is by androidInjector(), so it stays null until the members injector sets it.
     */
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
