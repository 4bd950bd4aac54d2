package unnamed;

public final class IntText {

    /**
     * The text followed by the number: (5, "color://") gives "color://5".
     */
    public static String formatIntWithText(int number, String text) {
        return text + number;
    }
}
