/*
 * Supplies a fixed tab list: a shimmer item, then a placeholder.
 */
package app.shell.browser.view.ui.controls.navigation

internal fun allTabs(): List<OrderItemModels> = buildTabs()

private fun buildTabs(): List<OrderItemModels> = listOf(
    OrderItemModels.ShimmerItem,
    OrderItemModels.Placeholder,
)
