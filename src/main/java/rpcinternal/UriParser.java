package rpcinternal;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriParser {
    // Parses an authority ("host:port") into a URI; getHost() is null when it is not a server authority.
    public static URI parse(String authority) {
        try {
            return new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
