package network

/**
 * A loaded value with its state. [status] tells loading, success or error; [data] may be present
 * in every state (cached data while loading, the last data on error). [isComplete] is true once
 * the value came from the network rather than the local cache; [code] is the HTTP code of a
 * failed call, when known.
 *
 * The sealed-style subclasses [Success], [Error], [Failure] and [Loading] carry the same state for
 * callers that match on the class instead of [status].
 */
open class Resource<out T>(
    val status: ResourceStatus,
    open val data: T?,
    val message: String?,
    val code: Int? = null,
    val isComplete: Boolean = true
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    class Success<out T>(override val data: T, isComplete: Boolean = true) :
        Resource<T>(Status.SUCCESS, data, null, null, isComplete) {
        val value: T get() = data
    }

    open class Error<out T>(message: String?, data: T? = null, code: Int? = null) :
        Resource<T>(Status.ERROR, data, message, code)

    class Failure<out T>(message: String?, val throwable: Throwable?, data: T?) :
        Error<T>(message ?: throwable?.message, data)

    class Loading<out T>(data: T? = null) : Resource<T>(Status.LOADING, data, null)

    override fun toString(): String = "Resource(status=$status, data=$data, message=$message)"

    companion object {
        fun <T> success(data: T, isComplete: Boolean = true): Resource<T> = Success(data, isComplete)

        fun <T> error(message: String?, data: T? = null, code: Int? = null): Resource<T> = Error(message, data, code)

        fun <T> loading(data: T? = null): Resource<T> = Loading(data)
    }
}

typealias ResourceStatus = Resource.Status
