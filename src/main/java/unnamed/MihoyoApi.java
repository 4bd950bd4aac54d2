package unnamed;

import com.jalnezo.comm.widget.global.app.bean.AllInOneHotResp;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.app.bean.ChatSendMsgBody;
import com.jalnezo.comm.widget.global.app.bean.CheckInAddV2Req;
import com.jalnezo.comm.widget.global.app.bean.CheckInEditV2Req;
import com.jalnezo.widget.check.in.data.bean.CheckInAddResp;
import com.jalnezo.widget.check.in.data.bean.CheckInDownloadReps;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.app.bean.FutureWeather;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.app.bean.IcibaResp;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardGetResp;
import com.jalnezo.comm.widget.global.app.bean.MessageBoardPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.MuYuProvinceRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuYuRankingResp;
import com.jalnezo.comm.widget.global.app.bean.MuyuDonateReqBody;
import com.jalnezo.comm.widget.global.app.bean.MuyuTableRespBody;
import com.jalnezo.comm.widget.global.app.bean.New60sResp;
import com.jalnezo.comm.widget.global.app.bean.PayOrderResp;
import com.jalnezo.comm.widget.global.app.bean.QueryCityResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchGetResp;
import com.jalnezo.comm.widget.global.app.bean.RedHeartMatchPickUserResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfigResp;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.global.app.bean.Weather;
import com.jalnezo.comm.widget.global.app.bean.WorldCupTodayResp;
import com.jalnezo.comm.widget.global.app.bean.WxQrCodeResp;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's own server API (Retrofit). The signed-in account goes with every request in the uid
 * and token headers (see MihoyoApiHolder). The server also relays the outside data that widgets
 * show (news, films, the daily sentence).
 */
public interface MihoyoApi {

    // check-ins: the account's items and their logs live on the server

    @GET("check/in/download")
    Call<CheckInDownloadReps> checkInDownload();

    @FormUrlEncoded
    @POST("check/in/add")
    Call<CheckInAddResp> checkInAppReq(@Field("date") long date, @Field("title") String title);

    /**
     * v2 sends the request as a JSON body through the Gson converter, not as form fields.
     */
    @POST("check/in/add/v2")
    Call<CheckInAddResp> checkInAddV2(@Body CheckInAddV2Req body);

    /**
     * An HTTP success alone is not enough; the code in BaseResp tells whether the edit took.
     */
    @POST("check/in/edit/v2")
    Call<BaseResp> checkInEditV2(@Body CheckInEditV2Req body);

    /**
     * Deletes by item id; the account comes from the uid and token headers.
     */
    @FormUrlEncoded
    @POST("check/in/delete")
    Call<BaseResp> deleteCheckIn(@Field("itemId") String itemId);

    /** Sends an SMS code to the phone; type is what the code is for ("login", "bind"). */
    @FormUrlEncoded
    @POST("user/sms")
    Observable<SendVerifyCodeResp> request(@Field("type") String type, @Field("areaCode") String areaCode, @Field("phone") String phone);

    /** Signs in (and signs up) by phone with the SMS code sent to it. */
    @FormUrlEncoded
    @POST("user/login/phone")
    Observable<Response<LoginResp>> loginByPhone(@Field("areaCode") String areaCode, @Field("phone") String phone, @Field("code") String code);

    /** The signature WeChat's scan sign-in needs; type names the service ("wx"). */
    @GET("user/login/qrcode")
    Call<WxQrCodeResp> getLoginQrCode(@Query("type") String type);

    /** Signs in with the code that WeChat's authorization returned. */
    @FormUrlEncoded
    @POST("user/login/wx")
    Observable<Response<LoginResp>> loginByWx(@Field("code") String code);

    /** Binds a phone to the signed-in account with the SMS code of type "bind". */
    @FormUrlEncoded
    @POST("user/bind/phone")
    Observable<Response<LoginResp>> bindPhone(@Field("areaCode") String areaCode, @Field("phone") String phone, @Field("code") String code);

    /** Binds WeChat to the signed-in account with WeChat's authorization code. */
    @FormUrlEncoded
    @POST("user/bind/wx")
    Observable<Response<LoginResp>> bindWx(@Field("code") String code);

    /** The signed-in account as the server holds it. */
    @GET("user/account")
    Observable<Response<LoginResp>> accountInfo();

    /**
     * With a Response wrapper, a non-2xx answer still reaches onNext, and callers such as
     * MessageAction read the code. A bare body type would send it to onError instead.
     */
    @FormUrlEncoded
    @POST("user/nick")
    Observable<Response<BaseResp>> updateNickname(@Field("nick") String nick);

