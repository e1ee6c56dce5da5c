/*
 * Turns the hero 1 test's outcome into a hero order for ApptimizeABTestRepositoryImpl; baseline
 * resumes with an empty list, which the repository skips in favour of later tests or the default
 * order.
 */
package app.analytics.tracking

import app.herobanner.HeroVariant
import app.payload.ApptimizeVariantCallbackBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class Hero1VariantCallback(private val continuation: Continuation<List<HeroVariant>>) :
    ApptimizeVariantCallbackBase() {
    override fun baseline() {
        continuation.resume(emptyList())
    }

    /**
     * Default slots, with hero 1 replaced by its variant.
     */
    fun variation1() {
        continuation.resume(
            listOf(
                HeroVariant.ANDROID_HERO_1_VARIANT,
                HeroVariant.BOTH_PLATFORMS_HERO_2,
                HeroVariant.BOTH_PLATFORMS_HERO_3,
            ),
        )
    }

    /**
     * The first two default slots swapped.
     */
    fun variation2() {
        continuation.resume(
            listOf(
                HeroVariant.BOTH_PLATFORMS_HERO_2,
                HeroVariant.ANDROID_HERO_1,
                HeroVariant.BOTH_PLATFORMS_HERO_3,
            ),
        )
    }

    /**
     * The default order reversed.
     */
    fun variation3() {
        continuation.resume(
            listOf(
                HeroVariant.BOTH_PLATFORMS_HERO_3,
                HeroVariant.BOTH_PLATFORMS_HERO_2,
                HeroVariant.ANDROID_HERO_1,
            ),
        )
    }
}
