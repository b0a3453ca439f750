/*
 * Message with one repeated field, value_, which starts as z_2.d and grows only through
 * addAllValue. A default instance made once at class load backs newBuilder, and l answers each
 * requested operation, creating the parser lazily under a lock.
 */
package app.proto;

public final class ValueList extends com.google.protobuf.y_2
{
 public static final int VALUE_FIELD_NUMBER = 1;
 private com.google.protobuf.f0_2 value_ = com.google.protobuf.z_2.d;
 private int valueMemoizedSerializedSize = -1;
 private static final ValueList DEFAULT_INSTANCE;
 private static volatile com.google.protobuf.f1_2 PARSER;
 /**
  * Works on the given instance, appending values through a_2.g into whatever list value_ holds
  * after the check below.
  */
 public static void addAllValue(ValueList valueList, Iterable values)
 {
 com.google.protobuf.f0_2 currentList = valueList.value_;
 com.google.protobuf.b_2 abstractList;
 abstractList = (com.google.protobuf.b_2) currentList;
 // Replace an immutable list with a mutable copy before adding
 if (!abstractList.a)
 valueList.value_ = com.google.protobuf.y_2.s(currentList);
 {
 com.google.protobuf.a_2.g(values, valueList.value_);
 return;
 }
 }
 static {
 ValueList valueList;
 valueList = new ValueList();
 DEFAULT_INSTANCE = valueList;
 com.google.protobuf.y_2.u(ValueList.class, valueList);
 }
 public static ValueListBuilder newBuilder()
 {
 return (ValueListBuilder) DEFAULT_INSTANCE.k();
 }
 @Override
 public final Object l(com.google.protobuf.x_2 method)
 {
 switch(method)
 {
 case NEW_MUTABLE_INSTANCE:
 return new ValueList();
 case NEW_BUILDER:
 return new ValueListBuilder(DEFAULT_INSTANCE);
 case BUILD_MESSAGE_INFO:
 Object[] objectArray;
 // Only value_ is listed, as this message keeps no presence bits.
 objectArray = new Object[1];
 objectArray[0] = "value_";
 return new com.google.protobuf.k1_2(DEFAULT_INSTANCE, "", objectArray);
 case GET_DEFAULT_INSTANCE:
 return DEFAULT_INSTANCE;
 case GET_PARSER:
 com.google.protobuf.f1_2 parser;
 parser = PARSER;
 // Lazily create the parser with double-checked locking
 if (parser == null) {
 synchronized(ValueList.class){
 parser = PARSER;
 if(parser == null){
 parser = new com.google.protobuf.w_2();
 PARSER = parser;
 }
 }
 }
 return parser;
 case GET_MEMOIZED_IS_INITIALIZED:
 // Reported as 1 for every instance.
 return (byte)1;
 case SET_MEMOIZED_IS_INITIALIZED:
 return null;
 default:
 throw new UnsupportedOperationException();
 }
 }
}
