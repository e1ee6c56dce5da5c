package app.herobanner

/** The home page's hero banners, in the orders that the hero A/B tests choose between. */
enum class HeroVariant {
    ANDROID_HERO_1,
    ANDROID_HERO_1_VARIANT,
    ANDROID_HERO_2_VARIANT,
    ANDROID_HERO_3_VARIANT,
    BOTH_PLATFORMS_HERO_2,
    BOTH_PLATFORMS_HERO_3,
}
