/*
 * Holds one named axis and its float value; FontStyle.toProto turns each into an AxisMessage.
 */
package app.chart

import app.options2.Describable

class AxisValue(val axis: String, val value: Float) : Describable
