/*
 * Describes the wrap-up lookup: a list-valued field keyed by a fixed key from StringLookup, with
 * brand and environment from operation variables and locale fixed to en-us. Each element selects
 * its non-null __typename plus the shared ProductSkuFragment selections, which apply only when the
 * type matches the single looked-up type condition.
 */
package app.graphql.queries

import app.graphql.fragments.ProductSkuFragment
import app.resources.types.StringType
import app.resources.types.WrapUpType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object WrapUpsByKeyQuery {
    /**
     * Built in a run block so that StringLookup is called once for the fragment's type. If that
     * lookup throws, initializing the object fails and the query cannot be used.
     */
    private val findWrapUpsByKey: List<CompiledSelection> = run {
        val typenameField = CompiledField.Builder("__typename", StringType.type.notNull()).build()
        // The type condition is also the only possible type of the fragment.
        val typeCondition = StringLookup.get("9886")
        listOf(
            typenameField,
            CompiledFragment.Builder(
                typeCondition,
                listOf(typeCondition)
            ).selections(ProductSkuFragment.__root).build()
        )
    }

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findWrapUpsByKey", WrapUpType.type.list())
                .arguments(
                    listOf(
                        CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                        CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                        CompiledArgument.Builder("key", StringLookup.get("9887")).build(),
                        CompiledArgument.Builder("locale", "en-us").build()
                    )
                ).selections(findWrapUpsByKey).build()
        )
}
