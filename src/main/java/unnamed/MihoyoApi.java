package unnamed;

/**
 * The app's own server API (Retrofit). Its endpoints are declared here as the screens and widgets
 * that call them come into the build.
 */
public interface MihoyoApi {
}
