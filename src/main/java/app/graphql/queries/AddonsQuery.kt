/*
 * Describes the addons lookup as Apollo compiled selections: one list-valued field with seven
 * arguments (five bound to operation variables, two fixed) and a sub-selection of one non-null
 * string field plus the addon group fragment. The nested list is declared before `__root` because
 * Kotlin initializes object properties from top to bottom, and `__root` reads it while being
 * built.
 */
package app.graphql.queries

import app.graphql.fragments.AddonGroupSelections
import app.resources.types.AddonGroupType
import app.resources.types.StringType
import app.strings.StringLookup
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object AddonsQuery {
    /**
     * The shared addon group selections apply only when the returned object's type is AddonGroup,
     * which is the only possible type listed.
     */
    private val findAddonsLegacy: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(StringLookup.get("9669"), StringType.type.notNull()).build(),
            CompiledFragment.Builder(
                "AddonGroup",
                listOf("AddonGroup")
            ).selections(AddonGroupSelections.__root).build()
        )

    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findAddonsLegacy", AddonGroupType.type.list()).arguments(
                listOf(
                    CompiledArgument.Builder("brand", CompiledVariable("brand")).build(),
                    CompiledArgument.Builder("categoryId", StringLookup.get("9670")).build(),
                    CompiledArgument.Builder("deliveryDate", CompiledVariable("deliveryDate")).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("id", CompiledVariable("partNumber")).build(),
                    CompiledArgument.Builder(StringLookup.get("9671"), "en-us").build(),
                    CompiledArgument.Builder("zipCode", CompiledVariable("zipCode")).build()
                )
            ).selections(findAddonsLegacy).build()
        )
}
