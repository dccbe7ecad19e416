/*
 * Caches references to a detail row's buttons, texts, layouts, images and progress bars so binding
 * need not look them up again. The constructor only passes the view to the base class, so every
 * field stays null until the code that creates the holder assigns it.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class DetailViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public Button actionButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView amountText;

    public LinearLayout headerLayout;
    public RelativeLayout footerLayout;
    public LinearLayout statusLayout;
    public LinearLayout bodyLayout;
    public LinearLayout leftLayout;
    public LinearLayout dividerLayout;

    public ImageView thumbImage;
    public ImageView logoImage;
    public ImageView iconImage;
    public ImageView badgeImage;
    public ImageView arrowImage;
    public ImageView flagImage;
    public ImageView photoImage;

    /**
     * ImageLoadCallback4 hides loadingBar in mode 0 and in any mode other than 1, and hides
     * progressBar only in mode 1.
     */
    public ProgressBar loadingBar;
    public ProgressBar progressBar;
    public AppCompatButton submitButton;

    public DetailViewHolder2(View view) {
        super(view);
    }
}
