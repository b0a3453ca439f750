/*
 * Joins SerialWriter and Deserializer, which declare the same getDescriptor, so an implementer
 * writes it once.
 */
package serialization;

public interface Serializer
        extends SerialWriter, Deserializer {}
