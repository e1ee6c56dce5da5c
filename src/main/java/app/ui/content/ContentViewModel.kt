/*
 * ViewModel that forwards every ContentCardState member to contentController, a
 * ContentCardViewModel by default.
 */
package app.ui.content

import androidx.lifecycle.ViewModel
import app.ui.location.ContentCardState
import app.ui.location.ContentCardViewModel

open class ContentViewModel(
    val contentController: ContentCardState = ContentCardViewModel()
) : ViewModel(), ContentCardState by contentController
