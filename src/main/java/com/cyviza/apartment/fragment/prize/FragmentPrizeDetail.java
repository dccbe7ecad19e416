/*
 * Lets the signed-in user watch a rewarded Adivery ad to earn score, and shows their name and
 * current score. On creation it configures the SDK and reads the first cached account. It then
 * asks the server through getAdvertScore whether the ad was already seen; advertSeen stays true
 * until that answer says otherwise, so tapping the ad image shows an error picture instead of an
 * ad. A global AdiveryListener, added in onCreateView and removed in onDestroyView, closes the
 * loading dialog on each SDK event. When an ad closes with a reward, it calls setAdvert to post
 * the reward and refresh the score. A single waiting_dialog field is shared by all these steps and
 * always holds the most recent loading dialog.
 */
package com.cyviza.apartment.fragment.prize;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdvertScore;
import com.cyviza.apartment.Api.RetroSetAdvertBody;
import com.cyviza.apartment.Api.RetroSetAdvertScore;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAccount;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPrizeDetail extends Fragment {

    private String userMobile, towerId, fullName;
    private Dialog waiting_dialog;
    private TextView advertScore, userName;
    View view;
    ImageView showAd;
    private ArrayList<ModelAccount> modelAccount = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();
    /**
     * Starts true so the ad cannot be requested before the server reports the user's status.
     * getAdvert resets it to true on every call, and setAdvert sets it after a reward.
     */
    boolean advertSeen = true;
    private AdiveryListener adiveryListener;

    public static FragmentPrizeDetail newInstance() {
        return new FragmentPrizeDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_prize_detail, container, false);

        // Configures the SDK and starts loading a rewarded ad for the placement before any tap, so
        // a later showAd can use an ad that is already loaded.
        Adivery.configure(getActivity().getApplication(), "YOUR_ADIVERY_APP_ID");
        Adivery.prepareRewardedAd(getActivity().getBaseContext(), "YOUR_ADIVERY_PLACEMENT_ID");
        Adivery.setLoggingEnabled(true);

        // Must run before getAdvert and userName.setText, which use the mobile number and full
        // name it fills in.
        getMobileAndRole();
        Button gotoApp = (Button) view.findViewById(R.id.gotoApp);
        advertScore = (TextView) view.findViewById(R.id.advert_score);
        userName = (TextView) view.findViewById(R.id.userName);
        showAd = (ImageView) view.findViewById(R.id.showAd);

        getAdvert();
        userName.setText(fullName);


        gotoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActUserSuiteList.class));
                getActivity().finish();
            }
        });

        showAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the ad was already seen, or the server has not answered yet, the err15
                // picture is shown instead of an ad.
                if (advertSeen) {
                    PrizeStatusDialog(R.drawable.err15);
                } else {
                    // The loading dialog cannot be cancelled by the user and stays up until a
                    // listener callback dismisses it.
                    waiting_dialog = ProgressBarDialog(getString(R.string.dialog_init_advert));
                    waiting_dialog.show();
                    Adivery.showAd("YOUR_ADIVERY_PLACEMENT_ID");
                }

            }
        });


        adiveryListener = new AdiveryListener() {

            @Override
            public void onRewardedAdLoaded(String s) {
                // getAdvert sets waiting_dialog before this listener is created, so it is non-null
                // here.
                waiting_dialog.dismiss();
                // Shows the ad as soon as one loads while advertSeen is false, whether or not the
                // user has tapped yet.
                if (!advertSeen)
                    Adivery.showAd("YOUR_ADIVERY_PLACEMENT_ID");
            }

            @Override
            public void onRewardedAdShown(String s) {
                waiting_dialog.dismiss();
            }

            @Override
            public void onRewardedAdClosed(String s, boolean isRewarded) {
                waiting_dialog.dismiss();

                // Only a rewarded close posts the score. A close without a reward shows the erro01
                // picture.
                if (isRewarded)
                    setAdvert();
                else
                    PrizeStatusDialog(R.drawable.erro01);


            }

            @Override
            public void log(String s, String errorResource) {
                // SDK log messages are shown to the user as a short snackbar over the fragment's
                // view.
                Snackbar.make(view, errorResource, Snackbar.LENGTH_SHORT).show();
                waiting_dialog.dismiss();
            }
        };
        Adivery.addGlobalListener(adiveryListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The listener is registered with the SDK globally, so it is removed along with the view
        // to stop callbacks reaching a fragment whose views are gone.
        Adivery.removeGlobalListener(adiveryListener);
        super.onDestroyView();
    }


    private void getMobileAndRole() {
        // Reads index 0 of the cached accounts, so at least one account must be cached or get(0)
        // throws.
        modelAccount = helperCache.getAccount();
        userMobile = modelAccount.get(0).getMobile();
        towerId = modelAccount.get(0).getTowerID();
        fullName = modelAccount.get(0).getFullname();
    }


    public void getAdvert() {
        // Reset before the request so the ad button stays blocked while the answer is pending or
        // if the call fails.
        advertSeen = true;
        waiting_dialog = ProgressBarDialog("در حال دریافت داده از سرور");
        waiting_dialog.show();

        Global.tokenRetrofit.create(RetroBaseApi.class).getAdvertScore(userMobile).enqueue(new Callback<RetroGetAdvertScore>() {
            @Override
            public void onResponse(Call<RetroGetAdvertScore> call, Response<RetroGetAdvertScore> response) {

                waiting_dialog.dismiss();

                // On an unsuccessful response or an empty body, the score text and advertSeen keep
                // their previous values.
                if (response.isSuccessful()) {
                    RetroGetAdvertScore response_data = response.body();
                    if (response_data != null) {
                        advertSeen = response_data.getAdvertSeen();
                        advertScore.setText(response_data.getScore() + " شانس ");
                    }
                }
            }

            @Override
            public void onFailure(Call<RetroGetAdvertScore> call, Throwable t) {
                waiting_dialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
            }
        });
    }


    public void setAdvert() {

        waiting_dialog = ProgressBarDialog(getString(R.string.dialog_advert_response));
        waiting_dialog.show();

        final RetroBaseApi retroJsonPost = Global.tokenRetrofit.create(RetroBaseApi.class);
        RetroSetAdvertBody newBodyPost = new RetroSetAdvertBody();


        newBodyPost.setMobile(userMobile);
        // Each rewarded view reports a score of 10 with type 1 for the user's mobile number.
        newBodyPost.setScore(10);
        newBodyPost.setType(1);


        retroJsonPost.setAdvertScore(newBodyPost).enqueue(new Callback<RetroSetAdvertScore>() {
            @Override
            public void onResponse(Call<RetroSetAdvertScore> call, Response<RetroSetAdvertScore> response) {

                waiting_dialog.dismiss();

                if (response.isSuccessful()) {
                    RetroSetAdvertScore response_data = response.body();

                    if (response_data != null) {
                        // Marks the ad as seen locally, so further taps show err15 until getAdvert
                        // runs again. The score the server returns replaces the one shown.
                        advertSeen = true;
                        advertScore.setText(response_data.getScore() + " شانس ");
                        PrizeStatusDialog(R.drawable.gift03);
                    } else {
                        Toast.makeText(getContext(), "خطای سرور رخ داده است!", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<RetroSetAdvertScore> call, Throwable t) {
                waiting_dialog.dismiss();
            }
        });
    }

    /**
     * Builds a title-less, non-cancelable loading dialog with the given text. It stores the dialog
     * in waiting_dialog and also returns it, so callers that assign the result point at the same
     * object.
     */
    private Dialog ProgressBarDialog(String txt) {
        waiting_dialog = new Dialog(getActivity());
        waiting_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waiting_dialog.setCancelable(false);
        waiting_dialog.setContentView(R.layout.dialog_prize_loading);

        TextView title = (TextView) waiting_dialog.findViewById(R.id.dialog_loading_title);
        title.setText(txt);

        waiting_dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waiting_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        return waiting_dialog;
    }

    private void PrizeStatusDialog(int res_drawable) {
        Dialog dialog = new Dialog(getContext(), R.style.DialogThemeDate);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.prize_dialog);

        ImageView img = (ImageView) dialog.findViewById(R.id.image);
        img.setImageResource(res_drawable);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Any touch-down on the dialog window closes it. Returning true consumes every touch event
        // on the decor view.
        dialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dialog.dismiss();
                }
                return true;
            }
        });
        dialog.show();
    }


}
