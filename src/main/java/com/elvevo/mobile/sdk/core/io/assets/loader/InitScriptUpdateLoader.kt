/*
 * Specializes AssetLoader for a string asset, passing every constructor argument unchanged to the
 * base class and overriding only errorKey.
 */
package com.elvevo.mobile.sdk.core.io.assets.loader

import app.sdk.core.di.ParentComponent
import io.obsalin.AssetName
import app.telvono.serializer.Serializer

internal class InitScriptUpdateLoader(
    parentComponent: ParentComponent?,
    parser: Serializer<String>,
    assetName: AssetName
) : AssetLoader<String>(parentComponent, parser, assetName) {
    override val errorKey: String = "failedToUpdateInitScript"
}
