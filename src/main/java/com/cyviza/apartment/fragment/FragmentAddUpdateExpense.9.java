package com.cyviza.apartment.fragment;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddUpdateExpense extends Fragment {


    public int subjectId = 0;
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    private View rootview;
    private EditText fragment_add_expense_edt_price;
    private RelativeLayout fragment_add_expense_rel_sabet;
    private LinearLayout fragment_add_expense_lin_sabet,
            fragment_add_expense_lin_file1,
            fragment_add_expense_lin_file2,
            fragment_add_expense_lin_howto;
    private ImageView fragment_add_expense_lin_img_file2,
            fragment_add_expense_lin_img_file;
    private TextView fragment_add_expense_tv_image_title;
    private Button fragmrnt_add_expense_btn_insert, fragment_add_expense_btn_add_image;
    private ProgressBar fragment_add_expense_lin_img_progressBar1,
            fragment_add_expense_lin_img_progressBar2;

    /**
     * These are passed as the request codes for the gallery and camera screens.
     */
    private int imageOneRequest = 0,
            cameraOneRequest = 1888;
    private int delStatus;
    private String delMessage;
    /**
     * "0" marks an empty image slot, and delExpInc writes it back after a delete.
     */
    private String imageId1 = "0";
    private String imageId2 = "0";

    private RelativeLayout fragment_add_expense_rel_howto;



    /**
     * Each slot keeps its own pair of camera and file flags, and a successful delete clears both.
     */
    private boolean isCamera1 = false;
    private boolean isfile1 = false;
    private boolean isCamera2 = false;
    private boolean isfile2 = false;
    private Uri uri1 = null;

    /**
     * Deletes an attached expense or income image on the server using Retrofit and updates the UI
     * accordingly.
     *
     * @param imageId The imageId parameter is a String that represents the ID of the image that needs
     * to be deleted.
     * @param type    Selects which attached image is cleared: true for the second image, false for
     *                the first one.
     */
    private void delExpInc(final String imageId, final boolean type) {
        ((ActExpensesTab) getActivity()).dialog_loading.show();
        // The casts assume this fragment is hosted by ActExpensesTab, which supplies the dialog
        // and the mobile number.
        String userMobile = ((ActExpensesTab) getActivity()).userMobile;
        Global.retrofit.create(RetroBaseApi.class).delExpIncImage(imageId, userMobile).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        // Both lists are emptied for any non-null body, whatever status follows.
                        retroSuiteDatas.clear();
                        modelSuites.clear();
                        delStatus = retroMobileNummber.getStatus();
                        delMessage = retroMobileNummber.getMessage();
                        // Status 1 means the server removed the image. Only then is the slot reset
                        // to "0" and its flags cleared, so the slot can be filled again.
                        if (delStatus == 1) {

                            // True clears the second slot and false the first. Either way the
                            // title and add button show again, because a slot is now free.
                            if (type) {
                                isfile2 = false;
                                isCamera2 = false;
                                imageId2 = "0";
                                fragment_add_expense_lin_file2.setVisibility(View.GONE);
                                fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                            } else {
                                isfile1 = false;
                                isCamera1 = false;
                                imageId1 = "0";
                                fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                            }
                            fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                            // The insert button comes back to full opacity and becomes clickable
                            // only after a delete succeeds.
                            fragmrnt_add_expense_btn_insert.setEnabled(true);
                            fragmrnt_add_expense_btn_insert.setAlpha(1f);
                            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                        } else if (delStatus == 200) {
                            // A body status of 200, which is separate from the HTTP code, asks for
                            // a fresh access token and leaves the image slot as it is.
                            Global.getAccessToken(Global.getAuthorizeBase64Info());
                        } else {
                            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                            // Any other status shows the server's own message text.
                            Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // A null body or a failed HTTP status is only logged, and the UI is not
                        // changed.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                }

            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                // Network and conversion errors arrive here instead of in onResponse.
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Switches the image views and progress bars between loading, success and failure states
     * based on the given boolean values.
     *
     * @param isLoading Indicates whether the image is being loaded or not.
     * @param isFirst   Whether the first image slot (true) or the second one (false) is updated.
     * @param isSuccess The "isSuccess" parameter is a boolean variable that indicates whether the
     *                  loading of the image was successful or not. If the value of "isSuccess" is
     *                  true, it means that the image was loaded successfully. If the value is false,
     *                  it means that the image loading was not successful.
     */
    private void loadingImage(boolean isLoading, boolean isFirst, boolean isSuccess) {
        // Every combination of flags matches exactly one branch. While loading, isSuccess is
        // ignored. The loading branches hide the shared title, and the result branches never show
        // it again.
        if (isLoading && isFirst) {
            fragment_add_expense_lin_img_file.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);
        } else if (isLoading && !isFirst) {
            fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.VISIBLE);

        } else if (!isLoading && isFirst && isSuccess) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            // A success shows the checked icon and a failure shows the failed icon, in the same
            // view the loading step hid.
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));

        } else if (!isLoading && isFirst && !isSuccess) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));

        } else if (!isLoading && !isFirst && isSuccess) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));

        } else if (!isLoading && !isFirst && !isSuccess) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));

        }

    }

    /**
     * The function sets the visibility of different views based on the subject ID.
     */
    public void setVisibilityMainType() {

        // Subject 1, subject 2 and all other values, including the default 0, each pick a layout.
        // The price field is visible only in the last case.
        if (subjectId == 1) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
        } else if (subjectId == 2) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
            // Runs only for subject 2, after every section has been hidden.
            utility("who");

        } else {
            fragment_add_expense_edt_price.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The function calculates the total price by iterating over the keys of a JSONObject and adding
     * the corresponding integer values.
     *
     * @param modelObj The parameter "modelObj" is a JSONObject that contains key-value pairs. The keys
     *                 are strings and the values are integers.
     * @return The method is returning an integer value, which is the calculated price.
     */
    private int calcPrice(JSONObject modelObj) {
        // Sums every value in the object. An empty object gives 0.
        Iterator<String> iter = modelObj.keys();
        int calcPrice = 0;
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                // A value that getInt cannot convert is skipped. It adds nothing and prints a
                // stack trace. Numeric strings are coerced and doubles are truncated, so
                // {"a":100,"b":"25","c":2.7,"d":"x"} gives 127. The sum can overflow int without
                // any error.
                calcPrice += modelObj.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return calcPrice;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The function handles the result of a permission request and takes appropriate action based on
     * the request code and granted permissions.
     *
     * @param requestCode  An integer that represents the request code passed to the
     *                     `requestPermissions()` method when the app initially requested the
     *                     permissions. This code is used to identify the specific permission request
     *                     that this method is handling.
     * @param permissions  The "permissions" parameter is an array of String objects that represents
     *                     the permissions that were requested by the app.
     * @param grantResults The "grantResults" parameter is an array of integers that represents the
     *                     results of the permission requests. Each element in the array corresponds
     *                     to the permission at the same index in the "permissions" array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first grant result is checked here. The Uri returned for the camera capture
            // replaces uri1.
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uri1 = showCamera(cameraOneRequest, uri1);
                }
                break;
            case 1002:
                // The gallery opens only when both of the first two results are granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery(imageOneRequest);
                }
        }
        // The superclass is called after handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
