/*
 * Suspending lookups for one A/B test's variant and a list of hero variants.
 */
package app.analytics.tracking

import app.herobanner.HeroVariant

interface ApptimizeVariantSource {
    suspend fun getApptimizeABTestVariant(apptimizeABTestName: HasApptimizeABTestName): ABTestVariant
    suspend fun getApptimizeABTestHeroVariantList(): List<HeroVariant>
}
