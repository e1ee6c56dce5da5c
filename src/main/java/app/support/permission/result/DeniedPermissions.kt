package app.support.permission.result

import app.permission.result.DeniedPermission

/**
 *  True when any of the denied permissions asks for a rationale.
 */
fun List<DeniedPermission>.shouldShowRationale(): Boolean = any { it.shouldShowRationale }
