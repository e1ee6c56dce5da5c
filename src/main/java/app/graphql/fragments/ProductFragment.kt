package app.graphql.fragments

import app.strings.ResourceStrings
import app.resources.types.BooleanType
import com.store.data.graphql.type.PriceType
import app.resources.types.ProductImageType
import app.resources.types.StringType
import s3.j_2
import s3.k_2
import s3.l_2
import s3.p_2

/**
 * ProductSkuFragment nests __root inside its sku selection, so fields added or removed here change
 * that fragment as well.
 */
object ProductFragment {
    /**
     * Must stay above __root, which reads it while the object initializes.
     */
    private val __image: List<p_2> =
        listOf<p_2>(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9793"), l_2.b(StringType.type)).b(),
            k_2.a_2("ProductImage", listOf("ProductImage")).b(ProductImageSelections.__root).a(),
        )

    /**
     * Also declared ahead of __root, because the prices entry there reads it.
     */
    private val __prices: List<p_2> =
        listOf<p_2>(
            j_2.a_2(ResourceStrings.lookupStringFlagged("9793"), l_2.b(StringType.type)).b(),
            k_2.a_2("Price", listOf("Price")).b(PriceFragment.__root).a(),
        )

    val __root: List<p_2> =
        listOf<p_2>(
            j_2.a_2("brand", StringType.type).b(),
            j_2.a_2("brandId", StringType.type).b(),
            j_2.a_2(ResourceStrings.lookupStringFlagged("9794"), StringType.type).b(),
            j_2.a_2("id", StringType.type).b(),
            j_2.a_2("partNumber", StringType.type).b(),
            j_2.a_2("legacyId", StringType.type).b(),
            j_2.a_2("name", StringType.type).b(),
            j_2.a_2(ResourceStrings.lookupStringFlagged("9795"), StringType.type).b(),
            j_2.a_2("longDescription", StringType.type).b(),
            j_2.a_2("isDefaultSku", BooleanType.type).b(),
            j_2.a_2("image", ProductImageType.type).c(__image).b(),
            j_2.a_2("prices", l_2.a(PriceType.type)).c(__prices).b(),
        )
}
