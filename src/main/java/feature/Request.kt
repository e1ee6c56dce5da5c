package feature

/**
 * Data class to provide request information inside a provided corresponding [RequestFactory].
 * @param id request id
 * @param url url for the request
 * @param headers headers that will be used in the request
 * @param body raw data that will be used in the request body
 * @param description useful description of the current request
 */
data class Request(
  val id: String,
  val description: String,
  val url: String,
  val headers: Map<String, String>,
  val body: ByteArray,
  val contentType: String?
)
