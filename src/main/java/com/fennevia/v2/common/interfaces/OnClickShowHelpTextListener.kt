package com.fennevia.v2.common.interfaces

/**
 * generic listener for showing help text
 * */

interface OnClickShowHelpTextListener {
    /**
     * The source parameter defaults to an empty string, so callers that don't track an origin can
     * omit it.
     */
    fun onClickShowHelpText(title:String, heading:String, text:String, buttonText:String, source: String = "")
}
