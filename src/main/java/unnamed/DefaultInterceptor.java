package unnamed;

/**
 * 日志配置中的默认拦截器：不拦截任何日志
 */
public final class DefaultInterceptor {
}
