/*
 * Packs many small one-argument functions into one class. The selector given to the constructor
 * picks which branch invoke runs, and since the selector is final, an instance always runs the
 * same branch. The branches are lookups, type filters, one-step parent walks over contexts,
 * destinations and views, and view model factories. An argument of the wrong type fails with
 * ClassCastException. A null argument is rejected by the not-null check in every branch except 4
 * and 5.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.T_2;

import app.context.ContextElement;
import app.coroutines.CoroutineJob;
import app.data.ListItem;
import app.functions.UnaryFunction;
import app.lang.UnitValue;
import app.loaders.LoaderRegistry;
import app.logging.Logger;
import app.navigation.Destination;
import app.navigation.DestinationGraph;
import app.navigation.NavStateViewModel;
import app.navigation.RouteController;
import app.state.SavedStateViewModel;
import app.util.Checks;
import app.viewmodel.InitializerExtras;
import app.vpn.proto.UserInfo;

import com.google.android.gms.internal.ads.Nc;
import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.bd;

import java.lang.ref.WeakReference;


// The selectors of ads.LambdaMapper that are not the app list's sort keys (built in
// src/main/java/ads/LambdaMapper.java with selectors 0 to 3).
// One function object whose behaviour is chosen by the selector.
public final class LambdaMapper implements UnaryFunction {

    // Branch selector.
    public final int selector;

    public LambdaMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 4:
                // Returns a boxed Boolean telling whether the argument is null, so this selector
                // works as a predicate over nullable items.
                return obj == null;
            case 5:
                {
                    ContextElement element = (ContextElement) obj;
                    // A filter: a CoroutineJob element is returned as is, and any other element,
                    // or null, yields null.
                    return element instanceof CoroutineJob ? (CoroutineJob) element : null;
                }
            case 6:
                {
                    Context context = (Context) obj;
                    Checks.checkNotNullParameter("it", context);
                    // Unwraps one ContextWrapper layer. Applied repeatedly, each step goes one
                    // base context deeper, until a context that is not a wrapper yields null.
                    if (context instanceof ContextWrapper) {
                        return ((ContextWrapper) context).getBaseContext();
                    }
                    return null;
                }
            case 7:
                {
                    Context context = (Context) obj;
                    Checks.checkNotNullParameter("it", context);
                    if (context instanceof ContextWrapper) {
                        return ((ContextWrapper) context).getBaseContext();
                    }
                    return null;
                }
            case 8:
                Checks.checkNotNullParameter("$this$initializer", (InitializerExtras) obj);
                return new NavStateViewModel();
            case 9:
                {
                    Context context = (Context) obj;
                    Checks.checkNotNullParameter("it", context);
                    ContextWrapper wrapper;
                    // Same single unwrapping step as selectors 6 and 7, written with an
                    // intermediate variable.
                    if (context instanceof ContextWrapper) {
                        wrapper = (ContextWrapper) context;
                    } else {
                        wrapper = null;
                    }
                    if (wrapper != null) {
                        return wrapper.getBaseContext();
                    }
                    return null;
                }
            case 10:
                {
                    Context context = (Context) obj;
                    Checks.checkNotNullParameter("it", context);
                    // Ends such a context walk: an Activity is returned as itself, and any other
                    // context gives null.
                    if (context instanceof Activity) {
                        return (Activity) context;
                    }
                    return null;
                }
            case 11:
                {
                    Destination destination = (Destination) obj;
                    Checks.checkNotNullParameter("it", destination);
                    // Returns the destination's parent graph, so repeated calls climb the graph
                    // hierarchy one level at a time.
                    return destination.parent;
                }
            case 12:
                {
                    Destination destination = (Destination) obj;
                    Checks.checkNotNullParameter("it", destination);
                    if (destination instanceof DestinationGraph) {
                        DestinationGraph graph = (DestinationGraph) destination;
                        // Looks up the graph's start destination by its id. A destination that is
                        // not a graph has no start node and gives null.
                        return graph.findNode(graph.impl.startDestinationId);
                    }
                    return null;
                }
            case 13:
                {
                    View view = (View) obj;
                    Checks.checkNotNullParameter("it", view);
                    ViewParent parent = view.getParent();
                    // A parent that is not a View, such as the view root's parent, yields null,
                    // which ends a walk up the view tree.
                    if (parent instanceof View) {
                        return (View) parent;
                    }
                    return null;
                }
            case 14:
                {
                    View view = (View) obj;
                    Checks.checkNotNullParameter("it", view);
                    // The tag may hold the controller directly or through a WeakReference. A
                    // cleared reference gives null, and so does any other kind of tag.
                    Object tag = view.getTag(2131296635);
                    if (tag instanceof WeakReference) {
                        return (RouteController) ((WeakReference) tag).get();
                    }
                    if (tag instanceof RouteController) {
                        return (RouteController) tag;
                    }
                    return null;
                }
            case 15:
                Checks.checkNotNullParameter("$this$initializer", (InitializerExtras) obj);
                return new LoaderRegistry.RegistryViewModel();
            case 16:
                {
                    InitializerExtras extras = (InitializerExtras) obj;
                    Checks.checkNotNullParameter("$this$initializer", extras);
                    return new SavedStateViewModel(T_2.b(extras));
                }
            case 17:
                {
                    Destination destination = (Destination) obj;
                    Checks.checkNotNullParameter("destination", destination);
                    DestinationGraph parent = destination.parent;
                    // Returns the parent only when this destination is the parent's start
                    // destination. With a start id of 5, a destination with id 5 returns the
                    // parent and one with id 6 returns null. Repeated calls therefore climb only
                    // while each node is its parent's start.
                    if (parent == null || parent.impl.startDestinationId != destination.info.id) {
                        return null;
                    }
                    return parent;
                }
            case 18:
                {
                    Destination destination = (Destination) obj;
                    Checks.checkNotNullParameter("destination", destination);
                    // Same rule as selector 17.
                    DestinationGraph parent = destination.parent;
                    if (parent == null || parent.impl.startDestinationId != destination.info.id) {
                        return null;
                    }
                    return parent;
                }
            default:
                {
                    Destination destination = (Destination) obj;
                    Checks.checkNotNullParameter("it", destination);
                    // Any selector not matched above, 0 to 3 included, treats the argument as a
                    // Destination and returns its id boxed as an Integer.
                    return Integer.valueOf(destination.info.id);
                }
        }
    }
}
