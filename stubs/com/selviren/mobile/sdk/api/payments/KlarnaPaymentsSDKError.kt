package com.selviren.mobile.sdk.api.payments

import app.payment.core.SdkError

/**
 * Stand-in for the embedded payment SDK's payment error (the SDK is not in the tree): an
 * [SdkError] that [KlarnaPaymentView] reports.
 */
class KlarnaPaymentsSDKError(
    name: String,
    message: String,
    isFatal: Boolean,
    sessionId: String?,
) : SdkError(name, message, isFatal, sessionId)
