/*
 * Navigation requests sent as UI events: go to a destination id with optional arguments and
 * options, navigate up, open a deep link URI, or go back.
 */
package app.main.helpers.events

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import app.strings.ResourceStrings

sealed class NavAction : UiEvent {

    data class Navigate(
        val destination: Int,
        val args: Bundle? = null,
        val navOptions: NavOptions? = null
    ) : NavAction() {

        override fun toString(): String {
            // The text before the destination comes from a string resource; the other fields are
            // appended inline.
            return ResourceStrings.getString("11832") + destination + ", args=$args, navOptions=$navOptions)"
        }
    }

    object NavigateUp : NavAction()

    data class DeepLink(
        val uri: Uri,
        val navOptions: NavOptions? = null
    ) : NavAction()

    object Back : NavAction()
}
