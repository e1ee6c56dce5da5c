/*
 * Logs an analytics event recording which products are enabled for loading, using an event created
 * by the parent component. Nothing happens when no component exists.
 */
package component

import checkout.Product
import com.quanenix.mobile.sdk.core.analytics.EventName
import payload.MultiComponentEnabledProductsSetPayload
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent

internal fun updateEnabledProducts(
  loadableProducts: Set<Product>,
  sdkComponent: ParentComponent?,
) {
  if (sdkComponent != null) {
    sdkComponent.logEvent(
      sdkComponent.createEvent(
        EventName.MULTI_COMPONENT_ENABLED_PRODUCTS_SET,
      ).withPayload(MultiComponentEnabledProductsSetPayload(loadableProducts)),
    )
  }
}
