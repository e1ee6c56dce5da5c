package app.analytics.tracking

/** The Apptimize A/B tests that the app runs, each under its name. */
enum class ApptimizeABTestName : HasApptimizeABTestName {
    HERO_1_VARIANT_TEST,
    HERO_2_VARIANT_TEST,
    HERO_3_VARIANT_TEST,
    SIGN_IN_ON_LAUNCH_TEST,
    SIGN_IN_PRE_CHECKOUT_TEST;

    override fun apptimizeABTestName(): String = name
}
