package app.graphql.queries

import app.strings.ResourceStrings
import app.resources.types.BooleanType
import app.resources.types.IntType
import app.resources.types.PersonalizationLineType
import app.resources.types.PersonalizationType
import app.resources.types.ProductBaseType
import com.store.data.graphql.type.ProductPageType
import app.resources.types.ProductSkuType
import app.resources.types.StringType
import s3.i_2
import s3.j_2
import s3.l_2
import s3.p_2
import s3.r_2

/**
 * Selects only personalization data, reached through product, productSkus, personalization and
 * then the lines list.
 */
object ProductPageQuery {
    /**
     * Innermost list, declared first because each outer list reads the one above it during
     * initialization.
     */
    private val __lines: List<p_2> =
        listOf<p_2>(
            j_2.a_2("lineNumber", IntType.type).b(),
            j_2.a_2("maxChars", IntType.type).b(),
            j_2.a_2(ResourceStrings.lookupStringFlagged("9775"), StringType.type).b(),
        )

    private val __personalization: List<p_2> =
        listOf<p_2>(
            j_2.a_2("personalizationDefDesign", StringType.type).b(),
            j_2.a_2("personalizationTemplate", StringType.type).b(),
            j_2.a_2("personalizationAllowed", BooleanType.type).b(),
            j_2.a_2("indicator", StringType.type).b(),
            j_2.a_2(ResourceStrings.lookupStringFlagged("9776"), l_2.a(PersonalizationLineType.type)).c(__lines).b(),
        )

    /**
     * Each wrapper holds one field, so the response nests four levels before reaching lines.
     */
    private val __productSkus: List<p_2> =
        listOf(
            j_2.a_2("personalization", PersonalizationType.type).c(__personalization).b(),
        )

    private val __product: List<p_2> =
        listOf(
            j_2.a_2("productSkus", l_2.a(ProductSkuType.type)).c(__productSkus).b(),
        )

    private val __findProductPageByPartNumber: List<p_2> =
        listOf(
            j_2.a_2("product", ProductBaseType.type).c(__product).b(),
        )

    /**
     * partNumber picks the page. The first argument takes its name and value from one lookup, so
     * the two stay paired.
     */
    val __root: List<p_2> =
        listOf(
            j_2.a_2("findProductPageByPartNumber", ProductPageType.type).a(
                listOf<i_2>(
                    i_2.a_2(ResourceStrings.lookupStringFlagged("9777"), r_2(ResourceStrings.lookupStringFlagged("9777"))).a(),
                    i_2.a_2("environment", r_2("environment")).a(),
                    i_2.a_2("locale", r_2("locale")).a(),
                    i_2.a_2("partNumber", r_2("partNumber")).a(),
                ),
            ).c(__findProductPageByPartNumber).b(),
        )
}
