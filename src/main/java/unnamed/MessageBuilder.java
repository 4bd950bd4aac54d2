package unnamed;

import android.util.Log;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.nlf.calendar.util.FotoUtil$1;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.jalnezo.widget.check.in.activity.CheckInManagerActivity;
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature;
import com.jalnezo.widget.text.dialog.QuickEditContextFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

/**
 * The action value chooses the dialog button behaviour in onClick. apply unwraps API responses.
 */
public final class MessageBuilder implements CommAlertDialog.ButtonClickListener, Function {
    public final int action;

    public MessageBuilder(int action) {
        this.action = action;
    }

    /**
     * Example: scaleAndOffset(5, 1, 2, 3) = (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the entries array, so later writes to that
     * array show up in the map.
     */
    public static CalendarEntry putEntriesAndCreate(CalendarEntry[] entries, FotoUtil$1 map, String key, String name, int value) {
        map.put(key, Arrays.asList(entries));
        return new CalendarEntry(name, value);
    }

    public static RVFrameLayout putViewAndCreateFrame(HashMap map, Integer key, RVTextView view, RVContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    /**
     * The byte is read as unsigned before boxing, so a stored -1 reaches the function as 255.
     */
    public static Object invokeWithUByte(byte[] bytes, int index, Function1 function) {
        return function.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(bytes, index)));
    }

    public static String concat(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * This appends to the caller's builder and changes it, as well as returning its text.
     */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Any list already stored under the key is replaced with the new empty one.
     */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    public static void logDebug(int value, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * If both keys are equal, the second value overwrites the first.
     */
    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void addSquareFeature(boolean square, WidgetDesign.PageBuilder builder, Class first, Class second) {
        builder.add(new CommSquareFeature(square));
        builder.addClass(first);
        builder.addClass(second);
        builder.build();
    }

    @Override
    public final Object apply(Object input) throws IOException {
        BaseResp baseResp;
        retrofit2.Response apiResponse = (retrofit2.Response) input;
        int classInit = PurchaseActivity.$r8$clinit;
        Response response = apiResponse.raw();
        Object body = apiResponse.body();
        // Success needs HTTP 200, a non-null body and a body code of 0. A nonzero code throws with
        // the server's message. Anything else throws HandleException carrying the error info.
        if (response.code() == 200 && body != null) {
            baseResp = (BaseResp) body;
            if (baseResp.getCode() != 0) {
                throw new RuntimeException(baseResp.getMsg());
            }
            return baseResp;
        }
        throw new HandleException(apiResponse.errorBody());
    }

    @Override
    public final void onClick(CommAlertDialog receiver, View view) {
        // Actions 2 and 4 and every unlisted action only dismiss the dialog. Actions 3, 9 and 14
        // hand the dialog and the clicked view to the screen's own handler.
        switch (this.action) {
            case 2: {
                int classInit = BaseAccountActivity.$r8$clinit;
                receiver.dismiss();
                return;
            }
            case 3:
                CheckInManagerActivity.showDelCheckInDialog$lambda9(receiver, view);
                return;
            case 4:
                receiver.dismiss();
                return;
            case 9:
                KaoGongTip1Feature.showChangeTimeDialog$lambda1(receiver, view);
                return;
            case 14:
                QuickEditContextFragment.seekBarChoice$lambda3(receiver, view);
                return;
            default: {
                int classInit = WidgetDesignActivity.$r8$clinit;
                receiver.dismiss();
                return;
            }
        }
    }
}
