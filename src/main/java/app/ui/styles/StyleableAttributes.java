/*
 * Holds named int arrays as shared constants; the class is abstract and declares only static
 * fields, so it is read through its class name and never instantiated.
 */
package app.ui.styles;

public abstract class StyleableAttributes {

   /**
    * Several arrays, this one included, have length zero, so reading any index from them throws
    * ArrayIndexOutOfBoundsException and callers must check length first.
    */
   public static final int[] emptyAttrsA = {
   };

   /**
    * Being final fixes only the array reference: the elements stay writable and every reader
    * shares the same instance, so no code should store into these arrays.
    */
   public static final int[] attrsGroupB = {
           16842931,
   };

   public static final int[] attrsGroupC = {
           16843071,
   };

   /**
    * Every non-empty array lists its values in ascending order; code reading an entry by position
    * depends on that order, so inserting or removing a value shifts every later index.
    */
   public static final int[] attrsGroupD = {
           2130968661,
           2130968668,
           2130968837,
           2130969190,
           2130969786,
           2130969944,
   };

   public static final int[] emptyAttrsE = {
   };

   public static final int[] attrsGroupF = {
           16843033,
           2130969748,
           2130969927,
           2130969928,
   };

   public static final int[] attrsGroupG = {
           16843074,
           2130969919,
           2130969920,
           2130969921,
   };

   public static final int[] attrsGroupH = {
           16842804,
           16843117,
           16843118,
           16843119,
           16843120,
           16843666,
           16843667,
   };

   public static final int[] emptyAttrsI = {
   };

   public static final int[] emptyAttrsJ = {
   };

   public static final int[] attrsGroupK = {
           2130968626,
   };

   public static final int[] attrsGroupL = {
           16843016,
           2130968780,
           2130968781,
           2130968782,
   };

   public static final int[] attrsGroupM = {
           16843015,
           2130968736,
           2130968746,
           2130968747,
   };

   public static final int[] emptyAttrsN = {
   };

   public static final int[] attrsGroupO = {
           16843436,
           16843437,
   };

   public static final int[] attrsGroupP = {
           16842766,
           16842960,
           16843156,
           16843230,
           16843231,
           16843232,
   };

   public static final int[] emptyAttrsQ = {
   };

   public static final int[] emptyAttrsR = {
   };

   /**
    * A value may appear in more than one array: 16843126 is in both this array and attrsGroupV,
    * and 16842960 is in both attrsGroupP and attrsGroupAA.
    */
   public static final int[] attrsGroupS = {
           16843126,
           16843465,
           2130969547,
   };

   public static final int[] attrsGroupT = {
           2130969549,
           2130969556,
   };

   public static final int[] emptyAttrsU = {
   };

   public static final int[] attrsGroupV = {
           16842930,
           16843126,
           16843131,
           16843362,
           2130969592,
   };

   public static final int[] emptyAttrsW = {
   };

   public static final int[] emptyAttrsX = {
   };

   public static final int[] attrsGroupY = {
           16842752,
           16842970,
           2130969551,
           2130969554,
           2130969899,
   };

   public static final int[] attrsGroupZ = {
           16842964,
           2130968670,
           2130968671,
   };

   public static final int[] attrsGroupAA = {
           16842960,
           16842994,
           16842995,
   };
}
