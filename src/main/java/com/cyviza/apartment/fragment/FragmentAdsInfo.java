/*
 * Detail screen for one ad: shows its title, description and date, can play a looping video behind
 * a loading spinner, and opens the ad link in another app when the button is pressed. All data
 * arrives through the argument bundle written by newInstance and read back in onCreate under
 * matching keys. Views are bound in onCreateView, so onViewCreated can use them.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class FragmentAdsInfo extends Fragment {
    /**
     * Replaced in onCreate by the bundle value, which is null if that key is absent.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    private String adTitle, adDescription, adLink, adDate;
    private boolean isVideo;
    /**
     * Each annotated field is filled by ButterKnife.bind in onCreateView and stays null before
     * that.
     */
    @BindView(R.id.vv_ads)
    VideoView vvAds;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_description)
    TextView tvAdDesc;
    @BindView(R.id.tv_ad_date)
    TextView tvAdDate;
    @BindView(R.id.pb_ads)
    ProgressBar pbAds;
    @BindView(R.id.btn_ad_link)
    Button btnAdLink;

    /**
     * The keys written here must match the ones read in onCreate. The framework keeps the bundle
     * and delivers it again if the fragment is recreated.
     */
    public static FragmentAdsInfo newInstance(ArrayList<String> imageUrlList, String title, String description, String link, String date, boolean isVideo) {
        FragmentAdsInfo fragment = new FragmentAdsInfo();
        Bundle args = new Bundle();
        args.putStringArrayList("imageUrlList", imageUrlList);
        args.putString("adTitle", title);
        args.putString("adDescription", description);
        args.putString("adLink", link);
        args.putString("adDate", date);
        args.putBoolean("isVideo", isVideo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrlList = getArguments().getStringArrayList("imageUrlList");
            adTitle = getArguments().getString("adTitle");
            adDescription = getArguments().getString("adDescription");
            adLink = getArguments().getString("adLink");
            adDate = getArguments().getString("adDate");
            isVideo = getArguments().getBoolean("isVideo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ads_info, container, false);
        ButterKnife.bind(this, view);
        // The media frame gets 30% of the screen height in pixels, truncated: a 2000 px screen
        // gives 600 px.
        int screenHeight = this.requireContext().getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams params = view
                .findViewById(R.id.fl_media).getLayoutParams();
        params.height = (int) ((double) screenHeight * 0.3);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When isVideo is false, the video views are left with their layout visibility. Otherwise
        // the spinner shows until the player reports it is prepared, then it is hidden and
        // playback starts, and the completion listener restarts playback to loop it.
        if (isVideo) {
            pbAds.setVisibility(View.VISIBLE);
            vvAds.setVisibility(View.VISIBLE);
            vvAds.setVideoPath("https://videocdn.bodybuilding.com/video/mp4/62000/62792m.mp4"); //hardCode
            MediaController mc = new MediaController(requireContext());
            mc.setAnchorView(vvAds);
            mc.setMediaPlayer(vvAds);
            vvAds.setMediaController(mc);
            vvAds.setOnPreparedListener(mp -> {
                pbAds.setVisibility(View.GONE);
                vvAds.start();
            });
            //set loop video
            vvAds.setOnCompletionListener(mediaPlayer -> vvAds.start());
        }

        // Needs only the bound views, so it works whether or not the video branch ran.
        setFontForTextViews();
        tvAdTitle.setText(adTitle);
        tvAdDesc.setText(adDescription);
        tvAdDate.setText(adDate);
        // Hands the link to whichever app handles ACTION_VIEW for that URI, typically a browser.
        btnAdLink.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
            startActivity(browserIntent);
        });
    }

    /**
     * Applies the shared app typeface. Call it only after binding, because it dereferences the
     * bound views.
     */
    private void setFontForTextViews() {
        tvAdTitle.setTypeface(Global.appTypeface);
        tvAdDesc.setTypeface(Global.appTypeface);
        tvAdDate.setTypeface(Global.appTypeface);
        btnAdLink.setTypeface(Global.appTypeface);
    }
}
