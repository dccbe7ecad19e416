/*
 * Shows one advertisement. onCreate copies the title, link, date and video flag from the
 * arguments. onCreateView inflates the layout, looks up seven views in a fixed order and keeps
 * them in a SixValueHolder. onViewCreated then uses that holder to set typefaces and text, set up
 * video playback, and wire the link button. The button's listener is ActionClickListener3 in mode
 * 0, which opens adLink.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import callbacks.SixValueHolder;
import com.google.android.material.button.MaterialButton;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import views.ViewBinder;

public class AdInfoFragment extends Fragment {

    public String adTitle;
    /**
     * Read by ActionClickListener3 when the link button is clicked.
     */
    public String adLink;
    public String adDate;
    /**
     * Stays false when the fragment has no arguments.
     */
    public boolean isVideo;
    public SixValueHolder binding;

    public AdInfoFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Only video ads get visible progress and video views, a MediaController, and prepared and
        // completion listeners. For other ads those views keep the visibility the layout gives
        // them.
        if (isVideo) {
            ((ProgressBar) binding.d_2).setVisibility(View.VISIBLE);
            ((VideoView) binding.g_2).setVisibility(View.VISIBLE);
            ((VideoView) binding.g_2).setVideoPath("https://videocdn.bodybuilding.com/video/mp4/62000/62792m.mp4");
            // The controller is anchored to the video view and drives it as its media player,
            // giving the user playback controls.
            MediaController mediaController = new MediaController(requireContext());
            mediaController.setAnchorView((VideoView) binding.g_2);
            mediaController.setMediaPlayer((VideoView) binding.g_2);
            ((VideoView) binding.g_2).setMediaController(mediaController);
            ((VideoView) binding.g_2).setOnPreparedListener(new VideoPreparedListener(this));
            ((VideoView) binding.g_2).setOnCompletionListener(new VideoCompletionListener(this));
        }
        ((TextView) binding.f).setTypeface(Global.appTypeface);
        ((TextView) binding.e).setTypeface(Global.appTypeface);
        ((MaterialButton) binding.b).setTypeface(Global.appTypeface);
        ((TextView) binding.f).setText(adTitle);
        ((TextView) binding.e).setText(adDate);
        ((MaterialButton) binding.b).setOnClickListener(new ActionClickListener3(0, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title, link and date stay null and isVideo stays false.
        if (getArguments() != null) {
            getArguments().getStringArrayList("imageUrlList");
            adTitle = getArguments().getString("adTitle");
            getArguments().getString("adDescription");
            adLink = getArguments().getString("adLink");
            adDate = getArguments().getString("adDate");
            isVideo = getArguments().getBoolean("isVideo");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ads_info, container, false);
        // Tracks the view that is looked up, for the error message if it is missing
        int missingId = R.id.btn_ad_link;
        // Each lookup first records its id in missingId, so when a view is absent the exception
        // names the first one not found.
        MaterialButton materialButton = (MaterialButton) ViewBinder.findChildViewById(rootView, R.id.btn_ad_link);
        if (materialButton != null) {
            missingId = R.id.fl_media;
            FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.fl_media);
            if (frameLayout != null) {
                missingId = R.id.pb_ads;
                ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(rootView, R.id.pb_ads);
                if (progressBar != null) {
                    missingId = R.id.tv_ad_date;
                    TextView textView = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_ad_date);
                    if (textView != null) {
                        missingId = R.id.tv_ad_description;
                        TextView textView2 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_ad_description);
                        if (textView2 != null) {
                            missingId = R.id.tv_ad_title;
                            TextView textView3 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_ad_title);
                            if (textView3 != null) {
                                missingId = R.id.vv_ads;
                                VideoView videoView = (VideoView) ViewBinder.findChildViewById(rootView, R.id.vv_ads);
                                if (videoView != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // fails.
                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                    binding = new SixValueHolder(rootLayout, materialButton, frameLayout, progressBar, textView, textView3, videoView);
                                    // Media area takes 30% of the screen height
                                    int displayHeight = this.requireContext().getResources().getDisplayMetrics().heightPixels;
                                    // The result is truncated toward zero: a 2000 px tall display
                                    // gives 600, and 1999 px gives 599.7, which becomes 599.
                                    int frameHeight = (int) (displayHeight * 0.3);
                                    ((FrameLayout) binding.c).getLayoutParams().height = frameHeight;
                                    return rootLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, tv_ad_date is absent, the message ends with that id's full resource
        // name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
