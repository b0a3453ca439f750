/*
 * Holds one audio track's id, thumbnail, audio and preview-video URLs, title, singer, deeplink and
 * duration, all nullable strings.
 */
package com.fennevia.model

import java.io.Serializable

data class AudioModel(
    var id: String? =null,
    var thumb_url: String?=null,
    var audio_url: String?=null,
    var title: String?=null,
    var singer : String ?=null,
    var deeplink : String ?=null,
    var duration : String ?=null,
    var preview_video_url : String ?=null
) : Serializable
