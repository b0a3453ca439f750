package app.sort2

import app.constraints.Dimension

open class MinSelector : KeyOrder(0) {

    companion object {
        /**
         * Return greater parameter from (a,b). If equals, return first parameter.
         */
        @JvmStatic
        fun max(a: Dimension, b: Dimension): Comparable<*> {
            // The return type is Comparable<*>, so callers must cast back to Dimension.
            return if (a >= b) a else b
        }
    }
}
