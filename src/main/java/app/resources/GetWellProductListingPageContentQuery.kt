package app.resources

import app.content.adapters.ContentQueryAdapters2
import app.content.adapters.EnvironmentInputAdapter5
import app.graphql.queries.CelebrationsContentByUidQuery
import app.resources.types.QueryType
import app.strings.ResourceStrings
import s3.b_2
import s3.d_2
import s3.g0_2
import s3.j_2
import s3.k0_2
import s3.s_2
import w3.g_2

data class GetWellProductListingPageContentQuery (

	val environment: String

) : k0_2<GetWellProductListingPageContentQuery.Data> {

	/**
	 * findContentByUID is nullable, so callers must handle a missing result.
	 */
	data class Data(val findContentByUID: FindContentByUID?) : g0_2.a_2 {

		override fun toString(): String =
				"Data(findContentByUID=" + findContentByUID + ResourceStrings.lookupStringFlagged("7237")
	}

	data class FindContentByUID (

		val brand: String?,

		val content: Any?

	) {

		override fun toString(): String =
				"FindContentByUID(brand=" + brand + ResourceStrings.lookupStringFlagged("7241") + content + ")"
	}

	override fun adapter(): b_2<Data> {
		return d_2.d(ContentQueryAdapters2.FindContentByUidDataAdapter, false)
	}

	override fun document(): String =
			OPERATION_DOCUMENT

	/**
	 * Equality rests on environment alone, matching hashCode, so two queries for the same
	 * environment are equal and hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetWellProductListingPageContentQuery) return false

		if (environment != other.environment) return false

		return true
	}

	override fun hashCode(): Int =
			environment.hashCode()

	/**
	 * A fixed literal kept apart from OPERATION_ID, which is looked up at runtime; changing one
	 * leaves the other as it is.
	 */
	override fun id(): String =
			"9a206bc23383ea5bbd317c7a2de309ca73f5a6bed644126f666ba18df263073a"

	override fun name(): String =
			ResourceStrings.lookupStringFlagged("7250")

	fun rootField() = j_2.a_2("data", QueryType.type)
			.c(CelebrationsContentByUidQuery.__root).b()

	/**
	 * Variables are written from this instance, so environment is the only value sent.
	 */
	override fun serializeVariables(writer: g_2, customScalarAdapters: s_2) =
			EnvironmentInputAdapter5.toJson(writer, customScalarAdapters, this)

	override fun toString(): String =
			"GetWellProductListingPageContentQuery(environment=" + environment + ResourceStrings.lookupStringFlagged("7251")

	companion object {
        val OPERATION_ID = ResourceStrings.lookupStringFlagged("7249")

        const val OPERATION_NAME = "GetWellProductListingPageContent"

		// Resolved on every access rather than stored.
		val OPERATION_DOCUMENT: String
			get() = ResourceStrings.lookupStringFlagged("7230")
	}
}
