package app.graphics;

import app.proto.ReadableState;

import org.jetbrains.annotations.Nullable;

/**
 * Reordering or inserting constants shifts the ordinals and so changes the protobuf number each
 * verb maps to.
 */
public enum PathVerb {
    AddRRectPathVerb,
    ClosePathVerb,
    ConicPathVerb,
    CubicPathVerb,
    DonePathVerb,
    LinePathVerb,
    MovePathVerb,
    QuadPathVerb;

    // Maps by ordinal, so the constant order must match the protobuf numbering
    @Nullable
    public final ReadableState toProtobufType() {
        return ReadableState.forNumber(ordinal());
    }
}
