package unnamed;

import com.jalnezo.widget.interesting.data.ConstellationTodayResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The horoscope that the app's server relays, for the signed-in account.
 */
public interface ConstellationService {

    /** name is the constellation; type the period ("today"). */
    @GET("constellation")
    Call<ConstellationTodayResp> getConstellation(@Query("name") String name, @Query("type") String type);

    /**
     * Holding api in a nested class creates the service on first use of Holder, not of the
     * interface.
     */
    final class Holder {
        public static final ConstellationService api = MihoyoApiHolder.create(ConstellationService.class);
    }
}
