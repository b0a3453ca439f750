/*
 * Builds one static Registry at class load, mapping the Kotlin class of RegisteredType to an
 * IndexedFactory created with argument 5.
 */
package navigation;

import factories.IndexedFactory;

import kotlin.jvm.internal.Reflection;

import registry.Registry;
import registry.RegistryBuilder;

public abstract class SerializerRegistry
{
    public static final Registry registry;

    static {
        final RegistryBuilder builder = new RegistryBuilder(0);
        final IndexedFactory factory = new IndexedFactory(5);
        builder.register(Reflection.getOrCreateKotlinClass(RegisteredType.class), factory);
        registry = builder.build();
    }
}
