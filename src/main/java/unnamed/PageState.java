package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A page's loaded data: null until it arrives. */
public final class PageState {
    /**
     * Only its value changes. One final object keeps every observer attached to the same data.
     */
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
