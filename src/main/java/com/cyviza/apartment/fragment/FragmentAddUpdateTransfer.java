/*
 * Screen for creating or editing one money record for a tower: an expense, income, payment or
 * transfer, chosen by the public Optype field, with at most one attached receipt image.
 * onCreateView binds the views, resets the form and starts getSuite, which fills the payer
 * dropdown and, when editing, prefills the form through initEditData. onViewCreated fills the
 * cash-desk dropdown from Global.itemList. On submit the form is validated and saved through
 * CreateOrUpdate (createTransfer or editTransfer) or settlementManual; the returned record id is
 * passed to setExpIncImage, and the flow ends in settle_invoices or closeForm. The dropdown
 * listeners and picker results write into shared fields (SuiteID, Role, ChargeSuiteID, Price,
 * Fine, file1, uri1), and the submit chain reads them later, so Optype, isAdd and fragment must be
 * set before the view is built.
 */
package com.cyviza.apartment.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alirezaafkar.sundatepicker.DatePicker;
import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.components.JDF;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.CashDesk;
import com.cyviza.apartment.Api.RetroGetCashDesks;
import com.cyviza.apartment.Api.RetroGetSuitesData;
import com.cyviza.apartment.Api.RetroGetSuitesInvoices;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.Utiles.UriPathUtils;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentInvoices;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.interfaces.AddingRecordInterface;
import com.cyviza.apartment.interfaces.UploadingPictureInterface;
import com.cyviza.apartment.model.ModelGetSuitesInvoices;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelTurnover;
import com.cyviza.apartment.model.ModelUserRole;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DateSetListener so the Jalali date picker opened from the date field reports the
 * chosen date back through onDateSet on this same instance, which then rewrites the date text and
 * the SelectedDate seed.
 */
public class FragmentAddUpdateTransfer extends Fragment implements DateSetListener {
    public Context context;
    private AppCompatAutoCompleteTextView expense_spinner_city;
    public AppCompatEditText dialog_transfer_date, dialog_transfer_des;
    public AppCompatEditText add_transfer_expense_name;
    private ImageView fragment_add_expense_lin_role_img_malek;
    private ImageView fragment_add_expense_lin_role_img_saken;
    private ImageView fragment_add_expense_lin_subject_arrow;
    private ImageView fragment_add_expense_lin_role_arrow;
    private Button fragment_add_expense_btn_add_image;
    private View view;
    private ImageView fragment_add_expense_img_icon;
    private TextView fragment_add_expense_tv_subject;
    private TextView fragment_add_expense_lin_tv_file;
    private TextView fragment_add_expense_lin_tv_file2;
    private ImageView fragment_add_expense_lin_img_delete;
    private ImageView fragment_add_expense_lin_img_delete2;
    private ImageView fragment_add_expense_lin_img_file;
    private ImageView fragment_add_expense_lin_img_file2;
    public boolean isFirst = false;
    /**
     * Set to true when setExpIncImage enqueues an upload; nothing in this class sets it back to
     * false.
     */
    public boolean isUploadingImage = false;
    private LinearLayout fragment_add_expense_lin_subject_line;
    private LinearLayout fragment_add_expense_lin_file1;
    private LinearLayout fragment_add_expense_lin_file2;
    private ImageView fragment_add_expense_lin_sarrow;
    private TextView fragment_add_expense_tv_image_title;
    /**
     * Holds the running image upload so that the cancel handler installed on the slot-1 delete
     * button in setExpIncImage can cancel this exact call.
     */
    private Call<RetroExpIncImage> setNewExpenseIncome_Call;
    private ProgressBar fragment_add_expense_lin_img_progressBar1;
    private ImageView dialog_insert_transfer_img_logo;
    private ProgressBar fragment_add_expense_lin_img_progressBar2;

    private ImageView fragment_add_expense_lin_howto_arrow;
    private ImageView fragment_add_expense_lin_howto_img_persion;
    private ImageView fragment_add_expense_lin_howto_img_parking;
    private ImageView fragment_add_expense_lin_howto_img_metraj;
    private ImageView fragment_add_expense_lin_howto_img_equal;
    /**
     * Server ids of the uploaded images, with "0" meaning none. setExpIncImage stores the id from
     * a successful upload in imageId1, and the two delete icons wired in image() send these ids to
     * delExpInc for removal on the server.
     */
    private String imageId1 = "0";
    private String imageId2 = "0";
    /**
     * isCamera1 and isfile1 record whether the slot-1 image came from the camera or the gallery.
     * setExpIncImage uses them to choose how the file path is resolved and which progress slot is
     * animated. This class only ever clears the matching flags for slot 2 and never sets them.
     */
    private boolean isCamera1 = false;
    private boolean isCamera2 = false;
    private boolean isfile1 = false;
    private boolean isfile2 = false;
    private boolean isSuits = false;
    ArrayAdapter spinnerAdapter;
    public String towerId;
    public FragmentTransferList fragment;
    private TextInputLayout input_layout_balance;
    private TextInputLayout input_layout_balance_date;
    public AppCompatEditText dialog_transfer_enter_price;
    /**
     * Operation kind. "2" and "3" skip the user check and are edited through editReceiptExpense.
     * "4" shows the type row and enables the invoice flow. "5" changes the subtitle and makes
     * initEditData use the out price. onCreateView reads this value, so it must be set before the
     * view is created.
     */
    public String Optype = "";
    private AppCompatAutoCompleteTextView Invoices_Spinner;
    private RelativeLayout rel_dialog_fragment_add_transfer_invoices;
    private Spinner transfer_Type_Spinner;
    /**
     * 0 means a plain amount typed into the price field, and 1 means paying an invoice picked from
     * the invoice dropdown. Only the type spinner's listener changes it, and that row is visible
     * only for Optype "4".
     */
    private int TransferType = 0;
    /**
     * Date last picked in the Jalali dialog. onDateSet replaces it, and the next picker opens on
     * its day, month and year.
     */
    private Datepick SelectedDate;
    private TextView dialog_add_transfer_tv_sub_title;
    private RelativeLayout dialog_transfer_type_rel;
    private AppCompatButton dialog_fragment_btn_add, dialog_fragment_btn_close;
    private ProgressBar pb, pb2;
    private TextView tProgress;
    /**
     * Request codes for startActivityForResult. The chooser dialog launches with cameraOneRequest
     * and imageOneRequest, and these are the two codes that onActivityResult handles.
     */
    private int cameraOneRequest = 1888;
    private int cameraTwoRequest = 1889;
    private int imageOneRequest = 0;
    private int imageTwoRequest = 1;
    private AppCompatAutoCompleteTextView transfer_spinner_users;
    /**
     * uri1 is the source of the slot-1 image. For the camera it is assigned from showCamera's
     * return value before the result arrives; for the gallery it comes from the returned Intent.
     * The submit chains upload an image only when both file1 and uri1 are non-null.
     */
    private Uri uri1, uri2;
    private File file1, file2;
    /**
     * status and message are written by several callbacks (createTransfer, editTransfer,
     * settlementManual, getSuite), so at any moment they hold only the most recent response's
     * values.
     */
    private int status;
    private String message;
    private int imageStatus;
    private String imageMessage;
    private boolean isfile = false;
    private Dialog_ShowNoNet dlg_show_no_net;
    private int delStatus;
    private String delMessage;
    private ImageView dialog_fragment_add_income_img_delete, dialog_fragment_add_transfer_delete_image;
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    private ArrayList<ModelSuite> modelSuiteDatas = new ArrayList<>();
    /**
     * Selection state shared across callbacks. SuiteID and Role come from the user dropdown or
     * from initEditData. ChargeSuiteID, Price and Fine come only from the invoice dropdown, so
     * Price is the invoice amount as text, not the typed price field.
     */
    public String SuiteID = "", Role = "", ChargeSuiteID = "", Price = "", Fine = "";
    /**
     * true creates a new record. false edits the record held in ActDashboard.modelTurnover,
     * identified by TurnoverID. It also decides whether getSuite calls initEditData after the
     * suites load.
     */
    public boolean isAdd = true;
    /**
     * Id of the record being edited. initEditData fills it, and editTransfer sends it as the
     * record to change.
     */
    private String TurnoverID = "";
    private ArrayList<RetroGetSuitesInvoices> retroGetSuitesInvoices = new ArrayList<RetroGetSuitesInvoices>();
    /**
     * Last invoice list built by get_suites_invoices. DialogFragmentInvoices receives this same
     * list object, not a copy.
     */
    private ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices = new ArrayList<ModelGetSuitesInvoices>();
    ArrayAdapter InvoicesAdapter;
    /**
     * Items of the type spinner. setSpinnerType appends to this list, so it is cleared first;
     * otherwise a rebuilt view would gain duplicate rows.
     */
    private ArrayList<String> arrayListtype = new ArrayList<>();
    ArrayAdapter TransferTypeAdapter;
    public String Currency = "";
    private DateSetListener dateDelegate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept for the later ActDashboard casts in the permission checks and in settlementManual,
        // which read it instead of calling getActivity().
        context = getActivity();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        view = inflater.inflate(R.layout.dialog_fragment_add_transfers, container, false);
        dialog_transfer_date = view.findViewById(R.id.dialog_insert_transfer_edt_balance_date);
        rel_dialog_fragment_add_transfer_invoices = view.findViewById(R.id.rel_dialog_fragment_add_transfer_invoices);
        dialog_transfer_type_rel = view.findViewById(R.id.dialog_transfer_type_rel);
        dialog_transfer_enter_price = view.findViewById(R.id.dialog_insert_transfer_edt_balance);
        input_layout_balance = view.findViewById(R.id.input_layout_balance);
        input_layout_balance_date = view.findViewById(R.id.input_layout_balance_date);
        dialog_transfer_des = view.findViewById(R.id.dialog_insert_tower_edt_des);
        add_transfer_expense_name = view.findViewById(R.id.add_transfer_expense_name);
        transfer_spinner_users = view.findViewById(R.id.transfer_spinner_users);
        transfer_Type_Spinner = view.findViewById(R.id.transfer_spinner_type_users);
        Invoices_Spinner = view.findViewById(R.id.transfer_spinner_invoice_users);
        dialog_add_transfer_tv_sub_title = view.findViewById(R.id.dialog_add_transfer_tv_sub_title);
        transfer_spinner_tv = view.findViewById(R.id.transfer_spinner_tv);
        dialog_fragment_btn_close = view.findViewById(R.id.dialog_insert_transfer_btn_close);
        dialog_fragment_btn_add = view.findViewById(R.id.dialog_insert_transfer_btn_send);
        // CreateOrUpdate strips ',' and the Arabic thousands separator U+066C from this field's
        // text before sending, so "1,250,000" is sent as "1250000".
        dialog_transfer_enter_price.addTextChangedListener(new NumberTextWatcher(dialog_transfer_enter_price));
        // towerId is copied once from ActDashboard. getSuite, settlementManual,
        // SettleSelectedSuite and the create path use this copy, while editTransfer reads the
        // activity's value again.
        towerId = ((ActDashboard) getActivity()).towerId;
        tProgress = view.findViewById(R.id.tProgress);
        fragment_add_expense_lin_img_delete2 = view.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fragment_add_expense_lin_img_file2 = view.findViewById(R.id.fragment_add_expense_lin_img_file2);
        dialog_fragment_add_income_img_delete = view.findViewById(R.id.dialog_fragment_add_income_img_delete);
        dialog_fragment_add_transfer_delete_image = view.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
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

