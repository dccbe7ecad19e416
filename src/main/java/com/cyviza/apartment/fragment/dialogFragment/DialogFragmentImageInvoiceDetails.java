/*
 * Shows up to two invoice image URLs in a dialog, one at a time in a single ImageView loaded
 * through Glide, with two arrow views to move between them. The URLs travel in the argument bundle
 * set by newInstance and are read back in onCreate and onCreateDialog. The leftClicked flag is the
 * only view state: the right arrow sets it and loads the second URL, the left arrow clears it and
 * reloads the first, and each acts only when both URLs are non-empty. Tapping the image opens
 * ActFullScreenImage with whichever URL is showing, and the close button dismisses the dialog.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActFullScreenImage;

public class DialogFragmentImageInvoiceDetails extends DialogFragment {


    private String imageurl1;
    private String imageurl2;
    ProgressBar dialog_image_img_header_progress;
    private Context context;
    private ImageView dialog_image_img_header, dialog_image_arrow_right, dialog_image_arrow_left;
    private Button dialog_image_btn_close;
    // true while the second image is shown
    private boolean leftClicked = false;


    /**
     * Puts both URLs in the arguments under the keys imageurl1 and imageurl2, so they can be read
     * back when the fragment is created again. Either URL may be null or empty; the view then
     * falls back to the other one or to the placeholder drawable.
     */
    public static DialogFragmentImageInvoiceDetails newInstance(String imageurl1, String imageurl2) {
        DialogFragmentImageInvoiceDetails fragment = new DialogFragmentImageInvoiceDetails();
        Bundle args = new Bundle();
        args.putString("imageurl1", imageurl1);
        args.putString("imageurl2", imageurl2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            imageurl1 = getArguments().getString("imageurl1");
            imageurl2 = getArguments().getString("imageurl2");


        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the title bar before the dialog shows its content, and reads the URLs from the
        // arguments with the same keys as onCreate.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {

            imageurl1 = getArguments().getString("imageurl1");
            imageurl2 = getArguments().getString("imageurl2");

        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept in context for the Glide calls in onViewCreated and in its click
        // listeners.
        context = getActivity();
        return inflater.inflate(R.layout.dialog_galary_invoice_details, container);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Sizes the window to its content, so the dialog is as large as the inflated layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        dialog_image_img_header = (ImageView) v.findViewById(R.id.dialog_image_img_header);
        dialog_image_arrow_right = (ImageView) v.findViewById(R.id.dialog_image_arrow_right);
        dialog_image_arrow_left = (ImageView) v.findViewById(R.id.dialog_image_arrow_left);
        dialog_image_btn_close = (Button) v.findViewById(R.id.dialog_image_btn_close);
        dialog_image_img_header_progress = (ProgressBar) v.findViewById(R.id.dialog_image_img_header_progress);


        // Picks the first picture: the first URL if it is non-empty, else the second, else the
        // placeholder. For example null and "b.jpg" shows b.jpg from the start while leftClicked
        // stays false.
        if (imageurl1 != null && !imageurl1.isEmpty()) {
            Glide.with(context)
                    .load(imageurl1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .into(dialog_image_img_header);
        } else if (imageurl2 != null && !imageurl2.isEmpty()) {
            Glide.with(context)
                    .load(imageurl2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .into(dialog_image_img_header);
        } else {
            dialog_image_img_header.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
        }

        // With both URLs present the arrows start in the state for the first image: an unrotated
        // dark right arrow and a light left arrow. With at most one URL both arrows get the same
        // icon, and their click handlers do nothing.
        if (imageurl1 != null && !imageurl1.equals("") && imageurl2 != null && !imageurl2.equals("")) {
            dialog_image_arrow_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_dark));
            dialog_image_arrow_right.setRotation(0);
            dialog_image_arrow_left.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_left));
        } else {
            dialog_image_arrow_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_left));
            dialog_image_arrow_left.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_left));
        }


        dialog_image_arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only moves forward from the first image. leftClicked must be false, so a second
                // tap while the second image shows is ignored. The icons swap and both arrows turn
                // 180 degrees to mark the new position.
                if (imageurl1 != null && !imageurl1.equals("")
                        && imageurl2 != null && !imageurl2.equals("") && !leftClicked) {
                    leftClicked = true;
                    dialog_image_arrow_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_left));
                    dialog_image_arrow_right.setRotation(180);
                    dialog_image_arrow_left.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_dark));
                    dialog_image_arrow_left.setRotation(180);
                    Glide.with(context)
                            .load(imageurl2)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.no_image)
                            .into(dialog_image_img_header);
                }
            }
        });

        dialog_image_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirror of the right arrow: it acts only while the second image is shown and
                // restores the icons and rotations set at start. This load sets no disk cache
                // strategy, so Glide's default applies to it.
                if (imageurl1 != null && !imageurl1.equals("")
                        && imageurl2 != null && !imageurl2.equals("") && leftClicked) {
                    leftClicked = false;
                    dialog_image_arrow_right.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_dark));
                    dialog_image_arrow_right.setRotation(0);
                    dialog_image_arrow_left.setImageDrawable(getResources().getDrawable(R.mipmap.ic_arrow_left));
                    dialog_image_arrow_left.setRotation(0);
                    Glide.with(context)
                            .load(imageurl1)
                            .placeholder(R.drawable.no_image)
                            .into(dialog_image_img_header);
                }
            }
        });

        dialog_image_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        dialog_image_img_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Full screen opens the URL that is currently displayed, passed as the "fpos"
                // extra. If both URLs are empty, neither branch matches and nothing opens.
                boolean _url1 = imageurl1 != null && !imageurl1.isEmpty();
                boolean _url2 = imageurl2 != null && !imageurl2.isEmpty();

                // For example, with both URLs and leftClicked true, the first test fails and the
                // second passes, so imageurl2 opens. With only the second URL, the second branch
                // matches whatever leftClicked holds.
                if ((_url1 && !_url2) ||
                        (_url1 && _url2 && !leftClicked)) {
                    Intent intent = new Intent(getActivity(), ActFullScreenImage.class);
                    intent.putExtra("fpos", imageurl1);
                    startActivity(intent);
                    // Replaces the default transition with a fade. It is called right after
                    // startActivity so that it applies to that launch.
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } else if (_url2 && (!_url1 || leftClicked)) {
                    Intent intent = new Intent(getActivity(), ActFullScreenImage.class);
                    intent.putExtra("fpos", imageurl2);
                    startActivity(intent);
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }


            }
        });


    }
}
