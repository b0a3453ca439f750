/*
 * Builder whose addItem calls i() and then passes b, cast to ItemListBuilder, and the item to
 * ItemListBuilder.appendItem.
 */
package app.proto;

public final class SingleItemBuilder extends com.google.protobuf.v_2 {
    public void addItem(Item item) {
        i();
        ItemListBuilder.appendItem((ItemListBuilder) this.b, item);
    }

    public SingleItemBuilder(com.google.protobuf.y_2 message) {
        super(message);
    }
}
