/*
 * Shows a dialog where the user picks one of their towers by title and enters a new manager's
 * mobile number, then posts the transfer to the server. The titles from the tower list fill an
 * autocomplete dropdown. Choosing an entry looks its title back up in that list and stores the
 * tower's ID in towerID. The send button checks both mobile numbers and towerID, then checks
 * connectivity and calls transferTower, which shows the host's loading dialog and handles the
 * asynchronous reply. The host activity is cast to ActUserSuiteList for the loading dialog, the
 * no-network menu and the success Snackbar's root view.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelTower;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog that collects the tower and the new manager's number and sends the transfer request
 * itself.
 */
public class DialogFragmentTransferTower extends DialogFragment {

    private View rootview;

    private int status;
    private String message;

    private String userMobile;
    private String newManagerMobile;
    /**
     * Starts empty so that send is refused until a dropdown entry has been resolved to an ID.
     */
    private String towerID = "";


    /**
     * Starts as an empty list and is replaced by newInstance; the dropdown titles and the
     * title-to-ID lookups both read this list.
     */
    private ArrayList<ModelTower> modelTowers = new ArrayList<>();
    private ArrayList<String> towerList;

    private Button dialog_transfer_tower_btn_send, dialog_transfer_tower_btn_close;
    private EditText dialog_transfer_tower_edt_mobile_no;
    private AppCompatAutoCompleteTextView dialog_transfer_towers_complete_text_view;

