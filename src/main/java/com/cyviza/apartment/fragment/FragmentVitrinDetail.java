/*
 * Shows one vitrin item's image and description and reports both the view and a button click to
 * the server through setVitrinActions. The item's values arrive through newInstance, which stores
 * them on the instance it is called on. onViewCreated then binds the views, fills them, sends the
 * view report and wires the button. The click report must come back with status 1 before the
 * item's URL is opened with an ACTION_VIEW intent.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVitrinDetail extends Fragment {

    private View rootView;
    private TextView tvDescription;
    private ShapeableImageView imgVitrin;
    private Button btnOpenUrl;
    /**
     * Item values are set by newInstance, mobile is read from the host, and message holds the text
     * of the last response.
     */
    private String imageUrl, description, url, message, mobile;
    /**
     * adId and cityId go with every setVitrinActions call. status holds the last response's
     * status.
     */
    private int cityId, adId, status;

    /**
     * Fills this instance's fields and returns a second, new fragment whose argument bundle is
     * empty. Only the instance this method is called on holds the item's values.
     */
    public FragmentVitrinDetail newInstance(int adId, int cityId, String description, String imageUrl, String url) {

        Bundle args = new Bundle();

        FragmentVitrinDetail fragment = new FragmentVitrinDetail();
        fragment.setArguments(args);

        this.adId = adId;
        this.cityId = cityId;
        this.description = description;
        this.imageUrl = imageUrl;
        this.url = url;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_vitrin_detail, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters here. initView binds the views and reads mobile, and setVitrinData and
        // both report calls need them.
        initView();
        setVitrinData();
        sendViewApi();
        clickOpenAdUrl();

    }

    private void initView() {

        imgVitrin = rootView.findViewById(R.id.imgVitrin);
        tvDescription = rootView.findViewById(R.id.tvDescription);
        btnOpenUrl = rootView.findViewById(R.id.btnOpenUrl);

        // Read once from the host ActDashboard and sent with each action report.
        mobile = "" + ((ActDashboard) getActivity()).userMobile;

    }

    private void setVitrinData() {

        // Loads imageUrl with full disk caching and shows the no_image drawable until the image
        // arrives.
        Glide.with(requireActivity()).load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.no_image).dontAnimate().into(imgVitrin);

        tvDescription.setText(description);
    }

    private void sendViewApi() {

        ((ActDashboard) getActivity()).loadingDialog.show();

        // Reports that the item was viewed. The request differs from sendClickApi's only in its
        // second argument, which is 1 here and 2 there.
        Global.panelRetrofit.create(RetroBaseApi.class).setVitrinActions(adId, 1, "", cityId, mobile)
                .enqueue(new Callback<RetroBaseMessage>() {
                    @Override
                    public void onResponse(@NonNull Call<RetroBaseMessage> call, @NonNull Response<RetroBaseMessage> response) {
                        // The callback can arrive after the fragment is detached, when getActivity
                        // is null. Returning early keeps the casts below from running.
                        if (!isAdded()) return;

                        if (response.isSuccessful()) {

                            RetroBaseMessage getcities = response.body();

                            if (getcities != null) {

                                ((ActDashboard) getActivity()).loadingDialog.dismiss();

                                status = 0;
                                message = "";
                                status = getcities.getStatus();
                                message = getcities.getMessage();

                                // A successful view report shows nothing. Only a status other than
                                // 1 surfaces the server's message.
                                if (status != 1) {
                                    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }

                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Log.e("ApartmentApp", "ProblemAtEndPoint");
                            }
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Utiles.Log("failedToGetAPI ||| ");
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<RetroBaseMessage> call, @NonNull Throwable t) {
                        if (!isAdded()) return;

                        ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        Utiles.Log("onFailure ||| " + t);
                        Snackbar.make(rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                });
    }

    private void clickOpenAdUrl() {

        btnOpenUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL opens only after this report succeeds, so a failed report keeps the user
                // on this screen.
                sendClickApi();
            }
        });

    }

    private void sendClickApi() {

        ((ActDashboard) getActivity()).loadingDialog.show();

        Global.panelRetrofit.create(RetroBaseApi.class).setVitrinActions(adId, 2, "", cityId, mobile)
                .enqueue(new Callback<RetroBaseMessage>() {
                    @Override
                    public void onResponse(@NonNull Call<RetroBaseMessage> call, @NonNull Response<RetroBaseMessage> response) {
                        if (!isAdded()) return;

                        if (response.isSuccessful()) {

                            RetroBaseMessage getcities = response.body();

                            if (getcities != null) {

                                ((ActDashboard) getActivity()).loadingDialog.dismiss();

                                status = 0;
                                message = "";
                                status = getcities.getStatus();
                                message = getcities.getMessage();

                                // Status 1 is required before the browser intent is sent. For
                                // example, a status of 0 shows the server's message and never
                                // opens url.
                                if (status == 1) {

                                    // If no installed activity handles ACTION_VIEW for this Uri,
                                    // startActivity throws ActivityNotFoundException.
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    requireActivity().startActivity(browserIntent);

                                } else {
                                    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }

                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Log.e("ApartmentApp", "ProblemAtEndPoint");
                                // Unlike sendViewApi, a missing body or a failed HTTP status in
                                // the click report also shows the error snackbar.
                                Snackbar.make(rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Utiles.Log("failedToGetAPI ||| ");
                            Snackbar.make(rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<RetroBaseMessage> call, @NonNull Throwable t) {
                        if (!isAdded()) return;

                        ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        Utiles.Log("onFailure ||| " + t);
                        Snackbar.make(rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                });
    }

}
