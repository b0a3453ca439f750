package app.auth.analytics

/**
 * Why sign-in is shown, as the sign-in impressions report it (their login trigger); after a
 * sign-in the next one counts as the user's own action ("user_action"). Blank until set.
 */
object LoginTrigger {
    @Volatile
    var defaultEventType: String = ""
}
