/*
 * Joins three strings with +, so a null argument becomes the text "null".
 */
package unnamed;

public final class TextConcat {

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }
}
