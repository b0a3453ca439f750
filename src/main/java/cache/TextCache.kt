package cache

/**
 * Two shared text values that the payment status screen clears when it leaves composition
 * (app.payment.web.CacheResetDisposable); written from that caller, with only the fields it uses.
 */
object TextCache {
    @JvmField
    var cachedTextA: String = ""

    @JvmField
    var cachedTextB: String = ""
}
