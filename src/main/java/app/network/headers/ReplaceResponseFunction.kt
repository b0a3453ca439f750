/*
 * A function object that ignores the HttpResponse it receives and returns the stored
 * ByteReadChannel, since both branches on kind return the same channel.
 */
package app.network.headers

import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

public class ReplaceResponseFunction(
    private val response: ByteReadChannel,
    private val kind: Int,
) : Function1<HttpResponse?, ByteReadChannel?> {
    override fun invoke(receiver: HttpResponse?): ByteReadChannel? {
        when (kind) {
            0 -> return response
            else -> return response
        }
    }
}
