package app.serializers;

import app.player3.SwitchActionLambda;
import app.serialization.ModuleBuilder;
import app.work2.CloseableUtils;

/**
 * Holds one shared serializer, built once when the class is first loaded.
 */
public abstract class SerializerHolder {
    public static final ModuleBuilder serializer = CloseableUtils.create(new SwitchActionLambda(14));
}
