package app.ids

import java.util.UUID

/** New random ids (the reels analytics' session id). */
object IdGenerator {
    fun newId(): UUID = UUID.randomUUID()
}
