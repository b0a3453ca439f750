/*
 * Wraps a stored lambda so it can be called with zero to six plain arguments plus a composer and a
 * changed mask, adding its own bits to that mask before forwarding. Every invoke overload follows
 * the same order: cast the composer to s_2, call f0 with key, record the current scope through
 * trackRead, widen the mask, call the stored lambda, then give the value from v(), when it is not
 * null, a closure that repeats the same call. The lambda field can be swapped later by
 * ComposableLambdas.rememberComposable, which then calls c() on the scopes that trackRead
 * collected in scope and scopes.
 */
package app.composition

import androidx.compose.runtime.Composer
import app.compose4.s_2
import app.compose4.x1_2

/**
 * The stored lambda's arity is never checked up front; each invoke casts it on every call to the
 * function type with its own number of arguments.
 */
class ComposableLambda(
    @JvmField var lambda: Any?,
    forceReuse: Boolean,
    key: Int
) : Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    Function5<Any?, Any?, Any?, Composer, Int, Any?>,
    Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    Function7<Any?, Any?, Float?, Float?, Int?, Composer, Int, Any?>,
    Function8<Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int, Any?>,
    j80.r_2, j80.a_2, j80.b_2, j80.c_2, j80.d_2, j80.e_2, j80.f_2, j80.g, j80.h, j80.i_2, j80.j_2, j80.k_2 {

    @JvmField
    val key: Int = key

    @JvmField
    val forceReuse: Boolean = forceReuse

    /**
     * Holds the most recent scope recorded by trackRead; scopes is used only when this slot holds
     * a scope that canReplace rejects.
     */
    @JvmField
    var scope: x1_2? = null

    @JvmField
    var scopes: ArrayList<x1_2>? = null

    /**
     * Only this signature types p3 to p5 as Float?, Float? and Int?; the stored lambda is cast
     * with Any? in their place.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Float?, p4: Float?, p5: Int?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        // The extra bits go in the group for slot 5, just past the five arguments. The shift is
        // 5*3+1 = 16, so the mask gains 2 shl 16 = 131072 when g(this) is true and 1 shl 16 =
        // 65536 otherwise, and changed keeps its own bits.
        val dirty = changed or (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 5) else ComposableLambdas.bitsForSlot(1, 5))
        val result = (lambda as (Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            // The restart closure captures the original arguments and passes changed or 1, not
            // dirty, so the slot bits are recomputed on every rerun and the int given to the
            // closure is ignored.
            restartScope.d = { nc, _ -> invoke(p1, p2, p3, p4, p5, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        val dirty = changed or (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 6) else ComposableLambdas.bitsForSlot(1, 6))
        val result = (lambda as (Any?, Any?, Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, p5, p6, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = { nc, _ -> invoke(p1, p2, p3, p4, p5, p6, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        val dirty = changed or (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 4) else ComposableLambdas.bitsForSlot(1, 4))
        val result = (lambda as (Any?, Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = { nc, _ -> invoke(p1, p2, p3, p4, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        val dirty = (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 3) else ComposableLambdas.bitsForSlot(1, 3)) or changed
        val result = (lambda as (Any?, Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = { nc, _ -> invoke(p1, p2, p3, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        val dirty = (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 2) else ComposableLambdas.bitsForSlot(1, 2)) or changed
        val result = (lambda as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = { nc, _ -> invoke(p1, p2, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(p1: Any?, c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        val dirty = (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 1) else ComposableLambdas.bitsForSlot(1, 1)) or changed
        val result = (lambda as (Any?, Composer, Int) -> Any?)(p1, composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = { nc, _ -> invoke(p1, nc, changed or 1) }
        }
        return result
    }

    override fun invoke(c: Composer, changed: Int): Any? {
        val composer = c as s_2
        composer.f0(key)
        trackRead(composer)
        // With no arguments the group is slot 0, so the shift is 1 and the mask gains 4 when
        // g(this) is true and 2 otherwise.
        val dirty = changed or (if (composer.g(this)) ComposableLambdas.bitsForSlot(2, 0) else ComposableLambdas.bitsForSlot(1, 0))
        val result = (lambda as (Composer, Int) -> Any?)(composer, dirty)
        val restartScope = composer.v()
        if (restartScope != null) {
            // Unlike the other overloads, this stored reference passes on whatever int the
            // restarting caller gives instead of changed or 1.
            restartScope.d = this::invoke
        }
        return result
    }

    // Remembers the composer's current scope so it can be invalidated when the lambda changes.
    fun trackRead(composer: Composer) {
        // Holders built with forceReuse false never record scopes, so rememberComposable has
        // nothing to call c() on for them.
        if (forceReuse) {
            val state = composer as s_2
            val current = state.C()
            if (current != null) {
                // Bit 0 of the scope's b field is set before any slot is chosen, whether or not
                // the scope ends up stored.
                current.b = current.b or 1
                // The single slot is tried first. It takes current when it is empty or when
                // canReplace allows overwriting what is there.
                if (ComposableLambdas.canReplace(scope, current)) {
                    scope = current
                    return
                }
                val scopes = this.scopes
                // The list is created lazily, the first time the single slot holds a scope that
                // canReplace rejects.
                if (scopes == null) {
                    val list = ArrayList<x1_2>()
                    this.scopes = list
                    list.add(current)
                    return
                }
                val size = scopes.size
                // The first list entry that canReplace accepts is overwritten, so a matching scope
                // does not grow the list. Otherwise current is appended.
                for (index in 0 until size) {
                    if (ComposableLambdas.canReplace(scopes[index], current)) {
                        scopes[index] = current
                        return
                    }
                }
                scopes.add(current)
            }
        }
    }
}
