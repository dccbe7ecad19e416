/*
 * Holds three text views of a simple RecyclerView row. The caller assigns them after construction.
 */
package apartment.ui;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;

    public TextViewHolder(View view) {
        super(view);
    }
}
