/*
 * A concrete BaseWebComponent that adds nothing and forwards the optional parent component.
 */
package app.webview.client

import app.sdk.core.di.ParentComponent

class DefaultWebComponent(
    parentComponent: ParentComponent?,
) : BaseWebComponent(parentComponent)
