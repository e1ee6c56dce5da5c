package app.resources.types

import s3.i0_2

/**
 * Every field defaults to the same i0_2.a_2 value, so callers pass by name only the options they
 * set; as a data class, two equal option sets compare equal.
 */
data class ProductOptions(
    val page: i0_2<Int> = i0_2.a_2,
    val pageSize: i0_2<Int> = i0_2.a_2,
    val facets: i0_2<List<String>> = i0_2.a_2,
    val excludeFacets: i0_2<List<String>> = i0_2.a_2,
    val namedFacets: i0_2<List<String>> = i0_2.a_2,
    val orderBy: i0_2<SortOrder> = i0_2.a_2,
    val modelName: i0_2<String> = i0_2.a_2,
    val zipCode: i0_2<String> = i0_2.a_2,
    val locationType: i0_2<String> = i0_2.a_2,
    val deliveryDate: i0_2<String> = i0_2.a_2,
    val profileName: i0_2<String> = i0_2.a_2,
    val noRedirect: i0_2<Boolean> = i0_2.a_2,
    val useFallbackSearch: i0_2<Boolean> = i0_2.a_2,
    val suggestedTerm: i0_2<String> = i0_2.a_2,
    val priceRangeFilter: i0_2<FieldRanges> = i0_2.a_2,
    val modelRelevancy: i0_2<ModelRelevancy> = i0_2.a_2,
    val boosts: i0_2<List<FieldBoost>> = i0_2.a_2
)
