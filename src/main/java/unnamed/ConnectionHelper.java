package unnamed;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Opens jsoup connections for the feed fetches; feeds are XML, so responses are parsed as such.
 */
public final class ConnectionHelper {
    private ConnectionHelper() {
    }

    public static Connection connect(String url) {
        // ignoreContentType stops jsoup rejecting XML content types. The XML parser keeps elements
        // such as link with their text, which HTML rules treat as empty.
        return Jsoup.connect(url).ignoreContentType(true).parser(org.jsoup.parser.Parser.xmlParser());
    }
}
