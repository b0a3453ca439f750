/*
 * Engine factory object: a builds a d_2, applies the caller's block to it and wraps the result in
 * c_2. Every a_2 compares equal, and it prints as "CIO".
 */
package io.ktor.client.engine.cio

/**
 * Factory for the CIO-based HTTP client engine.
 */
public object a_2 : j50.h<d_2> {
    override fun a(block: d_2.() -> Unit): j50.b_2 = c_2(d_2().apply(block))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is a_2) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 1717340481

    override fun toString(): String = "CIO"
}
