/*
 * Rebuilds the locality search screen's arguments from a navigation Bundle: source must be present
 * and non-null, while location is read as an optional serializable Locality.
 */
package com.fennevia.v2.locationservice.fragments

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavArgs
import com.fennevia.v2.locationservice.model.Locality

/**
 * Navigation arguments of the locality search screen, as the search-locality actions put them:
 * "source" (required) and "location" (the place shown as selected, may be null).
 */
class SearchLocalityCommonFragmentArgs(
    val source: String,
    val location: Locality?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLocalityCommonFragmentArgs {
            // Set before any read so the serialized Locality can be resolved by the app's class
            // loader when the bundle is unparcelled.
            bundle.classLoader = SearchLocalityCommonFragmentArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException before any value is read.
            require(bundle.containsKey("source")) {
                "Required argument \"source\" is missing and does not have an android:defaultValue"
            }
            // A key that is present but holds null passes the check above and fails here.
            val source = requireNotNull(bundle.getString("source")) {
                "Argument \"source\" is marked as non-null but was passed a null value."
            }
            // The typed overload exists only from API 33 (TIRAMISU). On either branch, an absent
            // key gives a null location.
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("location", Locality::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("location") as Locality?
            }
            return SearchLocalityCommonFragmentArgs(source, location)
        }
    }
}
