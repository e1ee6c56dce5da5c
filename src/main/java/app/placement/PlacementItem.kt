/*
 * Turns a PlacementConfigNode into a typed PlacementItem subclass chosen by the node's type
 * string, exposing only the fields that kind uses. create returns null when name is null or when
 * type matches none of the three handled constants. Each subclass copies its fields from the node
 * at construction and also keeps the whole node as configNode.
 */
package app.placement

sealed class PlacementItem(
    val type: PlacementType,
    val name: PlacementName,
    val configNode: PlacementConfigNode
) {
    companion object {
        fun create(node: PlacementConfigNode): PlacementItem? {
            return node.name?.let {
                // The name is resolved before the type is checked, so PlacementName.valueOf runs
                // even for nodes whose type later yields null.
                val placementName = PlacementName.valueOf(it)

                // node.type is compared to each constant's name by string equality, so the match
                // is case-sensitive and a null type falls to else.
                when (node.type) {
                    PlacementType.TEXT.name -> {
                        PlacementItem.TextItem(placementName, node)
                    }
                    PlacementType.ACTION.name -> {
                        ActionItem(placementName, node)
                    }
                    PlacementType.IMAGE.name -> {
                        PlacementItem.ImageItem(placementName, node)
                    }
                    else -> {
                        null
                    }
                }
            }
        }
    }

    class TextItem(name: PlacementName, node: PlacementConfigNode)
        : PlacementItem(PlacementType.TEXT, name, node) {
        val value = node.value
    }

    class ImageItem(name: PlacementName, node: PlacementConfigNode)
        : PlacementItem(PlacementType.IMAGE, name, node) {
        val alternativeText = node.alternativeText
        val url = node.url
    }

    class ActionItem(name: PlacementName, node: PlacementConfigNode)
        : PlacementItem(PlacementType.ACTION, name, node) {
        val label = node.label
        val url = node.url
    }
}
