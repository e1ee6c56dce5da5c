/*
 * Fetches a single SKU by id, brand and environment, all taken from operation variables, and
 * selects one field whose name comes from StringLookup. That field is an object of
 * SubscriptionsListType with three nullable lists: type strings, duration ints and interval ints.
 */
package app.graphql.queries

import app.resources.types.IntType
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import app.resources.types.SubscriptionsListType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

object SkuByIdQuery {
    /**
     * Lists of scalars take no sub-selection, so these three fields end the selection tree.
     */
    private val subscriptionsList: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("type", StringType.type.list()).build(),
            CompiledField.Builder("duration", IntType.type.list()).build(),
            CompiledField.Builder("interval", IntType.type.list()).build()
        )

    /**
     * Must stay after subscriptionsList, which it reads, and before `__root`, which reads it;
     * reordering them would leave a null reference during initialization.
     */
    private val findSkuById: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(StringLookup.get("9859"), SubscriptionsListType.type)
                .selections(subscriptionsList).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findSkuById", ProductSkuType.type).arguments(
                listOf(
                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("id")).build()
                )
            ).selections(findSkuById).build()
        )
}
