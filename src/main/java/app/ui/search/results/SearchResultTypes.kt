package app.ui.search.results

/**
 * A container of type integers used to define search result list cell behaviors.
 */
object SearchResultTypes {
    const val TYPE_HEADER = 1
    /**
     * ProductSpanSizeLookup compares against the literal 2, not this constant.
     */
    const val TYPE_PRODUCT = 2
    const val TYPE_FOOTER = 3
    const val TYPE_FOOTER_LOADING = 4
    const val TYPE_EMPTY = 5
}
