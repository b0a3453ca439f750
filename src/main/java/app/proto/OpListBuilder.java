/*
 * addOp calls i() before handing b, cast to OpList, to OpList.add with op.
 */
package app.proto;

public final class OpListBuilder extends com.google.protobuf.v_2
{
 public final void addOp(Op op)
 {
 i();
 OpList.add((OpList) b, op);
 }
 public OpListBuilder(com.google.protobuf.y_2 defaultInstance)
 {
 super(defaultInstance);
 }
}
