package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for the minified lifecycle-ktx helpers: f is ViewModelKt.getViewModelScope.
 */
public final class T_2 {
    private T_2() {
    }

    public static CoroutineScope f(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
