/*
 * Presents a rating-and-comment dialog and keeps all the state its send request needs in public
 * fields that CommentClickListener reads and writes. A caller passes the service id, title and
 * subject id through setData before showing it. onViewCreated restores those values from the
 * arguments, looks up the views, starts the rating at "3" and attaches four listeners. The
 * listener then changes the rating and the highlighted icon on each choice, and on send it builds
 * the request from these fields.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Window;

import com.cyviza.apartment.R;

public class CommentDialogFragment extends androidx.fragment.app.DialogFragment {
    public String dashboardId;
    public EditText commentInput;
    public LinearLayout goodLayout;
    public LinearLayout mediumLayout;
    public LinearLayout lowLayout;
    public String title;
    public String subjectId;
    public Button sendButton;
    public View rootView;
    public String rating;
    public ImageView goodImage;
    public ImageView mediumImage;
    public ImageView lowImage;
    public TextView goodText;
    public TextView mediumText;
    public TextView lowText;
    public String serviceId;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The ids come back from the arguments when the system recreates the dialog.
        if (getArguments() != null) {
            // These reads overwrite the values setData already stored with the same strings; after
            // a recreation they are the only source, and a missing key leaves its field null.
            this.serviceId = getArguments().getString("serviceId");
            this.title = getArguments().getString("title");
            this.subjectId = getArguments().getString("subjectId");
        }
        this.commentInput = (EditText) view.findViewById(R.id.dialog_fragment_ed_comment);
        this.goodLayout = (LinearLayout) view.findViewById(R.id.dialog_fragment_llv_good);
        this.mediumLayout = (LinearLayout) view.findViewById(R.id.dialog_fragment_llv_medium);
        this.lowLayout = (LinearLayout) view.findViewById(R.id.dialog_fragment_llv_low);
        this.goodImage = (ImageView) view.findViewById(R.id.dialog_fragment_img_good);
        this.mediumImage = (ImageView) view.findViewById(R.id.dialog_fragment_img_medium);
        this.lowImage = (ImageView) view.findViewById(R.id.dialog_fragment_img_low);
        this.goodText = (TextView) view.findViewById(R.id.dialog_fragment_txt_good);
        this.mediumText = (TextView) view.findViewById(R.id.dialog_fragment_txt_medium);
        this.lowText = (TextView) view.findViewById(R.id.dialog_fragment_txt_low);
        Button button = (Button) view.findViewById(R.id.dialog_last_service_comment_btn_send_comment);
        this.sendButton = button;
        // Rating codes: "3" good, "2" medium, "1" low
        this.rating = "3";
        // These action codes must match CommentClickListener's switch: 1 good, 2 medium, 3 low
        // (its default branch) and 0 send.
        this.goodLayout.setOnClickListener(new CommentClickListener(this, 1));
        this.mediumLayout.setOnClickListener(new CommentClickListener(this, 2));
        this.lowLayout.setOnClickListener(new CommentClickListener(this, 3));
        button.setOnClickListener(new CommentClickListener(this, 0));
    }

    /**
     * Stores the values later sent with the comment: service id, title and subject id, also in the
     * arguments, so they outlive a recreation of the dialog.
     */
    public final void setData(String str, String str2, String str3) {
        new CommentDialogFragment();
        // The bundle keys here must match the keys onViewCreated reads back.
        Bundle bundle = new Bundle();
        bundle.putString("serviceId", str);
        bundle.putString("title", str2);
        bundle.putString("subjectId", str3);
        setArguments(bundle);
        this.serviceId = str;
        this.title = str2;
        this.subjectId = str3;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog window receives content,
        // which is why it is done here, ahead of inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // attachToRoot is false because the DialogFragment installs the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_last_service_comment, viewGroup, false);
        this.rootView = inflate;
        return inflate;
    }
}
