/*
 * Adapts several kinds of source object to a Kotlin Sequence. The kind code fixed at construction
 * decides, on each iterator() call, how source is cast and which iterator walks it.
 */
package app.util

import java.io.BufferedReader

import lines.LineIterator
import sequencing.SequenceIterators
import suspending.SuspendBlock

class IterableSequence : Sequence<Any?> {

	@Suppress("UNCHECKED_CAST")
	override fun iterator(): Iterator<Any?> = when (kind) {
		// An iterator source is handed back as is, so a second iterator() call continues from
		// where the first stopped instead of restarting; unknown kind codes take this same path.
		KIND_ITERATOR -> sourceIterator()
		KIND_ITERABLE -> (source as Iterable<Any?>).iterator()
		KIND_ARRAY -> (source as Array<Any?>).iterator()
		KIND_STRING -> (source as CharSequence).iterator()
		// Reader lines are produced by LineIterator, which receives this wrapper rather than the
		// reader itself.
		KIND_READER -> LineIterator(this)
		KIND_GENERATOR -> SequenceIterators.iteratorOf(source as SuspendBlock)
		else -> sourceIterator()
	}

	constructor(source: Any?, kind: Int) { this.kind = kind; this.source = source }
	constructor(reader: BufferedReader) { this.kind = KIND_READER; this.source = reader }
	/**
	 * A two-argument function is stored as a suspending block and iterated as a generator.
	 */
	constructor(function: Function2<*, *, *>) { this.kind = KIND_GENERATOR; this.source = function as SuspendBlock }

	@Suppress("UNCHECKED_CAST")
	private fun sourceIterator() = source as Iterator<Any?>
	@JvmField val kind: Int
	@JvmField val source: Any?

	companion object {
		private const val KIND_ITERATOR = 0
		private const val KIND_READER = 1
		private const val KIND_ARRAY = 2
		private const val KIND_ITERABLE = 3
		private const val KIND_STRING = 4
		private const val KIND_GENERATOR = 5
	}

}
