package app.analytics.tracking

/** The variant of an A/B test that Apptimize assigned. */
enum class ApptimizeABTestVariant {
    BASELINE,
    VARIATION_1,
}

typealias ABTestVariant = ApptimizeABTestVariant
