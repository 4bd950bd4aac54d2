/*
 * Model loader that accepts http and https Uris, turns each into a UrlModel built from its string
 * and hands loading to a wrapped loader for UrlModel. The Factory gets that wrapped loader from
 * the registry for InputStream data.
 */
package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UrlModelLoader<Data> implements ModelLoader {
    public static final Set<String> supportedSchemes =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, Data> wrappedLoader;

    public UrlModelLoader(ModelLoader<UrlModel, Data> urlLoader) {
        wrappedLoader = urlLoader;
    }

    @Override
    public boolean handles(Object uri) {
        // The argument must be a Uri or the cast throws; a Uri with no scheme gives null, which
        // the set does not contain, so that Uri is declined.
        return supportedSchemes.contains(((Uri)uri).getScheme());
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object uri, int width, int height, DecodeOptions options) {
        UrlModel glideUrl = new UrlModel(((Uri)uri).toString());
        return wrappedLoader.buildLoadData(glideUrl, width, height, options);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
            return new UrlModelLoader<>(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
