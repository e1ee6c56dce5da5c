/*
 * Jackson type token for deserializing a nullable RawSubscriptionNote payload.
 */
package app.subscription.repository

import app.billing.raw.RawSubscriptionNote
import com.fasterxml.jackson.core.type.TypeReference

class SubscriptionTypeToken : TypeReference<RawSubscriptionNote?>()
