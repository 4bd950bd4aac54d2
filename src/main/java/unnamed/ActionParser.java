/*
 * Splits the "name" field of a JSON object on semicolons into action parsers. Each piece goes
 * through a.a, and a piece whose result equals a.None is skipped. Every other piece becomes a
 * parser that holds that result and the quoted parameters written inside the piece.
 * handleTidAction then reads one parser: when it has exactly three parameters, "tid" comes first
 * and the other two are non-empty, it saves the second and third to the TidStore got from the
 * UiEventHelper host.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ActionParser {
    public a action;
    public String[] params;

    /**
     * A null object or an absent or empty name yields an empty list, never null; kept parsers stay
     * in the order of their pieces.
     */
    public static ArrayList parseActions(JSONObject action) {
        ArrayList actions = new ArrayList();
        if (action == null) return actions;
        String name = action.optString("name", "");
        String[] pairs = TextUtils.isEmpty(name) ? null : name.split(";");
        if (pairs != null && pairs.length > 0)
            for (int i = 0; i < pairs.length; i++) {
                a ua = a.a(pairs[i]);
                if (ua != a.None) {
                    ActionParser parser = ActionParser.parseAction(pairs[i], ua);
                    actions.add(parser);
                }
            }
        return actions;
    }

    public static void handleTidAction(ActionParser parser) {
        if (parser.params.length != 3) return;
        if (TextUtils.equals("tid", parser.params[0])) {
            TidStore store = TidStore.getInstance((Context) UiEventHelper.getInstance().host);
            if (TextUtils.isEmpty(parser.params[1]) || TextUtils.isEmpty(parser.params[2])) return;
            store.save(parser.params[1], parser.params[2]);
        }
    }

    // Builds a parser from "action('p1', 'p2', ...)"; params stay null without parentheses.
    private static ActionParser parseAction(String actionString, a action) {
        ActionParser parser = new ActionParser();
        parser.action = action;
        ArrayList params = new ArrayList();
        int start = actionString.indexOf(40);
        int end = actionString.lastIndexOf(41);
        String[] pairs = null;
        // Both delimiters must be present with the closing one after the opening. Text between the
        // first opening and the last closing delimiter is kept, so inner delimiters stay in the
        // segment.
        if (start != -1 && end != -1 && end > start) {
            String paramsSegment = actionString.substring(start + 1, end);
            // A split needs quote, optional spaces, comma, optional spaces, quote, so a comma
            // inside one value does not split it, and -1 keeps trailing empty pieces. For example,
            // 'a' , 'b' splits into 'a and b', and the quote removal below leaves a and b. Empty
            // parentheses give one empty parameter.
            String[] segments = paramsSegment.split("' *, *'", -1);
            for (String p : segments) {
                String np = p.trim().replaceAll("'", "").replaceAll("\"", "");
                params.add(np);
            }
            Object[] objs = params.toArray(new String[0]);
            pairs = new String[objs.length];
            System.arraycopy(objs, 0, pairs, 0, objs.length);
        }
        parser.params = pairs;
        return parser;
    }

}
