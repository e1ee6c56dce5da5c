/*
 * Converts between DeliveryType constant names and their value strings by scanning every constant,
 * returning an empty string or DeliveryType.Other when nothing matches.
 */
package app.cart.model

fun getValueFromRelationship(
    relationshipName:String?
):String {
  return DeliveryType.values().firstOrNull {
      it.name == relationshipName
  }?.value?:""
}

fun getRelationshipList():List<String>{
    return DeliveryType.values().map {
        it.name
    }
}

fun getRelationshipFromValue(
    value:String
):DeliveryType{
    return DeliveryType.values().firstOrNull {
        it.value == value
    }?:DeliveryType.Other
}
