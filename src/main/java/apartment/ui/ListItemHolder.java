package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Holds view references in public fields. The constructor only passes the view to the superclass,
 * so callers must assign each field before binding.
 */
public final class ListItemHolder extends v1.x0_2 {
    public ImageView logoView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public TextView dateText;
    public ImageView thumbView;
    public LinearLayout headerLayout;
    public LinearLayout bodyLayout;
    public Button actionButton;
    public ProgressBar loadingBar;
    public ImageView arrowView;
    public LinearLayout extraLayout;
    public TextView typeText;
    public ImageView statusIcon;
    public TextView amountText;
    public ImageView expandView;
    public AppCompatButton retryButton;
    public ImageView checkView;
    public ProgressBar uploadBar;
    public ImageView badgeView;

    public ListItemHolder(View view2) {
        super(view2);
    }
}
