/*
 * Lists shader kinds whose declaration order doubles as their protobuf Op number.
 */
package app.shader;

import app.proto.Op;

import org.jetbrains.annotations.Nullable;

public enum ShaderType {
    ImageShader,
    LinearGradientShader,
    RadialGradientShader,
    SweepGradientShader,
    LocalMatrixShader,
    Color4Shader;

    /**
     * ImageShader maps to Op.forNumber(0) and Color4Shader to 5. Reordering the constants changes
     * this mapping, and the result may be null.
     */
    public @Nullable Op toProtobufType() {
        return Op.forNumber(ordinal());
    }
}
