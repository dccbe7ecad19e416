/*
 * Lets the user type a tower id in a dialog, checks it locally, asks the panel server for that
 * tower's suites and, on success, opens the suite list screen for that id. A click on add
 * validates the text, stores it in towerId and calls getSuite. getSuite shows the loading dialog
 * built earlier in onCreateView and enqueues a Retrofit call on Global.panelRetrofit. The callback
 * copies status and message from the body, closes the loading dialog on every path, and then
 * starts ActSuiteList, asks Global for a fresh token, or shows a snackbar over rootview. A
 * separate link swaps this dialog for DialogFragmentGetTower.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActSuiteList;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentAddSuite extends DialogFragment {

    /**
     * Tower id last accepted by the add button. It is sent to the server and passed to
     * ActSuiteList under the "towerID" extra.
     */
    private String towerId = "";
    private View rootview;
    private Dialog dialog_loading;
    /**
     * Message and status are copied from the latest server reply. Status 1 opens the suite list,
     * 200 triggers a token request, and any other value shows the message.
     */
    private String mobileMessage = "";
    private int mobileStatus = 0;

    /**
     * Stores the title under "title" in the arguments; nothing in this class reads it back.
     */
    public static DialogFragmentAddSuite newInstance(String title) {
        DialogFragmentAddSuite frag = new DialogFragmentAddSuite();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to be applied before the dialog's content is set, which is why the
        // window settings come before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is only built here, not shown. getSuite later shows it and relies on
        // this having already run.
        showDialogLoading();
        View view = inflater.inflate(R.layout.dialog_add_suit, container);
        rootview = view;
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lin_get_towerid = view.findViewById(R.id.dialog_add_suite_lin_get_towerid);
        ImageView dialog_img_close = view.findViewById(R.id.dialog_img_close);
        Button btn_close = view.findViewById(R.id.dialog_add_suite_btn_close);
        Button btn_add = view.findViewById(R.id.dialog_add_suite_btn_add);
        final EditText dialog_add_suite_edt_towerid = view.findViewById(R.id.dialog_add_suite_edt_towerid);

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text shows the no-data message, and one to four characters, such as "abc",
                // show the bad-data message. Five or more characters, counted without trimming,
                // are accepted. Focus returns to the field on both rejections.
                if (dialog_add_suite_edt_towerid.getText().toString().equals("")) {
                    Snackbar.make(rootview, getResources().getString(R.string.userSuit_addSuit_nodata), Snackbar.LENGTH_LONG)
                            .setAction("توجه", null).show();
                    dialog_add_suite_edt_towerid.requestFocus();
                } else if (dialog_add_suite_edt_towerid.getText().length() < 5) {
                    Snackbar.make(rootview, getResources().getString(R.string.userSuit_addSuit_baddata), Snackbar.LENGTH_LONG)
                            .setAction("توجه", null).show();
                    dialog_add_suite_edt_towerid.requestFocus();
                } else {
                    towerId = dialog_add_suite_edt_towerid.getText().toString();
                    getSuite();
                }
            }
        });

        lin_get_towerid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dialog is dismissed before the tower chooser is shown through the same
                // fragment manager, so only one of the two is on screen.
                dismiss();
                FragmentManager fm = getFragmentManager();
                DialogFragmentGetTower dialogFragment = DialogFragmentGetTower.newInstance("Some Title");
                dialogFragment.show(fm, "fragment_edit_name");
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void getSuite() {
        // The loading dialog is not cancelable, so it blocks input until one of the callback
        // branches dismisses it.
        dialog_loading.show();
        Call<RetroSuite> call = Global.panelRetrofit.create(RetroBaseApi.class).getTowerSuit(towerId);
        call.enqueue(new Callback<RetroSuite>() {

            @Override
            public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {
                // Three failure layers are told apart: a reply outside the 2xx range, a 2xx reply
                // with no body, and a network or conversion error in onFailure. Each shows its own
                // snackbar text.
                if (response.isSuccessful()) {
                    RetroSuite retroSuite = response.body();
                    if (retroSuite != null) {
                        mobileStatus = retroSuite.getStatus();
                        mobileMessage = retroSuite.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        if (mobileStatus == 1) {
                            // Both dialogs are closed before ActSuiteList is started from the host
                            // activity.
                            dialog_loading.dismiss();
                            dismiss();
                            Intent intent = new Intent(getActivity(), ActSuiteList.class);
                            intent.putExtra("towerID", towerId);
                            startActivity(intent);
                        } else if (mobileStatus == 200) {
                            //Token is Refresh By this Method
                            Global.requestAuthToken(Global.getUserInfo());
                            // For this status no snackbar is shown and the suite request is not
                            // sent again here.
                            dialog_loading.dismiss();
                        } else {
                            dialog_loading.dismiss();
                            Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        dialog_loading.dismiss();
                        Snackbar.make(rootview, "ProblemAtEndPoint", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, "failedToGetAPI", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroSuite> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                // The throwable's own text is what the user sees as the snackbar message.
                Snackbar.make(rootview, t.toString(), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            }
        });
    }

    private void showDialogLoading() {
        // Built on the host activity, this dialog cannot be cancelled by the user. It shares this
        // dialog's window size and animation style.
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }


}
