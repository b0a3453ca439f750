/*
 * Resumption state for LibraryTagsApi.fetchLibraryTags, holding a name and three ints across
 * suspension. invokeSuspend stores the incoming value, sets the sign bit of stateBits, and calls
 * fetchLibraryTags with null, two zeros and itself.
 */
package lanvomex.network;

public final class ValueResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int count;
   public int secondCount;
   public int savedState;
   public String name;
   /**
    * invokeSuspend does not write this field; the resumed outcome lands in value.
    */
   public Object result;
   public final LibraryTagsApi owner;
   public int stateBits;
   public Object value;

   public ValueResolveContinuation(LibraryTagsApi owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.fetchLibraryTags(null, 0, 0, this);
   }
}
