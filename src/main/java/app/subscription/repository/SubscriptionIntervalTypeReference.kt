/*
 * Jackson TypeReference that keeps RawSubscriptionContent as its runtime target type.
 */
package app.subscription.repository

import app.billing.raw.RawSubscriptionContent
import com.fasterxml.jackson.core.type.TypeReference

class SubscriptionIntervalTypeReference: TypeReference<RawSubscriptionContent>()
