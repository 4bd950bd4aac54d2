package unnamed;

import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.CookieTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinAppIndex;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GenshinDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.MultiTokenResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp;

public interface MihoyoApiClient {

    /**
     * Full URLs target fixed hosts; the relative paths on getGenshinIndex and getGenshinDailyNote
     * depend on the client's base URL.
     */
    @Endpoint("https://api-takumi.mihoyo.com/auth/api/getMultiTokenByLoginTicket")
    HttpCall<BaseMihoyoResp<MultiTokenResp>> getMultiToken(@Param("login_ticket") String login_ticket, @Param("token_types") String token_types, @Param("uid") String uid);


    @Endpoint("https://api-takumi.mihoyo.com/binding/api/getUserGameRolesByCookie")
    HttpCall<BaseMihoyoResp<GameRoleList>> getUserGameRoles(@Param("game_biz") String game_biz);


    /**
     * Relative path: resolved against the configured base host.
     */
    @Endpoint("/game_record/app/genshin/api/index")
    HttpCall<BaseMihoyoResp<GenshinAppIndex>> getGenshinIndex(@Param("server") String server, @Param("role_id") String role_id);


    /**
     * Relative path, like getGenshinIndex; the server and role_id come from a game role.
     */
    @Endpoint("/game_record/app/genshin/api/dailyNote")
    HttpCall<BaseMihoyoResp<GenshinDailyNote>> getGenshinDailyNote(@Param("server") String server, @Param("role_id") String role_id);


    /**
     * Identifies the game only by game_id, with no server or role_id.
     */
    @Endpoint("https://api-takumi-record.mihoyo.com/game_record/genshin/aapi/widget/v2")
    HttpCall<BaseMihoyoResp<GenshinDailyNote>> getGenshinWidget(@Param("game_id") String game_id);


    @Endpoint("https://api-takumi.mihoyo.com/auth/api/getCookieAccountInfoBySToken")
    HttpCall<BaseMihoyoResp<CookieTokenResp>> getCookieAccountInfo(@Param("stoken") String stoken, @Param("uid") String uid);


    @Endpoint("https://api-takumi-record.mihoyo.com/game_record/app/hkrpg/api/note")
    HttpCall<BaseMihoyoResp<RpgDailyNote>> getRpgDailyNote(@Param("server") String server, @Param("role_id") String role_id);


    /**
     * Takes no parameters, so the request carries only what the client adds itself.
     */
    @Endpoint("https://bbs-api.miyoushe.com/timeline/api/getUnreadInfo")
    HttpCall<BaseMihoyoResp<UnreadInfoResp>> getUnreadInfo();
}
