package app.config.remote

import xe.c_2

/**
 * Either part may be null, so each is checked before use.
 */
internal data class ConfigOverride(@field:c_2("condition") val condition: ConfigOverrideCondition?, @field:c_2("override") val `override`: OverrideSettings?)
