/*
 * Wraps the callback-based SdkFacade.runTest in suspend functions. Each call starts a test with a
 * callback object, and suspendCoroutine parks the coroutine until that callback resumes it with a
 * result. Hero ordering runs three tests concurrently and keeps the first non-empty list in test
 * order. Errors other than cancellation fall back to a fixed default order.
 */
package app.analytics.tracking

import app.herobanner.HeroVariant
import app.payload.SdkFacade
import java.util.concurrent.CancellationException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ApptimizeABTestRepositoryImpl : ApptimizeVariantSource {

    /**
     * Fallback order, used when all three tests report baseline or the lookup throws.
     */
    private fun getDefaultHeroVariantist(): List<HeroVariant> = listOf(
        HeroVariant.ANDROID_HERO_1,
        HeroVariant.BOTH_PLATFORMS_HERO_2,
        HeroVariant.BOTH_PLATFORMS_HERO_3,
    )

    // Runs the three hero tests together; a baseline yields an empty list, so the first
    // test that picked a variation decides the order, else the default order is used.
    private suspend fun getHeroVariantList() = coroutineScope {
        // awaitAll keeps list order, so test 1 outranks test 2: if test 1 is baseline and test 2
        // picks its variation2, the result is ANDROID_HERO_1, BOTH_PLATFORMS_HERO_3,
        // BOTH_PLATFORMS_HERO_2.
        listOf(
            async {
                // The coroutine stays suspended until the callback calls resume; a second resume
                // on the same continuation throws IllegalStateException.
                suspendCoroutine<List<HeroVariant>> { continuation ->
                    SdkFacade.runTest(
                        ApptimizeABTestName.HERO_1_VARIANT_TEST.apptimizeABTestName(),
                        Hero1VariantCallback(continuation),
                    )
                }
            },
            async {
                suspendCoroutine<List<HeroVariant>> { continuation ->
                    SdkFacade.runTest(
                        ApptimizeABTestName.HERO_2_VARIANT_TEST.apptimizeABTestName(),
                        Hero2VariantCallback(continuation),
                    )
                }
            },
            async {
                suspendCoroutine<List<HeroVariant>> { continuation ->
                    SdkFacade.runTest(
                        ApptimizeABTestName.HERO_3_VARIANT_TEST.apptimizeABTestName(),
                        Hero3VariantCallback(continuation),
                    )
                }
            },
        )
            .awaitAll()
            .filter { it.isNotEmpty() }
            .firstOrNull() ?: getDefaultHeroVariantist()
    }

    override suspend fun getApptimizeABTestHeroVariantList(): List<HeroVariant> {
        return try {
            getHeroVariantList()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled caller is not answered with the default
            // list.
            if (e is CancellationException) {
                throw e
            } else {
                getDefaultHeroVariantist()
            }
        }
    }

    override suspend fun getApptimizeABTestVariant(
        apptimizeABTestName: HasApptimizeABTestName
    ): ApptimizeABTestVariant {
        // The result is whichever variant the callback resumes with; nothing here falls back on
        // failure.
        return suspendCoroutine { continuation ->
            SdkFacade.runTest(
                apptimizeABTestName.apptimizeABTestName(),
                ApptimizeVariantCallback(continuation),
            )
        }
    }
}
