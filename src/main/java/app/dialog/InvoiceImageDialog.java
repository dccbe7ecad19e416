/*
 * Shows an invoice image in a dialog, taking up to two URLs through the arguments bundle that
 * newInstance builds. onCreate and onCreateDialog copy those arguments into the fields, and
 * onCreateView captures the host activity for Glide and inflates the layout. onViewCreated then
 * loads the image, sets the arrow icons and wires the clicks. The image shown is the first URL if
 * it is non-empty, else the second, else a no-image drawable.
 */
package app.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;

public class InvoiceImageDialog extends DialogFragment
{

    public String imageUrl1, imageUrl2;
    public androidx.appcompat.app.AppCompatActivity requestManager;
    public ImageView headerImageView, rightArrowView, leftArrowView;
    public Button closeButton;
    public boolean imageLoaded = false;

    /**
     * The URLs go through a Bundle, so they are restored if the framework recreates the fragment.
     */
    public static InvoiceImageDialog newInstance(String imageUrl1, String imageUrl2)
    {
        InvoiceImageDialog d = new InvoiceImageDialog();
        Bundle args = new Bundle();
        args.putString("imageurl1", imageUrl1);
        args.putString("imageurl2", imageUrl2);
        d.setArguments(args);
        return d;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The window takes the size of its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        headerImageView = view.findViewById(R.id.dialog_image_img_header);
        rightArrowView = view.findViewById(R.id.dialog_image_arrow_right);
        leftArrowView = view.findViewById(R.id.dialog_image_arrow_left);
        closeButton = view.findViewById(R.id.dialog_image_btn_close);
        ProgressBar bar = view.findViewById(R.id.dialog_image_img_header_progress);

        // Serves as the placeholder while Glide loads and as the fixed image when neither URL is
        // usable.
        int noImage = R.drawable.no_image;
        if (imageUrl1 != null && !imageUrl1.isEmpty())
            Glide.with(requestManager).load(imageUrl1).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(noImage).into(headerImageView);
        else if (imageUrl2 != null && !imageUrl2.isEmpty())
            Glide.with(requestManager).load(imageUrl2).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(noImage).into(headerImageView);
        else
            headerImageView.setImageDrawable(getContext().getDrawable(noImage));

        // The right arrow gets the dark icon only when both URLs are non-empty; otherwise both
        // arrows show the same left-arrow icon.
        if (imageUrl1 != null && !imageUrl1.equals("") && imageUrl2 != null && !imageUrl2.equals(""))
        {
            rightArrowView.setImageDrawable(getContext().getDrawable(R.mipmap.ic_arrow_dark));
            // Rotation is reset to 0 only in this branch; the other branch leaves it unchanged.
            rightArrowView.setRotation(0);
            leftArrowView.setImageDrawable(getContext().getDrawable(R.mipmap.ic_arrow_left));
        }
        else
        {
            rightArrowView.setImageDrawable(getContext().getDrawable(R.mipmap.ic_arrow_left));
            leftArrowView.setImageDrawable(getContext().getDrawable(R.mipmap.ic_arrow_left));
        }

        // Each view gets its own ImageClickListener, with code 0 for the right arrow, 1 for the
        // left arrow, 2 for the close button and 3 for the image.
        rightArrowView.setOnClickListener(new ImageClickListener(this, 0));
        leftArrowView.setOnClickListener(new ImageClickListener(this, 1));
        closeButton.setOnClickListener(new ImageClickListener(this, 2));
        headerImageView.setOnClickListener(new ImageClickListener(this, 3));
    }

    @Override
    public Dialog onCreateDialog(Bundle icicle)
    {
        Dialog dialog = super.onCreateDialog(icicle);
        // The title bar is removed here, before the dialog's content is set, as the window
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same arguments are read here and in onCreate, so the fields get the same values whichever
        // runs. If there are no arguments, the fields keep what they already held.
        if (getArguments() != null)
        {
            imageUrl1 = getArguments()
                    .getString("imageurl1");
            imageUrl2 = getArguments()
                    .getString("imageurl2");
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            imageUrl1 = getArguments()
                    .getString("imageurl1");
            imageUrl2 = getArguments()
                    .getString("imageurl2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Stored here because onViewCreated, which runs after this, passes it to Glide.with.
        requestManager = (androidx.appcompat.app.AppCompatActivity) getActivity();
        View view = layoutInflater
                .inflate(R.layout.dialog_galary_invoice_details, container);
        return view;

    }

}
