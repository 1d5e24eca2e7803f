/*
 * Receives the boolean outcome of an ad flow and relays it, with the fragment's channel, into a
 * coroutine in the home view model's scope: kind 0 calls consentSetCoroutine and any other kind
 * calls consentEnableCoroutine. It returns Unit without waiting for the coroutine.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;

import com.ixveren.v2vpn.ui.home.HomeFragment;

public final class HomeFlowObserver implements Function1 {
    public final int index;
    public final HomeFragment fragment;
    public final Channel deferred;

    public HomeFlowObserver(HomeFragment fragment, Channel deferred, int index) {
        this.index = index;
        this.fragment = fragment;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean value throws here, before any coroutine is launched.
        boolean booleanValue = (Boolean) value;
        switch (this.index) {
            case 0:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ConsentSetCoroutineKt.consentSetCoroutine(this.deferred, booleanValue, continuation));
                break;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.fragment.getHomeViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> ConsentEnableCoroutineKt.consentEnableCoroutine(this.deferred, booleanValue, continuation));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
