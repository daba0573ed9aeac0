package com.velsanix.fenlavex.country;

/**
 * Index letters for the country list.
 */
public class GetCountryNameSort {

    /**
     * The upper-case first letter when it is A-Z, "#" for any other first character, null for an
     * empty or null key.
     */
    public String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null || sortKey.isEmpty()) {
            return null;
        }
        String letter = sortKey.substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }
}
