/*
 * Callback contract for components to report product events or SDK errors, each paired with the
 * originating component.
 */
package checkout

import app.payment.core.SdkError
import app.payment.sdk.core.checkout.component.SdkComponent

internal interface ComponentEventListener {
    fun onEvent(klarnaComponent: SdkComponent,event: KlarnaProductEvent)
    fun onError(klarnaComponent: SdkComponent,error: SdkError)
}
