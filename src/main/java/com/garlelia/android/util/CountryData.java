/*
 * Fixed table of country or region names with their phone dialing codes, shared as a public static
 * array; indexOf maps a display name back to its slot, so a caller can read the code from the same
 * entry.
 */
package com.garlelia.android.util;

/**
 * 国家和地区的电话区号，名称与R.array.test_date一致
 */
public class CountryData {

    /**
     * Codes are not unique: the United States and Canada both use +1, so only the name identifies
     * an entry.
     */
    public static final Country[] countryData = {
            new Country("中国", "+86"),
            new Country("中国香港", "+852"),
            new Country("中国澳门", "+853"),
            new Country("中国台湾", "+886"),
            new Country("美国", "+1"),
            new Country("加拿大", "+1"),
            new Country("英国", "+44"),
            new Country("法国", "+33"),
            new Country("德国", "+49"),
            new Country("意大利", "+39"),
            new Country("西班牙", "+34"),
            new Country("俄罗斯", "+7"),
            new Country("日本", "+81"),
            new Country("韩国", "+82"),
            new Country("新加坡", "+65"),
            new Country("马来西亚", "+60"),
            new Country("泰国", "+66"),
            new Country("印度", "+91"),
            new Country("澳大利亚", "+61"),
            new Country("新西兰", "+64")
    };

    /**
     * 按名称查找，找不到返回-1
     */
    public static int indexOf(String name) {
        // Linear scan with exact, case-sensitive equals; the first match wins, and a null name
        // matches nothing and returns -1.
        for (int i = 0; i < countryData.length; i++) {
            if (countryData[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public static class Country {
        private final String name;
        private final String code;

        /**
         * Package-private, so only code in this package can create entries.
         */
        Country(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
