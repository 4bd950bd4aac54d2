/*
 * A Retrofit service interface for the GET endpoints of a game-record and account web service.
 * Each method returns a Call wrapping a BaseMihoyoResp with a typed payload, and the caller
 * executes or enqueues it. Absolute URLs override the Retrofit base URL. The two relative paths
 * resolve against whatever base URL the Retrofit instance was built with. Query arguments go into
 * the URL query string, and Retrofit leaves out any argument passed as null.
 */
package unnamed;

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.CookieTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.MultiTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MihoyoApiClient {

    /**
     * Sends three query parameters: the login ticket, the token types and the uid.
     */
    @GET("https://api-takumi.mihoyo.com/auth/api/getMultiTokenByLoginTicket")
    Call<BaseMihoyoResp<MultiTokenResp>> getMultiToken(@Query("login_ticket") String login_ticket, @Query("token_types") String token_types, @Query("uid") String uid);


    @GET("https://api-takumi.mihoyo.com/binding/api/getUserGameRolesByCookie")
    Call<BaseMihoyoResp<GameRoleList>> getUserGameRoles(@Query("game_biz") String game_biz);


    /**
     * Relative path, so the resolved host depends on the Retrofit base URL, as for
     * getGenshinDailyNote.
     */
    @GET("/game_record/app/genshin/api/index")
    Call<BaseMihoyoResp<GenshinAppIndex>> getGenshinIndex(@Query("server") String server, @Query("role_id") String role_id);


    @GET("/game_record/app/genshin/api/dailyNote")
    Call<BaseMihoyoResp<GenshinDailyNote>> getGenshinDailyNote(@Query("server") String server, @Query("role_id") String role_id);


    /**
     * Returns the same GenshinDailyNote payload type as getGenshinDailyNote but takes only a game
     * id, with no server or role id.
     */
    @GET("https://api-takumi-record.mihoyo.com/game_record/genshin/aapi/widget/v2")
    Call<BaseMihoyoResp<GenshinDailyNote>> getGenshinWidget(@Query("game_id") String game_id);


    @GET("https://api-takumi.mihoyo.com/auth/api/getCookieAccountInfoBySToken")
    Call<BaseMihoyoResp<CookieTokenResp>> getCookieAccountInfo(@Query("stoken") String stoken, @Query("uid") String uid);


    @GET("https://api-takumi-record.mihoyo.com/game_record/app/hkrpg/api/note")
    Call<BaseMihoyoResp<RpgDailyNote>> getRpgDailyNote(@Query("server") String server, @Query("role_id") String role_id);


    /**
     * Sends no query parameters.
     */
    @GET("https://bbs-api.miyoushe.com/timeline/api/getUnreadInfo")
    Call<BaseMihoyoResp<UnreadInfoResp>> getUnreadInfo();
}
