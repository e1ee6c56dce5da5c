/*
 * Labels a string parameter map with the componentStatus type; everything else is inherited from
 * ParamsPayload.
 */
package app.bridge.payload

class ComponentStatusPayload(
    params: Map<String, String>
) : ParamsPayload(params) {

    private val typeName = "componentStatus"

    override fun getType(): String {
        return typeName
    }
}
