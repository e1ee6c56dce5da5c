/*
 * Collects the view model's home content and hands each list, null included, through two plain
 * forwarding calls to setHomeBlocks.
 */
package ui.home

suspend fun HomeScreenFragment.collectHomeContent() {
    viewModelOf().homeContent.collect { homeContent -> forwardHomeContent(homeContent) }
}

internal suspend fun HomeScreenFragment.forwardHomeContent(homeContent: List<*>?) {
    applyHomeContent(homeContent)
}

private suspend fun HomeScreenFragment.applyHomeContent(homeContent: List<*>?) {
    setHomeBlocks(homeContent)
}
