/*
 * Keeps weakly held permission handlers and, for each request, works out which permissions are
 * still denied. It then either answers at once or passes the request to the newest handler that
 * can take it. Each outcome is logged as an analytics event and a log line before the callback
 * runs. Register and unregister check the list with contains on a fresh WeakValueRef, so whether
 * duplicates are caught depends on WeakValueRef equality.
 */
package f42acb252.q129f4cc3.le62cf2ed.z0f803a8c.y95b73596.i526cf0a4.permissions

import com.app.mobile.sdk.checkout.ApplicationHolder

import app.analytics.payload.EventData

import app.sdk.core.di.ParentComponent
import app.sdk.core.di.createEvent
import app.sdk.core.di.logEvent

import com.app.mobile.sdk.core.analytics.Analytics.EventName

import app.util.WeakReferenceDelegate
import app.util.WeakValueRef
import app.payment.mobile.sdk.core.util.external.PermissionManager

import com.app.mobile.sdk.core.logging.debug
import com.app.mobile.sdk.core.logging.error

/**
 * Permissions controller handles incoming permissions requests and routes them to the appropriate handlers
 */
internal class PermissionsController(parentComponent: ParentComponent) : ParentComponent {

    override var parentComponent: ParentComponent by WeakReferenceDelegate(parentComponent)

    // Handlers
    private var handlers: MutableList<WeakValueRef<PermissionHandler>> = ArrayList()

    // Most recently registered handlers are asked first
    private fun findAvailableHandler(): PermissionHandler? {
        // Walks a reversed copy, so the last registered handler is asked first. Entries whose
        // referent is gone yield null and are skipped, but they stay in the list.
        for (weakRef in handlers.toList().reversed()) {
            val handler = weakRef.get()
            if (handler != null && handler.canHandlePermissions()) {
                return handler
            }
        }
        return null
    }

    fun registerHandler(handler: PermissionHandler) {
        val weakRef = WeakValueRef(handler)
        if (!handlers.contains(weakRef)) {
            logEvent(createEvent(EventName.PERMISSION_REGISTERED_HANDLER))
            debug("Registered permission handler: ${handler::class.java.simpleName}")
            handlers.add(weakRef)
        }
    }

    fun unregisterHandler(handler: PermissionHandler) {
        val weakRef = WeakValueRef(handler)
        if (handlers.contains(weakRef)) {
            logEvent(createEvent(EventName.PERMISSION_UNREGISTERED_HANDLER))
            debug("Unregistered permission handler: ${handler::class.java.simpleName}")
            handlers.remove(weakRef)
        }
    }

    fun requestPermissions(permissions: Collection<String>, resultCallback: PermissionResultCallback) {
        logEvent(createEvent(EventName.PERMISSIONS_REQUEST).withPayload(EventData(
                permissions, null, null
        )))
        debug("Request permissions: $permissions")
        // Find available handler
        val handler = findAvailableHandler()
        // Fetch the context to check on permissions
        val context = ApplicationHolder.get() ?: handler?.context
        // Check for not granted permissions
        val permissionsArray = permissions.toTypedArray()
        // With no context from ApplicationHolder or the handler, every requested permission is
        // treated as not granted. An empty request gives an empty array here, so the callback gets
        // true even when no handler exists.
        val notGrantedPermissions = context?.let {
            PermissionManager.getDeniedPermissions(it, permissionsArray)
        } ?: permissionsArray
        // Return result callback
        if (notGrantedPermissions.isEmpty()) {
            logEvent(createEvent(EventName.PERMISSIONS_ALREADY_GRANTED).withPayload(EventData(
                    permissions,
                    permissions,
                    null
            )))
            debug("Already granted permissions: $permissions")
            resultCallback.onResult(true)
        } else if (handler != null) {
            // The handler is called only when hasPermissions passes for the denied set, or when
            // there is no context to check. It receives the full requested array, not just the
            // denied subset.
            if (context != null && !PermissionManager.hasPermissions(context, notGrantedPermissions)) {
                // The payload holds the requested permissions, those already granted (requested
                // minus denied), and the denied ones.
                logEvent(createEvent(EventName.PERMISSIONS_NOT_DECLARED).withPayload(EventData(
                        permissions,
                        permissions subtract notGrantedPermissions.toList(),
                        notGrantedPermissions.asList()
                )))
                error("Permissions not declared: ${notGrantedPermissions.contentToString()}")
                resultCallback.onResult(false)
            } else {
                handler.onPermissionsRequired(permissionsArray, resultCallback)
            }
        } else {
            // Reached only when at least one permission is denied and no live handler accepts, so
            // the request is answered with false.
            logEvent(createEvent(EventName.PERMISSIONS_MISSING_HANDLER))
            error("Missing permissions handler.")
            // We don't have any available handler, so lets return result
            resultCallback.onResult(false)
        }
    }

}
