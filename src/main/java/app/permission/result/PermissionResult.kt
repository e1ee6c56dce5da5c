package app.permission.result

import app.strings.ResourceStrings

sealed class PermissionResult {

    /**
     *  Result for permissions that have been granted.
     */
    data class PermissionGranted(
        val permissions: List<GrantedPermission>
    ) : PermissionResult()

    data class PermissionDenied(
        /**
         *  Detail information of which permission is denied.
         *  @see DeniedPermission for detailed information
         */
        val permissions: List<DeniedPermission>,

        /**
         *  Determines if the dialog is cancelled.
         */
        val isCancelled: Boolean,

        /**
         *  Whether the user denied any of the requested permissions.
         */
        val isUserDeniedAnyPermission: Boolean = false,

        /**
         *  Whether the user denied the permission after the rationale was shown.
         */
        val isUserDeniedPermissionAfterRationale: Boolean = false
    ) : PermissionResult() {

        /**
         *  Determines if the app should display rationale view for user or not.
         */
        val shouldShowRationale: Boolean get() {
            // True when any denied permission asks for a rationale, or when the user denied
            // nothing; an empty list with no user denial still gives true.
            return permissions.any { it.shouldShowRationale } || !isUserDeniedAnyPermission
        }

        /**
         * Part of this text is looked up from ResourceStrings by key, so the output depends on
         * that lookup.
         */
        override fun toString(): String {
            return "PermissionDenied(permissions=$permissions, isCancelled=$isCancelled" +
                ResourceStrings.getString("12025") + isUserDeniedAnyPermission +
                ", isUserDeniedPermissionAfterRationale=$isUserDeniedPermissionAfterRationale)"
        }
    }
}
