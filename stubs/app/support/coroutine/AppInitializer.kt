package app.support.coroutine

/**
 * Stand-in for the app's wrapper of the Qualtrics intercept SDK, which is not in the tree and is not served.
 * Its surveys (intercepts) and their rules come from Qualtrics' servers, which can't be reached here:
 * initialize keeps the brand and project, and no intercept is ever shown.
 */
object AppInitializer {
    private var brandId: String? = null
    private var projectId: String? = null

    fun initialize(brandId: String, projectId: String) {
        this.brandId = brandId
        this.projectId = projectId
    }

    /** A product listing's intercept for the page index shown (0 for the first); none is shown here. */
    fun setupAndDisplayInterceptForPLP(pageIndex: Int = 0) = Unit

    /** A screen's intercept with its custom properties, after a delay; none is shown here. */
    fun setupAndDisplayIntercept(interceptId: String, customProperties: Map<String, String>, delayMillis: Long) = Unit
}
