/*
 * Tests whether a value is null or a String and returns the answer boxed; any other type gives
 * false.
 */
package unnamed;

public final class StringOrNullPredicate implements Predicates.Predicate<Object, Boolean> {
    @Override
    public final Boolean test(Object obj) {
        return Boolean.valueOf((obj instanceof String) || obj == null);
    }
}
