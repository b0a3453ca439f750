// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package courier

import adapter.StreamAdapterFactory
import client.MqttClient
import com.obvaria.courier.annotation.Data
import com.obvaria.courier.annotation.Path
import com.obvaria.courier.annotation.Receive
import com.obvaria.courier.annotation.Send
import com.obvaria.courier.annotation.Subscribe
import com.obvaria.courier.annotation.Unsubscribe
import converter.MessageAdapterFactory
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type

/**
 * Makes an implementation of a service interface whose methods carry Send, Subscribe, Receive or
 * Unsubscribe: each call goes to the configuration's client, with the topic's "{name}" placeholders
 * filled from the parameters annotated Path("name").
 */
class ServiceFactory(val configuration: Configuration) {

    class Configuration(
        val client: MqttClient,
        val streamAdapterFactories: List<StreamAdapterFactory>,
        val messageAdapterFactories: List<MessageAdapterFactory>,
        val logger: Logger,
    )

    inline fun <reified T : Any> createService(): T = createService(T::class.java)

    fun <T : Any> createService(service: Class<T>): T {
        require(service.isInterface) { "${service.name} is not an interface" }
        return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            when (method.name) {
                "equals" -> if (method.parameterCount == 1) proxy === args?.get(0) else call(method, args)
                "hashCode" -> if (method.parameterCount == 0) System.identityHashCode(proxy) else call(method, args)
                "toString" -> if (method.parameterCount == 0) "${service.name} service" else call(method, args)
                else -> call(method, args)
            }
        })
    }

    private fun call(method: Method, args: Array<out Any?>?): Any? {
        val client = configuration.client
        method.getAnnotation(Send::class.java)?.let { send ->
            val dataIndex = method.parameterAnnotations.indexOfFirst { list -> list.any { it is Data } }
            val data = args?.getOrNull(dataIndex) ?: throw IllegalArgumentException("${method.name}: no @Data argument")
            client.send(topic(send.topic, method, args), messageAdapter().toPayload(data), send.qos)
            return null
        }
        method.getAnnotation(Subscribe::class.java)?.let { subscribe ->
            val topic = topic(subscribe.topic, method, args)
            client.subscribe(topic, subscribe.qos)
            return stream(method, topic)
        }
        method.getAnnotation(Receive::class.java)?.let { receive ->
            return stream(method, topic(receive.topic, method, args))
        }
        method.getAnnotation(Unsubscribe::class.java)?.let { unsubscribe ->
            unsubscribe.topics.forEach { client.unsubscribe(topic(it, method, args)) }
            return null
        }
        throw UnsupportedOperationException("${method.name} has no Send, Subscribe, Receive or Unsubscribe annotation")
    }

    private fun messageAdapter(): MessageAdapterFactory =
        configuration.messageAdapterFactories.firstOrNull() ?: MessageAdapterFactory()

    private fun stream(method: Method, topic: String): Any? {
        if (method.returnType == Void.TYPE) return null
        val returnType = method.genericReturnType
        val elementType: Type = (returnType as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        val factory = configuration.streamAdapterFactories.firstOrNull() ?: StreamAdapterFactory()
        val adapter = messageAdapter()
        return factory.create(configuration.client, topic) { payload -> adapter.fromPayload(payload, elementType) }
    }

    private fun topic(template: String, method: Method, args: Array<out Any?>?): String {
        var topic = template
        method.parameterAnnotations.forEachIndexed { index, annotations ->
            val path = annotations.filterIsInstance<Path>().firstOrNull() ?: return@forEachIndexed
            topic = topic.replace("{${path.value}}", args?.getOrNull(index).toString())
        }
        return topic
    }
}
