/*
 * Holds one label and value pair; toString prints it as KeyValue.
 */
package app.form

data class SummaryField(val label: String, val value: String) {
    override fun toString(): String = "KeyValue(label=$label, value=$value)"
}
