package media.metadata;

import media.MetadataPart;

/**
 * A metadata entry.
 */
public interface MetadataEntry extends MetadataPart {}
