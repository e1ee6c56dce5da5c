package app.resources.types

import kotlin.collections.listOf
import s3.ObjectType

class HomePageType {

    companion object {

        /**
         * Declares that HomePage implements the type held in SectionType.type.
         */
        val type: ObjectType =
                ObjectType.Builder("HomePage").interfaces(listOf(SectionType.type)).build()
    }
}
