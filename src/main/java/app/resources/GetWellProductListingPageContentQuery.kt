/*
 * Declares an Apollo GraphQL query that takes one environment variable and yields Data holding an
 * optional FindContentByUID with a brand and untyped content. Apollo uses document() for the
 * operation text, serializeVariables to write the variable and adapter() to parse the response
 * into Data. rootField supplies the compiled selection set from CelebrationsContentByUidQuery.
 * Several strings are fetched from ResourceStrings on each call rather than stored.
 */
package app.resources

import app.content.adapters.GetWellProductListingPageContentResponseAdapter as ContentQueryAdapters2
import app.content.adapters.EnvironmentInputAdapter5
import app.graphql.queries.CelebrationsContentByUidQuery
import app.resources.types.QueryType
import app.strings.ResourceStrings
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj

data class GetWellProductListingPageContentQuery (

	val environment: String

) : Query<GetWellProductListingPageContentQuery.Data> {

	data class Data(val findContentByUID: FindContentByUID?) : Query.Data {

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

	override fun adapter(): Adapter<Data> {
		// obj(false) wraps the data adapter as an unbuffered object adapter.
		return ContentQueryAdapters2.FindContentByUidDataAdapter.obj(false)
	}

	override fun document(): String =
			OPERATION_DOCUMENT

	/**
	 * Only environment takes part in equality, so two queries with the same environment are equal,
	 * matching hashCode below.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GetWellProductListingPageContentQuery) return false

		if (environment != other.environment) return false

		return true
	}

	override fun hashCode(): Int =
			environment.hashCode()

	override fun id(): String =
			"9a206bc23383ea5bbd317c7a2de309ca73f5a6bed644126f666ba18df263073a"

	override fun name(): String =
			ResourceStrings.lookupStringFlagged("7250")

	override fun rootField() = CompiledField.Builder("data", QueryType.type)
			.selections(CelebrationsContentByUidQuery.__root).build()

	/**
	 * Variable writing is delegated entirely to EnvironmentInputAdapter5, which receives this
	 * query instance.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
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
