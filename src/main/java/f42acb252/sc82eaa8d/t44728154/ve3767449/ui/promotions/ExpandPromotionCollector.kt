/*
 * Maps each expand flag to the right-side image text: "up" when expanded, otherwise the string
 * StringLookup returns for a fixed key.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.promotions

import kotlinx.coroutines.flow.FlowCollector
import app.strings.StringLookup

internal class ExpandPromotionCollector(
    private val viewModel: PromotionsSavingsViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.textRightImg.value = "up"
        } else {
            viewModel.textRightImg.value = StringLookup.lookupStringFlagged("10228")
        }
    }
}
