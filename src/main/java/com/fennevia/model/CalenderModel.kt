/*
 * Groups a success code, a message, Hindi month and day labels, string lists, video and card
 * models and several URL strings into one mutable data class; only dailyVideo, navratriVideo and
 * suvichar may be null.
 */
package com.fennevia.model

data class CalenderModel(
        var success: Int,
        var msg: String,
        var hindiMonth: String,
        var hindiDay: String,
        var dailyVideo: VideoModel?,
        var shubhSamay: ArrayList<String>,
        var rahuKaal: ArrayList<String>,
        var suggestion: ArrayList<String>,
        var ralmetoUrl: ArrayList<String>,
        var navratriVideo: VideoModel?,
        var suvichar: List<CardModel>?,
        var godId: String,
        var songId: String,
        var alarmTimes:ArrayList<String>,
        var suvicharImageUrl:String,
        var feedImageUrl:String,
        var libraryImageUrl:String,
        var calendarDataUrl:String,
        var ralmeto:RalmetoModel
)
