package app.resources.types

import s3.ObjectType

class AddonType {
    companion object {
        /**
         * Built once in the companion and shared by every reference to it.
         */
        val type: ObjectType = ObjectType.Builder("Addon").build()
    }
}
