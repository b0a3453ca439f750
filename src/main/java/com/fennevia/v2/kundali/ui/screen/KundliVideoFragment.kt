package com.fennevia.v2.kundali.ui.screen

/**
 * Bundle key for the video URL argument. SOURCE holds the launch source.
 */
private const val VIDEO_URL = "video_url"
private const val SOURCE = "source"
