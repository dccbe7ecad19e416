/*
 * Handles clicks in the invoice image dialog, which holds up to two image URLs and shows one at a
 * time in a header image view. The dialog's imageLoaded flag records which one is showing: false
 * for the first, true for the second. An arrow click loads the other URL into the header with
 * Glide, swaps the two arrow drawables, flips their rotation and flips the flag. The other clicks
 * either close the dialog or open the shown image full screen.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActFullScreenImage;

/**
 * Index 0 shows the second image and index 1 the first. Index 2 calls dismiss(), and any
 * other index opens the shown image full screen.
 */
public final class ImageClickListener implements View.OnClickListener {
    /**
     * Chooses the action; each button's listener gets its index once, when the listener is
     * created.
     */
    public final int index;
    public final InvoiceImageDialog fragment;

    public ImageClickListener(InvoiceImageDialog fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InvoiceImageDialog imageDialog;
        label45:
        {
            label52:
            {
                switch (this.index) {
                    case 0:
                        imageDialog = this.fragment;
                        // Switching needs both URLs non-empty and the first image still showing;
                        // otherwise the click does nothing. With only one URL, for example, the
                        // arrows stay inert.
                        if (imageDialog.imageUrl1 != null && !imageDialog.imageUrl1.equals("") && imageDialog.imageUrl2 != null && !imageDialog.imageUrl2.equals("") && !imageDialog.imageLoaded) {
                            imageDialog.imageLoaded = true;
                            imageDialog.rightArrowView.setImageDrawable(imageDialog.getContext().getDrawable(R.mipmap.ic_arrow_left));
                            // Rotating both arrows by 180 degrees, with their drawables swapped,
                            // mirrors them while the second image is in front; case 1 sets them
                            // back to 0.
                            imageDialog.rightArrowView.setRotation(180.0F);
                            imageDialog.leftArrowView.setImageDrawable(imageDialog.getContext().getDrawable(R.mipmap.ic_arrow_dark));
                            imageDialog.leftArrowView.setRotation(180.0F);
                            RequestBuilder requestContext = Glide.with(imageDialog.requestManager).load(imageDialog.imageUrl2);
                            // The cache setting from DiskCacheStrategy is applied only to this
                            // second-image load, not to the first-image load in case 1.
                            RequestBuilder cacheStrategy = (RequestBuilder) requestContext.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                            // The no_image drawable shows while the load runs.
                            int framePosition = R.drawable.no_image;
                            RequestBuilder finalRequest = (RequestBuilder) cacheStrategy.placeholder(framePosition);
                            ImageView headerImage = imageDialog.headerImageView;
                            finalRequest.into(headerImage);
                        }
                        // Both labelled breaks leave the method; only the default case falls
                        // through to the full-screen code below.
                        break label45;

                    case 1:
                        imageDialog = this.fragment;
                        // Going back is allowed only when both URLs are set and the second image
                        // is showing, the mirror of the case above.
                        if (imageDialog.imageUrl1 != null && !imageDialog.imageUrl1.equals("") && imageDialog.imageUrl2 != null && !imageDialog.imageUrl2.equals("") && imageDialog.imageLoaded) {
                            imageDialog.imageLoaded = false;
                            imageDialog.rightArrowView.setImageDrawable(imageDialog.getContext().getDrawable(R.mipmap.ic_arrow_dark));
                            imageDialog.rightArrowView.setRotation(0.0F);
                            imageDialog.leftArrowView.setImageDrawable(imageDialog.getContext().getDrawable(R.mipmap.ic_arrow_left));
                            imageDialog.leftArrowView.setRotation(0.0F);
                            ((RequestBuilder) Glide.with(imageDialog.requestManager).load(imageDialog.imageUrl1).placeholder(R.drawable.no_image)).into(imageDialog.headerImageView);
                        }
                        break label45;

                    case 2:
                        imageDialog = this.fragment;
                        imageDialog.dismiss();
                        break label52;
                    default:
                }

                imageDialog = this.fragment;
                // isEmpty here and equals("") in the cases above test the same thing.
                boolean isValid1 = imageDialog.imageUrl1 != null && !imageDialog.imageUrl1.isEmpty();
                boolean isValid2 = imageDialog.imageUrl2 != null && !imageDialog.imageUrl2.isEmpty();
                Intent intent;
                // Opens the image currently shown under the key "fpos". That is the first image
                // when it is the only one or the second is not loaded, and the second once loaded
                // or when it is the only one.
                if (isValid1 && !isValid2 || isValid1 && isValid2 && !imageDialog.imageLoaded) {
                    intent = new Intent(imageDialog.getActivity(), ActFullScreenImage.class);
                    intent.putExtra("fpos", imageDialog.imageUrl1);
                    imageDialog.startActivity(intent);
                    imageDialog.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break label45;
                } else if (isValid2 && (!isValid1 || imageDialog.imageLoaded)) {
                    intent = new Intent(imageDialog.getActivity(), ActFullScreenImage.class);
                    intent.putExtra("fpos", imageDialog.imageUrl2);
                    imageDialog.startActivity(intent);
                    imageDialog.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    break label45;
                } else {
                    // With neither URL set, nothing opens.
                    break label52;
                }
            }

        }
    }
}
