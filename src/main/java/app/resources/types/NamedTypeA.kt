package app.resources.types

import app.strings.StringLookup
import s3.f0_2

class NamedTypeA {
    companion object {
        /**
         * The name is looked up once, when this companion is first initialized.
         */
        val type: f0_2 = f0_2.a_2(StringLookup.lookup("9673")).a()
    }
}
