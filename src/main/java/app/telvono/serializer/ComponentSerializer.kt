/*
 * Uses strings as their own serialized form: encode and decode both return their input unchanged,
 * and the parent component is stored through WeakReferenceDelegate.
 */
package app.telvono.serializer

import app.sdk.core.di.ParentComponent
import app.util.WeakReferenceDelegate

internal class ComponentSerializer(parentComponent: ParentComponent) : Serializer<String> {

    override var parentComponent: ParentComponent by WeakReferenceDelegate(parentComponent)

    override fun encode(data: String) = data
    override fun decode(data: String) = data
}
