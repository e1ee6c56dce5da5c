package app.resources.types

import app.strings.StringLookup
import s3.t_2

class IdType {
    companion object {
        /**
         * Unlike the other scalars, the second argument comes from StringLookup, not a literal.
         */
        val type: t_2 = t_2("ID", StringLookup.lookup("9772"))
    }
}
