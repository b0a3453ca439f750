/*
 * A protobuf lite message with two int fields, index as field 1 and value as field 2, plus
 * presence bits in bitField0_. The single dispatch method l answers every runtime request: new
 * instances, builders, schema info, the default instance and the parser. A shared default instance
 * is registered at class load.
 */
package app.proto;

import app.messages.SharedMessageBuilder;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;

import com.google.protobuf.k1_2;

import com.google.protobuf.w_2;

public final class PathEffectMessage extends GeneratedMessageLite {
    public static final int INDEX_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final PathEffectMessage DEFAULT_INSTANCE = new PathEffectMessage();
    private int bitField0_;
    private int index_;
    private int value_;

    static {
        // Registering here lets the protobuf runtime find the default instance by class before any
        // parse.
        GeneratedMessageLite.registerDefaultInstance(PathEffectMessage.class, DEFAULT_INSTANCE);
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke method) {
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PathEffectMessage();
            }
            case NEW_BUILDER: {
                // Hands out a SharedMessageBuilder, not one of the PathEffectBuilder classes.
                return new SharedMessageBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                // Field names are listed in the order bitField0_, index_, value_ for the schema.
                return new k1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "index_", "value_"});
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking on the volatile PARSER ensures at most one w_2 is
                // created, and that every thread sees it once set.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(PathEffectMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
                            parser = new w_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Always reports initialized, since there is no required field to check.
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is memoized, so the set request is accepted and ignored.
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
