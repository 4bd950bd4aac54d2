/*
 * Launches activities from intents that may carry a fallback intent nested under "sub_intent_key".
 * unwrapSubIntent follows that chain to its innermost intent. startWithFallback tries to start an
 * intent and, if starting throws, retries with the nested intent, recursing until a launch
 * succeeds or no nested intent is left. The launchers hide whether a fragment, an activity or a
 * plain context does the starting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class IntentUnwrapper {
    /**
     * Request code for startActivityForResult, so results come back to onActivityResult under
     * 1025.
     */
    private static final int REQ_CODE = 1025;

    public static Intent unwrapSubIntent(Intent intent) {
        Intent subIntent = getSubIntent(intent);
        if (subIntent != null) {
            // A chain A to B to C returns C; an intent without a nested intent is returned as it
            // is.
            return unwrapSubIntent(subIntent);
        } else {
            return intent;
        }
    }

    public static Intent getSubIntent(Intent intent) {
        // The untyped getParcelableExtra is deprecated from API 33, so newer devices read through
        // SubIntentReader.
        if (BuildVersions.isAtLeastTiramisu())
        {
            return (Intent) SubIntentReader.read(intent);
        } else {
            return (Intent) intent.getParcelableExtra("sub_intent_key");
        }
    }

    /**
     * This overload starts through startActivityDirect, a plain context start without the Activity
     * lookup in launch(). Java picks it only when the argument's static type is
     * ContextIntentLauncher. For example, if A throws ActivityNotFoundException and A's nested B
     * starts, the result is true.
     */
    public static boolean startWithFallback(ContextIntentLauncher launcher, Intent intent) {
        boolean success;
        try {
            launcher.startActivityDirect(intent);
            success = true;
        } catch (Exception ex) {
            // Failures are only printed; the caller learns of them from the false result.
            ex.printStackTrace();
            Intent subIntent = getSubIntent(intent);

            // 降级 跳转
            if (subIntent != null) {
                success = startWithFallback(launcher, subIntent);
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * 跳转页面
     *
     * @param launcher 跳转代理
     */

    public static boolean startWithFallback(IntentLauncher launcher, Intent intent) {
        // Goes through launch(), so the fragment and activity launchers start for a result with
        // code 1025. It recurses into nested intents the same way as the overload above.
        boolean success;
        try {
            launcher.launch(intent);
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            Intent subIntent = getSubIntent(intent);

            // 降级跳转
            if (subIntent != null) {
                success = startWithFallback(launcher, subIntent);
            } else {
                success = false;
            }

        }
        return success;

    }

    public static final class FragmentIntentLauncher implements IntentLauncher {
        /**
         * Results of launches started here go to this fragment's onActivityResult.
         */
        public final DesignFragment fragment;

        public FragmentIntentLauncher(DesignFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void launch(Intent intent){
            fragment.startActivityForResult(intent, REQ_CODE);
        }
    }

    public static final class ActivityIntentLauncher implements IntentLauncher {
        public final Activity activity;


        public ActivityIntentLauncher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void launch(Intent intent) {
            // 1025 equals REQ_CODE.
            activity.startActivityForResult(intent, 1025);
        }
    }

    public static final class ContextIntentLauncher implements IntentLauncher {
        public final Context context;

        public ContextIntentLauncher(Context context) {
            this.context = context;
        }

        // 优先通过上下文所在的 Activity 跳转，找不到时直接用 context 启动
        @Override
        public final void launch(Intent intent) {
            Activity activity = ArrayUtils2.findActivity(this.context);
            if (activity != null) {
                activity.startActivityForResult(intent, 1025);
            } else {
                this.startActivityDirect(intent);
            }
        }

        public final void startActivityDirect(Intent intent) {
            this.context.startActivity(intent);
        }
    }


    public interface IntentLauncher {
        void launch(Intent intent);
    }
}
