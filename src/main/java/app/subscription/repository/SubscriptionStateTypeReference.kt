/*
 * Jackson TypeReference targeting RawFAQContent, retained at runtime through subclassing.
 */
package app.subscription.repository

import app.content.raw.RawFAQContent
import com.fasterxml.jackson.core.type.TypeReference

class SubscriptionStateTypeReference: TypeReference<RawFAQContent>()
