package app.resources.types

import app.strings.StringLookup
import s3.f0_2

class NamedListTypeA {
    /**
     * Reading SectionType.type below initializes SectionType's companion first, if it is not
     * already.
     */
    companion object {
        // object type that implements SectionType
        val type: f0_2 = f0_2.a_2(StringLookup.lookup("9719")).b(listOf(SectionType.type)).a()
    }
}
