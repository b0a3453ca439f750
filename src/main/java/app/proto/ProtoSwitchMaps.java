/*
 * Maps each GeneratedMessageLite.MethodToInvoke ordinal to a case number from 1 to 7 in
 * declaration order, NEW_MUTABLE_INSTANCE to SET_MEMOIZED_IS_INITIALIZED. Constants not listed
 * keep 0, which selects the default branch.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public abstract class ProtoSwitchMaps {
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        // Sized from values(), so every ordinal indexes safely even if the library adds constants.
        int[] mapping = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        // A constant missing from the runtime library raises NoSuchFieldError here. It is
        // swallowed, so that slot stays 0 rather than failing class load.
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        }
        catch(NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = mapping;
    }
}
