/*
 * Lets the user create or edit an income record for the current tower and attach one picture to
 * it. onCreateView binds the form and loads the tower's subjects from the server into a Realm
 * cache. It also wires the send button, which checks the subject and the price and then calls
 * createIncome or editIncome through CreateOrUpdate. With the returned record ID, setExpIncImage
 * uploads the chosen picture before the screen is popped and the FragmentIncome given to
 * newInstance is resumed. Gallery and camera results reach onActivityResult, which fills file1,
 * uri1 and the slot flags that the upload reads; server replies use status 1 for success and 200
 * to request a fresh auth token.
 */
package com.cyviza.apartment.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.RetroGetTowerSubject;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentIncomeSubject;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.interfaces.AddingRecordInterface;
import com.cyviza.apartment.interfaces.UploadingPictureInterface;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.realm.RealmTowerSubject;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentAddUpdateIncome extends Fragment {
    /**
     * Host activity, captured in onCreateView; showCamera and the permission checks use it, and
     * they cast it to ActDashboard.
     */
    public Context context;
    private View view;
    private String towerId;
    /**
     * The create, edit and subject-loading calls all write status and message, so the values left
     * here come from whichever reply arrived last. Image deletion and image upload keep their own
     * status and message pairs.
     */
    private String message, delMessage, imageMessage;
    private int status, delStatus, imageStatus;
    private Dialog_ShowNoNet dlg_show_no_net;
    private AppCompatEditText dialog_transfer_des, dialog_transfer_enter_price;
    private AppCompatButton dialog_fragment_btn_add, dialog_fragment_btn_close;
    /**
     * Holds the upload that is in flight so that the cancel listener installed by setExpIncImage
     * can abort it.
     */
    Call<RetroExpIncImage> setNewExpenseIncome_Call;
    private LinearLayout fragment_add_expense_ll_progress, fragment_add_expense_lin_subject_line;
    ProgressRequestBody fileBody;
    private ProgressBar pb, pb2;
    private TextView tProgress, tProgress2, dialog_add_transfer_tv_sub_title, fragment_add_expense_tv_subject;
    private RelativeLayout fragment_add_expense_rel_subject;
    private ImageView dialog_fragment_add_transfer_delete_image;
    private ImageView dialog_fragment_add_income_img_delete;
    private ImageView fragment_add_expense_rel_sabet_arrow;
    private LinearLayout fragment_add_expense_lin_sabet;
    private RelativeLayout fragment_add_expense_rel_sabet;

    /**
     * A subjectId of 0 means no subject has been chosen, and the send button refuses to submit
     * while it is 0. subjectColor holds hex digits without the leading '#', which
     * changeTextTitleCard adds.
     */
    public int subjectId = 0;
    public int subjectType = 0;
    public String subjectColor = "";
    private ImageView fragment_add_expense_lin_img_delete, fragment_add_expense_lin_img_delete2;
    private ImageView fragment_add_expense_lin_img_file, fragment_add_expense_lin_img_file2;
    private LinearLayout fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
    private TextView fragment_add_expense_tv_image_title;
    private ImageView fragment_add_expense_img_icon;
    private TextView fragment_add_expense_lin_tv_file;
    private TextView fragment_add_expense_lin_tv_file2;
    private ProgressBar fragment_add_expense_lin_img_progressBar1;
    private ProgressBar fragment_add_expense_lin_img_progressBar2;
    private Button fragment_add_expense_btn_add_image;
    /**
     * Slot one is the only slot that onActivityResult and the picker dialog fill. Slot two state
     * is still read by the delete buttons and by the upload result handling.
     */
    private File file1, file2;
    private Uri uri1, uri2;
    private ImageView fragment_add_expense_lin_role_img_saken, fragment_add_expense_lin_role_img_malek;
    private ImageView fragment_add_expense_lin_role_arrow;
    private ImageView fragment_add_expense_lin_suite_arrow;
    private ImageView fragment_add_expense_lin_howto_img_parking;
    private ImageView fragment_add_expense_lin_howto_img_equal;
    private ImageView fragment_add_expense_lin_howto_img_metraj;
    private ImageView fragment_add_expense_lin_howto_img_persion;
    private ImageView fragment_add_expense_lin_howto_arrow;
    private ImageView fragment_add_expense_lin_subject_arrow;
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    private ArrayList<ModelSuite> modelSuiteDatas = new ArrayList<>();
    private ImageView dialog_insert_transfer_img_logo;
    private TextInputLayout input_layout_balance;

    public boolean isFirst = false;
    public boolean isUploadingImage = false;
    /**
     * Request codes for startActivityForResult: slot one uses 0 for a gallery pick and 1888 for a
     * camera capture, and onActivityResult dispatches on exactly these values.
     */
    private int imageOneRequest = 0, imageTwoRequest = 1, cameraOneRequest = 1888, cameraTwoRequest = 1889;
    /**
     * Each ID stays "0" until an upload returns a server image ID. An empty ID makes the delete
     * buttons reset the slot locally instead of calling delExpInc.
     */
    private String imageId1 = "0", imageId2 = "0";
    /**
     * isfile1 marks a gallery pick and isCamera1 a camera capture for slot one. setExpIncImage
     * uses these flags to resolve the file path and to choose which progress row to update; isAdd
     * selects create or edit mode.
     */
    private boolean isCamera1 = false, isCamera2 = false, isfile1 = false, isfile2 = false, isSuits = false, isfile = false, isAdd = true;
    /**
     * Server ID of the record being edited, filled by initEditData. editIncome sends it and hands
     * it back as the record ID for the image upload.
     */
    private String IncomeID = "";
    /**
     * List screen whose onResume is called after a save so that it reloads.
     */
    private FragmentIncome fragment;
    private int SelectedPicker = 1, Pstatus = 0;
    ArrayAdapter spinnerAdapter;
    private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();
    private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
    private Handler handler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // getActivity() is cast to ActDashboard throughout, so this fragment only works inside
        // that activity.
        context = getActivity();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.dialog_fragment_add_income, container, false);

        // The soft input mode is set on the host activity's window, so the whole window, not only
        // this fragment, resizes when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        dialog_transfer_enter_price = view.findViewById(R.id.dialog_insert_transfer_edt_balance);

        dialog_transfer_des = view.findViewById(R.id.dialog_insert_tower_edt_des);

        dialog_add_transfer_tv_sub_title = view.findViewById(R.id.dialog_add_transfer_tv_sub_title);

        fragment_add_expense_tv_subject = view.findViewById(R.id.fragment_add_expense_tv_subject);

        tProgress = view.findViewById(R.id.tProgress);

        dialog_fragment_btn_close = view.findViewById(R.id.dialog_insert_transfer_btn_close);

        dialog_fragment_btn_add = view.findViewById(R.id.dialog_insert_transfer_btn_send);


        // add number separator
        dialog_transfer_enter_price.addTextChangedListener(new NumberTextWatcher(dialog_transfer_enter_price));


        // The tower ID is read once, when the view is created. Both createIncome and
        // getTowerSubject send this copy.
        towerId = ((ActDashboard) getActivity()).towerId;

        fragment_add_expense_ll_progress = view.findViewById(R.id.dialog_fragment_add_income_ll_progress);

        fragment_add_expense_lin_subject_line = view.findViewById(R.id.fragment_add_expense_lin_subject_line);
        fragment_add_expense_rel_subject = view.findViewById(R.id.fragment_add_expense_rel_subject);
        fragment_add_expense_rel_sabet_arrow = view.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
        dialog_fragment_add_transfer_delete_image = view.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
        dialog_fragment_add_income_img_delete = view.findViewById(R.id.dialog_fragment_add_income_img_delete);

        fragment_add_expense_lin_sabet = view.findViewById(R.id.fragment_add_expense_lin_sabet);
        fragment_add_expense_rel_sabet = view.findViewById(R.id.fragment_add_expense_rel_sabet);

        fragment_add_expense_lin_img_delete2 = view.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fragment_add_expense_lin_img_file2 = view.findViewById(R.id.fragment_add_expense_lin_img_file2);
        fragment_add_expense_lin_img_file = view.findViewById(R.id.fragment_add_expense_lin_img_file);
        fragment_add_expense_lin_img_delete = view.findViewById(R.id.fragment_add_expense_lin_img_delete);
        fragment_add_expense_lin_file1 = view.findViewById(R.id.fragment_add_expense_lin_file1);
        fragment_add_expense_lin_file2 = view.findViewById(R.id.fragment_add_expense_lin_file2);
        fragment_add_expense_tv_image_title = view.findViewById(R.id.fragment_add_transfer_tv_image_title);
        fragment_add_expense_img_icon = view.findViewById(R.id.fragment_add_expense_img_icon);
        fragment_add_expense_lin_img_delete2 = view.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fragment_add_expense_lin_tv_file = view.findViewById(R.id.fragment_add_expense_lin_tv_file);

        fragment_add_expense_lin_img_progressBar1 = view.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        fragment_add_expense_lin_img_progressBar2 = view.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);

        fragment_add_expense_btn_add_image = view.findViewById(R.id.fragment_add_transfer_btn_add_image);
        fragment_add_expense_lin_tv_file2 = view.findViewById(R.id.fragment_add_expense_lin_tv_file2);

        input_layout_balance = view.findViewById(R.id.input_layout_balance);
        // Must run after input_layout_balance is bound, because it writes the currency into that
        // field's hint.
        ChangeCurrency();

        pb = (ProgressBar) view.findViewById(R.id.pb);

        // load the tower subjects from the server and cache them in Realm
        getTowerSubject();


        dialog_fragment_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActDashboard) getActivity()).onBackPressed();

            }
        });

        // Hides itself and then runs whatever listener the other delete button currently has.
        // After setExpIncImage installs its own listener, this click therefore cancels the upload
        // instead of only resetting fields.
        dialog_fragment_add_transfer_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setVisibility(View.GONE);
                dialog_fragment_add_income_img_delete.callOnClick();
            }
        });
        // Starts hidden; onActivityResult shows it once a picture has been picked or captured.
        dialog_fragment_add_transfer_delete_image.setVisibility(View.GONE);
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Forgets both image slots and both server image IDs and restores the default
                // attachment title. setExpIncImage later replaces this listener.
                imageId1 = "0";
                imageId2 = "0";
                imageId1 = "0";
                file1 = null;
                isfile1 = false;
                isCamera1 = false;
                imageId2 = "0";
                file2 = null;
                isfile2 = false;
                isCamera2 = false;
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });


        // Opens the subject picker and passes this fragment in. The fields subjectId, subjectType
        // and subjectColor and the method changeTextTitleCard are public and are set from outside
        // this class.
        fragment_add_expense_rel_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSubject(towerId, getActivity(), FragmentAddUpdateIncome.this);
            }
        });
        // isAdd has to be set before the view is created. In edit mode the form is prefilled from
        // the activity's modelExpenseIncomeData.
        if (!isAdd) {
            initEditData();
        }
        dialog_fragment_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the network first, then the subject, then the price, and only the first
                // failing check is reported. Without a connection the save runs later from the
                // retry button in showNoNet.
                if (Utiles.isNetworkConnected()) {
                    if (subjectId == 0) {
                        Snackbar.make(FragmentAddUpdateIncome.this.view, getString(R.string.fragment_income_add_sub_validation), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    } else if (dialog_transfer_enter_price.getText().toString().equals("")) {
                        Snackbar.make(FragmentAddUpdateIncome.this.view, getString(R.string.fragment_add_transfer_validation_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    } else {

                        CreateOrUpdate(isAdd, new AddingRecordInterface() {
                            @Override
                            public void onAddFinishedLister(String recordID) {
                                // An upload happens only when both file1 and uri1 are set; gallery
                                // picks and camera captures set both.
                                if (file1 != null && uri1 != null)
                                    setExpIncImage(file1, uri1, recordID, new UploadingPictureInterface() {
                                        @Override
                                        public void onFinishedListener(boolean isSuccess) {
                                            // Waits two seconds after the upload reports back, so
                                            // the 100% progress and the result Snackbar stay on
                                            // screen before the screen is popped and the list is
                                            // resumed.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ((ActDashboard) getActivity()).onBackPressed();
                                                    fragment.onResume();
                                                }
                                            }, 2000);
                                        }
                                    });
                                else {
                                    ((ActDashboard) getActivity()).onBackPressed();
                                    fragment.onResume();
                                }
                            }
                        });
                    }
                } else {
                    showNoNet();
                }
            }
        });

        image();
        return view;
    }

    private void ChangeCurrency() {
        // Reads the saved currency label under the key "ShPCurrency" and falls back to the CToman
        // string. The label is then formatted into the price hint.
        String CurrentCurrency = Global.preferences.getString("ShPCurrency", getResources().getString(R.string.CToman));
        String inputHint = String.format(getString(R.string.dialog_settlement_price), CurrentCurrency);
        input_layout_balance.setHint(inputHint);
    }

    private void CreateOrUpdate(boolean isAdd, final AddingRecordInterface addingRecordInterface) {
        // Removes both the ASCII comma and the Arabic thousands separator, so a price typed as
        // "1,250,000" is sent as "1250000". subjectId + "" sends 0 as "0".
        if (isAdd)
            createIncome(towerId, dialog_transfer_enter_price.getText().toString().replace(",", "").replace("٬", ""), subjectId + "", dialog_transfer_des.getText().toString(), new AddingRecordInterface() {
                @Override
                public void onAddFinishedLister(String recordID) {
                    // Relays the record ID unchanged: the new ID after a create, IncomeID after a
                    // successful edit, and "" for any other outcome.
                    addingRecordInterface.onAddFinishedLister(recordID);
                }
            });
        else
            editIncome(IncomeID, dialog_transfer_enter_price.getText().toString().replace(",", "").replace("٬", ""), subjectId + "", dialog_transfer_des.getText().toString(), new AddingRecordInterface() {
                @Override
                public void onAddFinishedLister(String recordID) {
                    addingRecordInterface.onAddFinishedLister(recordID);
                }
            });
    }

    /**
     * Stores on this instance the list fragment to refresh and the mode flag, where true means add
     * and false means edit. The returned fragment gets an empty argument bundle.
     */
    public FragmentAddUpdateIncome newInstance(FragmentIncome fragment, boolean isAdd) {

        FragmentAddUpdateIncome myFragment = new FragmentAddUpdateIncome();

        Bundle args = new Bundle();
        this.fragment = fragment;
        this.isAdd = isAdd;
        myFragment.setArguments(args);

        return myFragment;
    }


    /**
     * Builds the subject dialog and shows it on ActDashboard's support fragment manager under the
     * tag "fragment_subject"; the context must therefore be an ActDashboard.
     */
    private void showDialogSubject(String towerId, Context context, FragmentAddUpdateIncome addUpdateIncome) {
        FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();

        DialogFragmentIncomeSubject dialog = new DialogFragmentIncomeSubject();
        dialog.newInstance(towerId, context, addUpdateIncome);

        dialog.show(fm, "fragment_subject");
    }

    public void changeTextTitleCard(String title) {
        // Wraps the chosen subject title in the heading text shown on the subject card.
        fragment_add_expense_tv_subject.setText("موضوع درآمد [" + title + "] ");
        try {
            // Builds the colour as "#" + subjectColor, so "ff5722" becomes "#ff5722". An empty or
            // malformed value makes parseColor throw, the exception is swallowed, and the line
            // keeps its previous colour.
            fragment_add_expense_lin_subject_line.setBackgroundColor(Color.parseColor("#" + subjectColor));
        } catch (Exception ignored) {
        }
    }


    @SuppressLint("SetTextI18n")
    private void clearData() {
        // Empties both text fields, resets both image IDs to "0" and makes the send button usable
        // again. The subject and the file fields are not touched here.
        dialog_transfer_des.setText("");
        dialog_transfer_enter_price.setText("");

        imageId1 = "0";
        imageId2 = "0";

        dialog_fragment_btn_add.setEnabled(true);
        dialog_fragment_btn_add.setAlpha(1f);

    }

    /**
     * method For Showing No Nets To User
     */
    public void showNoNet() {
        // The dialog's retry button runs the same save-and-upload sequence as the send button. It
        // does not repeat the subject and price checks and has no two-second delay.
        dlg_show_no_net = new Dialog_ShowNoNet(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_show_no_net.dismiss();
                CreateOrUpdate(isAdd, new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(String recordID) {
                        if (file1 != null && uri1 != null)
                            setExpIncImage(file1, uri1, recordID, new UploadingPictureInterface() {
                                @Override
                                public void onFinishedListener(boolean isSuccess) {
                                    ((ActDashboard) getActivity()).onBackPressed();
                                    fragment.onResume();
                                }
                            });
                        else {
                            ((ActDashboard) getActivity()).onBackPressed();
                            fragment.onResume();
                        }
                    }
                });
            }
        }, null);
        dlg_show_no_net.show();
    }


    /**
     * method For Posting This Detail To server
     */
    private void editIncome(final String IncomeID, String incomePrice, String SubjectID, String comment, final AddingRecordInterface addingRecordInterface) {
        ((ActDashboard) getActivity()).loadingDialog.show();

        // Sends the edited price, subject and comment along with the user's mobile and the
        // activity's towerId. The loading dialog shown just before is dismissed in every branch
        // except status 200.
        Global.panelRetrofit.create(RetroBaseApi.class).editIncome_v_41(IncomeID, incomePrice, SubjectID, comment,
                ((ActDashboard) getActivity()).userMobile, ((ActDashboard) getActivity()).towerId).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {

                if (response.isSuccessful()) {

                    RetroMobileNummber retroMobileNumber = response.body();

                    if (retroMobileNumber != null) {

                        status = retroMobileNumber.getStatus();
                        message = retroMobileNumber.getMessage();
                        // Status 1 reports IncomeID back. Status 2 or higher, other than 200,
                        // opens the activity's update dialog with the server message. Status 200
                        // requests a new auth token, and any remaining value, such as 0 or a
                        // negative number, shows the message in a Snackbar. Every non-success
                        // branch reports an empty ID.
                        if (status == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                            addingRecordInterface.onAddFinishedLister(IncomeID);
                        } else if (status >= 2 && status != 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) getActivity()).showUpdateDialog(1, message);
                            addingRecordInterface.onAddFinishedLister("");
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            addingRecordInterface.onAddFinishedLister("");
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            addingRecordInterface.onAddFinishedLister("");
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        addingRecordInterface.onAddFinishedLister("");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    addingRecordInterface.onAddFinishedLister("");
                }
            }

            @SuppressLint("ResourceType")
            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                addingRecordInterface.onAddFinishedLister("");
                // In the failure path the empty-ID callback runs before the error Snackbar, so a
                // caller that pops the screen may do so before the Snackbar is shown.
                Snackbar.make(view, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    private void createIncome(String TowerID, String incomePrice, String SubjectID, String comment, final AddingRecordInterface addingRecordInterface) {
        ((ActDashboard) getActivity()).loadingDialog.show();

        // Creates the record and relies on the server's reply to carry the new ID. Status handling
        // matches editIncome, but the final else branch shows the message without calling the
        // callback.
        Global.panelRetrofit.create(RetroBaseApi.class).createIncome_v_41(TowerID, incomePrice, SubjectID, comment,
                ((ActDashboard) getActivity()).userMobile).enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {
                if (response.isSuccessful()) {

                    RetroIncome retroIncome = response.body();

                    if (retroIncome != null) {

                        status = retroIncome.getStatus();
                        message = retroIncome.getMessage();
                        if (status == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                            // Only this branch passes a real ID on; setExpIncImage sends it as the
                            // record to attach the picture to.
                            addingRecordInterface.onAddFinishedLister(retroIncome.getId());
                        } else if (status >= 2 && status != 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) getActivity()).showUpdateDialog(1, message);
                            addingRecordInterface.onAddFinishedLister("");
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            addingRecordInterface.onAddFinishedLister("");
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        addingRecordInterface.onAddFinishedLister("");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    addingRecordInterface.onAddFinishedLister("");
                }
            }


            @SuppressLint("ResourceType")
            @Override
            public void onFailure(Call<RetroIncome> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(view, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                addingRecordInterface.onAddFinishedLister("");
            }
        });

    }

    /**
     * method For Setting Data On Edit
     */
    @SuppressLint("SetTextI18n")
    private void initEditData() {
        // Prefills the form from the record stored on the activity. subjectType is fixed to 2
        // here, and the subject ID string is turned into a number with Utiles.parseNumber.
        ModelExpenseIncomeData model = ((ActDashboard) getActivity()).modelExpenseIncomeData;

        changeTextTitleCard(model.getSubTitle());
        subjectId = Utiles.parseNumber(model.getSubjectID());
        subjectType = 2;
        subjectColor = model.getColor();
        String price = model.getIncomePrice();

        // Setting the text triggers NumberTextWatcher, so the stored price is shown with
        // separators.
        dialog_transfer_enter_price.setText(price);

        dialog_transfer_des.setText(model.getComment());
        IncomeID = model.getExpIncID();

    }
    /**
     * method for finding item's Index on spinner
     */
    private int IndexOfSpinner(final Adapter myAdapter, Object value) {
        // Scans the adapter linearly and returns the first position whose item equals value, or -1
        // when none does. With an empty adapter it returns -1 straight away.
        final int length = myAdapter.getCount();
        for (int i = 0; i < length; ++i) {
            if (myAdapter.getItem(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        getView().setFocusableInTouchMode(true);

        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-up of Back, so one press is handled once. Returning true
                // consumes the event after clearing the form and popping the screen.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

                    clearData();
                    getActivity().onBackPressed();

                    return true;
                }

                return false;
            }
        });

    }

    public void getTowerSubject() {
        ((ActDashboard) getActivity()).loadingDialog.show();

        // Fetches every subject for towerId and rebuilds the Realm cache that the subject picker
        // reads from.
        Global.panelRetrofit.create(RetroBaseApi.class).getTowerSubject(towerId).enqueue(new Callback<RetroGetTowerSubject>() {
            @Override
            public void onResponse(Call<RetroGetTowerSubject> call, Response<RetroGetTowerSubject> response) {
                if (response.isSuccessful()) {
                    // The list is cleared only for successful HTTP replies, so a failed request
                    // leaves the previous contents in place.
                    realmTowerSubjects.clear();
                    RetroGetTowerSubject retro = response.body();
                    if (retro != null) {

                        status = retro.getStatus();
                        message = retro.getMessage();
                        retroGetTowerSubjectDatas = retro.getRetroGetTowerSubjectData();

                        if (status == 1) {
                            Utiles.Log("dataStatus ||| " + status + "||| message data" + message + "|| data count :" + retroGetTowerSubjectDatas.size());

                            // Each server item is copied field by field into a new
                            // RealmTowerSubject; five fields are copied per item.
                            for (int i = 0; i < retroGetTowerSubjectDatas.size(); i++) {
                                RealmTowerSubject realmTowerSubject = new RealmTowerSubject();
                                realmTowerSubject.setSubjectID(retroGetTowerSubjectDatas.get(i).getSubjectID());
                                realmTowerSubject.setTitle(retroGetTowerSubjectDatas.get(i).getTitle());
                                realmTowerSubject.setColor(retroGetTowerSubjectDatas.get(i).getColor());
                                realmTowerSubject.setSubjectType(retroGetTowerSubjectDatas.get(i).getSubjectType());
                                realmTowerSubject.setTowerID(retroGetTowerSubjectDatas.get(i).getTowerID());
                                realmTowerSubjects.add(realmTowerSubject);
                            }
                            // Inside one transaction every RealmTowerSubject row is deleted,
                            // whatever its tower, and then the fresh list is inserted. Afterwards
                            // the cache holds exactly what the server returned.
                            Realm realm = Realm.getInstance(Global.realm);
                            realm.beginTransaction();
                            realm.delete(RealmTowerSubject.class);
                            realm.copyToRealmOrUpdate(realmTowerSubjects);
                            realm.commitTransaction();
                            realm.close();

                            // The activity may be gone when this reply arrives, so the dismiss is
                            // wrapped and a failure is only logged.
                            try {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            } catch (Exception e) {
                                Log.e("CyviZa", e.getMessage());
                            }

                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTowerSubject> call, Throwable t) {
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(view, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    private void image() {
        // The add button always opens the picker with "one", and the picker only fills slot one.
        fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCameraGallery("one");

            }
        });


        fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty image ID means no server copy exists to delete, so the slot is reset
                // locally and a Snackbar reports the bad picture code. The default "0" still goes
                // to delExpInc.
                if (imageId2.equals("")) {
                    Snackbar.make(view, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile2 = false;
                    isCamera2 = false;
                    fragment_add_expense_lin_file2.setVisibility(View.GONE);
                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                } else {
                    delExpInc(imageId2, true);
                }
            }
        });

        fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageId1.equals("")) {
                    Snackbar.make(view, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile1 = false;
                    isCamera1 = false;
                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                    fragment_add_expense_lin_file1.setVisibility(View.GONE);
                } else {
                    delExpInc(imageId1, false);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 means a gallery pick. Result data with a URI is required; the URI path is
        // used as-is, except on API 21 and lower, where the real file path is looked up.
        if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK && null != data && data.getData() != null) {
            isfile1 = true;

            uri1 = data.getData();
            String realPath = uri1.getPath(); // from gallery
            if (Build.VERSION.SDK_INT <= 21) realPath = Utiles.getRealPathFromUri(getActivity(), uri1);
            file1 = new File(realPath);
            fragment_add_expense_lin_tv_file.setText(uri1.getPath());
            // Str_Attach_Pic_Count is formatted with 1, because only one picture can be attached.
            fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);
        }
        // The camera writes to the URI that showCamera returned into uri1, so the result Intent is
        // not consulted. uri1 must already be set when the capture returns.
        if (requestCode == cameraOneRequest && resultCode == Activity.RESULT_OK) {
            isCamera1 = true;
            if (uri1 != null) {
                String realPath = uri1.getPath(); // from camera
                if (Build.VERSION.SDK_INT <= 21) realPath = Utiles.getRealPathFromUri(getActivity(), uri1);
                file1 = new File(realPath);
                // Decodes the saved capture only to confirm that a readable image exists; the
                // bitmap itself is not kept.
                Bitmap bmp = getBitmap(uri1.getPath());
                if (bmp != null) {
                    fragment_add_expense_lin_tv_file.setText(uri1.getPath());
                    fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
                    dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Launches a chooser for any image type. The result comes back in onActivityResult under the
     * request code given here.
     */
    private void showGallery(int imageId) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), imageId);
        isfile = true;
    }

    private Uri showCamera(int cameraId, Uri uri) {
        //Create and Open camera intent
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = Utiles.getCacheDirectory(context);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        uri = Uri.fromFile(f);
        startActivityForResult(cameraIntent, cameraId);
        isfile = true;
        return uri;
    }

    private void showDialogCameraGallery(String selected) {

        // Any argument other than "0" sets SelectedPicker to 2, so the "one" used by the add
        // button gives 2.
        SelectedPicker = selected.equals("0") ? 1 : 2;

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Reuses the logout dialog layout: its confirm button is relabelled as gallery and its
        // cancel button as camera.
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button btnLogout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button btnCancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

        btnLogout.setText(getActivity().getResources().getString(R.string.expense_btn_galary));
        btnCancel.setText(getActivity().getResources().getString(R.string.expense_btn_camera));
        tv_title.setText(getActivity().getResources().getString(R.string.expense_dialog_tv_comment));
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From API 23 the gallery needs both read and write storage permission.
                    // Without them an explanation dialog asks the user, and a yes leads to a
                    // request under code 1002, which onRequestPermissionsResult finishes.
                    if (ActivityCompat.checkSelfPermission(((ActDashboard) context), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(((ActDashboard) context), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        showGallery(imageOneRequest);
                    else
                        Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                            @Override
                            public void OnNoSeletedListener(Dialog dlg_txt_comment) {
                                dlg_txt_comment.dismiss();
                            }

                            @Override
                            public void OnYesSeletedListener(Dialog dlg_txt_comment) {
                                dlg_txt_comment.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                }
                            }
                        }, getString(R.string.PermisionDialog_Gallery_Description));
                } else
                    showGallery(imageOneRequest);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The camera needs the CAMERA permission. If it is missing, a yes in the
                    // explanation dialog leads to a request under code 1001, which
                    // onRequestPermissionsResult finishes.
                    if (ActivityCompat.checkSelfPermission(((ActDashboard) context), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        uri1 = showCamera(cameraOneRequest, uri1);
                    else
                        Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                            @Override
                            public void OnNoSeletedListener(Dialog dlg_txt_comment) {
                                dlg_txt_comment.dismiss();
                            }

                            @Override
                            public void OnYesSeletedListener(Dialog dlg_txt_comment) {
                                dlg_txt_comment.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                                }
                            }
                        }, getString(R.string.PermisionDialog_Camera_Description));
                } else
                    uri1 = showCamera(cameraOneRequest, uri1);
            }
        });

        dialog.show();
    }

    private Bitmap getBitmap(String path) {
        Uri uri = Uri.fromFile(new File(path));
        InputStream in = null;
        try {
            // The pixel budget is 5,000,000 pixels. The bounds-only pass reads the width and
            // height without allocating pixels, and the stream is then reopened for the real
            // decode.
            final int IMAGE_MAX_SIZE = 5000000;
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            // Finds the smallest integer scale whose squared value brings the pixel count to the
            // budget or below. For 4000x3000 = 12,000,000, scale 1 fails and scale 2 gives
            // 3,000,000, so the loop stops at 2.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            // The sample size is reduced by one so that the decode stays above the budget, and the
            // bitmap is then scaled down exactly. With scale 2 this becomes 1, and the full
            // 4000x3000 image is decoded.
            if (scale > 1) {
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                o = new BitmapFactory.Options();
                o.inSampleSize = scale;
                b = BitmapFactory.decodeStream(in, null, o);

                // resize to desired dimensions
                int height = b.getHeight();
                int width = b.getWidth();
                Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                // Keeps the aspect ratio while hitting the budget. For 4000x3000, y =
                // sqrt(5,000,000 / 1.333) ≈ 1936 and x = (1936 / 3000) * 4000 ≈ 2581, giving about
                // 5,000,000 pixels.
                double y = Math.sqrt(IMAGE_MAX_SIZE / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x, (int) y, true);
                // The intermediate bitmap is recycled straight away, so only the scaled copy keeps
                // its pixel memory.
                b.recycle();
                b = scaledBitmap;

                System.gc();
            } else {
                // Images at or under the budget are decoded at full size with no scaling.
                b = BitmapFactory.decodeStream(in);
            }
            in.close();

            Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " + b.getHeight());
            return b;
        } catch (IOException e) {
            Log.e("", e.getMessage(), e);
            return null;
        }
    }


    private void cancelUploadingImage(boolean isCancel) {
        // true shows the add-image button again so another picture can be chosen; false hides it
        // after a successful upload.
        fragment_add_expense_btn_add_image.setVisibility(isCancel ? View.VISIBLE : View.GONE);
    }

    /**
     * Uploads one picture for the record with the given ID. The UI is put into a busy state, and
     * the send button is disabled and left at half opacity until the reply arrives. The callback
     * reports true only for status 1.
     */
    private void setExpIncImage(File file, Uri uri, String ID, final UploadingPictureInterface uploadingPictureInterface) {

        fragment_add_expense_lin_img_delete.setVisibility(View.GONE);
        fragment_add_expense_lin_img_file.setVisibility(View.GONE);
        fragment_add_expense_img_icon.setVisibility(View.GONE);
        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);


        pb.setMax(100);

        dialog_fragment_btn_add.setEnabled(false);
        dialog_fragment_btn_add.setAlpha(0f);
        dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);
        dialog_fragment_btn_add.setAlpha(0.5f);
        fragment_add_expense_btn_add_image.setVisibility(View.GONE);

        fragment_add_expense_tv_image_title.setVisibility(View.GONE);
        // Replaces the listener set in onCreateView. While an upload runs, this button cancels the
        // call, restores the add button and the send button, and resets both image IDs.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                setNewExpenseIncome_Call.cancel();
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);


                cancelUploadingImage(true);
                dialog_fragment_btn_add.setEnabled(true);
                dialog_fragment_btn_add.setAlpha(1f);
                imageId1 = "0";
                imageId2 = "0";
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });

        // The slot-one progress spinner is shown only when the picture came from slot one's
        // gallery or camera.
        if (isfile1 || isCamera1)
            loadingImage(true, true, false);

        if (uri != null) {
            String realPath = "";
            // Gallery picks are resolved through ImageFilePath and camera captures use the URI's
            // own path. A null or empty result keeps the file that was passed in.
            if (isfile2 || isfile1)
                realPath = ImageFilePath.getPath(getActivity(), uri); // from gallery
            else if (isCamera1 || isCamera2) {
                realPath = uri.getPath(); // from camera
            }
            if (realPath != null && !realPath.isEmpty())
                file = new File(realPath);
        }

        // Any file over 1024 bytes is decoded and saved again through ImageResizing. If that
        // throws, the original file is uploaded instead.
        if (file.length() > 1024) {
            try {
                ImageResizing resizing = new ImageResizing();
                File newFile = resizing.persistImage(resizing.decodeFile(file), file.getName());
                Utiles.Log("new File :" + newFile.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + newFile.length());
                file = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts as a form-data part with an empty value under the name "file[]". The next step
        // replaces it with the real file body once the name is encoded.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file[]", "");

        // The request body reports upload percentages, which drive pb and its text label as the
        // bytes are written.
        ProgressRequestBody requestBody = new ProgressRequestBody(file, "image/jpg", new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                pb.setProgress(percentage);
                tProgress.setText(percentage + "%");
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
            }
        });

        try {
            // The file name is URL-encoded as UTF-8 so that non-ASCII names survive the form-data
            // header. UTF-8 is a charset every Java platform must support.
            fileToUpload = MultipartBody.Part.createFormData("file[]", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetroBaseApi myInterface = Global.panelRetrofit.create(RetroBaseApi.class);
        isUploadingImage = true;

        setNewExpenseIncome_Call = myInterface.newExpIncImage_v4(fileToUpload, false, ID, "1");
        Callback callback = new Callback<RetroExpIncImage>() {
            @Override
            public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {
                if (response.isSuccessful()) {
                    RetroExpIncImage retroExpenseImage = response.body();
                    if (retroExpenseImage != null) {
                        imageStatus = retroExpenseImage.getStatus();
                        imageMessage = retroExpenseImage.getMessage();

                        // On status 1 the progress is forced to 100%, the slot's delete and file
                        // icons reappear, the send button is enabled again, and the returned image
                        // ID is stored in imageId1 for later deletion.
                        if (imageStatus == 1) {
                            tProgress.setText("100%");
                            pb.setProgress(100);
                            cancelUploadingImage(false);
                            dialog_fragment_add_income_img_delete.setVisibility(View.GONE);
                            fragment_add_expense_lin_img_delete.setVisibility(View.VISIBLE);
                            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                            dialog_fragment_btn_add.setEnabled(true);
                            dialog_fragment_btn_add.setAlpha(1f);
                            imageId1 = retroExpenseImage.getImgID();

                            // Updates slot one when only slot-one flags are set, and slot two when
                            // any slot-two flag is set. The same choice decides between the
                            // success icon and the failure icon in every branch below.
                            if ((isfile1 || isCamera1) && isfile2 == false && isCamera2 == false)
                                loadingImage(false, true, true);
                            else if (isfile2 || isCamera2)
                                loadingImage(false, false, true);

                            Snackbar.make(view, imageMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                            Utiles.Log(retroExpenseImage.getMessage());
                            uploadingPictureInterface.onFinishedListener(true);

                        } else {
                            if ((isfile1 || isCamera1) && isfile2 == false && isCamera2 == false)
                                loadingImage(false, true, false);
                            else if (isfile2 || isCamera2)
                                loadingImage(false, false, false);
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar.make(view, imageMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            uploadingPictureInterface.onFinishedListener(false);
                        }


                    } else {
                        if ((isfile1 || isCamera1) && isfile2 == false && isCamera2 == false)
                            loadingImage(false, true, false);
                        else if (isfile2 || isCamera2)
                            loadingImage(false, false, false);
                        Snackbar.make(view, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        Utiles.Log("ProblemAtEndPoint");
                        uploadingPictureInterface.onFinishedListener(false);
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    if ((isfile1 || isCamera1) && isfile2 == false && isCamera2 == false)
                        loadingImage(false, true, false);
                    else if (isfile2 || isCamera2)
                        loadingImage(false, false, false);
                    uploadingPictureInterface.onFinishedListener(false);
                }

            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                if ((isfile1 || isCamera1) && isfile2 == false && isCamera2 == false)
                    loadingImage(false, true, false);
                else if (isfile2 || isCamera2)
                    loadingImage(false, false, false);
                uploadingPictureInterface.onFinishedListener(false);

            }
        };
        setNewExpenseIncome_Call.enqueue(callback);
    }

    /**
     * Deletes the server copy of an image. isSecond picks which slot's flags and row are reset
     * once the server answers with status 1.
     */
    private void delExpInc(String ID, final boolean isSecond) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        String userApartment = ((ActDashboard) getActivity()).userMobile;

        Global.panelRetrofit.create(RetroBaseApi.class).delExpIncImage(ID, userApartment).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNumber = response.body();
                    if (retroMobileNumber != null) {
                        // These suite lists are cleared on any reply that has a body, including
                        // failures.
                        retroSuiteDatas.clear();
                        modelSuites.clear();
                        delStatus = retroMobileNumber.getStatus();
                        delMessage = retroMobileNumber.getMessage();
                        if (delStatus == 1) {
                            if (isSecond) {
                                isfile2 = false;
                                isCamera2 = false;
                                fragment_add_expense_lin_file2.setVisibility(View.GONE);
                                fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                            } else {
                                isfile1 = false;
                                isCamera1 = false;
                                fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                            }
                            // After a delete succeeds, the add-image button is shown again so a
                            // new picture can be attached.
                            cancelUploadingImage(true);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (delStatus == 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, delMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(view, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }
        });

    }

    /**
     * Maps three flags onto one slot's row. While loading, the slot's icon and the title are
     * hidden and its spinner is shown. Once finished, the spinner is hidden and the icon becomes a
     * check for success or a failure mark otherwise.
     */
    private void loadingImage(boolean isLoading, boolean isFile1, boolean isSuccess) {
        if (isLoading && isFile1) {
            fragment_add_expense_lin_img_file.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);
        } else if (isLoading && isFile1 == false) {
            fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.VISIBLE);
        } else if (!isLoading && isFile1 && isSuccess) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        }else if (!isLoading && isFile1 && isSuccess == false) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        } else if (!isLoading && isFile1 == false && isSuccess) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isLoading && isFile1 == false && isSuccess == false) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        }
    }

    private String getDate(Date date) {
        Calendar iCal = Calendar.getInstance();
        iCal.setTime(date);

        // Calendar.MONTH is zero-based. Its value goes into the converter as it is, and the month
        // of the result is then raised by one for display.
        JalaliCalendar.YearMonthDate iDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(iCal.get(Calendar.YEAR), iCal.get(Calendar.MONTH), iCal.get(Calendar.DAY_OF_MONTH)));

        String year = "" + iDate.getYear();
        String month = "" + (iDate.getMonth() + 1);
        String day = "" + iDate.getDate();

        // Joins the parts with slashes and without zero padding, giving a form such as "year/7/5"
        // rather than "year/07/05".
        String strDate = year + "/" + month + "/" + day;

        return strDate;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // Code 1001 comes from the camera request. When it is granted, the capture starts
                // at once and its output URI is kept in uri1.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uri1 = showCamera(cameraOneRequest, uri1);
                }
                break;
            case 1002:
                // Code 1002 asks for two permissions, so the gallery opens only when both the read
                // and the write permission were granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery(imageOneRequest);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
