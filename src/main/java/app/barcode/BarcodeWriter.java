/*
 * Contract for encoding a string into a BitMatrix for a given format with an EnumMap of hints,
 * failing with WriterException.
 */
package app.barcode;

import app.bits.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {

  BitMatrix encode(String contents, BarcodeFormat format, EnumMap encodedHints) throws WriterException;

}
