package app.support

/** Which way a carousel was swiped, as analytics names it. */
enum class SwipeDirection(val swipeDirectionName: String) {
    LEFT("left"),
    RIGHT("right"),
}

object SwipeDirectionCalculator {
    /**
     * Scrolling further into the carousel (a larger scroll percentage) is a swipe to the left;
     * back towards its start, a swipe to the right.
     */
    @JvmStatic
    fun getDirection(currentScrollPercentage: Double, newScrollPercentage: Double): SwipeDirection =
        if (newScrollPercentage >= currentScrollPercentage) SwipeDirection.LEFT else SwipeDirection.RIGHT
}
