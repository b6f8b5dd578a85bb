/*
 * Formats counts and lists for display and prefixes relative paths with URL bases from
 * AppConstants.
 */
package com.garlelia.android.util;

import com.garlelia.android.config.AppConstants;

import java.text.DecimalFormat;
import java.util.List;

public class TextFormatter {

    /**
     * Below 1000 the number is shown unchanged, negatives included. From 1000 up it is shown in
     * thousands with one decimal, so 1234 gives 1.2k and 1000 gives 1.0k.
     */
    public static String formatCount(int count) {
        if (count < 1000) {
            return count + "";
        } else {
            return new DecimalFormat("###.0").format(count / 1000.0) + "k";
        }
    }

    /**
     * Joins items with a comma and a space, so [a, b] gives "a, b"; null or empty gives "".
     */
    public static String joinStrings(List<String> arr) {
        String result = "";
        if (arr != null && !arr.isEmpty()) {
            for (int i = 0; i < arr.size(); i ++) {
                if (i > 0) {
                    result += ", ";
                }
                result += arr.get(i);
            }
        }
        return result;
    }

    public static String buildImageUrl(String path) {
        return AppConstants.SHARE_URL_PREFIX + path;
    }

    public static String buildThumbnailUrl(String thumbnail) {
        return AppConstants.INVENTORY_URL_PREFIX + thumbnail;
    }
}
