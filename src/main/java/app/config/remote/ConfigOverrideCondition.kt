package app.config.remote

import java.util.ArrayList
import xe.c_2

/**
 * ConfigOverrideCondition holds the overrides for the different types of object.
 * Config will have overrides for different app, os, sdk or integration based on that.
 */
data class ConfigOverrideCondition(
    @c_2("app")
    val appOverrides: ArrayList<AppOverride>?,
    @c_2("os")
    val osOverrides: ArrayList<OSOverride>?,
    @c_2("sdk")
    val sdkOverrides: ArrayList<SDKOverride>?,
    @c_2("integration")
    val integrationOverrides: ArrayList<String>?,
)
