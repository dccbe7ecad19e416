/*
 * Detail screen for one vitrin item. Its title, imageUrl, vitrinId and pageId are read from public
 * fields, not from arguments. onViewCreated loads the image with Glide, shows title as the
 * description, and builds requestKey from the user's mobile. With the loading dialog up, it then
 * reports an action for the item through setVitrinActions, whose reply goes to ApiResponseHandler2
 * in mode 18. The button click is handled by ScreenClickDispatcher in mode 24.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import androidx.appcompat.app.AppCompatActivity;
import text.ChargeTextBuilder;

public class VitrinDetailFragment extends Fragment {
    public ShapeableImageView imageView;
    public String title;
    public String imageUrl;
    public String subtitle;
    public int vitrinId;
    public String requestKey;
    public Button openUrlButton;
    public TextView descriptionView;
    public int pageId;
    public View rootView;
    public int loadCount;

    @Override // androidx.fragment.app.v_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_vitrin_detail, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.v_2
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        this.imageView = (ShapeableImageView) this.rootView.findViewById(R.id.imgVitrin);
        this.descriptionView = (TextView) this.rootView.findViewById(R.id.tvDescription);
        this.openUrlButton = (Button) this.rootView.findViewById(R.id.btnOpenUrl);
        // requestKey is built by ChargeTextBuilder from the activity's userMobile and is sent as
        // the last argument of the request.
        this.requestKey = ChargeTextBuilder.build(((ActDashboard) getActivity()).userMobile, "", new StringBuilder());
        AppCompatActivity activity = (AppCompatActivity) requireContext();
        // requireContext() must be an AppCompatActivity for the cast. Glide is tied to that
        // activity, so the load is cancelled when the activity is destroyed. no_image shows until
        // the image arrives.
        Glide.with(activity).load(this.imageUrl).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.no_image).centerCrop().into(this.imageView);
        this.descriptionView.setText(this.title);
        ((ActDashboard) getActivity()).loadingDialog.show();
        // vitrinId and pageId must already hold their values here, since they are read directly.
        // The values 1 and "" are fixed.
        Global.tokenRetrofit.create(ApartmentApi.class).setVitrinActions(this.vitrinId, 1, "", this.pageId, this.requestKey).enqueue(new ApiResponseHandler2(18, this));
        this.openUrlButton.setOnClickListener(new ScreenClickDispatcher(24, this));
    }
}
