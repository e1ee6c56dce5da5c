/*
 * Describes, as Apollo Kotlin compiled selections, which product fields a query asks for. __root
 * is the public tree that other selections embed. Its image and prices fields carry their own
 * nested lists, which pull in ProductImageSelections.__root and PriceFragment.__root through
 * inline fragments. All three lists are built once, when the object is first touched.
 */
package app.graphql.fragments

import app.strings.ResourceStrings
import app.resources.types.BooleanType
import app.resources.types.PriceType
import app.resources.types.ProductImageType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ProductFragment {
    /**
     * Sub-selection for image: a non-null string field named through ResourceStrings, plus an
     * inline fragment that adds the ProductImage fields only when the object's type is
     * ProductImage. It must stay above __root, because object properties initialise in declaration
     * order.
     */
    private val __image: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9793"), StringType.type.notNull()).build(),
            CompiledFragment.Builder("ProductImage", listOf("ProductImage")).selections(ProductImageSelections.__root).build(),
        )

    /**
     * Same shape as __image, but the inline fragment on Price reuses PriceFragment.__root.
     */
    private val __prices: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9793"), StringType.type.notNull()).build(),
            CompiledFragment.Builder("Price", listOf("Price")).selections(PriceFragment.__root).build(),
        )

    /**
     * Every top-level field here is nullable. Only the nested string fields inside image and
     * prices are non-null. prices is a list, so __prices applies to each element.
     */
    val __root: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("brand", StringType.type).build(),
            CompiledField.Builder("brandId", StringType.type).build(),
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9794"), StringType.type).build(),
            CompiledField.Builder("id", StringType.type).build(),
            CompiledField.Builder("partNumber", StringType.type).build(),
            CompiledField.Builder("legacyId", StringType.type).build(),
            CompiledField.Builder("name", StringType.type).build(),
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9795"), StringType.type).build(),
            CompiledField.Builder("longDescription", StringType.type).build(),
            CompiledField.Builder("isDefaultSku", BooleanType.type).build(),
            CompiledField.Builder("image", ProductImageType.type).selections(__image).build(),
            CompiledField.Builder("prices", PriceType.type.list()).selections(__prices).build(),
        )
}
