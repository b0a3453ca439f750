package app.flow9

import kotlin.jvm.internal.Ref

suspend fun pageLoadLoop(valueRef: Ref.ObjectRef<Any?>, source: DataStoreCore, countRef: Ref.IntRef) {
    try {
        // If readValue aborts, valueRef keeps its earlier value, and that value is what gets
        // written back.
        valueRef.element = source.readValue()
        val loader = source.getLoader()
        countRef.element = loader.load()
    } catch (ignored: AbortException) {
        // Reading failed: write the current value back and take the resulting count
        val value = valueRef.element
        countRef.element = source.writeSource(value, true)
    }
}
