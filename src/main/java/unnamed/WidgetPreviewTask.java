package unnamed;

import com.example.raccoon.dialogwidget.app.view.AddedWidgetViewer;
import com.jalnezo.comm.widget.sdk.WidgetAttachment;

/**
 * One runnable for two jobs: kind 0 starts a widget preview load and kind 1 delivers a message;
 * the constructor used sets kind.
 */
public final class WidgetPreviewTask implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object data;
    public final String text;

    public WidgetPreviewTask(MessageSession messageSession, String str, MessageHandle messageHandle) {
        this.kind = 1;
        this.receiver = messageSession;
        this.text = str;
        this.data = messageHandle;
    }

    public WidgetPreviewTask(AddedWidgetViewer addedWidgetViewer, WidgetAttachment widgetAttachment, String str) {
        this.kind = 0;
        this.receiver = addedWidgetViewer;
        this.data = widgetAttachment;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WidgetAttachment widgetAttachment = (WidgetAttachment) this.data;
                WidgetInfo2 widgetInfo2 = widgetAttachment.callback;
                int widgetWidth = widgetInfo2.widthDp;
                int widgetHeight = widgetInfo2.heightDp;
                AddedWidgetViewer addedWidgetViewer = (AddedWidgetViewer) this.receiver;
                // Rendering moves to the preview executor, taking the viewer's current pixel size
                // and the widget's size in dp.
                PreviewExecutors.instance.executor.execute(new FavoriteViewLoader(addedWidgetViewer, widgetAttachment, addedWidgetViewer.getWidth(), addedWidgetViewer.getHeight(), this.text, widgetWidth, widgetHeight));
                return;
            default:
                MessageSession messageSession = (MessageSession) this.receiver;
                String message = this.text;
                MessageHandle messageHandle = (MessageHandle) this.data;
                try {
                    messageSession.listener.onMessage(message, messageHandle);
                    return;
                } catch (Exception e) {
                    // A listener failure goes to the session's error handler instead of escaping
                    // run.
                    messageSession.handleError(e);
                    return;
                } finally {
                    // The handle is released after every delivery, whether it succeeded or failed.
                    messageHandle.release();
                }
        }
    }
}
