package app.resources.types

import s3.f0_2

class ContentListType {
    /**
     * Registered under the name "Content", not "ContentList"; SectionType initializes first.
     */
    companion object {
        // object type that implements SectionType
        val type: f0_2 = f0_2.a_2("Content").b(listOf(SectionType.type)).a()
    }
}
