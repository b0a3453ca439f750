/*
 * Bundles many one-argument lambdas into one class: selector picks a branch, and invoke casts p1
 * to the type that branch expects, throwing ClassCastException on a mismatch. Branches write to a
 * sink or set fields and return Unit, unwrap a context, read or build navigation state, test an
 * XML node name, or return a Typography style.
 */
package app.functions

import java.security.cert.X509Certificate

class DialogCallbackHolder(val selector: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (selector) {
        // Writes an empty certificate list: a 3-byte length header followed by the buffer
        0 -> { p1 as buffers.BufferedSink; val certificates = emptyArray<X509Certificate>(); val buf = buffers.BufferedSource(); val length = encoding.ByteEncoder.encodedLength(buf).toInt(); p1.writeByte((length ushr 16 and 0xff).toByte()); p1.writeShort((length and 0xffff).toShort()); encoding.ByteEncoder.writeTo(p1, buf); Unit }
        // Steps one level out of a ContextWrapper and yields null for a plain Context.
        1 -> { p1 as android.content.Context; if (p1 is android.content.ContextWrapper) p1.baseContext else null }
        2 -> { p1 as navigation.Counter; p1.count = 0; p1.total = 0; Unit }
        3 -> { p1 as navigation.Flags; p1.visible = true; Unit }
        // Same unwrapping as selector 1.
        4 -> { p1 as android.content.Context; if (p1 is android.content.ContextWrapper) p1.baseContext else null }
        // The scope argument is only cast, not used, and each call builds a new NavStateHolder.
        5 -> { val _vm = p1 as viewmodel.ViewModelScope; navigation.NavStateHolder() }
        6 -> { val f = p1 as navigation.NavArgument2; f.value }
        // Null unless the argument is a ComposeDestination; otherwise resolves its handle against
        // that handle's own id.
        7 -> { val f = p1 as navigation.NavArgument2; (f as? navigation.ComposeDestination)?.let { val dh = it.handle; dh.resolve(dh.id) } }
        8 -> { p1 as navigation.NavOptionsBuilder; p1.enabled = true; Unit }
        // True only for a node named exactly item; the casts throw if the reporter is not a
        // NodeWrapper holding a Node.
        9 -> { val s = p1 as app.view.ErrorReporter; ((s as xml.NodeWrapper).node as org.w3c.dom.Node).nodeName == "item" }
        10 -> { val x = p1 as ui.typography.Typography; x.getSize10Weight3() }
        11 -> { val x = p1 as ui.typography.Typography; x.getSize12Weight2() }
        12 -> { val x = p1 as ui.typography.Typography; x.getSize12Weight2() }
        13 -> { val x = p1 as ui.typography.Typography; x.getSize16Weight1() }
        14 -> { val x = p1 as ui.typography.Typography; x.getSize20Weight1() }
        15 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight3() }
        16 -> { val x = p1 as ui.typography.Typography; x.getSize16Weight1() }
        17 -> { val x = p1 as ui.typography.Typography; x.getSize16Weight2() }
        18 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight3() }
        19 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight3() }
        20 -> { val x = p1 as ui.typography.Typography; x.getSize12Weight4() }
        21 -> { val x = p1 as ui.typography.Typography; x.getSize12Weight4() }
        22 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight1() }
        23 -> { val x = p1 as ui.typography.Typography; x.getSize12Weight4() }
        24 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight1() }
        25 -> { val x = p1 as ui.typography.Typography; x.getBaseStyle() }
        26 -> { p1 as json.JsonConfigBuilder; p1.lenient = true; Unit }
        27 -> { val x = p1 as ui.typography.Typography; x.getSize20Weight1() }
        28 -> { val x = p1 as ui.typography.Typography; x.getSize14Weight3() }
        else -> { val x = p1 as ui.typography.Typography; x.getSize16Weight1() }
    }
}
