package app.navigation2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.Serializable;

/**
 * Its serializer is the polymorphic one from SerializerFactory index 9, not one derived per field.
 */
@Serializable
public abstract class ScreenElement {

    @NotNull
    public static final ScreenElementCompanion Companion = new ScreenElementCompanion();

    /**
     * Built once on first access, and published safely to all threads. SerializerFactory(9) (out of
     * the build) lists its subclasses; PolymorphicSerializer finds them in the SerializersModule.
     */
    public static final Object lazySerializer = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            () -> new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(ScreenElement.class))
    );

    public ScreenElement() {
    }

    /**
     * The Companion's serializer, for Kotlin callers that write ScreenElement.serializer().
     */
    @NotNull
    public static KSerializer<ScreenElement> serializer() {
        return Companion.serializer();
    }

    public abstract String getId();

    public abstract boolean isExpanded();

    public abstract Map getAttributes();

    public abstract ScreenElement copyElement();

    /**
     * The int parameter at the end carries change flags for the composer, so it must be passed
     * through as given. selectionState and deselectionState are the screen's
     * app.analytics8.VideoPlayer instances (typed Object while VideoPlayer is out of the build).
     */
    public abstract void renderElement(
            androidx.compose.ui.Modifier modifier,
            Object selectionState,
            Object deselectionState,
            Function2 onSelect,
            Function2 onDeselect,
            androidx.compose.runtime.Composer composer,
            int changed
    );

}
