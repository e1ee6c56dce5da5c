package app.ui.detailheader

import app.cart.model.Product4
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Product4? → Boolean?.
 * If product is null, pass null downstream.
 * If product != null, call the ViewModel to compute the flag.
 */
internal class ALTFLAGCollector(
    private val real: FlowCollector<Boolean?>,
    private val viewModel: DetailHeaderViewModel,
) : FlowCollector<Product4?> {

    override suspend fun emit(value: Product4?) {
        // A null product gives null, not false, so downstream can tell "no product" apart from a
        // negative flag; isShowAddon2 only ever sees non-null products.
        val result: Boolean? =
            if (value == null) null else viewModel.isShowAddon2(value)

        real.emit(result)
    }
}
