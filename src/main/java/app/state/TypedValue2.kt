/*
 * Pairs a type name with a value that may be null.
 */
package app.state

class TypedValue2(val type: String, val value: String?)
