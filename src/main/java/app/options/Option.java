/*
 * Key pairing a string with a value class. equals and hashCode use both fields, so the same key
 * with different classes gives distinct options.
 */
package app.options;

public final class Option {

  public final String key;
  public final Class<?> valueClass;

  public Option(Class<?> valueClass, String key) {
    this.key = key;
    // Only valueClass is checked for null.
    if (valueClass == null) {
      throw new NullPointerException("Null valueClass");
    }
    this.valueClass = valueClass;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Option)) {
      return false;
    }

    Option that = (Option) other;
    return key.equals(that.key) && valueClass.equals(that.valueClass);
  }

  @Override
  public int hashCode() {
    // Mixes in each field by multiplying by 1000003 and XOR-ing that field's hash.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= valueClass.hashCode();
    h *= 1000003;
    return h;
  }

  @Override
  public String toString() {
    return "Option{"
        + "id="
        + key
        + ", valueClass="
        + valueClass
        + ", token="
        + (Object) null
        + '}';
  }
}
