package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads a server answer into a page state; a failure or refusal is shown and leaves it empty. */
public final class PageStateLoader implements Callback {
    public final PageState pageState;

    public PageStateLoader(PageState pageState) {
        this.pageState = pageState;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        // A body that is not a BaseResp, or a code other than 0, counts as refused. Its message is
        // shown and nothing is posted.
        if (!(body instanceof BaseResp) || ((BaseResp) body).getCode() != 0) {
            ToastUtils.show(body instanceof BaseResp ? ((BaseResp) body).getMsg() : response.message());
            return;
        }
        // postValue can be called from any thread.
        pageState.liveData.postValue(body);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ToastUtils.show(t.getMessage());
    }
}
