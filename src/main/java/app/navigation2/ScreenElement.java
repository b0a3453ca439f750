package app.navigation2;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.analytics8.VideoPlayer;

import serialization.WithSerializer;

/**
 * Its serializer is the polymorphic one from SerializerFactory index 9, not one derived per field.
 */
@WithSerializer
public abstract class ScreenElement {

    @NotNull
    public static final ScreenElementCompanion Companion = new ScreenElementCompanion();

    /**
     * Built once on first access by SerializerFactory(9), and published safely to all threads.
     */
    public static final Object lazySerializer = v70.n_2.a(
            v70.o_2.PUBLICATION,
            new SerializerFactory(9)
    );

    public ScreenElement() {
    }

    public abstract String getId();

    public abstract boolean isExpanded();

    public abstract Map getAttributes();

    public abstract ScreenElement copyElement();

    /**
     * The int parameter at the end carries change flags for the composer, so it must be passed
     * through as given.
     */
    public abstract void renderElement(
            f3.r_2 modifier,
            VideoPlayer selectionState,
            VideoPlayer deselectionState,
            Function2 onSelect,
            Function2 onDeselect,
            r2.o_2 composer,
            int changed
    );

}
