/*
 * Declares deserialize, which takes an x90.c_2 and returns an Object, and getDescriptor;
 * Serializer combines it with SerialWriter.
 */
package serialization;

public interface Deserializer {
    Object     deserialize(x90.c_2 decoder);
    w90.g getDescriptor();
}
