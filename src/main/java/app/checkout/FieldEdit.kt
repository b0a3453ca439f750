/*
 * Holds one field's edited value with its element and section positions.
 */
package app.checkout

data class FieldEdit(
    val fieldId: String,
    val value: String,
    val elementPosition : Int,
    val sectionPosition :Int

    )
