/*
 * Shows one message in a dialog: its title, body, date, sender role, a header image, a link and an
 * attachment. The caller fills the plain string fields before the view is built, since nothing is
 * read from arguments. onViewCreated copies those fields into the views and decides which controls
 * are visible. It then attaches MessageDetailsClickListener instances with codes 0 to 3 to the
 * header image, link button, attachment row and close button.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import com.bumptech.glide.Glide;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.Window;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

public class MessageDetailsFragment extends androidx.fragment.app.DialogFragment {
    public String messageBody;
    public String linkUrl;
    public String attachmentUrl;
    public TextView titleView;
    public String senderRole;
    public TextView dateView;
    public TextView descriptionView;
    public TextView attachmentText;
    public String messageDate;
    public Button linkButton;
    public ImageView headerImage;
    public String messageTitle;
    public ImageView senderImage;
    public LinearLayout fileLayout;
    public Button closeButton;
    public TextView roleView;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.dateView = (TextView) view.findViewById(R.id.dialog_message_desc_tv_date);
        this.titleView = (TextView) view.findViewById(R.id.dialog_message_desc_tv_title);
        this.descriptionView = (TextView) view.findViewById(R.id.dialog_message_desc_tv_description);
        this.roleView = (TextView) view.findViewById(R.id.dialog_message_desc_tv_role);
        this.closeButton = (Button) view.findViewById(R.id.dialog_message_desc_btn_close);
        this.linkButton = (Button) view.findViewById(R.id.dialog_message_desc_btn_link);
        this.fileLayout = (LinearLayout) view.findViewById(R.id.dialog_message_desc_lin_file);
        this.attachmentText = (TextView) view.findViewById(R.id.dialog_message_desc_tv_file);
        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_message_desc_img_file);
        this.senderImage = (ImageView) view.findViewById(R.id.dialog_message_desc_img_sender);
        this.headerImage = (ImageView) view.findViewById(R.id.dialog_message_details_img_header);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar_message_image);
        // senderRole and attachmentUrl must be non-null before the view is created, because equals
        // is called on each of them below.
        this.roleView.setText(this.senderRole);
        this.titleView.setText(this.messageTitle);
        this.descriptionView.setText(this.messageBody);
        this.dateView.setText(this.messageDate);
        // The header image stays clickable whatever the URL holds; code 0 opens it full screen.
        this.headerImage.setOnClickListener(new MessageDetailsClickListener(this, 0));
        if (this.attachmentUrl != null && !this.attachmentUrl.equals("")) {
            this.headerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            this.headerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The link button appears only for a non-null, non-empty URL, which keeps the link
        // listener from parsing a null string.
        if (this.linkUrl != null && !this.linkUrl.equals("")) {
            this.linkButton.setVisibility(View.VISIBLE);
        } else {
            this.linkButton.setVisibility(View.GONE);
        }
        // Glide loads the attachment URL into the header asynchronously, tied to the activity's
        // lifecycle.
        Glide.with(getActivity()).load(this.attachmentUrl).into(this.headerImage);
        // Role codes are compared as strings. "1" shows the user icon with its role label and "2"
        // the monitor icon with the system label. Any other value shows the monitor icon and an
        // empty role text in place of the raw code set above.
        if (this.senderRole.equals(String.valueOf(1))) {
            HelperView.setImage(Global.appContext, R.mipmap.ic_user_role_green, this.senderImage);
            HelperView.setText(Global.appContext, R.string.tv_modir_roll, this.roleView);
        } else if (this.senderRole.equals(String.valueOf(2))) {
            HelperView.setImage(Global.appContext, R.mipmap.ic_monitor_green, this.senderImage);
            HelperView.setText(Global.appContext, R.string.fragment_message_role_system, this.roleView);
        } else {
            HelperView.setImage(Global.appContext, R.mipmap.ic_monitor_green, this.senderImage);
            this.roleView.setText("");
        }
        // An empty attachment hides the file row and with it its click target; otherwise the row
        // shows the URL itself as its text.
        if (this.attachmentUrl.equals("")) {
            this.fileLayout.setVisibility(View.GONE);
        } else {
            this.fileLayout.setVisibility(View.VISIBLE);
            this.attachmentText.setText(this.attachmentUrl);
        }
        this.linkButton.setOnClickListener(new MessageDetailsClickListener(this, 1));
        this.fileLayout.setOnClickListener(new MessageDetailsClickListener(this, 2));
        this.closeButton.setOnClickListener(new MessageDetailsClickListener(this, 3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window wraps its content in both directions, so the layout's own sizes decide the
        // dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return layoutInflater.inflate(R.layout.dialog_message_details, viewGroup);
    }
}
