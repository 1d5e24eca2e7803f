package app.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ixveren.v2vpn.ui.nodelist.NodeListFragment;

/**
 * One producer class serves several variants; the type of target depends on the variant, and a
 * mismatched pair only fails with ClassCastException when invoke() runs.
 */
public final class ClasspathScanner extends Lambda implements Function0 {
    public final int variant;
    public final Object target;

    public ClasspathScanner(int variant, Object obj) {
        super(0);
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0:
                    // Variants 0 and 2 delegate to a nested producer and cast its result to e0_2.
                    return (ViewModelStoreOwner) ((FragmentViewModelSource) this.target).invoke();
                case 1:
                    return (NodeListFragment) this.target;
                case 2:
                    return (ViewModelStoreOwner) ((ClasspathScanner) this.target).invoke();
            }
            // The DataStore check and the okio classpath scan stay in the twin.
            throw new IllegalStateException("variant " + this.variant);
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException and URISyntaxException leave a() unwrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Declared to return a value so that callers can write throw; it never returns normally.
        throw (T) thrown;
    }
}
