/*
 * Adapts MapCallback to coroutine completion: it keeps a scope and a CompletableDeferred, and each
 * run call passes both with the result map to DeferredJobsKt.doComplete.
 */
package app.support.coroutine;

import androidx.annotation.NonNull;

import common.callback.MapCallback;

import java.util.Map;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

public final class MapResultCompleter implements MapCallback {

    public final CoroutineScope        scope;
    public final CompletableDeferred   deferred;

    public MapResultCompleter(CoroutineScope scope, CompletableDeferred deferred) {
        this.scope = scope;
        this.deferred = deferred;
    }

    @Override public final void run(@NonNull Map result) {
        DeferredJobsKt.doComplete(scope, deferred, result);
    }
}
