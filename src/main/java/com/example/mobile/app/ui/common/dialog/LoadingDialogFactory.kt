/*
 * Builds Material alert dialogs used as loading indicators, by default with the loading theme, the
 * loader layout, no title and not cancellable. create passes its arguments to newDialogBuilder and
 * only finishes the dialog, so callers needing further builder changes can call newDialogBuilder
 * directly.
 */
package com.example.mobile.app.ui.common.dialog

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import app.resources.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A factory for generating loading dialogs.
 */
object LoadingDialogFactory {
    fun create(
        currentContext: Context,
        @StyleRes theme: Int = R.style.Theme_App_Dialog_Alert_Loading,
        @StringRes title: Int = 0,
        @LayoutRes layout: Int = R.layout.dialog_general_loader,
        cancellable: Boolean = false,
    ): AlertDialog {
        return newDialogBuilder(currentContext, theme, title, layout, cancellable).create()
    }

    /** The default loading dialog: the loader layout, no title, not cancellable. */
    fun createWithDefaults(context: Context): AlertDialog = create(context)

    fun newDialogBuilder(
        currentContext: Context,
        @StyleRes theme: Int = R.style.Theme_App_Dialog_Alert_Loading,
        @StringRes title: Int = 0,
        @LayoutRes layout: Int = R.layout.dialog_general_loader,
        cancellable: Boolean = false,
    ): MaterialAlertDialogBuilder {
        val builder = MaterialAlertDialogBuilder(currentContext, theme)

        // A title of 0 means no title resource, so setTitle is skipped.
        if (title != 0) {
            builder.setTitle(title)
        }

        // With cancellable false, back presses and outside taps cannot dismiss the loader.
        return builder
            .setView(layout)
            .setCancelable(cancellable)
    }
}
