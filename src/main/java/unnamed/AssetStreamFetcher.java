/*
 * Opens a named asset as an InputStream on top of AssetFetcher, which receives the manager and
 * path at construction and later passes the opened object back to close.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamFetcher extends AssetFetcher {

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void close(Object inputStream) throws IOException {
        ((InputStream) inputStream).close();
    }

    @Override
    public final Object open(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }
}
