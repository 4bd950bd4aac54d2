package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Bing's image archive (the image of the day), on its own host.
 */
public interface ImageArchiveApi {

    /** format "js" answers JSON; idx is the day back from today, n how many days. */
    @GET("HPImageArchive.aspx")
    Call<BingTodayImgResp> getImageArchive(@Query("format") String format, @Query("idx") int idx, @Query("n") int n, @Query("mkt") String mkt);
}
