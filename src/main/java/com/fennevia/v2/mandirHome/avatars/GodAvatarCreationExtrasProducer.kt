package com.fennevia.v2.mandirHome.avatars

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns a producer of [CreationExtras]: those from [extrasProducer] when it gives any,
 * else the default ones of the activity hosting [fragment].
 */
fun GodAvatarCreationExtrasProducer(extrasProducer: (() -> CreationExtras)? = null, fragment: Fragment): () -> CreationExtras {
    // Explicit extras win; the activity defaults are read lazily and need the fragment attached.
    return { extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
}
