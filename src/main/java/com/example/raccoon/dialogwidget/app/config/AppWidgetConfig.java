/*
 * Holds the app's widget provider classes as two arrays, plus static helpers that work on them
 * through the application context from AppContextHolder. setWidgetsEnabled and hasWidgetInstalled
 * touch only the extra providers. notifyAllWidgets gathers every placed instance of both arrays
 * via collectWidgetInfos, which reads annotations to attach an optional widget id, and then
 * notifies each instance through AppWidgetCenter. isSpecialManufacturer matches the device maker
 * against a fixed set.
 */
package com.example.raccoon.dialogwidget.app.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.raccoon.dialogwidgetx.appwidget.AppWidget2x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x1Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x2Provider;
import com.example.raccoon.dialogwidgetx.appwidget.AppWidget4x4Provider;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraAWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraBWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraCWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraDWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraEWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraFWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraGWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraHWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraIWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraJWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraKWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraLWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraMWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraNWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraOWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraPWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraQWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraRWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraSWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraTWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraUWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraVWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraWWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraXWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraYWidget;
import com.example.raccoon.dialogwidgetx.appwidget.ExtraZWidget;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidgetProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.WidgetInfo3;
import unnamed.WidgetProviderFor;

public interface AppWidgetConfig {

    /**
     * Double-brace initialisation creates an anonymous HashSet subclass. Entries are upper case
     * because isSpecialManufacturer upper-cases the manufacturer before the lookup.
     */
    Set<String> SPECIAL_MANUFACTURERS = new HashSet<String>() {
        {
            add("OPPO");
            add("REALME");
        }
    };

    /**
     * These primary providers are included in notifyAllWidgets but are neither toggled by
     * setWidgetsEnabled nor checked by hasWidgetInstalled.
     */
    Class<? extends SDKWidgetProvider>[] WIDGET_PROVIDERS = new Class[]{
            FrameWorkWidget.class,
            AppWidget2x1Provider.class,
            AppWidget4x1Provider.class,
            AppWidget4x2Provider.class,
            AppWidget4x4Provider.class
    };

    /**
     * 其他的appWidget
     * 统一进行存储，可以方便进行disable和enable操作
     */
    Class<? extends SDKWidgetProvider>[] EXTRA_WIDGET_PROVIDERS = new Class[]{
            ExtraAWidget.class,
            ExtraBWidget.class,
            ExtraCWidget.class,
            ExtraDWidget.class,
            ExtraEWidget.class,
            ExtraFWidget.class,
            ExtraGWidget.class,
            ExtraHWidget.class,
            ExtraIWidget.class,
            ExtraJWidget.class,
            ExtraKWidget.class,
            ExtraLWidget.class,
            ExtraMWidget.class,
            ExtraNWidget.class,
            ExtraOWidget.class,
            ExtraPWidget.class,
            ExtraQWidget.class,
            ExtraRWidget.class,
            ExtraSWidget.class,
            ExtraTWidget.class,
            ExtraUWidget.class,
            ExtraVWidget.class,
            ExtraWWidget.class,
            ExtraXWidget.class,
            ExtraYWidget.class,
            ExtraZWidget.class,
    };

    /**
     * Enabling sets COMPONENT_ENABLED_STATE_DEFAULT, which returns each provider to its
     * manifest-declared state instead of forcing it on. DONT_KILL_APP keeps the app process
     * running while each component state changes.
     */
    @SuppressWarnings("all")
    static void setWidgetsEnabled(boolean enabled) {
        Context appContext = AppContextHolder.getContext();

        for (Class<? extends SDKWidgetProvider> widgetProvider : EXTRA_WIDGET_PROVIDERS) {
            appContext.getPackageManager()
                    .setComponentEnabledSetting(
                            new ComponentName(appContext, widgetProvider.getName()),
                            enabled
                                    ? PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                    );
        }
    }

    /**
     * Primary providers are collected first, then the extra ones. An entry with a null widgetId
     * goes to notifyWidget, and an entry with an id goes to notifyMIUIWidget with both ids.
     */
    static void notifyAllWidgets() {

        ArrayList<WidgetInfo> widgetInfos = new ArrayList<>();
        collectWidgetInfos(widgetInfos, WIDGET_PROVIDERS);
        collectWidgetInfos(widgetInfos, EXTRA_WIDGET_PROVIDERS);

        AppWidgetCenter appWidgetCenter = AppWidgetCenter.get();
        for (WidgetInfo widgetInfo : widgetInfos) {
            Integer widgetId = widgetInfo.widgetId;
            int appWidgetId = widgetInfo.appWidgetId;
            if (widgetId == null) {
                appWidgetCenter.notifyWidget(appWidgetId);
            } else {
                appWidgetCenter.notifyMIUIWidget(appWidgetId, widgetId);
            }
        }
    }

    /**
     * Returns true at the first extra provider with at least one placed instance and false if none
     * has any; primary providers are not consulted.
     */
    static boolean hasWidgetInstalled() {
        Context applicationContext = AppContextHolder.getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(applicationContext);
        for (Class<? extends SDKWidgetProvider> widgetProvider : EXTRA_WIDGET_PROVIDERS) {
            ComponentName xx = new ComponentName(applicationContext, widgetProvider.getName());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(xx);
            if (appWidgetIds.length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends to the caller's list rather than replacing it. Each placed instance becomes one
     * entry, so a provider with three placed instances adds three entries sharing that provider's
     * widgetId.
     */
    static void collectWidgetInfos(ArrayList<WidgetInfo> infos, Class<? extends SDKWidgetProvider>[] widgetProviders) {
        Context applicationContext = AppContextHolder.getContext();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(applicationContext);
        for (Class<? extends SDKWidgetProvider> widgetProvider : widgetProviders) {
            WidgetProviderFor widgetRef = widgetProvider.getAnnotation(WidgetProviderFor.class);
            // The id stays null unless the provider has WidgetProviderFor and the class named by
            // its value carries WidgetInfo3. A null id selects notifyWidget in notifyAllWidgets.
            Integer widgetId = null;
            if (widgetRef != null) {
                WidgetInfo3 widgetInfo = widgetRef.value().getAnnotation(WidgetInfo3.class);
                if (widgetInfo != null) {
                    widgetId = widgetInfo.widgetId();
                }
            }

            ComponentName xx = new ComponentName(applicationContext, widgetProvider);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(xx);
            for (int appWidgetId : appWidgetIds) {
                WidgetInfo widgetInfo = new WidgetInfo();
                widgetInfo.appWidgetId = appWidgetId;
                widgetInfo.widgetId = widgetId;
                infos.add(widgetInfo);
            }
        }

    }

    /**
     * As a class nested in an interface it is implicitly public and static. appWidgetId comes from
     * AppWidgetManager, and widgetId is the annotation id or null.
     */
    final class WidgetInfo {
        public int appWidgetId;
        public Integer widgetId;
    }


    static boolean isSpecialManufacturer() {
        // Locale.ROOT keeps the upper-casing independent of the device language, so "oppo" and
        // "Realme" become "OPPO" and "REALME" and match the set.
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        return SPECIAL_MANUFACTURERS.contains(manufacturer);
    }

}
