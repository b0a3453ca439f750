/*
 * Maps five numbered modes to suspend calls on an AuthSession. execute returns the session's own
 * result for LOAD_SESSION and REFRESH. For the other three it returns true once the call
 * completes, so those always give a non-null value.
 */
package app.auth2

enum class MandirFetchTask(val mode: Int) {
    LOAD_SESSION(0) {
        override suspend fun execute(owner: AuthSession): Any? = owner.loadSession()
    },
    LOAD_PROFILE(1) {
        override suspend fun execute(owner: AuthSession): Any? {
            owner.loadProfile()
            return true
        }
    },
    REQUEST_OTP(2) {
        override suspend fun execute(owner: AuthSession): Any? {
            owner.requestOtp()
            return true
        }
    },
    REQUEST_CONFIG(3) {
        override suspend fun execute(owner: AuthSession): Any? {
            owner.requestConfig()
            return true
        }
    },
    REFRESH(4) {
        override suspend fun execute(owner: AuthSession): Any? = owner.refresh()
    };

    /**
     * Each constant overrides this, and anything the session call throws passes straight to the
     * caller.
     */
    abstract suspend fun execute(owner: AuthSession): Any?
}
