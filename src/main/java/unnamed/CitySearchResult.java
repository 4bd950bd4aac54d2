package unnamed;

import java.util.List;

/**
 * Seniverse's city search answer: each city's id and its location as "city,province,country".
 */
public final class CitySearchResult {
    private List<CityItem> results;

    /**
     * Null while no results are set.
     */
    public List<CityItem> getResults() {
        return results;
    }

    public static final class CityItem {
        private String id;
        private String location;

        public String getId() {
            return id;
        }

        public String getLocation() {
            return location;
        }
    }
}
