package app.navigation2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import serialization.WithSerializer;

/**
 * Its serializer is the polymorphic one from SerializerFactory index 10.
 */
@WithSerializer
public abstract class Section extends ScreenElement {

    @NotNull
    public static final SectionCompanionSerializers Companion = new SectionCompanionSerializers();

    /**
     * Index 10 accepts the same subclasses as ScreenElement except BaseWidget.
     */
    public static final Object lazySerializer = v70.n_2.a(
            v70.o_2.PUBLICATION,
            new SerializerFactory(10)
    );

    public abstract TextComponent getHeader();

    public abstract CtaComponent getStyle();

    public abstract List getItems();

    public abstract TextComponent getFooter();

    /**
     * Callers must not assume this equals the size of getItems(); it is declared on its own.
     */
    public abstract int getItemCount();
}
