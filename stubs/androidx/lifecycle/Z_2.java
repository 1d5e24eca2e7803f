package androidx.lifecycle;

/**
 * Stand-in for the minified name of androidx.lifecycle.ViewModel.
 */
public abstract class Z_2 extends ViewModel {
}
