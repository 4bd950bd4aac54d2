/*
 * Base adapter for a widget collection view: it keeps the current theme resources and item list,
 * and leaves building each row to the subclass's assign and onDataSetChanged. onSdkCreate must run
 * first to store the serial id; until then onDataSetChanged does nothing, so the list stays empty
 * and the resources stay DEFAULT. Each refresh reloads the resources for that id, pushes them to
 * the component adapter and then replaces the whole list.
 */
package unnamed;

import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RemoteListAdapter<T> implements WidgetRemoteViewsFactory {
    // 专门存放当前打开的桌面小组件主题配置
    private volatile WidgetResources mRes = WidgetResources.DEFAULT;
    /**
     * Starts empty, so getCount returns 0 before the first refresh.
     */
    private volatile List<T> mData = new ArrayList<>();
    private String mSerialId;
    private boolean isOnSdkCreatedFlag = false;

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {
        if (mSerialId == null) return;
        mRes = AppWidgetCenter.get().getWidgetRes(mSerialId, -1);
        AppWidgetCenter.get().getComponentAdapter().updateResources(mRes);
        mData = onDataSetChanged(mRes);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RemoteViews getLoadingView() {
        return getLoadingView(mRes);
    }

    public RemoteViews getLoadingView(final WidgetResources res) {
        return null;
    }

    /**
     * 获取当前项
     *
     * @param position 指定位置
     * @return 当前项
     */
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, and hasStableIds reports it as stable.
        return position;
    }

    @Override
    public RemoteViews getViewAt(final int position) {
        // Only the upper bound is checked; a negative position reaches List.get and throws.
        if (position >= getCount()) {
            // 位置越界时只记录日志并返回 null
            Logger.log(MessageBuilder.format(position, "pos=", "count=").append(getCount()).toString());
            return null;
        }
        // Reading mRes once means the row is built against one resources object, even if a refresh
        // swaps it meanwhile.
        final WidgetResources res = mRes;
        final T item = getItem(position);
        WidgetView rv = assign(res, position, item);
        // assign must set a non-negative position on the view it returns; a negative one is
        // rejected with a RuntimeException.
        if (rv.getPosition() < 0) {
            throw new RuntimeException("item RemoteViews not set 'pos'");
        }
        return rv;
    }

    /**
     * 返回包含内容集合的 {@link WidgetView} 对象
     *
     * @param assembly 桌面小组件样式配置
     * @param position 位置
     * @param item     数据
     * @return {@link WidgetView} 对象
     */
    public abstract WidgetView assign(final WidgetResources assembly, int position, T item);

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public abstract List<T> onDataSetChanged(WidgetResources itemOuterShape);

    public boolean isOnSdkCreatedFlag() {
        return isOnSdkCreatedFlag;
    }

    public void onSdkCreate(final String serialId) {
        isOnSdkCreatedFlag = true;
        mSerialId = serialId;
    }

    public void updateStyle(final WidgetResources mWorkResource) {
        // Stores a new resources object whose storeMap is a fresh HashMap copy, or an empty map
        // when the source has none, so later puts or removes on the source map do not reach it.
        mRes = new WidgetResources(mWorkResource.renderType, mWorkResource.context,
                mWorkResource.widgetInfo, mWorkResource.serialId, mWorkResource.systemWidgetId,
                mWorkResource.style, new HashMap<>(mWorkResource.storeMap == null ? new HashMap<>() : mWorkResource.storeMap));
    }

    public static abstract class InflaterCallback<T> {

    }

    private final InflaterCallback<T> inflater = new InflaterCallback<>() {

    };

    public InflaterCallback<T> getInflater() {
        return inflater;
    }

    public static abstract class DataChangeCallback<T> {

    }

    private final DataChangeCallback<T> onDataChange = new DataChangeCallback<>() {

    };

    public DataChangeCallback<T> getOnDataChange() {
        return onDataChange;
    }
}
