package app.config.remote

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * ConfigOverrideCondition holds the overrides for the different types of object.
 * Config will have overrides for different app, os, sdk or integration based on that.
 */
internal data class ConfigOverrideCondition(
    @SerializedName("app")
    val appOverrides: ArrayList<AppOverride>?,
    @SerializedName("os")
    val osOverrides: ArrayList<OSOverride>?,
    @SerializedName("sdk")
    val sdkOverrides: ArrayList<SDKOverride>?,
    @SerializedName("integration")
    val integrationOverrides: ArrayList<String>?,
)
