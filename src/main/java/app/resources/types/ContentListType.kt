package app.resources.types

import hi.p_2
import com.apollographql.apollo3.api.ObjectType

class ContentListType {
    /**
     * Registered under the name "Content", not "ContentList"; SectionType initializes first.
     */
    companion object {
        // object type that implements SectionType
        val type: ObjectType = ObjectType.Builder("Content").interfaces(p_2.e(SectionType.type)).build()
    }
}
