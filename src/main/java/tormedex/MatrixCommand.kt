/*
 * Serializes one of four matrix commands, picked by kind, into an ItemListBuilder message. Every
 * variant carries the same float list as its matrix. The type tag is chosen once when the object
 * is built, and toProto later picks the payload builder from the same kind. For kinds 0 to 3, the
 * tag and the payload name the same operation.
 */
package tormedex

import proto.Concat44Op
import proto.ConcatOp
import app.proto.ItemListBuilder
import proto.SetMatrix44Op
import proto.SetMatrixOp
import java.util.ArrayList

/**
 * Handles different matrix operation types (Concat, Concat44, SetMatrix, SetMatrix44)
 */
class MatrixCommand(
    private val kind: Int,
    private val matrix: ArrayList<Float>
) : AlarmStore() {
    /**
     * Kinds 0 to 3 map to Concat44, Concat, SetMatrix44 and SetMatrix. Kind 0 reaches Concat44
     * through the else branch.
     */
    override val type = when (kind) {
        1 -> LanvomexContent.Concat
        2 -> LanvomexContent.SetMatrix44
        3 -> LanvomexContent.SetMatrix
        else -> LanvomexContent.Concat44
    }
    
    override fun toProto(): ItemListBuilder {
        // Nothing here checks the list's length against the kind; every branch passes the same
        // matrix list to setMatrix on its own op builder.
        return when (kind) {
            0 -> { // Concat44
                val concat44 = Concat44Op.newBuilder()
                    .setMatrix(matrix)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setConcat44(concat44)
                    .build()
            }
            1 -> { // Concat
                val concat = ConcatOp.newBuilder()
                    .setMatrix(matrix)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setConcat(concat)
                    .build()
            }
            2 -> { // SetMatrix44
                val setMatrix44 = SetMatrix44Op.newBuilder()
                    .setMatrix(matrix)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setSetMatrix44(setMatrix44)
                    .build()
            }
            else -> { // SetMatrix
                // Kind 3 arrives here and is built as a SetMatrixOp, set as setMatrix under the
                // SetMatrix tag.
                val setMatrix = SetMatrixOp.newBuilder()
                    .setMatrix(matrix)
                    .build()
                ItemListBuilder.newBuilder()
                    .setType(type.toProtobufType())
                    .setSetMatrix(setMatrix)
                    .build()
            }
        }
    }
}
