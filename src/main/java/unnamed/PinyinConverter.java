package unnamed;

import java.nio.charset.Charset;

/**
 * Turns a name into sort letters: each Chinese character becomes the upper-case initial of its
 * pinyin, each Latin letter its upper case; other characters stay. The initial is found from the
 * character's GB2312 code: the first-level characters of GB2312 are ordered by pinyin, so each
 * initial covers one range of codes.
 */
public final class PinyinConverter {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /** The first GB2312 code of each initial, in order; 0xD7FA ends the first level. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();

    private PinyinConverter() {
    }

    public static String toPinyin(String chinese) {
        StringBuilder result = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            result.append(initialOf(c));
        }
        return result.toString();
    }

    private static char initialOf(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < INITIALS.length; i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return INITIALS[i];
                }
            }
        }
        return c;
    }
}
