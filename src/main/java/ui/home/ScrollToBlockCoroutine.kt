/*
 * Scrolls the home content to a block, then marks the clickstream event as logged in the scroll
 * callback.
 */
package ui.home

import app.support.AssetReader

internal fun HomeScreenFragment.ScrollToBlockCoroutine(
    hasGiftFinder: Boolean,
    index: Int,
) {
    val binding = bindingOf()
    val mainScrollView = binding.scrollHomeContent
    // With a gift finder present, the child position shifts down by one, so index 3 picks child 2.
    val targetView =
        binding.containerHomeBlocks.getChildAt(
            if (hasGiftFinder) (index - 1) else index,
        )

    AssetReader.scrollToChild(
        scrollView = mainScrollView,
        targetChild = targetView,
    ) {
        if (viewModelOf().isClickstreamEventLogged.value.not()) {
            viewModelOf().isClickstreamEventLogged.value = true
        }
    }
}
