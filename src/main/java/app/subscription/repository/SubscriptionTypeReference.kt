/*
 * Jackson TypeReference naming RawSubscriptionCheckoutLegalDetailContent as the type to
 * deserialize into.
 */
package app.subscription.repository

import app.billing.raw.RawSubscriptionCheckoutLegalDetailContent
import com.fasterxml.jackson.core.type.TypeReference

class SubscriptionTypeReference: TypeReference<RawSubscriptionCheckoutLegalDetailContent>()
