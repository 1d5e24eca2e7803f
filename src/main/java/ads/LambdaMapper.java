package ads;

import app.util.Checks;

import kotlin.jvm.functions.Function1;

import quarator.AppItem;

// One function object whose behaviour is chosen by the selector.
public final class LambdaMapper implements Function1 {

    // Branch selector.
    public final int selector;

    public LambdaMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each selector value is a separate function; callers must pass an argument of the type
        // that branch casts to, or a ClassCastException follows.
        switch (selector) {
            // The app list's sort keys: bypassed apps first, then user apps before system apps,
            // then by name. The other selectors stay in the twin under unbuilt/ads/.
            case 1:
                {
                    AppItem item = (AppItem) obj;
                    Checks.checkNotNullParameter("it", item);
                    return Boolean.valueOf(item.enabled);
                }
            case 2:
                {
                    AppItem item = (AppItem) obj;
                    Checks.checkNotNullParameter("it", item);
                    return Boolean.valueOf(item.sysApp);
                }
            default:
                {
                    AppItem item = (AppItem) obj;
                    Checks.checkNotNullParameter("it", item);
                    return item.appName;
                }
        }
    }
}