    /**
     * A Call does nothing until it is executed or enqueued, and each Call runs only once.
     */
    @GET("user/login/log")
    Call<LoginLogResp> loginLog();

    /** Loads the login log into the callback. */
    default void request(Callback<LoginLogResp> callback) {
        // Asynchronous; the callback runs on the main thread through the holder's
        // callbackExecutor. This overload is told apart from the SMS request only by its parameter
        // type.
        loginLog().enqueue(callback);
    }

    /**
     * No parameters: the server learns whose session to end from the uid and token headers.
     */
    @POST("user/logout")
    Observable<Response<BaseResp>> logout();

    /**
     * Deletes the account named by the uid and token headers.
     */
    @POST("user/delete")
    Observable<Response<BaseResp>> deleteAccount();

    /**
     * The goods on sale; their types are what the order calls take.
     */
    @GET("pay/goods")
    Call<GoodsListRespBody> goodsSource();

    /** Creates an Alipay order for the goods type. */
    @FormUrlEncoded
    @POST("pay/order/alipay")
    Observable<Response<PayOrderResp>> createAliPayOrder(@Field("type") String type);

    /** Creates a WeChat Pay order for the goods type. */
    @FormUrlEncoded
    @POST("pay/order/wx")
    Observable<Response<PayOrderResp>> createWxPayOrder(@Field("type") String type);

    /** An order's state: code 0 once it is paid. */
    @GET("pay/order")
    Observable<Response<BaseResp>> queryOrder(@Query("orderId") String orderId);

    /** Activates VIP with a VIP code; the body holds it under "code". */
    @POST("vip/code")
    Observable<Response<BaseResp>> submitCode(@Body Map<String, String> body);

    /**
     * Remote settings, fetched as a Call so the caller chooses the thread.
     */
    @GET("config/remote")
    Call<RemoteConfigResp> fetchRemoteConfig();

    /**
     * Like the other news calls, this goes to the app's server, which relays the outside data.
     */
    @GET("news/60s")
    Call<New60sResp> new60s();

    @GET("news/douban")
    Call<DoubanMovResp> doubanmov();

    @GET("news/worldcup")
    Call<WorldCupTodayResp> todayMatchWorldCup();

    /** The hot lists of the sources named in types, comma-separated (weibo, douyin, baidu, zhihu, bili). */
    @GET("news/hot")
    Call<AllInOneHotResp> hotList(@Query("types") String types);

    /**
     * The daily sentence, relayed by the app's server.
     */
    @GET("sentence/iciba")
    Call<IcibaResp> getDailySentence();

    /** Donates today's knocks to the ranking. */
    @POST("muyu/donate")
    Call<MuyuTableRespBody> donate(@Body MuyuDonateReqBody body);

    /**
     * The national ranking; the province ranking is a separate call.
     */
    @GET("muyu/ranking")
    Call<MuYuRankingResp> getRanking();

    @GET("muyu/ranking/province")
    Call<MuYuProvinceRankingResp> muYuProvinceRanking();

    /** Reports the user's heart clicks and answers the match with the picked friend. */
    @GET("love/heart")
    Call<RedHeartMatchGetResp> getRedHeartMatch(@Query("clickCount") int clickCount);

    /** Picks the friend, by user number, for the heart-click match. */
    @FormUrlEncoded
    @POST("love/heart/pick")
    Call<RedHeartMatchPickUserResp> pickRedHeartMatchUser(@Field("userNum") String userNum);

    /**
     * The message board of the signed-in account.
     */
    @GET("love/board")
    Call<MessageBoardGetResp> messageBoard();

    /** Picks the friend, by user number, for the message board. */
    @FormUrlEncoded
    @POST("love/board/pick")
    Call<MessageBoardPickUserResp> pickMessageBoardUser(@Field("userNum") String userNum);

    /** Leaves a message on the message board for the picked friend. */
    @FormUrlEncoded
    @POST("love/board/send")
    Call<BaseResp> sendMessageBoard(@Field("msg") String msg);

    /**
     * Sent as a JSON body through the Gson converter.
     */
    @POST("chat/send")
    Observable<Response<BaseResp>> sendChatMessage(@Body ChatSendMsgBody body);

    /** A city's current weather (weather source "dw"), by its id, or else by its name. */
    @GET("weather/now")
    Call<Weather> weather(@Query("cityid") String cityId, @Query("city") String city);

    /** A city's forecast, one entry a day, by its id, or else by its name. */
    @GET("weather/future")
    Call<FutureWeather> futureWeather(@Query("cityid") String cityId, @Query("city") String city);

    /** The cities whose name matches, for the weather source "dw". */
    @GET("weather/city")
    Observable<Response<QueryCityResp>> queryCity(@Query("city") String city);
}
