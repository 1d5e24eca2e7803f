/*
 * Zero-argument callback bound to the home fragment. Kinds 0 and 1 both return the fragment's
 * injected ViewModelFactory. Any other kind launches delayedRefreshCoroutine in the home view
 * model's scope and returns Unit at once.
 */
package app.home;

import app.di.ViewModelFactory;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.ixveren.v2vpn.ui.home.HomeFragment;

public final class HomeFragmentProvider implements Function0 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentProvider(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                    // This must not be invoked before the factory is injected; until then it
                    // throws UninitializedPropertyAccessException. The same factory instance is
                    // returned on every call.
                    if (viewModelFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return viewModelFactory;
                }
            case 1:
                {
                    ViewModelFactory viewModelFactory = this.fragment.viewModelFactory;
                    if (viewModelFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                        throw null;
                    }
                    return viewModelFactory;
                }
            default:
                {
                    HomeFragment fragment = this.fragment;
                    // The refresh runs in the view model's scope, so invoke returns before the
                    // refresh finishes, and each invocation starts another coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DelayedRefreshCoroutineKt.delayedRefreshCoroutine(fragment, continuation));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
