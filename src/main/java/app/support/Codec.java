/*
 * Reversible text encoding for transport: encodePayload XORs the string's bytes with a repeating
 * key built from the four key fields, then Base64-encodes and URL-encodes the result, and
 * decodePayload undoes these steps in reverse order. The UrlSafe pair adds an extra URL-encoding
 * layer around that core. On any exception, the encode and decode methods log and return an empty
 * string. stringHash and digestHex are separate hashing helpers.
 */
package app.support;

import android.util.Base64;

import com.jalnolix.gsservices.utils.GSLogger;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class Codec
{
  /**
   * Key fragments; both directions join them in C, B, A, D order, so the order must stay identical
   * in encode and decode.
   */
  private static String keyA = "";

  private static String keyB = "";

  private static String keyC = "";

  private static String keyD = "";

  public static String decodePayload(String payload) {
      try {
          payload = URLDecoder.decode(payload, "UTF-8");
          while ((payload.length() > 0) && (payload.endsWith("="))) payload = payload.substring(0, payload.length() - 1);
          byte[] srBytes = Base64.decode(payload, 0);

          String keys = keyC + keyB + keyA + keyD;
          byte[] keyBytes = keys.getBytes();
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < srBytes.length; ++i)
          {
              // XOR is its own inverse, so applying the same key byte at index i modulo the key
              // length restores each original byte.
              sb.append((char) (((char) srBytes[i]) ^ (((char) keyBytes[i % keyBytes.length]))));
          }

          String ret = sb.toString();
          GSLogger.debug("" + ret);
          return ret;
      } catch (Exception ex) {
          GSLogger.debug("!!!! D FAIL: " + ex.getMessage() + " / ");
      }
      return "";
  }

  /**
   * Inverse of encodeUrlSafe: removes the XOR and Base64 layer first, then the inner URL encoding.
   */
  public static String decodeUrlSafe(String payload) {
      try {
          // first transform as usual and then decode
          String after = decodePayload(payload);

          // now decode
          return URLDecoder.decode(after, "UTF-8");

      } catch (Exception e) {
          GSLogger.warning("DecodeURLSafe: exception: " + e.getMessage());
      }
      return "";
  }

  public static String encodePayload(String payload) {
    try {
      byte[] srBytes = payload.getBytes();
      String keys = keyC + keyB + keyA + keyD;
      byte[] keyBytes = keys.getBytes();

      ByteBuffer bb = ByteBuffer.allocate(srBytes.length);
      for (int i = 0; i < srBytes.length; ++i) {
        char x = (char) (((char) srBytes[i]) ^ (((char) keyBytes[i % keyBytes.length])));
        bb.put((byte)x);
      }

      // URL-encoding the Base64 text keeps characters such as '+', '/' and '=' intact inside a
      // query string.
      String ret = URLEncoder.encode(Base64.encodeToString(bb.array(),0), "UTF-8");
      GSLogger.debug("" + ret);
      return ret;
    } catch (Exception ex) {
      GSLogger.debug("!!!! D FAIL: " + ex.getMessage() + " / ");
    }
    return "";
  }

  public static String encodeUrlSafe(String payload) {
    try {
        // urlencode first
        String encoded = URLEncoder.encode(payload, "UTF-8");

        // encode then
        return encodePayload(encoded);

    } catch (Exception e) {
        GSLogger.warning("EncodeURLSafe: exception: " + e.getMessage());
    }

    // something went wrong
    return "";
  }

  /**
   * Uses the same 31*h + c recurrence as String.hashCode, but accumulates in a long. For example,
   * "ab" gives 97*31 + 98 = 3105, and null gives 0.
   */
  public static long stringHash(String string) {
    if (string == null) return 0;
    long h = 0;
    char[] ca = string.toCharArray();
    for (char c : ca) {
      h = 31*h + c;
    }
    return h;
  }

  public static String digestHex(String text)
  {
      try {
          MessageDigest md = MessageDigest.getInstance("");
          md.update(text.getBytes());

          byte[] mb = md.digest();
          StringBuilder sb = new StringBuilder();
          for (byte b : mb) {
              // b & 0xff maps the signed byte to 0–255, and the padding loop turns "a" into "0a",
              // so each byte yields exactly two hex characters.
              String s = Integer.toHexString(b & 0xff);
              while (s.length() < 2) {
                  s = "0" + s;
              }
              sb.append(s);
          }

          return sb.toString();
      } catch (Exception ignored) {
          return "";
      }
  }
}
