/*
 * Turns the payment view's callback interface into a shared flow of AuthorizationState that is
 * bound to a lifecycle. The constructor sets the view's category and registers this object as a
 * lifecycle observer. Because shareIn uses WhileSubscribed, the callback is registered when the
 * first collector arrives and unregistered through awaitClose when the last one leaves. The flow's
 * scope is the lifecycle's coroutine scope, so sharing ends when the lifecycle is destroyed.
 */
package app.ui.deliverydetails

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import payment.state.AuthorizationState
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class KlarnaPaymentViewListener(
    private val lifecycle: Lifecycle,
    private val klarnaPaymentView: KlarnaPaymentView
) :
    DefaultLifecycleObserver {
    private companion object {
        private const val TAG = "KlarnaPaymentViewListener"
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the flow below is
     * built; building the flow registers nothing until something collects it.
     */
    init {
        klarnaPaymentView.setCategory("pay_over_time")
        lifecycle.addObserver(this)
    }

    /**
     * Each view callback emits one matching state, except that review-loading events emit nothing
     * and initialization triggers a load instead of emitting.
     */
    private val _klarnaPaymentViewInternalState = callbackFlow<AuthorizationState> {
        // Note: `trySend` is non-suspending call, as opposed to `send` that is.
        val callback = object : KlarnaPaymentViewCallback {
            override fun onLoaded(view: KlarnaPaymentView) {
                trySend(AuthorizationState.Idle)
            }

            override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) {
            }

            override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
                trySend(AuthorizationState.ErrorOccurred(error))
            }

            override fun onFinalized(
                view: KlarnaPaymentView,
                approved: Boolean,
                authToken: String?
            ) {
                trySend(AuthorizationState.Finalized(approved = approved, authToken = authToken))
            }

            override fun onReauthorized(
                view: KlarnaPaymentView,
                approved: Boolean,
                authToken: String?
            ) {
                trySend(
                    AuthorizationState.ReAuthorized(
                        approved = approved,
                        authToken = authToken
                    )
                )
            }

            override fun onAuthorized(
                view: KlarnaPaymentView,
                approved: Boolean,
                authToken: String?,
                finalizeRequired: Boolean?
            ) {
                trySend(
                    AuthorizationState.Authorized(
                        approved = approved,
                        authToken = authToken,
                        finalizedRequired = finalizeRequired
                    )
                )
            }

            // Idle is emitted only after this load completes and onLoaded fires.
            override fun onInitialized(view: KlarnaPaymentView) {
                // Load the payment view as soon as it is initialized
                view.load(null)
            }
        }

        // The callback is registered only while the flow is being collected, so view events that
        // fire while there are no collectors are never turned into states.
        klarnaPaymentView.registerPaymentViewCallback(callback)
        // awaitClose keeps the producer running until collection stops, and then unregisters this
        // same callback instance.
        awaitClose {
            klarnaPaymentView.unregisterPaymentViewCallback(callback)
        }
    }.shareIn(
        scope = lifecycle.coroutineScope,
        started = SharingStarted.WhileSubscribed()
    )

    /**
     * Read-only view of the shared flow; with no replay, a collector that subscribes late sees
     * only states emitted after it subscribes.
     */
    val klarnaPaymentViewState: SharedFlow<AuthorizationState> = _klarnaPaymentViewInternalState

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Removes the observer that init added.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
