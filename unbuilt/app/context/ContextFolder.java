/*
 * Packs several fold steps over context elements into one Folder, with the step chosen by the kind
 * fixed at construction. Folding a context with it threads an accumulator through each element.
 * Kind 0 joins element texts, kind 1 merges an element into an accumulated context, kinds 3 and 4
 * add elements with plus, and kind 5 counts. Kinds 6 and 7 look at ThreadBoundElement instances,
 * while kind 2 or any unknown kind hands the accumulator back.
 */
package app.context;

import functions.Folder;

import runtime.Checks;

import scheduling.ThreadBoundElement;

public final class ContextFolder
implements Folder {
    public final int kind;

    public ContextFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object accumulator, Object item) {
        // Each case casts the accumulator to its own expected type, so each kind must be paired
        // with a matching initial value or the cast fails.
        switch (kind) {
            default:
                return accumulator;
            case 7: {
                // first ThreadBoundElement found
                ThreadBoundElement found = (ThreadBoundElement) accumulator;
                ElementLike element = (ElementLike) item;
                // Once an element is found the accumulator is non-null, so later elements cannot
                // replace it.
                if (found == null && (element instanceof ThreadBoundElement)) {
                    found = (ThreadBoundElement) element;
                }
                return found;
            }
            case 6: {
                ElementLike element = (ElementLike) item;
                if (!(element instanceof ThreadBoundElement)) return accumulator;
                Integer count = accumulator instanceof Integer ? (Integer) accumulator : null;
                // Example: starting from 0, a thread-bound A returns A. The next thread-bound B
                // then sees a non-Integer, treats it as 1 and returns 2.
                int value = count != null ? count : 1;
                if (value == 0) {
                    return element;
                }
                return value + 1;
            }
            case 5: {
                int count = (Integer) accumulator;
                ElementLike element = (ElementLike) item;
                return count + 1;
            }
            case 4: {
                CoroutineContextLike context = (CoroutineContextLike) accumulator;
                ElementLike element = (ElementLike) item;
                return context.plus(element);
            }
            case 3: {
                CoroutineContextLike context = (CoroutineContextLike) accumulator;
                ElementLike element = (ElementLike) item;
                return context.plus(element);
            }
            case 2: {
                Boolean flag = (Boolean) accumulator;
                ElementLike element = (ElementLike) item;
                flag.booleanValue();
                return flag;
            }
            case 1: {
                CoroutineContextLike context = (CoroutineContextLike) accumulator;
                ElementLike element = (ElementLike) item;
                CoroutineContextLike result = element;
                Checks.checkNotNullParameter("acc", context);
                Checks.checkNotNullParameter("element", result);
                // Dropping the element's key first means a later element replaces an earlier one
                // with the same key.
                CoroutineContextLike remaining = context.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (remaining != empty) {
                    // the element stored under ContextKey is kept at the end
                    ContextKey contextKey = ContextKey.INSTANCE;
                    ContextElement keyedElement = (ContextElement) remaining.get(contextKey);
                    if (keyedElement == null) {
                        result = new CombinedContext(element, remaining);
                    } else {
                        CoroutineContextLike rest = remaining.minusKey(contextKey);
                        // When the keyed element was the only other element, it wraps the new
                        // element directly.
                        if (rest == empty) {
                            result = new CombinedContext(keyedElement, result);
                        } else {
                            result = new CombinedContext(keyedElement, new CombinedContext(element, rest));
                        }
                    }
                }
                return result;
            }
            case 0: {
                String text = (String) accumulator;
                ElementLike element = (ElementLike) item;
                Checks.checkNotNullParameter("acc", text);
                Checks.checkNotNullParameter("element", element);
                // Example: folding A then B from an empty string gives A, then A, B.
                if (text.length() != 0) return text + ", " + element;
                return element.toString();
            }
        }
    }
}
