/*
 * Adapts an AuthTask to AuthCallbackHolder.AuthCallback: startAuth passes the held task to the
 * static AuthTask.a.
 */
package unnamed;

import com.alipay.sdk.app.AuthTask;

/**
 * 回调时执行支付宝 SDK 的 AuthTask
 */
public final class AuthTaskRunner implements AuthCallbackHolder.AuthCallback {
    public final AuthTask task;

    public AuthTaskRunner(AuthTask task) {
        this.task = task;
    }

    @Override
    public final void startAuth() {
        AuthTask.a(task);
    }
}
