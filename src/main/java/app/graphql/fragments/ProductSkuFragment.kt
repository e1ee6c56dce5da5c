/*
 * Describes a product SKU selection whose nested sku field embeds the whole ProductFragment tree,
 * so any field added there also appears under sku here. Reading __root forces ProductFragment to
 * initialise first.
 */
package app.graphql.fragments

import app.strings.ResourceStrings
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductSkuFragment {
    /**
     * The inline fragment applies ProductFragment.__root only when the runtime type of sku is
     * ProductSku.
     */
    private val __sku: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("ProductSku", listOf("ProductSku")).selections(ProductFragment.__root).build(),
        )

    /**
     * The field named through ResourceStrings is a nullable list of strings; the other three are
     * single nullable values.
     */
    val __root: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("skuPartNumber", StringType.type).build(),
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9806"), StringType.type.list()).build(),
            CompiledField.Builder("sku", ProductSkuType.type).selections(__sku).build(),
            CompiledField.Builder("uid", StringType.type).build(),
        )
}
