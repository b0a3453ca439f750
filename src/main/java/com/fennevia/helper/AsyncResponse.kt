/*
 * A single-method callback interface that receives a nullable String through processFinish.
 */
package com.fennevia.helper

interface AsyncResponse {
    fun processFinish(output: String?)
}
