package content;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a content payload (a clip with its flags, link and extras).
 */
public interface ContentBuilder {
    ContentResult build();

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
