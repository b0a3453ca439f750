/*
 * Holds one shared serializer, built once at class initialization by x_2.S(new w1_2(8)).
 */
package app.serialization;

import app.work2.x_2;

import app.coroutine.state.w1_2;

public abstract class Serializers {
   public static final tc0.a_2 serializer;

   static {
      serializer = x_2.S(new w1_2(8));
   }
}
