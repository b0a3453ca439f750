/*
 * Resource subtype with no state of its own, forwarding id, name and image to Resource.
 */
package app.notification;

import app.options2.ImageSupport;

public final class NamedItem extends Resource {
    public NamedItem(String id, String name, ImageSupport resource) {
        super(id, name, resource);
    }
}
