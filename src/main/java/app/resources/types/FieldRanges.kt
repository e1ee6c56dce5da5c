/*
 * Holds the values that FieldRangesAdapter writes. Both properties default to Absent, so any
 * property left unset is omitted.
 */
package app.resources.types

import com.apollographql.apollo3.api.Optional

data class FieldRanges(
  val fieldName: Optional<String?> = Optional.Absent,
  val ranges: Optional<List<PriceRange>?> = Optional.Absent,
)
