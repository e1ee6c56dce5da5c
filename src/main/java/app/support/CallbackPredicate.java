package app.support;

import java.util.function.Predicate;

import callbacks.CallbackInterface;

public final class CallbackPredicate implements Predicate {
    public final CallbackInterface callback;

    public CallbackPredicate(CallbackInterface callback) {
        this.callback = callback;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        // item arrives as a plain Object; no type check happens here.
        return GiftMessageEditText.testPredicate(this.callback, item);
    }
}
