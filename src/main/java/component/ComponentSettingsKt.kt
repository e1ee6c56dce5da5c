/*
 * Helpers that report component configuration changes as analytics events through a parent
 * component that may be null; each does nothing when it is null. The setters only log an event and
 * store nothing themselves. isDisabledByOverrides reads whether config overrides disable the SDK.
 * logMerchantError takes such a flag, notifies the merchant's listener, writes a warning and logs
 * an error event.
 */
package component

import app.payment.core.SdkError
import com.quanenix.mobile.sdk.api.Environment
import checkout.Region
import checkout.ResourceEndpoint
import com.quanenix.mobile.sdk.api.SdkEventListener
import checkout.Theme
import com.quanenix.mobile.sdk.core.analytics.EventName
import com.quanenix.mobile.sdk.core.analytics.events.builder
import com.quanenix.mobile.sdk.core.analytics.events.errorBuilder
import payload.ComponentEnvironmentSetPayload
import payload.ComponentReturnUrlSetPayload
import payload.MerchantCallbackInstancePayload
import payload.MerchantCallbackMethodPayload
import payload.RegionRequest
import payload.ResourceEndpointRequest
import payload.ThemeRequest
import app.sdk.core.di.ParentComponent
import app.sdk.core.di.logEvent
import com.quanenix.mobile.sdk.core.logging.warn
import app.strings.StringLookup

/**
 * Walks the loaded config down to the overrides that apply to the current integration. A null
 * component, result, payload, overrides or flag at any step yields false, so the SDK counts as
 * enabled unless a true disabled override is found.
 */
internal fun isDisabledByOverrides(sdkComponent: ParentComponent?): Boolean {
  return sdkComponent
    ?.configManager
    ?.result
    ?.payload
    ?.configuration
    ?.overrides
    ?.getApplicableOverrides(context = sdkComponent?.optionsController?.integration)
    ?.disabledOverride ?: false
}

internal fun setEnvironment(
  sdkComponent: ParentComponent?,
  environment: Environment?,
) {
  sdkComponent?.logEvent(
    builder(EventName.COMPONENT_ENVIRONMENT_SET)
      .withPayload(ComponentEnvironmentSetPayload(environment)),
  )
}

internal fun setEventHandler(
  sdkComponent: ParentComponent?,
  eventHandler: SdkEventListener?,
) {
  sdkComponent?.logEvent(
    builder(
      when {
        // A null listener is logged as a removal and any other as a set. In both cases the payload
        // is built from the listener interface type.
        eventHandler == null -> EventName.MERCHANT_CALLBACK_REMOVED
        else                 -> EventName.MERCHANT_CALLBACK_SET
      },
    ).withPayload(MerchantCallbackInstancePayload.create(SdkEventListener::class.java)),
  )
}

internal fun setRegion(
  sdkComponent: ParentComponent?,
  region: Region?,
) {
  sdkComponent?.logEvent(
    builder(EventName.COMPONENT_REGION_SET)
      .withPayload(RegionRequest(region)),
  )
}

internal fun setResourceEndpoint(
  sdkComponent: ParentComponent?,
  resourceEndpoint: ResourceEndpoint,
) {
  sdkComponent?.logEvent(
    builder(EventName.COMPONENT_RESOURCE_ENDPOINT_SET)
      .withPayload(ResourceEndpointRequest(resourceEndpoint)),
  )
}

internal fun setReturnUrl(
  sdkComponent: ParentComponent?,
  returnURL: String?,
) {
  sdkComponent?.logEvent(
    builder(EventName.COMPONENT_RETURN_URL_SET)
      .withPayload(ComponentReturnUrlSetPayload(returnURL)),
  )
}

internal fun setTheme(
  sdkComponent: ParentComponent?,
  theme: Theme,
) {
  sdkComponent?.logEvent(
    builder(EventName.COMPONENT_THEME_SET)
      .withPayload(ThemeRequest(theme)),
  )
}

/**
 * Passes the error to the merchant's event handler, then logs a warning and an analytics event for it.
 */
internal fun <T : SdkError> ComponentOptions.logMerchantError(
  sdkComponent: ParentComponent?,
  merchantError: T,
  sdkDisabled: Boolean,
  action: String?,
  error: String?,
) {
  // The listener is called before the callback event is logged, and that event is logged only when
  // a listener exists. The warning and error event below happen either way.
  this.eventHandler?.let {
    it.onError(this, merchantError)
    val callbackEvent = builder(EventName.MERCHANT_CALLBACK_CALLED)
      .withPayload(
        MerchantCallbackMethodPayload.create(
          SdkEventListener::class.java,
          "onError",
          merchantError.name,
        ),
      )
    sdkComponent?.logEvent(callbackEvent)
  }

  // For example, sdkDisabled true, action "load" and error "timeout" give "Vendor SDK is disabled
  // by config overrides for action: load. Error: timeout". With action and error both null, the
  // text ends at the period.
  val warningMessage = buildString {
    append("${if (sdkDisabled) "Vendor SDK is disabled by config overrides" else StringLookup.lookupStringFlagged(
      "14467"
    )}")
    append("${action?.let { " for action: $it" }.orEmpty()}.")
    append("${error?.let { " Error: $it" }.orEmpty()}")
  }

  warn(warningMessage)

  // The error name is "sdkDisabled" or a looked-up name, and loggedFrom records the runtime class
  // of the options object this is called on.
  val event = (if (sdkDisabled) errorBuilder("sdkDisabled", warningMessage) else errorBuilder(
    StringLookup.lookupStringFlagged("14468"),
    warningMessage
  ))
    .withParam("loggedFrom" to javaClass.name)
    .apply {
      // A blank but non-null action still appears in the warning text, but it is not added as a
      // param.
      if (!action.isNullOrBlank()) {
        withParam("action" to action)
      }
    }
  sdkComponent?.logEvent(event)
}
