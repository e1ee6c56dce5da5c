/*
 * Carries the RawCategoryPageContent type so Jackson can read it at runtime.
 */
package app.category.repository

import app.content.raw.RawCategoryPageContent as RawCategoryPage
import com.fasterxml.jackson.core.type.TypeReference

class PayloadTypeReference : TypeReference<RawCategoryPage>()
