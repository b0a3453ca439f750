/*
 * Wraps a BHL2OrderTodoPayload as a PayloadBase; equals returns early for the same instance, then
 * payload equality decides, and hashCode returns the payload's hash unchanged.
 */
package app.payload2

import app.puja.booking.BHL2OrderTodoPayload

class Bhl2TodoItem(val payload: BHL2OrderTodoPayload,) : PayloadBase() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bhl2TodoItem) return false
        if (payload != other.payload) return false
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "Bhl2Todo(payload=$payload)"
    }
}
