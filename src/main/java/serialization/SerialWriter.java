/*
 * Declares serialize, which takes an x90.d_2 and a value, and getDescriptor; Serializer combines
 * it with Deserializer.
 */
package serialization;

public interface SerialWriter {
    void serialize(x90.d_2 encoder, Object value);
    w90.g getDescriptor();
}
