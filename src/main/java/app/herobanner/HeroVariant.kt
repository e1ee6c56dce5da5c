package app.herobanner

/** The home page's hero banners; an A/B test's variation gives their order. */
enum class HeroVariant {
    ANDROID_HERO_1,
    ANDROID_HERO_1_VARIANT,
    BOTH_PLATFORMS_HERO_2,
    ANDROID_HERO_2_VARIANT,
    BOTH_PLATFORMS_HERO_3,
    ANDROID_HERO_3_VARIANT,
}
/** The home page's hero banners, in the orders that the hero A/B tests choose between. */
