package com.fennevia.v2.main

import android.support.v4.media.MediaBrowserCompat

// Empty media browser callback used when the view model is cleared.
class OnClearedCallback : MediaBrowserCompat.SubscriptionCallback()
