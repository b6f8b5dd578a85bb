/*
 * Checks a code string against a source string through a lazily created singleton. The check first
 * requires i.a(source) and i.b(code) to pass. An inner matcher then compares chosen code
 * characters with characters of i.a at indexes derived from the source. Finally, the last two code
 * characters must match a checksum over the first 27. Each stage runs only if the previous one
 * passed.
 */
package com.tencent.map.b;

public final class a
{
  /**
   * Null until the first call to a().
   */
  private static a a_4 = null;

  private a()
  {
  }

  /**
   * Being synchronized, concurrent first calls create only one instance.
   */
  public static synchronized a a()
  {
    if (a_4 == null)
      a_4 = new a();
    return a_4;
  }

  public final boolean a(String source, String code)
  {
    boolean valid = false;
    // Because && short-circuits, the inner matcher runs only when both i checks pass.
    if (i.a(source) && i.b(code) && new Object()
      {
        // Checks selected characters of the code against values derived from the source
        public boolean a(String str1, String str2)
        {
          boolean matches = false;
          int length = str1.length();
          int sum = 0;
          for (int n = 0; n < length; n++)
            sum += i.a(str1.charAt(n));
          // Precedence groups this as ((length << 7) + length) ^ sum; for length 2 and sum 5 it
          // gives (256 + 2) ^ 5 = 263.
          int hash = (length << 7) + length ^ sum;

          // The + 36 binds before &, and & 0x1f keeps every index in 0..31 even for a negative
          // hash. For hash 263: (2367 + 10) / 3 = 792, plus 36 is 828, and 828 & 31 = 28.
          int index = (hash * 9 + 10) / 3 + 36 & 0x1f;
          if (str2.charAt(4) == i.a.charAt(index))
          {
            index = (hash * 5 + 11) / 5 & 0x1f;
            if (str2.charAt(7) == i.a.charAt(index))
            {
              index = (hash + 10) / 3 << 3 & 0x1f;
              if (str2.charAt(12) == i.a.charAt(index))
              {
                index = (hash * 3 + 19) / 9 & 0x1f;
                if (str2.charAt(14) == i.a.charAt(index))
                {
                  index = (hash * 3 + 39) / 8 & 0x1f;
                  if (str2.charAt(19) == i.a.charAt(index))
                  {
                    index = (hash / 23 + 67) / 7 & 0x1f;
                    if (str2.charAt(21) == i.a.charAt(index))
                    {
                      // This shift affects only the seventh index; the checksum below does not use
                      // hash.
                      hash += 23;
                      index = (hash / 6 + 3) * 7 & 0x1f;
                      if (str2.charAt(26) == i.a.charAt(index))
                      {
                        // Table-driven checksum of the whole source string
                        int checksum = 0;
                        for (int n = 0; n < str1.length(); n++)
                          checksum = i.b[(checksum ^ i.a(str1.charAt(n))) & 0xff] ^ checksum >> 8 & 0xff;
                        // The low 5 bits select code character 0, and bits 5 to 9 select character
                        // 1.
                        if (str2.charAt(0) == i.a.charAt(checksum & 0x1f)
                            && str2.charAt(1) == i.a.charAt(checksum >> 5 & 0x1f))
                          matches = true;
                      }
                    }
                  }
                }
              }
            }
          }
          return matches;
        }
      }
      .a(source, code))
    {
      // The last two characters are a checksum over the first 27 characters of the code
      int checksum = 0;
      // Positions 27 and 28 are read, so any code reaching here needs at least 29 characters, or
      // charAt throws StringIndexOutOfBoundsException.
      for (int k = 0; k < 27; k++)
        checksum = i.b[(checksum ^ i.a(code.charAt(k))) & 0xff] ^ checksum >> 8 & 0xff;
      // These are the same two 5-bit slices as the source checksum, checked at positions 27 and
      // 28.
      if (code.charAt(27) == i.a.charAt(checksum & 0x1f)
          && code.charAt(28) == i.a.charAt(checksum >> 5 & 0x1f))
        valid = true;
    }
    return valid;
  }
}
