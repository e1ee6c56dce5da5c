/*
 * Turns the hero 3 test's outcome into a hero order; its result counts only when tests 1 and 2
 * both returned baseline, and its own baseline leads to the default order.
 */
package app.analytics.tracking

import app.herobanner.HeroVariant
import app.payload.ApptimizeVariantCallbackBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class Hero3VariantCallback(private val continuation: Continuation<List<HeroVariant>>) :
    ApptimizeVariantCallbackBase() {
    override fun baseline() {
        continuation.resume(emptyList())
    }

    /**
     * The hero 3 variant keeps the third slot.
     */
    fun variation1() {
        continuation.resume(
            listOf(
                HeroVariant.ANDROID_HERO_1,
                HeroVariant.BOTH_PLATFORMS_HERO_2,
                HeroVariant.ANDROID_HERO_3_VARIANT,
            ),
        )
    }
}
