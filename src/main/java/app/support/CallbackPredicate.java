/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. Each test call hands the stored
 * callback and the item to GiftMessageEditText.testPredicate and returns its boolean result.
 */
package app.support;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class CallbackPredicate implements Predicate {
    public final Function1 callback;

    public CallbackPredicate(Function1 callback) {
        this.callback = callback;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        return GiftMessageEditText.testPredicate(this.callback, item);
    }
}
