// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package converter

import com.google.gson.Gson
import courier.MessagePayload
import java.lang.reflect.Type

/** Turns published objects into JSON bytes and received JSON bytes into objects, with Gson. */
class MessageAdapterFactory(private val gson: Gson = Gson()) {
    fun toPayload(value: Any): MessagePayload = MessagePayload.Bytes(gson.toJson(value).toByteArray(Charsets.UTF_8))

    fun fromPayload(payload: MessagePayload, type: Type): Any? = when (payload) {
        is MessagePayload.Bytes -> if (type == ByteArray::class.java) payload.bytes else gson.fromJson<Any?>(String(payload.bytes, Charsets.UTF_8), type)
    }
}
