package app.resources.types

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to the same Optional.Absent value, so callers pass by name only the options they
 * set; as a data class, two equal option sets compare equal.
 */
data class ProductOptions(
    val page: Optional<Int> = Optional.Absent,
    val pageSize: Optional<Int> = Optional.Absent,
    val facets: Optional<List<String>?> = Optional.Absent,
    val excludeFacets: Optional<List<String>> = Optional.Absent,
    val namedFacets: Optional<List<String>> = Optional.Absent,
    val orderBy: Optional<SortOrder?> = Optional.Absent,
    val modelName: Optional<String> = Optional.Absent,
    val zipCode: Optional<String?> = Optional.Absent,
    val locationType: Optional<String?> = Optional.Absent,
    val deliveryDate: Optional<String> = Optional.Absent,
    val profileName: Optional<String> = Optional.Absent,
    val noRedirect: Optional<Boolean> = Optional.Absent,
    val useFallbackSearch: Optional<Boolean> = Optional.Absent,
    val suggestedTerm: Optional<String> = Optional.Absent,
    val priceRangeFilter: Optional<FieldRanges> = Optional.Absent,
    val modelRelevancy: Optional<ModelRelevancy> = Optional.Absent,
    val boosts: Optional<List<FieldBoost>> = Optional.Absent,
    val facetsToExclude: Optional<Boolean> = Optional.Absent,
    val prefetchPricingRequests: Optional<Boolean> = Optional.Absent
)
