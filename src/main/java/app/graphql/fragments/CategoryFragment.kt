/*
 * Lists the compiled selections of the home page category fragment: the category id and its
 * products. Each product carries __typename and the fields from ProductDetailSelections' root.
 */
package app.graphql.fragments

import app.resources.types.ProductBaseType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The categoryFieldsHomePage fragment on Category: { id products { __typename ...productFields } }.
 */
object CategoryFragment {
    /**
     * Declared before __root because object properties initialize in order, and __root reads this
     * list.
     */
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder("ProductBase", listOf("ProductBase")).selections(ProductDetailSelections.__root).build(),
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("products", ProductBaseType.type.list()).selections(__products).build(),
    )
}
