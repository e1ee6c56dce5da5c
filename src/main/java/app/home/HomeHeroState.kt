package app.home

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tells whether the home page hero video has loaded.
 * */
interface HomeHeroState {
    /**
     * Mutable so any holder can update it once the video loads.
     */
    val homePageHeroVideoLoaded: MutableStateFlow<Boolean>
}
