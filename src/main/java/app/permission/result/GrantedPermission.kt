package app.permission.result

/**
 *  A requested permission that the user has granted.
 */
data class GrantedPermission(
    val permission: String
)
