/*
 * Sizes grid cells by item type: positions whose type is 2, the value of
 * SearchResultTypes.TYPE_PRODUCT, take one column, and every other type fills the whole row.
 */
package app.ui.search.results

import androidx.recyclerview.widget.GridLayoutManager
import java.util.function.IntUnaryOperator

internal class ProductSpanSizeLookup :
    GridLayoutManager.SpanSizeLookup {

    private val spanCount: Int
    private val getItemType: IntUnaryOperator

    constructor(spanCount: Int, getItemType: IntUnaryOperator) : super() {
        this.spanCount = spanCount
        this.getItemType = getItemType
    }

    override fun getSpanSize(position: Int): Int {
        // With spanCount 3, three product cells share a row, while a header, footer or empty cell
        // takes all three columns.
        return if (getItemType.applyAsInt(position) == 2) {
            1
        } else {
            spanCount
        }
    }
}
