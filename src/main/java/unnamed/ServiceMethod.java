/*
 * Turns one invocation of a declared service method into a result. invoke packs the arguments into
 * a new RequestCall with the request factory, the OkHttp call factory and the response converter,
 * and a subclass's adapt then produces the value returned to the caller. CallAdapted returns
 * whatever its call adapter makes of the call. The two suspend variants treat the last argument as
 * a Kotlin Continuation and wait on the adapted call through KotlinExtensions; SuspendForBody
 * yields the body and SuspendForResponse the response.
 */
package unnamed;

import javax.annotation.Nullable;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.ResponseBody;

import retrofit2.KotlinExtensions;

public abstract class ServiceMethod<ResponseT, ReturnT> extends BaseServiceMethod<ReturnT> {
  public final RequestFactory requestFactory;
  public final Call.Factory callFactory;

  public final ResponseCallback2<ResponseBody, ResponseT> responseConverter;

  public ServiceMethod(RequestFactory requestFactory,
                Call.Factory callFactory,
                ResponseCallback2<ResponseBody, ResponseT> responseConverter) {
    this.requestFactory = requestFactory;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  @Nullable
  @Override
  public final ReturnT invoke(Object[] args) {
    // A fresh RequestCall is built for each invocation, so no call state is shared between
    // invocations.
    RequestCall<ResponseT> call =
            new RequestCall<>(requestFactory, args, callFactory, responseConverter);
    // Unchecked cast: what adapt returns must match ReturnT, or the caller fails with
    // ClassCastException.
    return (ReturnT) adapt(call, args);
  }

  @Nullable
  public abstract Object adapt(RequestCall<ResponseT> call, Object[] args);

  public static final class CallAdapted<ResponseT, ReturnT> extends ServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdapted(RequestFactory requestFactory, Call.Factory callFactory,
                ResponseCallback2<ResponseBody, ResponseT> responseConverter,
                CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(RequestCall<ResponseT> call, Object[] args) {
      return callAdapter.adapt(call);
    }
  }

  public static final class SuspendForBody<ResponseT> extends ServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, ServiceCall<ResponseT>> callAdapter;

    public SuspendForBody(RequestFactory requestFactory, Call.Factory callFactory,
                   ResponseCallback2 responseConverter,
                   CallAdapter callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(RequestCall<ResponseT> call, Object[] args) {
      ServiceCall<ResponseT> serviceCall = callAdapter.adapt(call);

      // Precondition: args must be non-empty and end with the Continuation, or this line throws.
      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        return KotlinExtensions.await(serviceCall, continuation);
      } catch (Exception e) {
        // An exception thrown before the wait starts goes through suspendAndThrow, so it reaches
        // the caller through the coroutine instead of escaping from here.
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }

  public static final class SuspendForResponse<ResponseT> extends ServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, ServiceCall<ResponseT>> callAdapter;

    public SuspendForResponse(RequestFactory requestFactory, Call.Factory callFactory,
                       ResponseCallback2<ResponseBody, ResponseT> responseConverter,
                       CallAdapter<ResponseT, ServiceCall<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(RequestCall<ResponseT> call, Object[] args) {
      ServiceCall<ResponseT> serviceCall = callAdapter.adapt(call);

      Continuation continuation = (Continuation) args[args.length - 1];

      try {
        // awaitResponse resumes the coroutine with the response object rather than only its body;
        // this is the one difference from SuspendForBody.
        return KotlinExtensions.awaitResponse(serviceCall, continuation);
      } catch (Exception e) {
        return KotlinExtensions.suspendAndThrow(e, continuation);
      }
    }
  }
}
