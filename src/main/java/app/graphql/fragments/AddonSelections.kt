/*
 * Describes, as Apollo compiled selections, which fields the addon fragment asks for. The two
 * private lists are nested selection sets. Each asks for a non-null __typename and spreads a
 * shared fragment's root selections onto the child object. This way image reuses
 * ProductImageSelections and prices reuses PriceFragment instead of repeating their fields.
 */
package app.graphql.fragments

import app.resources.types.BooleanType
import app.resources.types.PriceType
import app.resources.types.ProductImageType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The addonFields fragment on Addon, as AddonFields and its adapter read it: the sku's own fields, image with
 * productImageFields, prices with addonPriceFields, rank and ageVerifyFlag.
 */
object AddonSelections {
    /**
     * Only the image field uses this list. It must stay declared before __root, because object
     * properties initialize in order and __root reads it.
     */
    private val __image: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("ProductImage", listOf("ProductImage")).selections(ProductImageSelections.__root).build(),
    )

    private val __prices: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("Price", listOf("Price")).selections(PriceFragment.__root).build(),
    )

    /**
     * Every top-level scalar here is nullable; only the nested __typename fields are notNull.
     * prices is a list of Price objects built from __prices.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("brand", StringType.type).build(),
        CompiledField.Builder("brandId", StringType.type).build(),
        CompiledField.Builder("productType", StringType.type).build(),
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("partNumber", StringType.type).build(),
        CompiledField.Builder("legacyId", StringType.type).build(),
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("shortDescription", StringType.type).build(),
        CompiledField.Builder("image", ProductImageType.type).selections(__image).build(),
        CompiledField.Builder("prices", PriceType.type.list()).selections(__prices).build(),
        CompiledField.Builder("rank", StringType.type).build(),
        CompiledField.Builder("ageVerifyFlag", BooleanType.type).build(),
    )
}
