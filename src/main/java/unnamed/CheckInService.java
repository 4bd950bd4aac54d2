package unnamed;

import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.bean.CheckInFinishResp;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The check-in calls that answer with the whole HTTP response, on the app's server.
 */
public interface CheckInService {

    /** Checks the item in on the day of date; the answer holds the item's log of that year. */
    @FormUrlEncoded
    @POST("check/in/click")
    Observable<Response<CheckInClickResp>> checkIn(@Field("date") long date, @Field("itemId") String itemId);

    /** Ends the item; the answer holds its finish time. */
    @FormUrlEncoded
    @POST("check/in/finish")
    Observable<Response<CheckInFinishResp>> finishCheckIn(@Field("itemId") String itemId);

    /**
     * Renames the item on the server; the answer is the common base reply.
     */
    @FormUrlEncoded
    @POST("check/in/title")
    Observable<Response<BaseResp>> updateTitle(@Field("itemId") String itemId, @Field("title") String title);

    /**
     * The instance is built once, when Holder is first touched, and shared by every caller.
     */
    final class Holder {
        public static final CheckInService instance = MihoyoApiHolder.create(CheckInService.class);
    }
}
