/*
 * Builds one shared instance lazily, under the class lock; toPinyin runs the text through an ICU
 * transliterator chain.
 */
package com.garlelia.quicklinks;

import android.icu.text.Transliterator;

/**
 * 汉字转换成拼音（不带声调），其余字符原样保留
 */
public class CharacterParser {

    private static CharacterParser instance;

    private final Transliterator transliterator;

    private CharacterParser() {
        // Han-Latin gives accented pinyin, and Latin-ASCII then strips the accents, so "zhōng"
        // becomes "zhong".
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把一段文字中的汉字转成拼音，例如 "中国" -> "zhong guo"
     */
    public String toPinyin(String text) {
        return transliterator.transliterate(text);
    }
}
