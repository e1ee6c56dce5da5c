package ui.userbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base.ui.BindingFragment
import app.ui.binding.UserBarBinding2

/**
 * The home page's welcome bar: the greeting and the home message, over the background image that
 * the home screen hands it (the gift finder's image, else the welcome image).
 */
class UserBarFragment(private val imageUrl: String? = null) : BindingFragment<UserBarBinding2>() {

    private val viewModel: UserBarViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): UserBarBinding2 =
        UserBarBinding2.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.fragment = this
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made again from saved state has no image of its own and keeps the view model's.
        imageUrl?.let { viewModel.imageUrl.value = it }
        if (savedInstanceState == null) viewModel.getHomeMessages()
    }
}
