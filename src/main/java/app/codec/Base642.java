/*
 * Builds the Base64 alphabet and a 128-slot reverse table at class load. encode then turns a
 * string's bytes into padded Base64 text, reading three bytes and writing four characters per
 * group.
 */
package app.codec;

public abstract class Base642 {
   public static final char[] ALPHABET = new char[64];
   public static final byte[] DECODE_TABLE;

   static {
      int index = 0;
      for (char c = 'A'; c <= 'Z'; ++c) {
         ALPHABET[index++] = c;
      }

      for (char c = 'a'; c <= 'z'; ++c) {
         ALPHABET[index++] = c;
      }

      for (char c = '0'; c <= '9'; ++c) {
         ALPHABET[index++] = c;
      }

      // After the three loops index is 62, so '+' takes value 62 and '/' takes 63.
      ALPHABET[index] = '+';
      ALPHABET[index + 1] = '/';
      DECODE_TABLE = new byte[128];

      // Every ASCII slot starts at -1, so characters outside the alphabet map to -1.
      for (int i = 0; i < DECODE_TABLE.length; ++i) {
         DECODE_TABLE[i] = -1;
      }

      for (int i = 0; i < 64; ++i) {
         DECODE_TABLE[ALPHABET[i]] = (byte) i;
      }
   }

   public static String encode(String text) {
      // getBytes with no argument uses the platform default charset.
      byte[] bytes = text.getBytes();
      int length = bytes.length;
      // Number of output characters that carry data; the rest of the last group is '=' padding.
      int dataLength = (length * 4 + 2) / 3;
      // Rounds up to whole four-character groups: 4 bytes give 8 chars, with dataLength (16+2)/3 =
      // 6, leaving two '='.
      char[] out = new char[(length + 2) / 3 * 4];
      int outIndex = 0;
      int inIndex = 0;

      while (inIndex < length) {
         int first = bytes[inIndex++] & 0xff;
         // Bytes past the end count as zero so the shifts below stay defined; the slots they feed
         // become '='.
         int second = inIndex < length ? bytes[inIndex++] & 0xff : 0;
         int third = inIndex < length ? bytes[inIndex++] & 0xff : 0;

         out[outIndex++] = ALPHABET[first >>> 2];
         out[outIndex++] = ALPHABET[(first & 3) << 4 | second >>> 4];
         // outIndex is tested before it advances. For 4 input bytes the second group writes slots
         // 4 to 7, and slots 6 and 7 are at least dataLength 6, so both become '='.
         out[outIndex] = outIndex < dataLength ? ALPHABET[(second & 0xf) << 2 | third >>> 6] : '=';
         ++outIndex;
         out[outIndex] = outIndex < dataLength ? ALPHABET[third & 0x3f] : '=';
         ++outIndex;
      }

      return new String(out);
   }
}
