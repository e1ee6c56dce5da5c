/*
 * Coroutine body that writes one fixed debug message to the Braze logger, tagged with the
 * coroutine scope it runs in. Unlike create, invoke builds its fresh instance directly, stores the
 * scope and runs invokeSuspend synchronously. Nothing suspends, so the call returns Unit right
 * after logging.
 */
package app.core;

import com.braze.support.BrazeLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the scope given to create or invoke; invokeSuspend reads it back as the log source.
     */
    public Object scope;

    public ScopeLaunchCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ScopeLaunchCoroutine continuation = new ScopeLaunchCoroutine(completion);
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public final Object invoke(Object scope1, Object completion) {
        CoroutineScope scope = (CoroutineScope) scope1;
        Continuation continuation = (Continuation) completion;
        ScopeLaunchCoroutine coroutine = new ScopeLaunchCoroutine(continuation);
        coroutine.scope = scope;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume value carries a failure, so a failed resume never logs.
        ResultKt.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.scope;
        BrazeLogger kInstance = BrazeLogger.INSTANCE;
        // Logged at the default priority, D, with no throwable.
        kInstance.brazelog(scope, BrazeLogger.Priority.D, null, false, LaunchLogMessage.INSTANCE);
        return Unit.INSTANCE;
    }
}
