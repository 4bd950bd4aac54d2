/*
 * Orders ScoreRanking candidates by weight times count, largest first, by negating both products
 * before Long.compare.
 */
package unnamed;

import java.util.Comparator;

public final class DescendingScoreComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        ScoreRanking.Candidate candidate1 = (ScoreRanking.Candidate) o1;
        ScoreRanking.Candidate candidate2 = (ScoreRanking.Candidate) o2;
        return Long.compare(-candidate1.weight * candidate1.count, -candidate2.weight * candidate2.count);
    }
}
