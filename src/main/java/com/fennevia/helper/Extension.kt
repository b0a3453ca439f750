/*
 * Extension helpers for views, string-to-int parsing and Gson elements. The Gson helpers return
 * null, or an empty string, when an element is JsonNull, so callers can chain with ?. instead of
 * checking for it.
 */
package com.fennevia.helper

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun String.getInt(): Int {
    // An empty string gives 0. Any other non-numeric text still throws NumberFormatException.
    return if (this.isEmpty()) 0 else Integer.parseInt(this)
}

/**
 * Has no effect unless the view's layoutParams are RelativeLayout.LayoutParams.
 */
fun View.below(view: View) {
    (layoutParams as? RelativeLayout.LayoutParams)?.addRule(
        RelativeLayout.BELOW,
        view.id
    )
}

fun JsonObject.getIfNotNull(s: String): JsonElement? {
    // Returns null both when the key is missing and when it holds JsonNull.
    if( this !is JsonNull && this.get(s) != null && this.get(s)::class.java!= JsonNull::class.java){
        return this.get(s)
    }
    return null;
}

fun JsonElement.ifNotNull(): JsonElement?{
    if(this::class.java == JsonNull ::class.java)
    {
        return null
    }
    return this;
}

fun JsonElement.getJsonObject(): JsonObject? {
    return  if(this::class.java == JsonNull ::class.java)
        null
    else
        this.asJsonObject;
}

fun JsonElement.getJsonArray(): JsonArray? {
    return  if(this::class.java == JsonNull ::class.java)
        null
    else
        this.asJsonArray;
}

fun JsonElement.getString(): String {
    return  if(this::class.java == JsonNull ::class.java)
        ""
    else
        this.asString;

}
