/*
 * Holds the buttons, layouts, text views, images and progress bars of one list row as public
 * fields. The constructor only hands the row view to RecyclerView.ViewHolder, so every field stays
 * null until the code that creates the holder looks up its view and assigns it.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class ListItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public AppCompatButton paymentButton;
    public LinearLayout footerLayout;
    public Button slideButton;
    public LinearLayout colorLine;
    public TextView titleText;
    public TextView howText;
    public TextView commentText;
    public TextView malekShareText;
    public TextView sakenShareText;
    public TextView sumText;
    public ImageView sizeImage;
    public ImageView updateImage;
    public ImageView deleteImage;
    public ImageView settlementImage;
    public ImageView detailsImage;
    public ImageView detailsImage2;
    public ImageView arrowImage;
    public LinearLayout line4Layout;
    public ProgressBar progress1;
    public ProgressBar progress2;

    public ListItemHolder(View view2) {
        super(view2);
    }
}
