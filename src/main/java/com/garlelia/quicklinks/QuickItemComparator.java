/*
 * Orders QuickItemInfo entries by sort letters: "@" first, then "热", then other letters in String
 * order, and "#" last, with equal letters comparing as 0. For example, B, #, 热, @, A sort to @, 热,
 * A, B, #.
 */
package com.garlelia.quicklinks;

import java.util.Comparator;

public class QuickItemComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        // The raw Comparator casts without checking, so an element of any other type throws
        // ClassCastException.
        QuickItemInfo left = (QuickItemInfo) o1;
        QuickItemInfo right = (QuickItemInfo) o2;
        return compareBySortLetters(left,right);
    }

    public int compareBySortLetters(QuickItemInfo o1, QuickItemInfo o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else if(o1.getSortLetters().equals("热")
                || o2.getSortLetters().equals("热")){
            return o1.getSortLetters().equals("热") ? -1 : 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
