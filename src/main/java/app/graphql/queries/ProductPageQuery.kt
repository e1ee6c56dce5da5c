/*
 * Describes the product page query for a part number. It drills from the page through product and
 * its SKU list down to each SKU's personalization settings and their lines. The private lists nest
 * upward from __lines, each referenced by the next field out, so their declaration order mirrors
 * response depth and must be kept when adding levels. Only the personalization branch is selected;
 * no other product or SKU fields are requested.
 */
package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.BooleanType
import app.resources.types.IntType
import app.resources.types.PersonalizationLineType
import app.resources.types.PersonalizationType
import app.resources.types.ProductBaseType
import app.resources.types.ProductPageType
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object ProductPageQuery {
    /**
     * Each personalization line carries its number, a maxChars limit and one more string field
     * named through ResourceStrings. All three are nullable.
     */
    private val __lines: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("lineNumber", IntType.type).build(),
            CompiledField.Builder("maxChars", IntType.type).build(),
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9775"), StringType.type).build(),
        )

    /**
     * The last field, named through ResourceStrings, is a list of personalization lines, and each
     * one is expanded with __lines.
     */
    private val __personalization: List<CompiledSelection> =
        listOf<CompiledSelection>(
            CompiledField.Builder("personalizationDefDesign", StringType.type).build(),
            CompiledField.Builder("personalizationTemplate", StringType.type).build(),
            CompiledField.Builder("personalizationAllowed", BooleanType.type).build(),
            CompiledField.Builder("indicator", StringType.type).build(),
            CompiledField.Builder(ResourceStrings.lookupStringFlagged("9776"), PersonalizationLineType.type.list()).selections(__lines).build(),
        )

    /**
     * Applied to every element of the productSkus list; it requests personalization and nothing
     * else about a SKU.
     */
    private val __productSkus: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("personalization", PersonalizationType.type).selections(__personalization).build(),
        )

    private val __product: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("productSkus", ProductSkuType.type.list()).selections(__productSkus).build(),
        )

    private val __findProductPageByPartNumber: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("product", ProductBaseType.type).selections(__product).build(),
        )

    /**
     * Four variable arguments: the first takes a ResourceStrings name shared by its variable,
     * followed by environment, locale and partNumber. Locale is a variable here, whereas
     * ContentByUidQuery and FindContentQuery fix it to en-us.
     */
    val __root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("findProductPageByPartNumber", ProductPageType.type).arguments(
                listOf<CompiledArgument>(
                    CompiledArgument.Builder(ResourceStrings.lookupStringFlagged("9777"), CompiledVariable(ResourceStrings.lookupStringFlagged("9777"))).build(),
                    CompiledArgument.Builder("environment", CompiledVariable("environment")).build(),
                    CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
                    CompiledArgument.Builder("partNumber", CompiledVariable("partNumber")).build(),
                ),
            ).selections(__findProductPageByPartNumber).build(),
        )
}
