/*
 * Message holding an op code, an anti-alias flag and an RRect, each marked present by its own bit
 * in bitField0_ when its static setter runs. One default instance, created at class load, backs
 * newBuilder and the operations that l answers.
 */
package app.proto;

public final class RRectOp extends com.google.protobuf.y_2
{
 public static final int OP_FIELD_NUMBER = 1;
 private int op_;
 public static final int ANTI_ALIAS_FIELD_NUMBER = 2;
 private boolean antiAlias_;
 public static final int RRECT_FIELD_NUMBER = 3;
 private RRect rrect_;
 /**
  * Presence bits are 1 for op_, 2 for antiAlias_ and 4 for rrect_, so setting all three leaves 7.
  */
 private int bitField0_;
 private static final RRectOp DEFAULT_INSTANCE;
 /**
  * It is volatile so that the double-checked read in l sees a fully published parser.
  */
 private static volatile com.google.protobuf.f1_2 PARSER;
 public static void setAntiAlias(RRectOp rRectOp, boolean antiAlias)
 {
 rRectOp.bitField0_ |= 2;
 rRectOp.antiAlias_ = antiAlias;
 }
 public static void setOp(RRectOp rRectOp, int op)
 {
 rRectOp.bitField0_ |= 1;
 rRectOp.op_ = op;
 }
 public static void setRrect(RRectOp rRectOp, RRect rRect)
 {
 rRectOp.rrect_ = rRect;
 rRectOp.bitField0_ |= 4;
 }
 static {
 RRectOp rRectOp;
 rRectOp = new RRectOp();
 DEFAULT_INSTANCE = rRectOp;
 com.google.protobuf.y_2.u(RRectOp.class, rRectOp);
 }
 public static RRectOpBuilder newBuilder()
 {
 return (RRectOpBuilder) DEFAULT_INSTANCE.k();
 }
 @Override
 public final Object l(com.google.protobuf.x_2 method)
 {
 switch(method)
 {
 case NEW_MUTABLE_INSTANCE:
 return new RRectOp();
 case NEW_BUILDER:
 return new RRectOpBuilder(DEFAULT_INSTANCE);
 case BUILD_MESSAGE_INFO:
 Object[] objectArray;
 // Names start with bitField0_, followed by the fields in field-number order 1 to 3.
 objectArray = new Object[4];
 objectArray[0] = "bitField0_";
 objectArray[1] = "op_";
 objectArray[2] = "antiAlias_";
 objectArray[3] = "rrect_";
 return new com.google.protobuf.k1_2(DEFAULT_INSTANCE, "", objectArray);
 case GET_DEFAULT_INSTANCE:
 return DEFAULT_INSTANCE;
 case GET_PARSER:
 com.google.protobuf.f1_2 parser;
 parser = PARSER;
 // Lazily create the parser with double-checked locking
 if (parser == null) {
 synchronized(RRectOp.class){
 parser = PARSER;
 if(parser == null){
 parser = new com.google.protobuf.w_2();
 PARSER = parser;
 }
 }
 }
 return parser;
 // Always reports 1, and the set request below is ignored by returning null.
 case GET_MEMOIZED_IS_INITIALIZED:
 return (byte)1;
 case SET_MEMOIZED_IS_INITIALIZED:
 return null;
 default:
 throw new UnsupportedOperationException();
 }
 }
}
