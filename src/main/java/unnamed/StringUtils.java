package unnamed;

/**
 * Display formats of the balance withdrawal and profile screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** null or "" is shown as "-". */
    public static String format(String s) {
        return CommonUtils.emptyToDash(s);
    }

    public static String toDisplayText(String s) {
        return CommonUtils.emptyToDash(s);
    }
}
