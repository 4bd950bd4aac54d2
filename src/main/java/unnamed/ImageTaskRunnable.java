package unnamed;



import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import com.jalnezo.widget.picture.feature.MIUINewImageFeature;


/**
 * Runs one of several picture and widget tasks chosen by kind. (Its merged copies of library and
 * framework runnables, okhttp-eventsource's task wrapper, ComputableLiveData's refresh and
 * TextClock's observer registration, are run by those libraries themselves.)
 */
public final class ImageTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ImageTaskRunnable(int i, Object o) {
        this.kind = i;
        this.target = o;
    }
    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AppWidgetCenter) target).deleteDesignWidgetDir();
                break;
            case 1:
                ((Runnable) target).run();
                break;
            case 2:
                ((ChooseGifFeature) target).picture();
                break;
            case 3:
                BaseFeature feature = (CommBgPictureFeature) target;
                // The gallery's picture joins the picture library and becomes the background.
                ((CommBgPictureFeature) feature).pickPicture();
                break;
            case 4:
                CommHeadPictureFeature comm4 = (CommHeadPictureFeature) target;
                // The gallery's picture joins the head pictures and is used at once.
                comm4.pickHead();
                break;
            default:
                // Any kind above 6 picks several pictures.
                ((MIUINewImageFeature) target).pickFolderPicture();
                break;
        }
    }
}
