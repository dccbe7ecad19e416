/*
 * Holds the image and text views of one list row.
 */
package apartment.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageLabelHolder {

    public ImageView image;
    public TextView label;
}
