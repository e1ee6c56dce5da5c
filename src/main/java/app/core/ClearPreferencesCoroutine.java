/*
 * Removes a list of keys from the SharedPreferences held by a PreferenceStorage, packaged as a
 * Kotlin suspend lambda that takes a coroutine scope. invoke builds a fresh copy through create,
 * which carries over the storage and key list and records the scope, then runs invokeSuspend at
 * once. The body never suspends: it logs each key at debug priority, queues its removal on one
 * shared editor, and applies all removals together.
 */
package app.core;

import android.content.SharedPreferences;

import com.braze.support.BrazeLogger;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearPreferencesCoroutine extends SuspendLambda implements Function2 {
    public final PreferenceStorage store;
    public final List keys;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope and passes it to the logger as
     * the log source.
     */
    public Object scope;

    public ClearPreferencesCoroutine(PreferenceStorage store, List keys, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.keys = keys;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ClearPreferencesCoroutine coroutine = new ClearPreferencesCoroutine(this.store, this.keys, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope1, Object completion) {
        return ((ClearPreferencesCoroutine) create((CoroutineScope) scope1, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;
        SharedPreferences sharedPrefs = this.store.preferences;
        SharedPreferences.Editor editor = sharedPrefs.edit();
        String hiddenAnchor;
        // Each element is cast to String, so a non-String element throws ClassCastException before
        // apply runs, and none of the queued removals in the batch are written.
        for (Object keyObj : this.keys) {
            hiddenAnchor = (String) keyObj;
            BrazeLogger instance = BrazeLogger.INSTANCE;
            instance.brazelog(scope, BrazeLogger.Priority.D, null, false, new KeyRemovalLogMessage(hiddenAnchor));
            editor.remove(hiddenAnchor);
        }
        // A single apply commits every queued removal at once and in the background, instead of
        // one write per key.
        editor.apply();
        return Unit.INSTANCE;
    }
}
