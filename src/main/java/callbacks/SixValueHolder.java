package callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyviza.apartment.Api.FinanceTotals;

/**
 * The app's holder of six values, used three ways: the view binding of activity_main (the root,
 * the admin and resident role buttons, the fragment area and the role-choice block), the view
 * binding of the ad info screen, and the charge being built in ActCharge (title, deadTime,
 * penalty, the sum to charge, the tower's totals, and later the server's charge response in g_2).
 * Callers cast each field to what they stored in it.
 */
public final class SixValueHolder {
    // the root of activity_main
    public Object root;
    public Object b;
    public Object c;
    public Object d_2;
    public Object e;
    public Object f;
    public Object g_2;

    public SixValueHolder(RelativeLayout root, RelativeLayout chooseRoleAdmin, RelativeLayout chooseRoleClient, RelativeLayout contentActBody,
                RelativeLayout contentActMain, LinearLayout linMain) {
        this.root = root;
        this.c = chooseRoleAdmin;
        this.d_2 = chooseRoleClient;
        this.e = contentActBody;
        this.f = contentActMain;
        this.g_2 = linMain;
    }

    /** The ad info screen: the root is not kept. */
    public SixValueHolder(View root, View actionButton, View mediaFrame, View progress, View dateText, View titleText, View video) {
        this.b = actionButton;
        this.c = mediaFrame;
        this.d_2 = progress;
        this.e = dateText;
        this.f = titleText;
        this.g_2 = video;
    }

    public SixValueHolder(String title, String deadTime, String penalty, String sum, FinanceTotals totals) {
        this.b = title;
        this.c = deadTime;
        this.d_2 = penalty;
        this.e = sum;
        this.f = totals;
    }
}