    /**
     * Creates a new dialog and writes the caller's values straight into its fields, so they live
     * only on that object and not in an arguments Bundle.
     */
    public DialogFragmentTransferTower newInstance(String userMobile, ArrayList<ModelTower> modelTowers) {

        DialogFragmentTransferTower dialogFragmentTransferTower = new DialogFragmentTransferTower();
        dialogFragmentTransferTower.userMobile = userMobile;
        dialogFragmentTransferTower.modelTowers = modelTowers;
        return dialogFragmentTransferTower;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window features must be requested before content is added, which is why this runs here
        // before the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        return inflater.inflate(R.layout.dialog_transfer_tower, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootview = view;

        dialog_transfer_tower_btn_send = view.findViewById(R.id.dialog_transfer_tower_btn_send);
        dialog_transfer_tower_btn_close = view.findViewById(R.id.dialog_transfer_tower_btn_close);
        dialog_transfer_tower_edt_mobile_no = view.findViewById(R.id.dialog_transfer_tower_edt_mobile_no);


        dialog_transfer_towers_complete_text_view = view.findViewById(R.id.dialog_transfer_towers_complete_text_view);

        // Focusing the field at start, together with the focus listener, makes the tower dropdown
        // open as soon as the dialog appears.
        dialog_transfer_towers_complete_text_view.requestFocus();
        dialog_transfer_towers_complete_text_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog_transfer_towers_complete_text_view.showDropDown();
                }
            }
        });
        dialog_transfer_towers_complete_text_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog_transfer_towers_complete_text_view.showDropDown();

                return false; // otherwise it consumes all touch events and the down state (color highlight) isn't shown;
            }
        });
        // Resolves the selected title to its tower ID. The first tower with an equal title wins,
        // so duplicate titles map to the earliest one. A title with no match leaves towerID
        // unchanged.
        dialog_transfer_towers_complete_text_view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String tower = (String) parent.getItemAtPosition(position);
                for (int i = 0; i < modelTowers.size(); i++) {
                    if (modelTowers.get(i).getTitle().equals(tower)) {
                        towerID = modelTowers.get(i).getTowerID();
                        break;
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same title-to-ID lookup as the selection listener, for choices made by tapping a
        // dropdown row.
        dialog_transfer_towers_complete_text_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String tower = (String) parent.getItemAtPosition(position);
                for (int i = 0; i < modelTowers.size(); i++) {
                    if (modelTowers.get(i).getTitle().equals(tower)) {
                        towerID = modelTowers.get(i).getTowerID();
                        break;
                    }
                }
            }
        });

        dialog_transfer_tower_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time and kept in a field, because transferTower is reached later
                // through sendOrGetDataFromServer.
                newManagerMobile = dialog_transfer_tower_edt_mobile_no.getText().toString();

                // The own mobile must be non-empty and the new number must be exactly 11
                // characters starting with "09". A 10- or 12-character entry fails. A failure of
                // either check shows the own-mobile message with no field focused.
                if (    !userMobile.equals("")
                        && newManagerMobile.length() >= 11 && newManagerMobile.length() <= 11 && newManagerMobile.startsWith("09")
                        ){

                    // Both an empty ID (nothing chosen yet) and "0" are rejected, and focus then
                    // moves to the tower field.
                    if (!towerID.equals("") && !towerID.equals("0")){

                        if (newManagerMobile.equals("")){
                            showSnackbar(getString(R.string.msg_new_manager_mobile_invalid), dialog_transfer_tower_edt_mobile_no);
                        }else {
                            sendOrGetDataFromServer("transferTower");
                        }
                    }else {
                        showSnackbar(getString(R.string.msg_tower_not_valid), dialog_transfer_towers_complete_text_view);
                    }


                }else {
                    showSnackbar(getString(R.string.msg_your_mobile_invalid), null);
                }
            }
        });

        dialog_transfer_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setTowerCompleteText(modelTowers);

    }

    /**
     * Dispatches on an action string. Only "transferTower" is handled, and any other value does
     * nothing. With no network the host's menu dialog is shown instead and no request is made.
     */
    private void sendOrGetDataFromServer(String actionFor) {

        if (actionFor.equals("transferTower")){

            if (!Utiles.isNetworkConnected()) {
                ((ActUserSuiteList) getActivity()).showMenuDialog();
            }else {
                transferTower(userMobile, towerID, newManagerMobile);
            }


        }
    }

    /**
     * The Snackbar is anchored to this dialog's root view. Focus moves to the given field only
     * when one is passed; null skips that step.
     */
    private void showSnackbar(String msg, EditText editText) {
        Snackbar.make(rootview, msg, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Shows the host's loading dialog and enqueues the transfer call on Global.panelRetrofit.
     * Every reply branch below dismisses the loading dialog before it does anything else.
     */
    private void transferTower(String userMobile, String towerID, String newManagerMobile){

        ((ActUserSuiteList) getActivity()).loadingDialog.show();

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroBaseMessage> call = retroBaseApi.transferTower(userMobile, towerID, newManagerMobile);
        call.enqueue(new Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                // The reply can arrive after the dialog has been removed, when getActivity() and
                // the views are no longer usable, so the callback then does nothing.
                if (!isAdded()) return;

                if (response.isSuccessful()){
                    RetroBaseMessage retroBaseMessage = response.body();
                    if (retroBaseMessage != null){


                        status = retroBaseMessage.getStatus();
                        message = retroBaseMessage.getMessage();

                        Utiles.Log("dataStatus ||| "+status+"||| message data"+message);

                        // Status 1 is success. The dialog closes, so the message goes on the
                        // activity's static rootView instead of this dialog's view, and
                        // Global.isInitialized is set.
                        if (status == 1){
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            dismiss();
                            Snackbar.make(ActUserSuiteList.rootView, message, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();

                            Global.isInitialized = true;

                        }
                        else if (status == 200){
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            // Status 200 starts a new auth-token request using the stored user
                            // info. The dialog stays open, no message is shown and the transfer is
                            // not resent.
                            Global.requestAuthToken(Global.getUserInfo());
                        }
                        else {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    }
                    else {
                        ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                        // A successful HTTP reply with an empty body is logged and reported with
                        // the generic server-problem message.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                    }
                }else {

                    // A non-2xx HTTP status gets the same server-problem message as an empty body.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }

            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                // Transport failures such as timeouts or no connection land here and show a
                // different message from HTTP errors.
                if (!isAdded()) return;
                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    /**
     * Titles are added in list order, so the dropdown rows line up with the tower list. With no
     * towers, no adapter is set and the dropdown stays empty.
     */
    private void setTowerCompleteText(ArrayList<ModelTower> modelTowers) {

        towerList = new ArrayList<>();

        for (ModelTower modelTower : modelTowers) {
            towerList.add(modelTower.getTitle());
        }

        if (!towerList.isEmpty()) {

            ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, towerList);

            dialog_transfer_towers_complete_text_view.setAdapter(adapter);

        }


    }
}
