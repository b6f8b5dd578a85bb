/*
 * Stand-in for com.tencent.map.b.i, the helper of the Tencent map SDK's key check (com.tencent.map.b.a),
 * which no registry serves. It gives the check its alphabet, its checksum table and its character codes;
 * the check stays in force and, with this helper, no key passes it: b(String) accepts no code.
 */
package com.tencent.map.b;

final class i
{
  /** The 32 characters a key is written in. */
  static final String a = "0123456789ABCDEFGHJKLMNPQRSTUVWX";

  /** Checksum table (CRC-8, polynomial 0x07). */
  static final int[] b = new int[256];

  static
  {
    for (int n = 0; n < 256; n++)
    {
      int crc = n;
      for (int k = 0; k < 8; k++)
        crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xff : crc << 1 & 0xff;
      b[n] = crc;
    }
  }

  private i()
  {
  }

  /** The code of one character of a source or key. */
  static int a(char c)
  {
    return c;
  }

  /** A source to check a key against: any non-empty string. */
  static boolean a(String source)
  {
    return source != null && source.length() > 0;
  }

  /** Whether a key may be checked: no key is accepted here, so every key fails. */
  static boolean b(String code)
  {
    return false;
  }
}
