/*
 * Provides eight shared instances of a type that implements both d0_2 and c0_2 and declares no
 * members of its own. FilterMode returns VERIFIER from internalGetVerifier, while its value map is
 * a separate new instance.
 */
package app.proto;

import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

public final class FilterEnumMap implements d0_2, c0_2 {
    public static final FilterEnumMap VERIFIER = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_B = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_C = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_D = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_E = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_F = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_G = new FilterEnumMap();
    public static final FilterEnumMap SINGLETON_H = new FilterEnumMap();
}
