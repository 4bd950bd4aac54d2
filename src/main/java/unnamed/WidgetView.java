package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.AppCoreService;
import com.jalnezo.comm.widget.sdk.SDKRemoteViewsService;

import java.util.Locale;

/**
 * The RemoteViews of one widget render. Clicks are sent to the core service as
 * "action_widget_click" intents that carry the widget's ids and the clicked view; inside a list
 * row (a position of 0 or more) they fill in the list's "action_widget_item_click" template.
 */
public class WidgetView extends RemoteViews {

    protected final WidgetResources resource;

    private final int position;

    public WidgetView(WidgetResources resource, int layoutId) {
        // -1 means the view is not a list row, so each click gets its own pending intent.
        this(resource, layoutId, -1);
    }

    public WidgetView(WidgetResources resource, int layoutId, int position) {
        super(resource.context.getPackageName(), layoutId);
        this.resource = resource;
        this.position = position;
    }

    /** Kotlin widgets pass whole sizes. */
    public void setTextViewTextSize(int viewId, int units, int size) {
        setTextViewTextSize(viewId, units, (float) size);
    }

    public Context getContext() {
        return resource.context;
    }

    public WidgetResources getRenderResource() {
        return resource;
    }

    public int getSystemWidgetId() {
        return resource.systemWidgetId;
    }

    public int getPosition() {
        return position;
    }

    public void setOnClickListener(int viewId, Intent intent) {
        // A list row cannot hold its own pending intents. Instead it fills in the list's template,
        // adding the clicked view and the row position as extras.
        if (position >= 0) {
            intent.putExtra("_view_id", viewId);
            intent.putExtra("_pos", position);
            setOnClickFillInIntent(viewId, intent);
            return;
        }
        setOnClickPendingIntent(viewId, newServiceIntent("action_widget_click", viewId, intent));
    }

    /**
     * A tap meant to reach the widget at once, such as the wooden fish's knock; it goes the same
     * way as any click, to onTouch and then onClick.
     */
    public void setOnClickListenerBroadcast(int viewId, Intent intent) {
        setOnClickListener(viewId, intent);
    }

    /**
     * Binds a list or grid to the widget's factory named adapterName, which SDKRemoteViewsService
     * asks AppWidgetCenter for; its rows' clicks come back as "action_widget_item_click".
     */
    public void setListAdapter(int viewId, String adapterName) {
        Intent service = new Intent(getContext(), SDKRemoteViewsService.class);
        service.putExtra("_system_widget_id", resource.systemWidgetId);
        service.putExtra("_widget_serial_id", resource.serialId);
        service.putExtra("_listview", viewId);
        service.putExtra("_adapter_name", adapterName);
        // the data keeps the intents of different widgets and lists apart
        service.setData(Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME)));
        setRemoteAdapter(viewId, service);

        Intent template = new Intent();
        template.putExtra("_listview", viewId);
        setPendingIntentTemplate(viewId, newServiceIntent("action_widget_item_click", viewId, template));
    }

    private PendingIntent newServiceIntent(String action, int viewId, Intent intent) {
        // Used both as the request code and in the data, so two intents are told apart whenever
        // this value differs.
        int inc = AlphaConverter.inc();
        // -1 when the render has no WidgetInfo.
        int widgetId = resource.widgetInfo == null ? -1 : resource.widgetInfo.getWidgetId();
        intent.setAction(action);
        intent.setClass(getContext(), AppCoreService.class);
        // Intents count as equal by action, data and component, not by extras. The ids in the data
        // keep different views and widgets from sharing one PendingIntent.
        intent.setData(Uri.parse(String.format(Locale.ROOT,
                "widget_click?_system_widget_id=%d&_view_id=%d&_inc=%d",
                resource.systemWidgetId, viewId, inc)));
        // The ids go in as extras as well, for the service to read; the data is only there to keep
        // intents distinct.
        intent.putExtra("_system_widget_id", resource.systemWidgetId);
        intent.putExtra("_widget_id", widgetId);
        intent.putExtra("_widget_serial_id", resource.serialId);
        // a list's template leaves the view id to the row's fill-in, whose extras lose to the template's
        if (!intent.hasExtra("_listview")) {
            intent.putExtra("_view_id", viewId);
        }
        // mutable, so that a list row can fill in its own view and position
        return PendingIntent.getForegroundService(getContext(), inc, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