        expense_spinner_city = view.findViewById(R.id.expense_spinner_city);

        pb = view.findViewById(R.id.pb);

        // Currency label from preferences, with the CToman string as the default. It goes into the
        // price hint here and into each invoice row's text in ModelInvoices.toString.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
        input_layout_balance.setHint(String.format(getResources().getString(R.string.expense_tv_price), Currency));


        final Date date = new Date();
        // The field is not focusable, so a tap fires the click listener that opens the picker
        // instead of the keyboard. Its text starts as today's date in the y/m/d form produced by
        // getDate.
        dialog_transfer_date.setFocusable(false);
        dialog_transfer_date.setText(getDate(date));
        SelectedDate = new Datepick();

        // clearData uses pb, tProgress, the spinners, the date field and the send button, so it
        // has to run after every findViewById above; moving it earlier would hit null views.
        clearData();
        dialog_transfer_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // The picker builder is first seeded with today's Gregorian fields wrapped in a
                // JDF. The builder.date call below then replaces that seed with SelectedDate's
                // day, month and year.
                JDF jdf = new JDF(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                DatePicker.Builder builder = new DatePicker.Builder()
                        .date(jdf).theme(R.style.DialogThemeDate).setRetainInstance(true);
                builder.date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());
                builder.build(FragmentAddUpdateTransfer.this)
                        .show(((ActDashboard) getActivity()).getSupportFragmentManager(), "");
            }
        });
        dialog_fragment_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the form, then goes back through the activity. The hardware back key does
                // the same, through the key listener set in onResume.
                clearData();
                ((ActDashboard) getActivity()).onBackPressed();

            }
        });
        dialog_fragment_add_transfer_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides itself, then runs whatever click listener the slot-1 delete button has at
                // that moment: the local reset below, or the upload-cancel handler that
                // setExpIncImage installs in its place.
                view.setVisibility(View.GONE);
                dialog_fragment_add_income_img_delete.callOnClick();
            }
        });
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forgets the picked image: file1 becomes null, so the submit chains skip the
                // upload. The title goes back to its no-image text.
                imageId1 = "0";
                imageId2 = "0";
                imageId1 = "0";
                file1 = null;
                isfile1 = false;
                isCamera1 = false;
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });
        dialog_fragment_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline submits show the no-network dialog instead. Its retry button runs its
                // own save chain, defined in showNoNet.
                if (!Utiles.isNetworkConnected()) {
                    showNoNet();
                } else {


                    // Validation runs in this order: payer (not needed for Optype "2" or "3"),
                    // price in amount mode, invoice in invoice mode, date, and cash desk. The
                    // first failure shows a Snackbar and ends the click.
                    if (!Optype.equals("2") && !Optype.equals("3")) {
                        if (transfer_spinner_users.getText().toString().equals("")) {
                            // Optype "4" gets a message about the paying user; other kinds get the
                            // generic user message.
                            Snackbar.make(view, Optype.equals("4") ?
                                    getString(R.string.fragment_add_transfer_out_validation_user) :
                                    getString(R.string.fragment_add_transfer_validation_user), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            return;
                        }
                    }


                    if ((TransferType == 0) && dialog_transfer_enter_price.getText().toString().equals("")) {
                        Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        return;
                    }
                    if ((TransferType == 1) && Invoices_Spinner.getText().toString().equals("")) {
                        Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_invoice), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        return;
                    }
                    if (dialog_transfer_date.getText().toString().equals("")) {
                        Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_date), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        return;
                    }

                    // selectedCashDeskId is set only in onViewCreated, from Global.itemList. When
                    // that list is null or empty, every submit stops here.
                    if (selectedCashDeskId == null) {
                        Snackbar.make(view, getString(R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        return;
                    }

                    // Optype "4" in amount mode saves the record, uploads the image if one is set,
                    // and then hands over to settle_invoices. That method looks for open invoices
                    // of the same suite and role to settle against the payment.
                    if (Optype.equals("4")) {
                        if (TransferType == 0) {
                            CreateOrUpdate(isAdd, new AddingRecordInterface() {
                                @Override
                                public void onAddFinishedLister(String TurnoverId) {
                                    if (file1 != null && uri1 != null) {
                                        setExpIncImage(file1, uri1, TurnoverId, new UploadingPictureInterface() {
                                            @Override
                                            public void onFinishedListener(boolean isFinished) {
                                                settle_invoices();
                                            }
                                        });
                                    } else {
                                        settle_invoices();
                                    }
                                }
                            });
                        } else {
                            // Invoice mode posts a manual settlement for the invoice chosen in the
                            // dropdown. ChargeSuiteID and Price are set only by that choice, so if
                            // nothing was picked the click does nothing further.
                            if (!ChargeSuiteID.equals("") && !Price.equals("")) {
                                // The typed price field is not sent here. The invoice's Price and
                                // Fine go to the server together with the payer's suite and role,
                                // the date and the description.
                                settlementManual(((ActDashboard) getActivity()).userMobile, towerId, ChargeSuiteID, Role, Price, SuiteID, dialog_transfer_date.getText().toString(), dialog_transfer_des.getText().toString(), Fine, new AddingRecordInterface() {
                                    @Override
                                    public void onAddFinishedLister(String TurnoverId) {

                                        if (file1 != null && uri1 != null) {
                                            setExpIncImage(file1, uri1, TurnoverId, new UploadingPictureInterface() {
                                                @Override
                                                public void onFinishedListener(boolean isFinished) {
                                                    // closeForm runs 2000 ms after the upload reports
                                                    // back, whether isFinished is true or false.
                                                    new Handler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            closeForm();
                                                        }
                                                    }, 2000);
                                                }
                                            });
                                        } else {
                                            closeForm();
                                        }
                                    }
                                });

                            }
                        }

                    } else {
                        // Every Optype other than "4" follows the same chain: save through
                        // CreateOrUpdate, upload the image if both file1 and uri1 are set, then
                        // close. There is no invoice lookup.
                        CreateOrUpdate(isAdd, new AddingRecordInterface() {
                            @Override
                            public void onAddFinishedLister(String TurnoverId) {

                                if (file1 != null && uri1 != null) {
                                    setExpIncImage(file1, uri1, TurnoverId, new UploadingPictureInterface() {
                                        @Override
                                        public void onFinishedListener(boolean isFinished) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    closeForm();
                                                }
                                            }, 2000);
                                        }
                                    });
                                } else {
                                    closeForm();
                                }
                            }
                        });
                    }


                }


            }
        });

        // getSuite fills the user dropdown asynchronously and, in edit mode, calls initEditData
        // only after the suites arrive, which is after clearData above has run. image() wires the
        // add-image button and the two delete icons.
        getSuite();
        image();

        // Shows the whole list on any touch. Returning false lets the touch still reach the text
        // field's own handling.
        transfer_spinner_users.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                transfer_spinner_users.showDropDown();
                return false;
            }
        });

        transfer_spinner_users.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row is one suite and role pair built by getUsersInfo, so choosing it sets
                // both SuiteID and Role.
                ModelUserRole data = (ModelUserRole) adapterView.getItemAtPosition(i);
                SuiteID = data.getSuiteID();
                Role = data.getSuiteRole();

                // A chosen payer unlocks the type, price and date fields; UIChangeOnSpinner does
                // this only for Optype "4".
                UIChangeOnSpinner(true);
                // In invoice mode the invoice list is reloaded for the newly chosen suite and
                // role. Price "0" and a null listener mean the call only lists invoices.
                if (TransferType == 1) {
                    get_suites_invoices(SuiteID, Role, "0", null);
                }
            }
        });

        transfer_spinner_users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long i) {
                ModelUserRole data = (ModelUserRole) parent.getSelectedItem();
                SuiteID = data.getSuiteID();
                Role = data.getSuiteRole();
                UIChangeOnSpinner(true);
                if (TransferType == 1) {
                    get_suites_invoices(SuiteID, Role, "0", null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Invoices_Spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows come from getInvoicesInfo. Fine is an int in the row and is stored as text
                // because settlementManual sends it as a String.
                ModelInvoices data = (ModelInvoices) adapterView.getItemAtPosition(i);
                ChargeSuiteID = data.getChargeSuiteID();
                Price = data.getPrice();
                Fine = String.valueOf(data.getFine());
            }
        });

        Invoices_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ModelInvoices data = (ModelInvoices) adapterView.getItemAtPosition(i);
                ChargeSuiteID = data.getChargeSuiteID();
                Price = data.getPrice();
                Fine = String.valueOf(data.getFine());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The transfer-type row, and with it invoice mode, exists only for Optype "4"; for other
        // kinds TransferType stays 0.
        dialog_transfer_type_rel.setVisibility(Optype.equals("4") ? View.VISIBLE : View.GONE);

        // Subtitle chosen by Optype. Any value outside these four keeps the layout's own text.
        switch (Optype) {
            case "2"://هزینه
                dialog_add_transfer_tv_sub_title.setText(getString(R.string.fragment_transfer_list_Expense));
                break;
            case "3"://درامد
                dialog_add_transfer_tv_sub_title.setText(getString(R.string.fragment_transfer_list_income));
                break;
            case "4"://پرداخت
                dialog_add_transfer_tv_sub_title.setText(getString(R.string.fragment_transfer_list_add_pay));
                break;
            case "5"://انتقال
                dialog_add_transfer_tv_sub_title.setText(getString(R.string.fragment_transfer_list_add_tran));
                break;
        }
        // The payer label uses the "from" string for Optype "4" and the "to" string for every
        // other kind.
        transfer_spinner_tv.setText(Optype.equals("4") ? R.string.turnover_receipment_from : R.string.turnover_receipment_to);
        // Starts locked for Optype "4": type, price and date stay disabled until a payer is picked
        // in the user dropdown.
        UIChangeOnSpinner(false);
        // setSpinnerType appends its three rows to arrayListtype, so the list is emptied first to
        // keep exactly three rows when the view is created again.
        arrayListtype.clear();
        setSpinnerType();
        Invoices_Spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Invoices_Spinner.showDropDown();
                return false;
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Global.itemList is cast to a list of CashDesk. When it is null, the dropdown gets no
        // adapter and selectedCashDeskId stays null.
        if (Global.itemList != null) {
            cashDesksName = new ArrayList<>();
            // Names are added in itemList order, so index i in cashDesksName is the desk at index
            // i in itemList. The click listener below relies on this.
            for (CashDesk cashDesksData : (ArrayList<CashDesk>) Global.itemList) {
                cashDesksName.add(cashDesksData.getCashDeskName());
            }
            Log.d("CashDesksName", cashDesksName.toString());

            if (cashDesksName != null && !cashDesksName.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireActivity(),
                        android.R.layout.simple_dropdown_item_1line, cashDesksName);

                expense_spinner_city.setThreshold(0);
                expense_spinner_city.setAdapter(adapter);

                // تنظیم مقدار پیش‌فرض
                String defaultCashDeskName = cashDesksName.get(0); // نام پیش‌فرض
                expense_spinner_city.setText(defaultCashDeskName, false); // بدون فیلتر کردن

                // ذخیره CashDeskId مربوط به مقدار پیش‌فرض
                selectedCashDeskId = ((CashDesk) Global.itemList.get(0)).getCashDeskId();
                Log.d("SelectedCashDesk", "Default Cash Desk: " + defaultCashDeskName + ", ID: " + selectedCashDeskId);

            }

        }

        // مدیریت انتخاب آیتم در Dropdown
        expense_spinner_city.setOnItemClickListener((parent, view1, position, id) -> {
            // position indexes the filtered dropdown, so the picked name is looked up in
            // cashDesksName, which was built from Global.itemList in the same order.
            int index = cashDesksName.indexOf((String) parent.getItemAtPosition(position));
            selectedCashDeskId = ((CashDesk) Global.itemList.get(index)).getCashDeskId(); // ذخیره ID
            Log.d("SelectedCashDesk", "Selected Cash Desk ID: " + selectedCashDeskId);
        });




    }

    private TextView transfer_spinner_tv;
    private ArrayList<String> cashDesksName;
    private String selectedCashDeskId;

    /**
     * Waits 2000 ms, then, for Optype "4", asks for the suite and role's invoices using the
     * current Price field. If any come back, DialogFragmentInvoices opens with that list and this
     * fragment; if none do, the form closes. For other kinds it simply closes.
     */
    private void settle_invoices() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Optype.equals("4")) {
                    get_suites_invoices(SuiteID, Role, Price, new OnCheckInvoicesListener() {
                        @Override
                        public void CheckInvoices(int count) {
                            if (count > 0) {
                                FragmentManager fm = ((ActDashboard) getActivity()).getSupportFragmentManager();
                                DialogFragmentInvoices inc = new DialogFragmentInvoices();
                                // newInstance is called on the dialog object that is then shown.
                                // It receives the suite, role, price, the payer's display text,
                                // this fragment and the invoice list just loaded.
                                inc.newInstance(SuiteID, Role, Price, transfer_spinner_users.getText().toString(), FragmentAddUpdateTransfer.this, modelGetSuitesInvoices);
                                inc.show(fm, "");
                            } else {
                                closeForm();
                            }
                        }
                    });
                } else {
                    closeForm();
                }
            }
        }, 2000);
    }

    /**
     * Chooses create or edit from isCreate and cleans the price the same way for both, removing
     * ',' and U+066C, so "2,500" becomes "2500". Create always passes 0 as the settled amount.
     * Both paths pass the saved record id straight to the caller's listener.
     */
    private void CreateOrUpdate(boolean isCreate, final AddingRecordInterface addingRecordInterface) {
        if (isCreate) {
            createTransfer(towerId, dialog_transfer_enter_price.getText().toString().replace(",", "").replace("\u066c", ""), SuiteID, Role, Optype, dialog_transfer_des.getText().toString(), dialog_transfer_date.getText().toString(), 0, new AddingRecordInterface() {
                @Override
                public void onAddFinishedLister(String TurnoverId) {
                    addingRecordInterface.onAddFinishedLister(TurnoverId);
                }
            });
        } else {
            editTransfer(TurnoverID, dialog_transfer_enter_price.getText().toString().replace(",", "").replace("\u066c", ""), SuiteID, Role, Optype, dialog_transfer_des.getText().toString(), dialog_transfer_date.getText().toString(), new AddingRecordInterface() {
                @Override
                public void onAddFinishedLister(String TurnoverId) {
                    addingRecordInterface.onAddFinishedLister(TurnoverId);

                }
            });
        }
    }

    /**
     * Asks the server to settle the invoices of the current SuiteID and Role and only reports the
     * returned message on this fragment's view. showNoNet's retry calls it before opening the
     * invoice dialog.
     */
    public void SettleSelectedSuite() {
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroBaseMessage> call = api.settleInvoices(towerId, SuiteID, Role);
        call.enqueue(new Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, final Response<RetroBaseMessage> response) {
                if (response.isSuccessful()) {
                    RetroBaseMessage data = response.body();
                    if (data != null) {
                        Snackbar.make(view, data.getMessage(), Snackbar.LENGTH_SHORT).show();
                        Log.i("CyviZa", data.getMessage());
                    } else {
                        Snackbar.make(view, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                        Log.e("CyviZa", "ProblemAtEndPoint ");
                    }
                } else {
                    Snackbar.make(view, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                    Log.e("CyviZa", "failedToGetAPI ");
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                Log.e("CyviZa", "onfailure " + t);
                Snackbar.make(view, getString(R.string.error_server) + "\n" + t, Snackbar.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Enables or disables type, price and date together, and only for Optype "4"; for every other
     * kind the fields are left as they are.
     */
    private void UIChangeOnSpinner(boolean etable) {
        if (Optype.equals("4")) {
            transfer_Type_Spinner.setEnabled(etable);
            dialog_transfer_enter_price.setEnabled(etable);
            dialog_transfer_date.setEnabled(etable);
        }
    }

    /**
     * Refreshes the list screen by calling its onResume directly, then sets its canRefresh flag to
     * false, clears this form and pops back. fragment must be non-null before any save can reach
     * this method.
     */
    private void closeForm() {
        fragment.onResume();
        fragment.canRefresh = false;
        clearData();
        ((ActDashboard) getActivity()).onBackPressed();
    }


    /**
     * Shows the loading dialog and posts the manual settlement with the invoice id, role, fine,
     * price, suite, date and description. The listener gets the new record id on status 1 and an
     * empty string for any other status, a null body, an HTTP error or a network failure. Messages
     * are anchored to ActDashboard.contentDashboardView, not to this fragment's view.
     */
    public void settlementManual(String SenderMobile, String towerCode, final String CheargeID, final String Role, String Price, String SuiteID, String SettleDate, String Description, String Fine,
                                 final AddingRecordInterface addingRecordInterface) {
        ((ActDashboard) context).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroIncome> call = api.settlement_manual_v_41(SenderMobile, towerCode, CheargeID, Role, Fine, Price,
                SuiteID, SettleDate, Description);
        call.enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, final Response<RetroIncome> response) {
                if (response.isSuccessful()) {
                    RetroIncome data = response.body();
                    if (data != null) {
                        status = data.getStatus();
                        message = data.getMessage();
                        ((ActDashboard) context).loadingDialog.dismiss();
                        if (status == 1) {
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                            addingRecordInterface.onAddFinishedLister(data.getId());
                        } else {
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            addingRecordInterface.onAddFinishedLister("");
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        addingRecordInterface.onAddFinishedLister("");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    addingRecordInterface.onAddFinishedLister("");
                }
            }

            @Override
            public void onFailure(Call<RetroIncome> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) context).loadingDialog.dismiss();
                getActivity().finish();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                addingRecordInterface.onAddFinishedLister("");
            }
        });
    }

    /**
     * Builds three rows. Row 0 is a placeholder: its drop-down view is a zero-height TextView
     * marked GONE, and isEnabled returns false for it, so the user can pick only row 1 or row 2.
     * setSelection(0) still makes the closed spinner start on row 0's text.
     */
    private void setSpinnerType() {
        arrayListtype.add("پیش دریافت");
        arrayListtype.add("پیش دریافت");
        arrayListtype.add("دریافت شارژ");
        if (!arrayListtype.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner, arrayListtype) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View mView;
                    if (position == 0) {
                        // Hide the first item in the drop-down list
                        TextView header = new TextView(getContext());
                        header.setHeight(0);
                        header.setVisibility(View.GONE);
                        mView = header;
                    } else {
                        mView = super.getDropDownView(position, null, parent);
                    }
                    return mView;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            transfer_Type_Spinner.setAdapter(adapter);
            transfer_Type_Spinner.setSelection(0);

            transfer_Type_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Example: picking row 2 sets TransferType to 1, shows the invoice row and
                    // lists invoices for the current SuiteID and Role with Price "0". Row 0 or row
                    // 1 sets TransferType back to 0 and hides the invoice row.
                    if (i == 2) {
                        TransferType = 1;
                        rel_dialog_fragment_add_transfer_invoices.setVisibility(View.VISIBLE);
                        get_suites_invoices(SuiteID, Role, "0", null);
                    } else {
                        rel_dialog_fragment_add_transfer_invoices.setVisibility(View.GONE);
                        TransferType = 0;
                    }
                    // In invoice mode the amount comes from the chosen invoice, so the price field
                    // and its input layout are hidden. Amount mode shows them again.
                    dialog_transfer_enter_price.setVisibility(TransferType == 1 ? View.GONE : View.VISIBLE);
                    input_layout_balance.setVisibility(TransferType == 1 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Resets the upload progress to 0%, the image ids to "0", and the text fields, with the date
     * set to today. It also re-enables the send button and restores its alpha, undoing what
     * setExpIncImage does at upload start. onCreateView, the close button, closeForm and the back
     * key all call it.
     */
    public void clearData() {
        imageId1 = "0";
        imageId2 = "0";
        pb.setProgress(0);
        tProgress.setText("0%");
        dialog_transfer_des.setText("");
        dialog_transfer_enter_price.setText("");
        final Date date = new Date();
        dialog_transfer_date.setText(getDate(date));
        transfer_spinner_users.setText("");
        // Returns the type spinner to its hidden placeholder row.
        transfer_Type_Spinner.setSelection(0);
        Invoices_Spinner.setText("");
        dialog_fragment_btn_add.setEnabled(true);
        dialog_fragment_btn_add.setAlpha(1.0f);
    }

    public FragmentAddUpdateTransfer newInstance(String Optype, boolean isInsert, FragmentTransferList f) {
        FragmentAddUpdateTransfer frag = new FragmentAddUpdateTransfer();
        Bundle args = new Bundle();
        this.Optype = Optype;
        this.fragment = f;
        this.isAdd = isInsert;
        frag.setArguments(args);
        return frag;
    }


    /**
     * Shows the no-network dialog. Its retry button runs the save chain directly through
     * CreateOrUpdate and uploads the image when file1 and uri1 are set. Then, 2000 ms later for
     * Optype "4", it settles the suite and opens the invoice dialog if invoices remain; other
     * kinds close the form. Without an image it closes at once.
     */
    public void showNoNet() {
        dlg_show_no_net = new Dialog_ShowNoNet(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_show_no_net.dismiss();

                CreateOrUpdate(isAdd, new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(String TurnoverId) {
                        if (file1 != null && uri1 != null) {
                            setExpIncImage(file1, uri1, TurnoverId, new UploadingPictureInterface() {
                                @Override
                                public void onFinishedListener(boolean isFinished) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (Optype.equals("4")) {
                                                get_suites_invoices(SuiteID, Role, Price, new OnCheckInvoicesListener() {
                                                    @Override
                                                    public void CheckInvoices(int count) {
                                                        if (count > 0) {
                                                            FragmentManager fm = ((ActDashboard) getActivity()).getSupportFragmentManager();
                                                            SettleSelectedSuite();
                                                            DialogFragmentInvoices inc = new DialogFragmentInvoices();
                                                            inc.newInstance(SuiteID, Role, Price, transfer_spinner_users.getText().toString(), FragmentAddUpdateTransfer.this, modelGetSuitesInvoices);
                                                            inc.show(fm, "");
                                                        }
                                                    }
                                                });
                                            } else {
                                                closeForm();
                                            }

                                        }
                                    }, 2000);

                                }
                            });

                        } else {
                            closeForm();
                        }
                    }
                });
            }
        }, null);
        dlg_show_no_net.show();
    }

    /**
     * Installs the adapter only when it has rows; get_suites_invoices also calls this only for a
     * non-empty list.
     */
    private void setInvoicesSpinner(ArrayAdapter adapter) {
        if (!adapter.isEmpty()) {
            Invoices_Spinner.setAdapter(adapter);
        }
    }

    /**
     * Installs the payer adapter only when getUsersInfo produced rows, meaning the tower has at
     * least one suite.
     */
    private void setSpinnerUsers(ArrayAdapter adapter) {
        if (!adapter.isEmpty()) {
            transfer_spinner_users.setAdapter(adapter);
        }
    }

    /**
     * Optype "2" and "3" records are edited with editReceiptExpense, which takes no suite or role
     * but does take the tower id. All others use editTransfer_v_41. Utiles.parseNumber turns the
     * Optype string into the int tested here. Only status 1 calls the listener, passing the saved
     * id.
     */
    private void editTransfer(String TurnoverID, String price, String SuiteID, String Role, String OpType, String Des, String Settledate, final AddingRecordInterface addingRecordInterface) {
        MultipartBody.Part.createFormData("file[]", "");
        ((ActDashboard) getActivity()).loadingDialog.show();
        String USerMobile = ((ActDashboard) getActivity()).userMobile;
        String TowerID = ((ActDashboard) getActivity()).towerId;
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        int optype = Utiles.parseNumber(OpType);
        Call<RetroIncome> call = optype == 2 || optype == 3 ?
                api.editReceiptExpense(TurnoverID, price, OpType, Des, Settledate, USerMobile, TowerID) :
                api.editTransfer_v_41(TurnoverID, price, SuiteID, Role, OpType, Des, Settledate, USerMobile);
        call.enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, final Response<RetroIncome> response) {
                if (response.isSuccessful()) {
                    RetroIncome data = response.body();
                    if (data != null) {
                        status = data.getStatus();
                        message = data.getMessage();
                        if (status == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                            addingRecordInterface.onAddFinishedLister(data.getId());
                        } else {
                            // Status codes used across these callbacks: 1 is success, 200 triggers
                            // Global.requestAuthToken, any other value of 2 or more opens
                            // ActDashboard's message dialog, and everything else shows the server
                            // message in a Snackbar.
                            if (status >= 2 && status != 200) {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                (((ActDashboard) getActivity())).showDiscountDialogMessage(message, 1);
                            } else {
                                if (status == 200) {
                                    Global.requestAuthToken(Global.getUserInfo());
                                } else {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }
                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroIncome> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(view, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Handles status the same way as editTransfer, with these additions. Status 1 also sets
     * ActDashboard.isFragmentTransferList. The listener receives an empty id on status 2 or above,
     * on 200, and in onFailure. Unlike the edit path, the request also carries the cash desk
     * chosen in onViewCreated.
     */
    public void createTransfer(String TowerID, String Price, final String SuiteID, final String Role, String OpType, String Des, String settledate, int Aount_settle, final AddingRecordInterface addingRecordInterface) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroIncome> call = api.createTransfer_v_41(TowerID, Price, SuiteID, Role, OpType, Des, settledate,
                Aount_settle, ((ActDashboard) getActivity()).userMobile, this.selectedCashDeskId);
        call.enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, final Response<RetroIncome> response) {
                if (response.isSuccessful()) {
                    RetroIncome data = response.body();
                    if (data != null) {
                        status = data.getStatus();
                        message = data.getMessage();
                        if (status == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) getActivity()).isFragmentTransferList = true;
                            Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                            addingRecordInterface.onAddFinishedLister(data.getId());
                        } else {
                            if (status >= 2 && status != 200) {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                (((ActDashboard) getActivity())).showDiscountDialogMessage(message, 1);
                                addingRecordInterface.onAddFinishedLister("");
                            } else {
                                if (status == 200) {
                                    Global.requestAuthToken(Global.getUserInfo());
                                    addingRecordInterface.onAddFinishedLister("");
                                } else {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }
                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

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
     * Connects the add-image button to the camera or gallery chooser, and the two delete icons to
     * server-side deletion through delExpInc.
     */
    private void image() {
        fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogCameraGallery("one");
            }
        });

        fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty id means no server copy exists, so slot 2 is reset locally with a
                // warning. Otherwise the image is deleted on the server; passing true makes
                // delExpInc reset slot 2 once the deletion succeeds.
                if (imageId2.equals("")) {
                    Snackbar.make(view, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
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
                // Same as above for slot 1. Passing false makes delExpInc reset slot 1's flags and
                // row once the server confirms the deletion.
                if (imageId1.equals("")) {
                    Snackbar.make(view, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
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

    /**
     * Opens an image picker through ACTION_GET_CONTENT with request code 102. setFlags replaces
     * any flags the Intent already had with the read-grant flag.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result for slot 1, with request code imageOneRequest, which is 0. A cancelled
        // pick or a missing data URI leaves the earlier selection untouched.
        if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {
            isfile1 = true;
            uri1 = data.getData();
            String path = uri1.getPath();
            // On API 21 and below, the content URI is turned into a filesystem path by
            // Utiles.getRealPathFromUri. On newer versions the URI's own path is used, and
            // setExpIncImage resolves it again through ImageFilePath before uploading.
            if (Build.VERSION.SDK_INT <= 21)
                path = Utiles.getRealPathFromUri(getActivity(), uri1);
            file1 = new File(path);
            fragment_add_expense_lin_tv_file.setText(uri1.getPath());
            // The title shows an attached-picture count of 1. The delete icon wired in
            // onCreateView is shown and the slot-row delete icon is hidden.
            fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_delete.setVisibility(View.GONE);
        }
        // Camera result. uri1 was set from showCamera before the camera launched, and the photo
        // was written to that file. The decoded bitmap only checks that the file can be read; it
        // is not kept.
        if (requestCode == cameraOneRequest
                && resultCode == Activity.RESULT_OK) {
            isCamera1 = true;
            if (uri1 != null) {
                String path = uri1.getPath();
                if (Build.VERSION.SDK_INT <= 21)
                    path = Utiles.getRealPathFromUri(getActivity(), uri1);
                file1 = new File(path);
                Bitmap bitmap = getBitmap(uri1.getPath());
                if (bitmap != null) {
                    fragment_add_expense_lin_tv_file.setText(uri1.getPath());
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Copies a content URI into the cache directory under its display name and returns the copy's
     * absolute path. On an I/O error it returns UriPathUtils' path for the URI instead. It returns
     * null below API 26 or when the query gives no cursor.
     */
    private String makeFileCopyInCacheDir(Uri contentUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Cursor returnCursor =
                    requireActivity().getContentResolver().query(contentUri, null, null, null);
            if (returnCursor != null) {
                returnCursor.moveToFirst();
                int nameIndex = returnCursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                String filename = returnCursor.getString(nameIndex);
                File file = new File(requireActivity().getCacheDir(), filename);
                try {
                    InputStream inputStream = requireActivity().getContentResolver().openInputStream(contentUri);
                    OutputStream outputStream = new FileOutputStream(file);
                    int read = 0;
                    // The buffer size is the smaller of the stream's available() count and 1 MiB.
                    // The loop writes each chunk until read returns 0 or -1.
                    int maxBufferSize = 1 * 1024 * 1024;
                    int bytesAvailable = inputStream.available();
                    int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    final byte[] buffers = new byte[bufferSize];
                    while ((read = inputStream.read(buffers)) > 0) {
                        outputStream.write(buffers, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                    return file.getAbsolutePath();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new UriPathUtils().getRealPathFromURI(requireActivity(), contentUri).toString();
            }
        }
        return null;
    }

    /**
     * true shows the add-image button again, after a cancel or a delete. false hides it after a
     * successful upload, so no second image can be added through that button.
     */
    private void cancelUploadingImage(boolean isFirst) {
        if (isFirst) {
            fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
        } else {
            fragment_add_expense_btn_add_image.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the system chooser for an image with the given request code, and sets isfile.
     */
    private void showGallery(int imgRequest) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), imgRequest);
        isfile = true;
    }

    private Uri showCamera(int cameraRequest, Uri uri) {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File tempFile = Utiles.getCacheDirectory(context);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        uri = Uri.fromFile(tempFile);
        startActivityForResult(intentCamera, cameraRequest);
        isfile = true;
        return uri;
    }

    /**
     * Reuses the logout dialog layout as a two-way chooser: its confirm button becomes Gallery,
     * its cancel button becomes Camera, and the title shows the picture prompt. The image argument
     * is not read.
     */
    private void showDialogCameraGallery(String image) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button btn_Contunue = dialog.findViewById(R.id.dialog_btn_logout);
        Button btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView tv_comment = dialog.findViewById(R.id.dialog_logout_tv_title);

        btn_Contunue.setText(getActivity().getResources().getString(R.string.expense_btn_galary));
        btn_cancel.setText(getActivity().getResources().getString(R.string.expense_btn_camera));
        tv_comment.setText(getActivity().getResources().getString(R.string.expense_dialog_tv_comment));

        btn_Contunue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above, the gallery needs both storage permissions. If either
                    // is missing, an explanation dialog appears first, and its Yes button requests
                    // both with code 1002. onRequestPermissionsResult then opens the gallery once
                    // both are granted.
                    if (ActivityCompat.checkSelfPermission((ActDashboard) context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission((ActDashboard) context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        showGallery(imageOneRequest);
                    } else {
                        Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                            @Override
                            public void OnNoSeletedListener(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void OnYesSeletedListener(Dialog dialog) {
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                }
                            }
                        }, getString(R.string.PermisionDialog_Gallery_Description));
                    }
                } else {
                    showGallery(imageOneRequest);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M) {
                    // The camera needs only the CAMERA permission. When it is missing, the
                    // explanation dialog requests it with code 1001, and
                    // onRequestPermissionsResult then launches the camera into uri1.
                    if (ActivityCompat.checkSelfPermission((ActDashboard) context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        uri1 = showCamera(cameraOneRequest, uri1);
                    } else {
                        Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                            @Override
                            public void OnNoSeletedListener(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void OnYesSeletedListener(Dialog dialog) {
                                dialog.dismiss();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.CAMERA}, 1001);
                                }
                            }
                        }, getString(R.string.PermisionDialog_Camera_Description));
                    }
                } else {
                    uri1 = showCamera(cameraOneRequest, uri1);
                }
            }
        });
        dialog.show();
    }

    /**
     * Decodes the image at path while keeping it near 5,000,000 pixels. The first pass reads only
     * the dimensions; the stream is then reopened for the real decode. Returns null on an I/O
     * error.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));
        InputStream in = null;
        try {
            final int IMAGE_MAX_SIZE = 5000000;
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            // Finds the smallest scale at which width × height / scale² is at most 5,000,000.
            // Example: 4000 × 3000 = 12,000,000 pixels. Scale 1 is too big, and scale 2 gives
            // 3,000,000, so the loop stops at 2.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) > IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            if (scale > 1) {
                // Steps back one, so the sample size still gives at least the target size. In the
                // example the scale goes from 2 to 1, and the full 4000 × 3000 image is decoded
                // before the exact resize below.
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

                // Solves for the target size with the aspect ratio kept. For 4000 × 3000, y =
                // sqrt(5,000,000 / 1.333) ≈ 1936 and x = 1936 / 3000 × 4000 ≈ 2582. The result is
                // about 2582 × 1936, roughly 5,000,000 pixels.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                        (int) y, true);
                b.recycle();
                b = scaledBitmap;

                System.gc();
            } else {
                b = BitmapFactory.decodeStream(in);
            }
            in.close();

            Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " +
                    b.getHeight());
            return b;
        } catch (IOException e) {
            Log.e("", e.getMessage(), e);
            return null;
        }
    }


    /**
     * Uploads the slot-1 image for the record MainId and reports through the listener: true on
     * status 1, false on any other outcome. While the upload runs, the send button is disabled at
     * half alpha, and the progress row replaces the delete and file icons.
     */
    private void setExpIncImage(File myFile, Uri uri, String MainId, final UploadingPictureInterface uploadingPictureInterface) {
        fragment_add_expense_lin_img_delete.setVisibility(View.GONE);
        fragment_add_expense_lin_img_file.setVisibility(View.GONE);
        fragment_add_expense_img_icon.setVisibility(View.GONE);
        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
        pb.setMax(100);
        dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);
        dialog_fragment_btn_add.setAlpha(0.5f);
        dialog_fragment_btn_add.setEnabled(false);
        dialog_fragment_add_transfer_delete_image.setVisibility(View.GONE);


        // Replaces the reset handler set in onCreateView. From now on, the slot-1 delete button,
        // and the other delete button that calls it through callOnClick, cancels the running
        // upload and re-enables the send button.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewExpenseIncome_Call.cancel();
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                cancelUploadingImage(true);
                dialog_fragment_btn_add.setEnabled(true);
                dialog_fragment_btn_add.setAlpha(1.0f);
                imageId1 = "0";
                imageId2 = "0";
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });
        if (isfile1 || isCamera1) {
            loadingImage(true, true, false);
        }
        File file = null;
        if (uri != null) {
            String filePath = "";
            // Picks the path by source. Gallery URIs are resolved through ImageFilePath, and
            // camera URIs use their own path. An empty or null result falls back to myFile, as
            // does a null uri.
            if (isfile2 || isfile1) {
                filePath = ImageFilePath.getPath(getActivity(), uri);
            } else if (isCamera1 || isCamera2) {
                filePath = uri.getPath();
            }
            if (filePath != null && !filePath.isEmpty()) {
                file = new File(filePath);
            } else {
                file = myFile;
            }
        } else {
            file = myFile;
        }

        // Files larger than 1024 bytes are decoded and re-saved through ImageResizing under the
        // same name. If anything in that step throws, the original file is uploaded unchanged.
        if (file.length() > 1024) {
            try {
                String file_name = file.getName();

                ImageResizing obj = new ImageResizing();

                Bitmap input_bitmap = obj.decodeFile(file);
                File output_file = obj.persistImage(input_bitmap, file_name);

                Utiles.Log("new File :" + output_file.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + output_file.length());
                file = output_file;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Upload progress from the request body is shown as a percentage in both the progress bar
        // and tProgress, whose maximum was set to 100 above.
        ProgressRequestBody fileBody = new ProgressRequestBody(file, "image/jpg", new ProgressRequestBody.UploadCallbacks() {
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

        // A real file part under "file[]" is sent only when both the file and the uri are present.
        // Otherwise an empty form field with the same name is sent.
        MultipartBody.Part fileToUpload = null;
        if (file != null && uri != null) {
            fileToUpload = MultipartBody.Part.createFormData("file[]", file.getName(), fileBody);
        } else {
            fileToUpload = MultipartBody.Part.createFormData("file[]", "");
        }
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        isUploadingImage = true;
        // The call is stored in setNewExpenseIncome_Call before enqueueing, so the cancel handler
        // above always targets the upload in flight.
        setNewExpenseIncome_Call = api.newExpIncImage_v4(fileToUpload, false, MainId, "2");
        setNewExpenseIncome_Call.enqueue(new Callback<RetroExpIncImage>() {
            @Override
            public void onResponse(Call<RetroExpIncImage> call, final Response<RetroExpIncImage> response) {
                if (response.isSuccessful()) {
                    RetroExpIncImage data = response.body();
                    if (data != null) {
                        imageStatus = data.getStatus();
                        imageMessage = data.getMessage();
                        // On success the progress completes, the add-image button hides, the send
                        // button comes back, and imageId1 takes the server's image id, so the
                        // slot-1 delete icon can remove it later.
                        if (imageStatus == 1) {
                            tProgress.setText("100%");
                            pb.setProgress(100);
                            cancelUploadingImage(false);
                            dialog_fragment_add_income_img_delete.setVisibility(View.GONE);
                            fragment_add_expense_lin_img_delete.setVisibility(View.VISIBLE);
                            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                            dialog_fragment_btn_add.setEnabled(true);
                            dialog_fragment_btn_add.setAlpha(1.0f);
                            imageId1 = data.getImgID();
                            if (isfile1 || isCamera1) {
                                if (!isfile2 && !isCamera2) {
                                    loadingImage(false, true, true);
                                }
                            }
                            if (isfile2 || isCamera2) {
                                loadingImage(false, false, true);
                            }
                            Snackbar.make(view, imageMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                            Utiles.Log(data.getMessage());
                            uploadingPictureInterface.onFinishedListener(true);
                        } else {
                            // Failure marks the slot that was uploading. With only slot-1 flags
                            // set, slot 1 shows the failed icon; when slot-2 flags are set, slot 2
                            // shows it instead.
                            if (isfile1 || isCamera1) {
                                if (!isfile2 && !isCamera2) {
                                    loadingImage(false, true, false);
                                }
                            }
                            if (isfile2 || isCamera2) {
                                loadingImage(false, false, false);
                            }

                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar.make(view, imageMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            uploadingPictureInterface.onFinishedListener(false);
                        }
                    } else {
                        if (isfile1 || isCamera1) {
                            if (!isfile2 && !isCamera2) {
                                loadingImage(false, true, false);
                            }
                        }
                        if (isfile2 || isCamera2) {
                            loadingImage(false, false, false);
                        }
                        Snackbar.make(view, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        uploadingPictureInterface.onFinishedListener(false);
                    }

                } else {
                    uploadingPictureInterface.onFinishedListener(false);
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                if (isfile1 || isCamera1) {
                    if (!isfile2 && !isCamera2) {
                        loadingImage(false, true, false);
                    }
                }
                if (isfile2 || isCamera2) {
                    loadingImage(false, false, false);
                }
                uploadingPictureInterface.onFinishedListener(false);
            }
        });
    }

    /**
     * Deletes the server image with id imgMobile for the current user. isFirst true resets slot
     * 2's flags and row, and false resets slot 1's, matching the calls from the two delete icons
     * in image(). Success also shows the add-image button and re-enables the send button.
     */
    private void delExpInc(String imgMobile, final boolean isFirst) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        String userMobile = ((ActDashboard) getActivity()).userMobile;
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = api.delExpIncImage(imgMobile, userMobile);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, final Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber data = response.body();
                    if (data != null) {
                        delStatus = data.getStatus();
                        delMessage = data.getMessage();
                        if (delStatus == 1) {
                            if (isFirst) {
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
                            cancelUploadingImage(true);
                            dialog_fragment_btn_add.setEnabled(true);
                            dialog_fragment_btn_add.setAlpha(1.0f);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else {
                            // Status 200 asks Global for a new auth token. Any other non-1 status
                            // dismisses the loading dialog and shows the server's message.
                            if (delStatus == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(view, delMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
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
     * Three flags select one of six states. isloading hides the slot's icon and the title and
     * shows its progress bar. Otherwise the progress bar hides and the icon shows a check when
     * isFinished is true, or a failed mark when it is false. Example: (false, true, true) after
     * slot 1 uploads shows slot 1's check.
     */
    private void loadingImage(boolean isloading, boolean isFirst, boolean isFinished) {
        if (isloading && isFirst) {
            fragment_add_expense_lin_img_file.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);

        } else if (isloading && !isFirst) {
            fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
            fragment_add_expense_tv_image_title.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.VISIBLE);
        } else if (!isloading && isFirst && isFinished) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isloading && isFirst && !isFinished) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        } else if (!isloading && !isFirst && isFinished) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isloading && !isFirst && !isFinished) {
            fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        }
    }

    /**
     * Loads the tower's suites and converts each into a ModelSuite. It then fills the payer
     * dropdown and, when editing, prefills the form. The loading dialog is dismissed on every path
     * except status 200, which only asks for a new auth token.
     */
    private void getSuite() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi apkGet = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroSuite> callSuite = apkGet.getTowerSuit(towerId);
        callSuite.enqueue(new Callback<RetroSuite>() {
            @Override
            public void onResponse(Call<RetroSuite> call, final Response<RetroSuite> response) {
                if (response.isSuccessful()) {
                    RetroSuite data = response.body();
                    if (data != null) {
                        status = data.getStatus();
                        message = data.getMessage();
                        // modelSuiteDatas is cleared before the status check, so a non-1 response
                        // leaves it empty, while the dropdown keeps its previous adapter.
                        retroSuiteDatas = data.getRetroSuiteData();
                        modelSuiteDatas.clear();
                        if (status == 1) {
                            for (int i = 0; i < retroSuiteDatas.size(); i++) {
                                ModelSuite modelSuite = new ModelSuite();
                                modelSuite.setTitle(retroSuiteDatas.get(i).getTitle());
                                modelSuite.setMalekName(retroSuiteDatas.get(i).getMalekName());
                                modelSuite.setSakenName(retroSuiteDatas.get(i).getSakenName());
                                modelSuite.setSuiteID(retroSuiteDatas.get(i).getSuiteID());
                                modelSuite.setPersonCount(retroSuiteDatas.get(i).getPersonCount());
                                modelSuite.setFloor(retroSuiteDatas.get(i).getFloor());
                                modelSuite.setIsEmpty(retroSuiteDatas.get(i).getIsEmpty());
                                modelSuite.setParkingCount(retroSuiteDatas.get(i).getParkingCount());
                                modelSuite.setArea(retroSuiteDatas.get(i).getArea());
                                modelSuite.setMalekNumber(retroSuiteDatas.get(i).getMalekNumber());
                                modelSuite.setSakenNumber(retroSuiteDatas.get(i).getSakenNumber());
                                modelSuite.setBlock(retroSuiteDatas.get(i).getBlock());
                                modelSuite.setBedSaken(retroSuiteDatas.get(i).getBedSaken());
                                modelSuite.setBedSaken_Settle(retroSuiteDatas.get(i).getBedSaken_Settle());
                                modelSuite.setBedMalek(retroSuiteDatas.get(i).getBedMalek());
                                modelSuite.setBedMalek_Settle(retroSuiteDatas.get(i).getBedMalek_Settle());
                                modelSuite.setDefaultChargeSaken(retroSuiteDatas.get(i).getSakenDefaultCharge());
                                modelSuite.setDefaultChargeMalek(retroSuiteDatas.get(i).getMalekDefaultCharge());
                                modelSuiteDatas.add(modelSuite);
                            }
                            setSpinnerUsers(getUsersInfo(modelSuiteDatas));
                            // initEditData runs only after the suite list has loaded, which is
                            // also after onCreateView's clearData. This keeps clearData from
                            // wiping the prefilled fields.
                            if (!isAdd) {
                                initEditData();
                            }
                            try {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            } catch (Exception e) {
                                Log.e("CyviZa", e.getMessage());
                            }
                        } else {
                            if (status == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroSuite> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(view, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Wraps each loaded invoice in a ModelInvoices row. ArrayAdapter shows a row's toString, which
     * gives the title, price, currency and any fine.
     */
    private ArrayAdapter getInvoicesInfo(java.util.ArrayList<ModelGetSuitesInvoices> dataModel) {
        ArrayList<ModelInvoices> data = new ArrayList<>();
        for (ModelGetSuitesInvoices model : dataModel) {
            ModelInvoices model_p = new ModelInvoices();
            model_p.setChargeSuiteID(model.getChargeSuiteID());
            model_p.setPrice(model.getPrice());
            model_p.setTitle(model.getTitle());
            model_p.setFine(model.getFine());
            data.add(model_p);
        }
        InvoicesAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, data);
        return InvoicesAdapter;
    }

    /**
     * Produces two rows per suite, with SuiteRole "1" and "2", so three suites give six rows in
     * suite order. A pick therefore sets both the suite and the role.
     */
    private ArrayAdapter getUsersInfo(java.util.ArrayList<ModelSuite> dataModel) {
        ArrayList<ModelUserRole> data = new ArrayList<>();
        for (ModelSuite model : dataModel) {
            for (int i = 1; i <= 2; i++) {
                ModelUserRole model_p = new ModelUserRole();
                model_p.SuiteID = model.getSuiteID();
                model_p.SuiteRole = "" + i;
                model_p.SuiteSakenName = model.getSakenName();
                model_p.SuiteMalekName = model.getMalekName();
                model_p.SuiteTitle = model.getTitle();
                data.add(model_p);
            }

        }
        spinnerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, data);

        return spinnerAdapter;
    }

    /**
     * Stores the picked Jalali date as the next picker seed and writes it to the date field in
     * y/m/d form through getShamsiDate.
     */
    @Override
    public void onDateSet(int i, Calendar calendar, int year, int month, int day) {
        SelectedDate = new Datepick();
        SelectedDate.setDate(year, month, day);
        dialog_transfer_date.setText(SelectedDate.getShamsiDate());
    }

    /**
     * DateItem subclass that formats its fields. getShamsiDate uses the stored Jalali year, month
     * and day. getMiladiDate uses the equivalent Gregorian Calendar.
     */
    class Datepick extends DateItem {
        String getShamsiDate() {
            // Locale.US keeps the digits ASCII whatever the device locale is. Single-digit months
            // and days are not zero-padded.
            return String.format(Locale.US, "%d/%d/%d", getYear(), getMonth(), getDay());
        }

        String getMiladiDate() {
            Calendar calendar = this.getCalendar();
            // Calendar.MONTH is zero-based, so 1 is added to print the month the usual way.
            return String.format(Locale.US, "%d/%d/%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Fills modelGetSuitesInvoices, which is cleared only on status 1, and the invoice dropdown.
     * Price "0" is used when only listing. The listener gets the count on status 1 only. onFailure
     * shows an error and never calls the listener.
     */
    private void get_suites_invoices(String SuiteID, String Role, String Price, final OnCheckInvoicesListener checkInvoicesListener) {
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetSuitesData> call = api.getSuitesInvoices(SuiteID, Role, Price);
        call.enqueue(new Callback<RetroGetSuitesData>() {
            @Override
            public void onResponse(Call<RetroGetSuitesData> call, final Response<RetroGetSuitesData> response) {
                if (response.isSuccessful()) {
                    RetroGetSuitesData data = response.body();
                    if (data != null) {
                        int status = data.getStatus();
                        String message = data.getMessage();
                        // retroGetSuitesInvoices is replaced by every parsed response, whatever
                        // the status.
                        retroGetSuitesInvoices = data.getRetroGetSuitesInvoices();
                        if (status == 1) {
                            modelGetSuitesInvoices.clear();
                            for (RetroGetSuitesInvoices model : retroGetSuitesInvoices) {
                                ModelGetSuitesInvoices modelLatest = new ModelGetSuitesInvoices();
                                modelLatest.setChargeSuiteID(model.getChargeSuiteID());
                                modelLatest.setRemain(model.getRemain());
                                modelLatest.setShowDate(model.getShowDate());
                                modelLatest.setTitle(model.getTitle());
                                modelLatest.setPrice(model.getPrice());
                                modelLatest.setInvoiceRemain(model.getInvoiceRemain());
                                modelLatest.setFine(model.getFine());
                                modelGetSuitesInvoices.add(modelLatest);
                            }
                            // The dropdown keeps its previous adapter when the new list is empty.
                            // The listener still receives 0, so settle_invoices closes the form in
                            // that case.
                            if (modelGetSuitesInvoices.size() > 0)
                                setInvoicesSpinner(getInvoicesInfo(modelGetSuitesInvoices));
                            if (checkInvoicesListener != null) {
                                checkInvoicesListener.CheckInvoices(modelGetSuitesInvoices.size());
                            }
                        } else {
                            if (status == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetSuitesData> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Receives the number of invoices loaded, which settle_invoices and showNoNet use to choose
     * between opening the invoice dialog and closing.
     */
    public interface OnCheckInvoicesListener {
        void CheckInvoices(int size);
    }

    /**
     * One row of the invoice dropdown. The click listeners read ChargeSuiteID, Price and Fine back
     * from it.
     */
    private class ModelInvoices {
        private String ChargeSuiteID, Price, Title;
        private int Fine;

        public String getChargeSuiteID() {
            return ChargeSuiteID;
        }

        public void setChargeSuiteID(String chargeSuiteID) {
            ChargeSuiteID = chargeSuiteID;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        @Override
        public String toString() {
            // Row text is the title, then the formatted price and Currency in brackets. A fine
            // suffix is added only when Fine is greater than 0.
            return Title + " [" + EditText_DigitSeperator.GetMoneyFormat(Price) + " " + Currency + "]" + (Fine > 0 ? " + " + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(Fine)) + " جریمه " : "");
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getTitle() {
            return Title;
        }

        public int getFine() {
            return Fine;
        }

        public void setFine(int fine) {
            Fine = fine;
        }
    }

    /**
     * Prefills the form from ActDashboard.modelTurnover for editing and copies TurnoverID, SuiteID
     * and Role into the fields that editTransfer sends. It also locks the amount and date inputs
     * for record kinds whose values should not change.
     */
    private void initEditData() {
        ModelTurnover modelTurnover = ((ActDashboard) getActivity()).modelTurnover;
        String title = "";
        if (modelTurnover.getRole().equals("1")) {
            title = String.format(Global.appContext.getString(R.string.turnover_receipment_saken), modelTurnover.getSuiteTitle(), modelTurnover.getSakenName());
        } else {
            title = String.format(Global.appContext.getString(R.string.turnover_receipment_malek), modelTurnover.getSuiteTitle(), modelTurnover.getMalekName());
        }

        transfer_spinner_users.setText(modelTurnover.getTitle());
        // Operation types "2" and "5" show the out price; every other type shows the in price.
        String price = modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("5") ? modelTurnover.getOutPrice() : modelTurnover.getInPrice();
        dialog_transfer_enter_price.setText(price);
        final Date date = new Date();
        // The settle date is parsed with the pattern yyyy-MM-dd hh:mm:ss. If parsing fails, date2
        // stays the current time, so the field shows today's Jalali date.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date date2 = date;
        try {
            date2 = dateFormat.parse(modelTurnover.getSettleDate());
        } catch (ParseException e) {

        }
        dialog_transfer_date.setText(this.getDate(date2));
        dialog_transfer_des.setText(modelTurnover.getDescription());
        TurnoverID = modelTurnover.getTurnoverID();
        SuiteID = modelTurnover.getSuiteID();
        Role = modelTurnover.getRole();
        // Expense and income records show their category name instead of the payer dropdown. The
        // date input's state follows the sign of the parsed settlement type.
        if (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("3")) {

            add_transfer_expense_name.setText(modelTurnover.getCatTitle());
            add_transfer_expense_name.setVisibility(View.VISIBLE);

            transfer_spinner_tv.setText(getString(R.string.dialog_settlement_for));

            transfer_spinner_users.setVisibility(View.GONE);

            int settlementType = Utiles.parseNumber(modelTurnover.getSettlementType());
            input_layout_balance_date.setAlpha(settlementType < 0 ? 0.4f : 1f);
            input_layout_balance_date.setEnabled(settlementType < 0);
            input_layout_balance_date.setClickable(settlementType < 0);
            Log.d("residinja?", modelTurnover.getSettlementType() + "*/");
        }
        // && binds tighter than ||, so the inputs lock when one of these holds: settlement type
        // "1" to "4" with operation "1"; operation "4" with settlement "1"; an empty operation; or
        // operation "3". Example: operation "4" with settlement "2" stays editable, while
        // operation "3" always locks, and that overrides the date setting above.
        if (modelTurnover.getSettlementType() != null && ((modelTurnover.getSettlementType().equals("1") || modelTurnover.getSettlementType().equals("2") || modelTurnover.getSettlementType().equals("3") || modelTurnover.getSettlementType().equals("4")) && modelTurnover.getOperationType().equals("1") || modelTurnover.getOperationType().equals("4") && modelTurnover.getSettlementType().equals("1")) || modelTurnover.getOperationType().equals("") || modelTurnover.getOperationType().equals("3")) {
            input_layout_balance.setAlpha(0.4f);
            input_layout_balance.setEnabled(false);
            input_layout_balance.setClickable(false);
            input_layout_balance_date.setAlpha(0.4f);
            input_layout_balance_date.setEnabled(false);
            input_layout_balance_date.setClickable(false);
        } else {
            input_layout_balance.setAlpha(1f);
            input_layout_balance.setEnabled(true);
            input_layout_balance.setClickable(true);
            input_layout_balance_date.setAlpha(1f);
            input_layout_balance_date.setEnabled(true);
            input_layout_balance_date.setClickable(true);
        }

    }

    /**
     * Takes focus so that the view receives key events. The back key, on release, clears the form
     * before going back, the same as the close button.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                clearData();
                getActivity().onBackPressed();
                return true;
            }
            return false;
        });
    }

    /**
     * Converts the Gregorian date to Jalali and returns it as y/m/d. Calendar.MONTH is passed
     * zero-based, and 1 is added to the converted month when building the text.
     */
    private String getDate(Date date) {
        Calendar cal = Calendar.getInstance(); // creates calendar
        cal.setTime(date);
        final JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        final JalaliCalendar.YearMonthDate yearMonthDate1 = JalaliCalendar.gregorianToJalali(yearMonthDate);
        String year = yearMonthDate1.getYear() + "", month = yearMonthDate1.getMonth() + 1 + "", day = yearMonthDate1.getDate() + "";
        return year + "/" + month + "/" + day;
    }

    /**
     * Resumes the action that needed the permission: 1001 launches the camera into uri1, and 1002
     * opens the gallery only when both storage permissions in the result were granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uri1 = showCamera(cameraOneRequest, uri1);
                }
                break;
            case 1002:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery(imageOneRequest);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
