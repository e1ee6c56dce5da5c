package app.graphql.fragments

import app.strings.ResourceStrings
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import s3.j_2
import s3.k_2
import s3.l_2
import s3.p_2

object ProductSkuFragment {
    /**
     * Reuses ProductFragment.__root, so sku returns the same fields as a product. Keep this above
     * __root.
     */
    private val __sku: List<p_2> =
        listOf<p_2>(
            j_2.a_2("__typename", l_2.b(StringType.type)).b(),
            k_2.a_2("ProductSku", listOf("ProductSku")).b(ProductFragment.__root).a(),
        )

    val __root: List<p_2> =
        listOf<p_2>(
            j_2.a_2("skuPartNumber", StringType.type).b(),
            j_2.a_2(ResourceStrings.lookupStringFlagged("9806"), l_2.a(StringType.type)).b(),
            j_2.a_2("sku", ProductSkuType.type).c(__sku).b(),
            j_2.a_2("uid", StringType.type).b(),
        )
}
