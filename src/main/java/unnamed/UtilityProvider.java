package unnamed;

/**
 * Marks a holder of static helpers; PinyinHelper carries it.
 */
public interface UtilityProvider {
}
