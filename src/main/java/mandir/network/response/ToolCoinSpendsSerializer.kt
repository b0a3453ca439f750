/*
 * Converts ToolCoinSpends to and from five optional fields named as in the class's serial names.
 * deserialize reads whichever fields the input holds, in any order, stores each in a local and
 * sets a bit. It then calls the mask-taking constructor, so unset fields become null. serialize
 * emits the fields in index order and drops each null one unless the first check on the encoder
 * holds.
 */
package mandir.network.response

object ToolCoinSpendsSerializer : y90.e0_2<ToolCoinSpends> {
    override val descriptor: w90.g

    init {
        val generatedDescriptor = y90.f1_2("com.fennevia.features.mandir.network.response.ToolCoinSpends",this,5)
        generatedDescriptor.k("locked",true)
        generatedDescriptor.k("balance_error",true)
        generatedDescriptor.k("cta_secondary",true)
        generatedDescriptor.k("secondary_desc",true)
        generatedDescriptor.k("milestone_text",true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<u90.b_2<*>> {
        val inst = ToolStateDescriptionSerializer
        val stringSerializer = y90.s1_2.a
        // The three description slots share ToolStateDescriptionSerializer and the two text slots
        // share the string serializer. Every entry is wrapped the same way and must stay in
        // descriptor order 0 to 4.
        return arrayOf(na0.g.B(inst),na0.g.B(inst),na0.g.B(inst),na0.g.B(stringSerializer),na0.g.B(stringSerializer))
    }

    override fun deserialize(decoder: x90.c_2): ToolCoinSpends {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.b(descriptor)
        // Bits are 0x1 locked, 0x2 balance_error, 0x4 cta_secondary, 0x8 secondary_desc and 0x10
        // milestone_text, so an input with locked and milestone_text gives 0x11.
        var seen = 0
        var locked = null as ToolStateDescription?
        var balanceError = null as ToolStateDescription?
        var ctaSecondary = null as ToolStateDescription?
        var secondaryDesc = null as String?
        var milestoneText = null as String?
        var loop = true
        while (loop) {
            // Index -1 ends the loop and any index outside 0 to 4 throws, so a new field needs
            // both a descriptor entry and a branch here.
            when (val index = compositeDecoder.w(descriptor)) {
                -1 -> loop = false
                0 -> {
                    locked = compositeDecoder.n(descriptor,index,ToolStateDescriptionSerializer,locked)
                    seen = seen or 0x1
                }
                1 -> {
                    balanceError = compositeDecoder.n(descriptor,index,ToolStateDescriptionSerializer,balanceError)
                    seen = seen or 0x2
                }
                2 -> {
                    ctaSecondary = compositeDecoder.n(descriptor,index,ToolStateDescriptionSerializer,ctaSecondary)
                    seen = seen or 0x4
                }
                3 -> {
                    secondaryDesc = compositeDecoder.n(descriptor,index,y90.s1_2.a,secondaryDesc)
                    seen = seen or 0x8
                }
                4 -> {
                    milestoneText = compositeDecoder.n(descriptor,index,y90.s1_2.a,milestoneText)
                    seen = seen or 0x10
                }
                else -> throw aa0.u_2(index)
            }
        }
        compositeDecoder.d(descriptor)
        return ToolCoinSpends(seen,locked,balanceError,ctaSecondary,secondaryDesc,milestoneText)
    }

    override fun serialize(encoder: x90.d_2,value: ToolCoinSpends) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.b(descriptor)
        // locked, balanceError and ctaSecondary all go through one serializer, so only their
        // positions 0, 1 and 2 keep them apart in the output.
        if(compositeEncoder.y(descriptor) || value.locked != null) {
            compositeEncoder.z(descriptor,0,ToolStateDescriptionSerializer,value.locked)
        }
        if(compositeEncoder.y(descriptor) || value.balanceError != null) {
            compositeEncoder.z(descriptor,1,ToolStateDescriptionSerializer,value.balanceError)
        }
        if(compositeEncoder.y(descriptor) || value.ctaSecondary != null) {
            compositeEncoder.z(descriptor,2,ToolStateDescriptionSerializer,value.ctaSecondary)
        }
        if(compositeEncoder.y(descriptor) || value.secondaryDesc != null) {
            compositeEncoder.z(descriptor,3,y90.s1_2.a,value.secondaryDesc)
        }
        if(compositeEncoder.y(descriptor) || value.milestoneText != null) {
            compositeEncoder.z(descriptor,4,y90.s1_2.a,value.milestoneText)
        }
        compositeEncoder.d(descriptor)
    }
}
