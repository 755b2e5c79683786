/*
 * Converts between hex text and byte arrays and provides small string and array helpers.
 * hexToBytes builds command frames, and toHex turns replies back into text for parsing.
 */
package app.device;

import java.util.Arrays;

public class HexUtils {

  public static final char[] UPPER_HEX_CHARS = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };
  public static final char[] LOWER_HEX_CHARS = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
  };

  /**
   * Null or empty input returns null, and a single character is zero-padded. Each pair of
   * characters becomes one byte and an odd last character is dropped. For example, "7" gives
   * {0x07} and "1aF" gives {0x1A}.
   */
  public static byte[] hexToBytes(String hexStr) {
    if (hexStr == null || hexStr.equals("")) {
      return null;
    }

    if (hexStr.length() == 1) {
      hexStr = "0" + hexStr;
    }

    hexStr = hexStr.toUpperCase();
    int len = hexStr.length() / 2;
    char[] hexChars = hexStr.toCharArray();
    byte[] bytes = new byte[len];

    for (int i = 0; i < len; i++) {
      // The first character's index in the upper-case digits becomes the high nibble and the
      // second's the low nibble, so "A5" gives 0xA5.
      byte high = (byte) ("0123456789ABCDEF".indexOf(hexChars[i * 2]) << 4);
      byte low = (byte) "0123456789ABCDEF".indexOf(hexChars[i * 2 + 1]);
      bytes[i] = (byte) (high | low);
    }

    return bytes;
  }

  /**
   * Only a one-character string gets a leading zero, so "7" becomes "07"; any other length is
   * returned unchanged.
   */
  public static String padWithZero(String str) {
    if (str.length() == 1) {
      str = "0" + str;
    }
    return str;
  }

  /**
   * Reverses arr over [startIndex, endIndex) in place, via a copy, and returns the same array. For
   * example, {1,2,3,4} with 1 and 3 gives {1,3,2,4}.
   */
  public static byte[] reverseRange(byte[] arr, int startIndex, int endIndex) {

    byte[] range = Arrays.copyOfRange(arr, startIndex, endIndex);
    byte[] reversed = new byte[range.length];

    for (int i = 0; i < range.length; i++) {
      reversed[range.length - i - 1] = range[i];
    }

    for (int i = 0; i < range.length; i++) {
      arr[startIndex + i] = reversed[i];
    }

    return arr;
  }

  /**
   * Writes two lower-case characters per byte, high nibble first. Masking before the unsigned
   * shift keeps negative bytes in range, so (byte)0xF0 gives "f0".
   */
  public static String toHex(final byte[] bytes) {
    final char[] hexChars = LOWER_HEX_CHARS;
    final char[] charArray;

    if (bytes == null) {
      charArray = null;
    } else {
      final int byteCount = bytes.length;
      charArray = new char[byteCount << 1];

      int charIndex = 0;
      for (int byteIndex = 0; byteIndex < byteCount; byteIndex++) {
        charArray[charIndex++] = hexChars[(bytes[byteIndex] & 0xf0) >>> 4];
        charArray[charIndex++] = hexChars[bytes[byteIndex] & 0x0f];
      }
    }

    return new String(charArray);
  }

  /**
   * The value is parsed as a decimal int, so non-numeric text throws NumberFormatException. 9 or
   * below returns the input as given, 10 to 15 are each replaced by their own case, and anything
   * above 15 gives "0".
   */
  public static String normalizeValue(String value) {
    int number = Integer.parseInt(value);
    if (number <= 9) {
      return value;
    }
    switch (number) {
      case 10: {
        value = "";
        break;
      }
      case 11: {
        value = "";
        break;
      }
      case 12: {
        value = "";
        break;
      }
      case 13: {
        value = "";
        break;
      }
      case 14: {
        value = "";
        break;
      }
      case 15: {
        value = "";
        break;
      }
      default: {
        value = "0";
      }
    }
    return value;
  }

}
