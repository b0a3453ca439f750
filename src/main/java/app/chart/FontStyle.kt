/*
 * Holds a text style's optional font settings, a shadow style and axis values, and turns them into
 * a TextStyleMessage. The constructor hands ImageSupport.Typeface and the id up to ChartElement.
 * toProto first builds a ShadowMessage from style's radius, dx and dy and sets it on the text
 * builder. It then copies each non-null field onto that same builder and builds once at the end.
 */
package app.chart

import app.options2.Describable
import app.options2.ImageSupport
import app.proto.AxisMessage
import app.proto.ShadowMessage
import app.proto.TextStyleMessage
import app.ui7.ChartElement

class FontStyle(
  val family: String?,
  val name: String?,
  val path: String?,
  val style: ShadowStyle,
  val weight: Long?,
  val size: Float?,
  val spacing: Float?,
  val skew: Float?,
  val opacity: Float?,
  val duration: Long?,
  val axes: List<AxisValue>?,
  id: String?
) : ChartElement(ImageSupport.Typeface, null, id), Describable {
  /**
   * A null field leaves its message field at the default; the shadow is always set because style
   * cannot be null.
   */
  fun toProto(): TextStyleMessage {
    var messageBuilder = TextStyleMessage.newBuilder()
    val messageBuilder2 = ShadowMessage.newBuilder()
    var f = style.radius.toDouble()
    // copyOnWrite runs before every static setter so the builder's instance is writable when the
    // setter changes it.
    messageBuilder2.copyOnWrite()
    ShadowMessage.setRadius((messageBuilder2.instance as ShadowMessage), f)
    var f2 = style.dx.toDouble()
    messageBuilder2.copyOnWrite()
    ShadowMessage.setDx((messageBuilder2.instance as ShadowMessage), f2)
    var f3 = style.dy.toDouble()
    messageBuilder2.copyOnWrite()
    ShadowMessage.setDy((messageBuilder2.instance as ShadowMessage), f3)
    var shadowMessage = messageBuilder2.build() as ShadowMessage
    messageBuilder.copyOnWrite()
    TextStyleMessage.setStyle((messageBuilder.instance as TextStyleMessage), shadowMessage)
    // Here id is the inherited ChartElement property, since a plain constructor parameter is not
    // visible inside methods.
    if (id != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setId((messageBuilder.instance as TextStyleMessage), id)
    }
    if (family != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setFamily((messageBuilder.instance as TextStyleMessage), family)
    }
    if (name != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setName((messageBuilder.instance as TextStyleMessage), name)
    }
    if (path != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setPath((messageBuilder.instance as TextStyleMessage), path)
    }
    if (weight != null) {
      // Weight arrives as a Long and is stored as a double, so 700 becomes 700.0.
      var ww = weight.toDouble()
      messageBuilder.copyOnWrite()
      TextStyleMessage.setWeight((messageBuilder.instance as TextStyleMessage), ww)
    }
    if (axes != null) {
      // Each AxisValue gets its own AxisMessage builder, and the messages keep list order. All are
      // added in one addAllAxes call, and an empty list adds nothing.
      var _list = ArrayList<AxisMessage>(axes.size)
      for (item in axes) {
        val messageBuilder4 = AxisMessage.newBuilder()
        var str2 = item.axis
        messageBuilder4.copyOnWrite()
        AxisMessage.setAxis((messageBuilder4.instance as AxisMessage), str2)
        var value = item.value
        messageBuilder4.copyOnWrite()
        AxisMessage.setValue((messageBuilder4.instance as AxisMessage), value)
        var axisMessage = messageBuilder4.build() as AxisMessage
        _list.add(axisMessage)
      }
      var list = _list
      messageBuilder.copyOnWrite()
      TextStyleMessage.addAllAxes((messageBuilder.instance as TextStyleMessage), list)
    }
    // Size, spacing, skew and opacity are passed on without conversion.
    if (size != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setSize((messageBuilder.instance as TextStyleMessage), size)
    }
    if (spacing != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setSpacing((messageBuilder.instance as TextStyleMessage), spacing)
    }
    if (skew != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setSkew((messageBuilder.instance as TextStyleMessage), skew)
    }
    if (opacity != null) {
      messageBuilder.copyOnWrite()
      TextStyleMessage.setOpacity((messageBuilder.instance as TextStyleMessage), opacity)
    }
    if (duration != null) {
      // Duration is widened from Long to double, the same way as weight.
      var scheduledPut = duration.toDouble()
      messageBuilder.copyOnWrite()
      TextStyleMessage.setDuration((messageBuilder.instance as TextStyleMessage), scheduledPut)
    }
    return messageBuilder.build() as TextStyleMessage
  }
}
