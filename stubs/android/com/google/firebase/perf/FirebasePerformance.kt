// Stand-in for the Firebase Performance SDK (firebase-perf) (not served by the registry): only the members this app calls, doing nothing harmful.
package com.google.firebase.perf

// Keeps the collection flag; no traces are collected.
public class FirebasePerformance private constructor() {
    public var isPerformanceCollectionEnabled: Boolean = false

    public fun newTrace(traceName: String): com.google.firebase.perf.metrics.Trace = com.google.firebase.perf.metrics.Trace(traceName)

    public companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        public fun getInstance(): FirebasePerformance = instance
    }
}
