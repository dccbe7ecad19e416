/*
 * Holds a form row's title and hint texts, container, icon, TextInputLayout and AppCompatEditText;
 * all start null and must be set by the holder's creator.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

public final class InputViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView hintText;
    public LinearLayout containerLayout;
    public ImageView iconImage;
    public TextInputLayout inputLayout;
    public AppCompatEditText inputField;

    public InputViewHolder(View view) {
        super(view);
    }
}
