/*
 * Builds the prize detail screen. It takes the advert id and user name from the first item in
 * adSource, shows a loading dialog, and asks the API for that advert's score through
 * MultiTaskCallback. The two views pass clicks to PrizeClickListener. loadingDialog is shared with
 * PrizeClickListener and is replaced each time showLoadingDialog runs.
 */
package app.prize;

import android.os.Bundle;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import app.dialog.MultiTaskCallback;

import app.gms.holder.MultiTypeHolder;

import model.AdvertItem;

import java.util.ArrayList;

public class PrizeDetailFragment extends Fragment {

    public View rootView;
    public ImageView adImageView;
    public TextView scoreView;
    public TextView userNameView;
    public String advertId;
    public String userName;
    /**
     * Replaced in onCreateView by the list from adSource.
     */
    public ArrayList<AdvertItem> adItems = new ArrayList<>();
    public final MultiTypeHolder adSource = new MultiTypeHolder(19);
    /**
     * Read by PrizeClickListener to choose between the prize dialog and the loading dialog.
     */
    public boolean adsAvailable = true;
    public Dialog loadingDialog;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prize_detail, container, false);
        adItems = adSource.listAccounts();
        // The list must hold at least one item; if it is empty, get(0) throws
        // IndexOutOfBoundsException and the view is never built.
        advertId = adItems.get(0).mobile;
        // Throws NullPointerException when the first item is null.
        adItems.get(0).getClass();
        userName = adItems.get(0).name;
        Button gotoApp = (Button) rootView.findViewById(R.id.gotoApp);
        scoreView = (TextView) rootView.findViewById(R.id.advert_score);
        userNameView = (TextView) rootView.findViewById(R.id.userName);

        adImageView = (ImageView) rootView.findViewById(R.id.showAd);
        // Reset each time the view is created, so every new view starts with the prize dialog
        // path.
        adsAvailable = true;

        // The dialog is shown before the score request is queued, so it is already on screen when
        // the callback runs.
        loadingDialog = showLoadingDialog("در حال دریافت داده از سرور");
        loadingDialog.show();
        (Global.panelRetrofit.create(ApartmentApi.class)).getAdvertScore(advertId).enqueue(new MultiTaskCallback(18, this));
        userNameView.setText(userName);
        // Action 0 leaves for the suite list, and action 1 on the advert image opens the prize or
        // loading dialog.
        gotoApp.setOnClickListener(new PrizeClickListener(this, 0));
        adImageView.setOnClickListener(new PrizeClickListener(this, 1));
        return rootView;
    }


    /**
     * Stores the new dialog in loadingDialog and returns it without showing it; callers must call
     * show().
     */
    public final Dialog showLoadingDialog(String title) {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A non-cancelable dialog cannot be closed with Back or an outside touch, so only code can
        // dismiss it.
        loadingDialog.setCancelable(false);

        loadingDialog.setContentView(R.layout.dialog_prize_loading);

        ((TextView) loadingDialog.findViewById(R.id.dialog_loading_title)).setText(title);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        return loadingDialog;
    }
}
