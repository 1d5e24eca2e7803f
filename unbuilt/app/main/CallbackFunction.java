package app.main;

// The kinds of app.main.CallbackFunction that no job builds: kind 1 (a collection's toString
// element), kind 2 (a list source, constructed nowhere), kind 5 (an index lookup), kind 6 (a task
// completion) and the navigator kind (library internals). Kinds 0, 3 and 4 are built in
// src/main/java/app/main/CallbackFunction.java.

import backstack.BackStackEntry;
import collections.BaseCollection;
import collections.EmptyItems;
import lookup.IndexLookup;
import navigator.EntryObserver;
import navigator.FragmentStackNavigator;
import result.Outcome;
import result.Success;
import runtime.Checks;
import source.ListSource;
import tasks.CompletionTask;
import tasks.TaskToken;

import java.util.List;

    /**
     * token is not stored; type is fixed at 6 and the task is the only state kept.
     */
    public CallbackFunction(CompletionTask ring, TaskToken token) {
        this.type = 6;
        this.data = ring;
    }

            /**
             * The check is by reference, so an equal but distinct collection is still printed in
             * full.
             */
            case 1:
                // Guards against a collection printing itself recursively when it contains itself.
                return p0 == ((BaseCollection) obj) ? "(this Collection)" : String.valueOf(p0);
            case 2: {
                ListSource listSource = (ListSource) obj;
                Outcome outcome = (Outcome) p0;
                // Any outcome that is not a Success, null included, counts as having no data.
                Success success = outcome instanceof Success ? (Success) outcome : null;
                List list = success != null ? (List) success.data : null;
                // A failed or empty outcome still publishes an empty list, so observers never keep
                // stale items.
                if (list == null) {
                    list = EmptyItems.INSTANCE;
                }
                listSource.items.k(list);
                return unit;
            }
            case 5:
                // The argument must be an Integer index.
                return ((IndexLookup) obj).get((Integer) p0);
            case 6:
                ((CompletionTask) obj).complete(null);
                return unit;
            default: {
                // Any other type value is treated as the navigator case, so unknown types do not
                // fail at dispatch.
                FragmentStackNavigator navigator = (FragmentStackNavigator) obj;
                BackStackEntry entry = (BackStackEntry) p0;
                Checks.checkNotNullParameter("entry", entry);
                return new EntryObserver(navigator, entry);
            }
