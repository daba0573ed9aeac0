package com.velsanix.fenlavex.country;

import unnamed.PinyinConverter;

/**
 * Sort keys for Chinese names.
 */
public class CharacterParserUtil {

    /**
     * The pinyin initials of the text (upper case; other characters unchanged), e.g. "中国" ->
     * "ZG".
     */
    public String getSelling(String chinese) {
        return PinyinConverter.toPinyin(chinese);
    }
}
