/*
 * Builds one Koin module when the class loads, with its declarations supplied by a
 * SwitchActionLambda created with 14.
 */
package app.serializers;

import app.player3.SwitchActionLambda;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import org.koin.dsl.ModuleDSLKt;

public abstract class SerializerHolder {
    public static final Module serializer = ModuleDSLKt.module(false, (Function1) new SwitchActionLambda(14));
}
