/*
 * Holds the hero video loaded flag in a MutableStateFlow that starts false.
 */
package app.home

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class HomeHeroStateImpl : HomeHeroState , KoinComponent {
    override val homePageHeroVideoLoaded = MutableStateFlow(false)
}
