/*
 * Jackson TypeReference whose subclassing keeps RawSubscriptionDisclaimerDetailContent available
 * at runtime for deserialization.
 */
package app.subscription.repository

import app.billing.raw.RawSubscriptionDisclaimerDetailContent
import com.fasterxml.jackson.core.type.TypeReference

class SubscriptionDurationTypeReference: TypeReference<RawSubscriptionDisclaimerDetailContent>()
