// Stand-in for the Firebase Performance SDK's URL-connection instrumentation (firebase-perf, not served by the registry): only the member this app calls; it hands the connection back as it is and measures nothing.
package com.google.firebase.perf.network

public object FirebasePerfUrlConnection {
    @JvmStatic
    public fun instrument(connection: Any): Any = connection
}
