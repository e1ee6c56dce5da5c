package app.resources.types

import s3.f0_2

class ProductPageType {
    /**
     * Reading SectionType.type below initializes SectionType's companion first, if it is not
     * already.
     */
    companion object {
        // object type that implements SectionType
        val type: f0_2 = f0_2.a_2("ProductPage").b(listOf(SectionType.type)).a()
    }
}
