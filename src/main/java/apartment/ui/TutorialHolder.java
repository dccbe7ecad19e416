/*
 * Keeps a tutorial row's title, description and time text views, which stay null until
 * MultiTypeAdapter2 looks them up.
 */
package apartment.ui;

import android.view.View;
import android.widget.TextView;

/**
 * ViewHolder برای آیتم‌های ویدیوی آموزشی.
 */
public final class TutorialHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView videoTitleText;
    public TextView videoDescriptionText;
    public TextView videoTimeText;

    public TutorialHolder(View itemView) {
        super(itemView);
    }
}
