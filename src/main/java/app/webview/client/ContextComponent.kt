/*
 * Extends BaseComponent with an Android Context, passing the optional parent component up.
 */
package app.webview.client

import android.content.Context
import app.sdk.core.di.ParentComponent

open class ContextComponent(
    parentComponent: ParentComponent?,
    val context: Context,
) : BaseComponent(parentComponent)
