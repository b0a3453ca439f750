/*
 * Wraps a downstream collector and chooses a transform from sequence. Both 0 and 1 drop numbers
 * equal to upstream and pass the rest unchanged. 2 maps each number into 0 until upstream. Any
 * other sequence wraps each item with upstream. Each branch casts value, so a value of the wrong
 * type throws ClassCastException.
 */
package app.flow2

import app.ui3.palette
import app.urls.IndexedUrlUtils
import app.urls.UrlUtils
import kotlinx.coroutines.flow.FlowCollector

public class FilterFlowCollector public constructor(private val downstream: FlowCollector<Any?>, private val upstream: Int, private val sequence: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (this.sequence == 0) {
            val it = (value as Number).toInt()
            if (it != upstream) {
                downstream.emit(value)
            }
        } else if (this.sequence != 1) {
            if (this.sequence != 2) {
                // pairs the incoming value with the stored index
                downstream.emit(IndexedUrlUtils(upstream, value as UrlUtils))
            } else {
                // Example with upstream 5 and -7: -7 % 5 is -2, plus 5 is 3, and 3 % 5 is 3. An
                // upstream of 0 throws ArithmeticException.
                val it = (value as Number).toInt()
                // read only; the value is not used
                palette
                // non-negative remainder
                downstream.emit((it % upstream + upstream) % upstream)
            }
        } else {
            val it = (value as Number).toInt()
            if (it != upstream) {
                downstream.emit(value)
            }
        }
    }
}
