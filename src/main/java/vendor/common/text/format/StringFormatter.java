package vendor.common.text.format;

/** Joins a message and a number into one string; the first argument is the builder's capacity. */
public final class StringFormatter {
    public static String concat(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
