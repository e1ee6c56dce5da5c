package app.core.ui.theming.fonts

/** Stand-in for the font of a Qualtrics intercept theme (the SDK is neither in the tree nor served): its size. */
data class Font(val size: Int)
