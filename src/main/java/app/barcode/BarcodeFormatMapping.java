/*
 * Lookup table from a BarcodeFormat ordinal to a case number from 1 to 13, for switching on a
 * format by index. Each entry is filled in its own try block. If a listed constant is absent from
 * BarcodeFormat at run time, the resulting NoSuchFieldError is swallowed, that slot stays 0, and
 * the remaining entries are still set.
 */
package app.barcode;

public abstract class BarcodeFormatMapping {
   /**
    * Sized by BarcodeFormat.values().length, and any format not listed below keeps 0, which
    * matches no case number. For example, the slot at BarcodeFormat.QR_CODE.ordinal() holds 5.
    */
   public static final int[] $SwitchMap$app$barcode$BarcodeFormat = new int[BarcodeFormat.values().length];

   static {
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.EAN_8.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.UPC_E.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.EAN_13.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.UPC_A.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.QR_CODE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.CODE_39.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.CODE_93.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.CODE_128.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.ITF.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.PDF_417.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.CODABAR.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.DATA_MATRIX.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         // AZTEC takes the last case number, 13.
         $SwitchMap$app$barcode$BarcodeFormat[BarcodeFormat.AZTEC.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
   }
}
