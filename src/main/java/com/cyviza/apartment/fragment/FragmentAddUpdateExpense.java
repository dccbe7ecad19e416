/*
 * Runs the form for adding a building expense or editing an existing one, with up to two attached
 * images. The form lives inside ActExpensesTab. On each resume, onResume wires the role, how-to,
 * suite-selector, share and image sections and clicks the default options. It then fetches the
 * tower's subjects and, in edit mode, passes the stored record to updateExpese. The insert button
 * validates the fields and routes through sendOrGetDataFromServer to editExpenseIncome or
 * setNewExpenseIncome; each reports a record id back through AddingRecordInterface, and
 * setExpIncImage then uploads slot one and, only after that succeeds, slot two. The handlers,
 * network callbacks and the suite adapter all work from shared mutable fields: hazine_role,
 * hazine_how_to, hazine_who, price, prices, subjectId, type and the per-slot image flags and ids.
 * Every Retrofit callback casts getActivity() to ActExpensesTab to show or dismiss its loading
 * dialog.
 */
package com.cyviza.apartment.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuiteExpense;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import java.util.HashMap;
import java.util.Map;
import com.google.android.material.snackbar.Snackbar;
import android.os.Handler;
import android.util.Log;
import androidx.fragment.app.FragmentActivity;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerSubject;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.interfaces.AddingRecordInterface;
import com.cyviza.apartment.interfaces.UploadingPictureInterface;
import io.realm.Realm;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSubject;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import okhttp3.MultipartBody;
import androidx.annotation.NonNull;

/**
 * Screen for adding or editing an expense. Form state lives in fields that survive across resumes,
 * and onResume rebuilds the form unless an image upload is in progress.
 *
 * Form for entering or editing a single expense. On insert it validates price, subject, role and
 * how-to in order, then sends either an edit or a new-record request.
 *
 * Form for adding or updating an expense: amount or share, role, split method and which suites
 * pay. updateExpese fills the form from an existing record and turns it into update mode.
 *
 * Add/update form for an expense. who() handles the suite selector with four options (all, empty,
 * full, particular), and image() handles up to two attached files, each from camera or file.
 *
 * Fragment for adding or editing an expense. It loads tower subjects into Realm, loads suites for
 * the per-suite split, and sends the edit along with up to two pictures.
 *
 * Fragment for adding or updating an expense with two image slots, each filled from the gallery or
 * the camera and uploaded through setExpIncImage.
 */
public class FragmentAddUpdateExpense extends Fragment {

    /**
     * Root of the inflated fragment_add_expense layout. onCreateView assigns it before init()
     * runs, every findViewById goes through it, and each Snackbar in this class is anchored to it,
     * so it must be set before any handler fires.
     */
    private View rootview;

    //Views
    private TextView suit_list_tv_tower_name;
    /**
     * The no-data panel and the suite grid are toggled as a pair by setRecyclerSuite and noData:
     * after either runs, exactly one of the two is visible.
     */
    private RelativeLayout fragment_add_expense_recycler_who_dialog_loading, fragment_add_expense_recycler_who_no_data;
    /**
     * Three-column vertical grid of suites; setRecyclerSuite gives it a new AdapterSuiteExpense
     * and a new layout manager on every call with a non-empty list.
     */
    private RecyclerView fragment_add_expense_recycler_who;
    /**
     * Cancel controls for the two upload slots. init gives them handlers that only reset slot
     * state; setExpIncImage replaces those handlers with ones that also cancel the running upload
     * call, so what a click does depends on whether an upload has started.
     */
    private ImageView dialog_fragment_add_income_img_delete, dialog_fragment_add_income_img_delete2;
    /**
     * Per-slot remove buttons that onActivityResult makes visible once a picture is chosen. A
     * click hides the button and forwards to the matching cancel control above.
     */
    private ImageView dialog_fragment_add_transfer_delete_image, dialog_fragment_add_transfer_delete_image_2;
    private LinearLayout dialog_fragment_add_transfer_image_title_1, dialog_fragment_add_transfer_image_title_2;
    /**
     * Price, comment and share inputs. The price and share boxes carry NumberTextWatcher, and
     * every reader strips ',' and '٬' and converts Arabic digits before parsing, so separators in
     * the text do not reach the server.
     */
    private EditText fragment_add_expense_edt_price, fragment_add_expense_edt_comment, fragment_add_expense_lin_sabet_edt_sahm;
    /**
     * Wrapper of the price box that carries the currency hint. It is hidden for how-to 5 (custom),
     * because the total then comes from the per-suite amounts.
     */
    private TextInputLayout fragment_add_expense_edt_price_text_input;

    /**
     * Section header labels. Each option handler rewrites them as a base string followed by the
     * chosen option in brackets.
     */
    private TextView fragment_add_expense_tv_role, fragment_add_expense_tv_howto, fragment_add_expense_tv_sabet;
    private TextView fragment_add_expense_tv_subject, fragment_add_expense_tv_choose_suite_title;
    /**
     * The four chips of the suite selector. The selected chip gets the frame_buttom background
     * with white text, and the other three get the gray border with gray text; every handler
     * restyles all four, so only one looks selected.
     */
    private TextView fragment_add_expense_lin_choose_suite_tv_empty, fragment_add_expense_lin_choose_suite_tv_full, fragment_add_expense_lin_choose_suite_tv_particular, fragment_add_expense_lin_choose_suite_tv_all;

    private ImageView fragment_add_expense_img_icon;
    /**
     * Radio images for the two role choices; after any role click one is checked and the other
     * unchecked.
     */
    private ImageView fragment_add_expense_lin_role_img_malek, fragment_add_expense_lin_role_img_saken, fragment_add_expense_rel_sabet_arrow;
    /**
     * Radio images for the five how-to choices. howTo() sets them all to unchecked, and each
     * how-to click flips them.
     */
    private ImageView fragment_add_expense_lin_howto_arrow, fragment_add_expense_lin_howto_img_persion, fragment_add_expense_lin_howto_img_metraj, fragment_add_expense_lin_howto_img_parking, fragment_add_expense_lin_howto_img_equal, fragment_add_expense_lin_howto_img_custom;

    private ImageView fragment_add_expense_lin_suite_arrow;

    /**
     * Click targets for each role and how-to option; onResume triggers the saken and equal ones
     * programmatically to set the defaults.
     */
    private LinearLayout fragment_add_expense_lin_subject_line, fragment_add_expense_lin_role_lin_malek, fragment_add_expense_lin_role_lin_saken, fragment_add_expense_lin_howto_lin_persion, fragment_add_expense_lin_howto_lin_metraj, fragment_add_expense_lin_howto_lin_parking, fragment_add_expense_lin_howto_lin_equal, fragment_add_expense_lin_howto_lin_custom;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty, fragment_add_expense_lin_choose_suite_lin_full, fragment_add_expense_lin_choose_suite_lin_particular, fragment_add_expense_lin_choose_suite_lin_all;
    private LinearLayout fragment_add_expense_lin_role, fragment_add_expense_lin_howto, fragment_add_expense_lin_sabet;

    /**
     * Section headers that toggle their panels through utility(); the suite header can also start
     * a suite fetch when it opens the list.
     */
    private RelativeLayout fragment_add_expense_rel_subject, fragment_add_expense_rel_role, fragment_add_expense_rel_howto, fragment_add_expense_rel_sabet, fragment_add_expense_rel_choose_suite, fragment_add_expense_lin_choose_suite;
    private ImageView fragment_add_expense_lin_subject_arrow, fragment_add_expense_lin_role_arrow;
    /**
     * The insert button is disabled and dimmed to alpha 0.5 while an upload runs. It is re-enabled
     * when an upload finishes or is cancelled, or when an image is deleted.
     */
    private Button fragmrnt_add_expense_btn_insert, fragment_add_expense_btn_add_image;
    private TextView fragment_add_expense_tv_image_title, fragment_add_expense_tv_image_title_2;
    private Button dialog_insert_tower_btn_close;

    /**
     * Outer scroll view; clearData posts scrollTo(0, 0) so the jump happens after the cleared form
     * is laid out.
     */
    private ScrollView fragment_expense_scroll;
    /**
     * Null until setRecyclerSuite first receives a non-empty list. The equal, metraj, person and
     * parking handlers use it as a flag and refetch suites only once a grid exists.
     */
    private AdapterSuiteExpense adapterSuiteExpense;
    /**
     * Per-slot status icon and delete icon shown after an upload; loadingImage sets the status
     * icon to a checked or failed drawable.
     */
    private ImageView fragment_add_expense_lin_img_delete, fragment_add_expense_lin_img_file, fragment_add_expense_lin_img_delete2, fragment_add_expense_lin_img_file2;
    private LinearLayout fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
    private TextView fragment_add_expense_lin_tv_file, fragment_add_expense_lin_tv_file2;
    /**
     * Progress rows that loadingImage shows during an upload and hides when it ends.
     */
    private ProgressBar fragment_add_expense_lin_img_progressBar1, fragment_add_expense_lin_img_progressBar2;
    //MultiImage
    private ProgressBar pb, pb2;
    /**
     * Percentage labels next to pb and pb2. Upload progress writes them as "N%", and a successful
     * upload sets them to "100%".
     */
    private TextView tProgress, tProgress2;

    /**
     * Local files for image slots one and two, set by onActivityResult. A slot uploads only when
     * it has both its file and its Uri; setExpIncImage works on a resized copy and leaves these
     * fields unchanged.
     */
    private File file1, file2;

    /**
     * init sets it false and setExpIncImage sets it true when it enqueues an upload. While it is
     * true, onResume only reinstalls the back-key listener and skips rebuilding the form.
     */
    public boolean isUploadingImage = false;
    /**
     * Set by the back-key listener. The next onResume sees it, clears the form data and arrays,
     * and resets the flag before rebuilding.
     */
    private boolean isBackPressed = false;

    //uploadPicture
    public boolean isUpdate = false;

    /**
     * Free-text note, read from the comment box when insert is pressed.
     */
    public String comment;
    //Subjects
    public String towerId;
    //Expense form values
    public String price;
    //Suites
    public int prices = 0;
    /**
     * Role sent with the expense: "1" for saken, "2" for malek. onResume clicks the saken option,
     * so the value is "1" before the user sees the form.
     */
    public String hazine_role;
    /**
     * Split method as a string: "1" equal, "2" person, "3" parking, "4" metraj, "5" custom.
     * Subjects 1 and 2 always send "1".
     */
    public String hazine_how_to;
    /**
     * Recipient spec sent to the server. It is "[-1]" for all, "[0]" for empty, "[-2]" for full, a
     * JSON array of suite ids for particular, or a JSON object of suite id to amount for subjects
     * 1 and 2 and for custom splits. An empty string means the send methods build the spec from
     * the suite lists.
     */
    public String hazine_who;
    /**
     * Set from the subject id in updateExpese through Utiles.parseNumber.
     */
    public int subjectType = 0;
    /**
     * subjectId 1 is the only value that makes opening the suite list require and parse the share
     * field. Any other value fetches suites directly.
     *
     * Public so the caller can set it before who() runs. At 1 or 2 the first three options leave
     * hazine_who empty and keep the title unchanged. Any other value, including the default 0,
     * fills both.
     *
     * Passed on as subjectType; 1 and 2 select the per-suite split.
     */
    public int subjectId = 0;
    /**
     * Hex colour without the leading '#'; changeTextTitleCard adds '#' and paints the subject line
     * with it.
     */
    public String subjectColor = "";
    public int mainType = 1;
    /**
     * Share total, parsed from the share box when the suite list is opened for subject 1; for
     * example "1,500,000" becomes 1500000.
     */
    public int sumSahm = 0;
    /**
     * Suite id and amount pairs for subjects 1 and 2. Entries with a blank id or amount are
     * skipped when the JSON object is built, and updateExpese clears the list whenever it picks a
     * suite group.
     */
    public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
    /**
     * Prices in this list are overwritten from the JSON in hazine_who when that string is a JSON
     * object.
     *
     * Holds one entry per suite, seeded by the first successful getSuite.
     */
    public ArrayList<ModelSuiteExpense> suiteCustomExpense = new ArrayList<>();
    /**
     * Suite ids picked for a particular selection; blank strings are dropped when the JSON array
     * is built.
     */
    public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
    /**
     * Scratch list, rebuilt from modelSuiteExpenses on every send, that holds only the non-blank
     * ids.
     */
    public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();
    /**
     * Suite ids parsed from the stored recipient spec in edit mode: the keys of the JSON object
     * for subjects 1 and 2, or the array elements otherwise.
     */
    public ArrayList<String> whoListUpdateKhas;

    public boolean isFirst = false;

    /**
     * Id of the record being edited, set by updateExpese. It is sent with the edit request and
     * handed back as the result, so images attach to this record.
     */
    private String ExpIncID ;

    //status & message
    private int status, imageStatus, mobileStatus, delStatus;
    private String message, imageMessage, mobileMessage, delMessage;

    //Variables
    /**
     * Selected suite group: 1 all, 2 empty, 3 full, 4 particular. It starts at 4, the same as the
     * fallback branch in updateExpese.
     *
     * Selector option code: 1 all, 2 empty, 3 full, 4 particular. who() sets it to 1 straight
     * away, so the default 4 only lasts until then.
     *
     * Type 4 makes typeSuite copy every suite.
     */
    private int type = 4;
    /**
     * Server-side id of the first attached image. Only an empty string takes the local delete
     * path; the initial "0" goes to delExpInc.
     *
     * "0" means no uploaded image in this slot. A successful upload replaces it with the server's
     * image id.
     *
     * "0" marks an empty image slot, and delExpInc writes it back after a delete.
     */
    private String imageId1 = "0", imageId2 = "0";
    /**
     * Each request code is distinct, so picker and camera results for the first and second image
     * can be told apart.
     *
     * Request codes are matched in onActivityResult. Changing one means changing both the launch
     * and the check.
     *
     * Request codes for gallery slot one, gallery slot two, camera slot one and camera slot two.
     * Keep all four distinct so a result can be matched to its source and slot.
     *
     * These are passed as the request codes for the gallery and camera screens.
     */
    private int imageOneRequest = 0, imageTwoRequest = 1;
    private int cameraOneRequest = 1888, cameraTwoRequest = 1889;
    /**
     * Either flag marks a slot as holding a camera or file image. The add and delete handlers read
     * them as a pair per slot.
     *
     * Each slot keeps its own pair of camera and file flags, and a successful delete clears both.
     */
    private boolean isCamera1 = false, isCamera2 = false;
    private boolean isfile1 = false, isfile2 = false;

    /**
     * Set to true for subjects 1 and 2 before their id-to-amount object is built; clearData resets
     * it.
     */
    private boolean isSuits = false;
    /**
     * Set whenever the gallery or camera is launched, and reset by clearData.
     */
    private boolean isfile = false;

    /**
     * For gallery picks these hold the Uri returned in the result. For the camera they hold the
     * file Uri handed to the camera before launch, so onActivityResult can find the capture
     * without reading the result Intent.
     */
    private Uri uri1 = null, uri2 = null;
    /**
     * 1 or 2: the slot a pending permission request belongs to, read back in
     * onRequestPermissionsResult.
     */
    private int SelectedPicker = 1;

    /**
     * These three lists are only ever cleared, by clearArray.
     */
    private ArrayList<String> arrayListRole = new ArrayList<>();
    private ArrayList<String> arrayListHowto = new ArrayList<>();
    private ArrayList<String> arrayListWho = new ArrayList<>();
    //model
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    /**
     * Full suite list from the last successful getSuite, which typeSuite filters into copies.
     * editExpenseIncome and delExpInc clear it whenever their response has a body.
     */
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    /**
     * Last tower-subject payload, replaced on each successful getTowerSubject.
     */
    private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
    /**
     * Staging list that getTowerSubject fills and then writes to Realm in one transaction.
     */
    private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();

    //Retro
    private Call<RetroExpIncImage> setNewExpenseIncome_Call;

    /**
     * Rebuilds the form on each resume unless an upload is pending. Handlers are reattached,
     * defaults are reselected, subjects are fetched and, in edit mode, the stored record is
     * loaded. The order matters: the default clicks must run before updateExpese overwrites them
     * with the record's values.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and focused for its key listener to receive the hardware
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one press triggers one back navigation even though
                // both key events arrive here.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    isBackPressed = true;
                    getActivity().onBackPressed();
                    // Returning true consumes the event so nothing else handles it a second time.
                    return true;
                }
                return false;
            }
        });

        // Skipping this block while an image upload runs keeps the in-progress form and its upload
        // views from being reset.
        if (!isUploadingImage) {

            // A back press caught by the key listener wipes the old form before the defaults below
            // are applied.
            if (isBackPressed) {
                isBackPressed = false;
                clearData();
                clearArray();
            }

            main();
            role();
            // Clicking saken sets hazine_role to "1" and starts a suite fetch.
            fragment_add_expense_lin_role_lin_saken.callOnClick();
            howTo();
            // Clicking equal sets hazine_how_to to "1"; it refetches suites only if a grid already
            // exists.
            fragment_add_expense_lin_howto_lin_equal.callOnClick();
            // who() sets type 1 and, for subjects other than 1 and 2, sets hazine_who to "[-1]".
            who();
            sahm();
            image();
            noData();

            towerId = ((ActExpensesTab) getActivity()).towerId;
            // Subjects are refreshed on every resume; when offline, the no-network dialog appears
            // instead.
            sendOrGetDataFromServer("getTowerSubject");
            // On a fresh form subjectId is 0, which gives the general layout with the price box
            // and the how-to section.
            setVisibilityMainType();

            isUpdate = ((ActExpensesTab) getActivity()).editMode;
            if (isUpdate) {
                suit_list_tv_tower_name.setText(requireActivity().getString(R.string.dashboard_edit_create_btn_create));
                ModelExpenseIncomeData modelExpenseIncomeData = ((ActExpensesTab) getActivity()).modelExpenseIncomeData;
                if (modelExpenseIncomeData != null) {

                    // Backslashes are removed so a stored spec with escaped quotes can be parsed
                    // as JSON.
                    String who = modelExpenseIncomeData.getWho().replace("\\", "");
                    whoListUpdateKhas = new ArrayList<>();

                    String epensePrice;

                    // A null subject id skips loading entirely, and the form keeps its default
                    // state.
                    if (modelExpenseIncomeData.getSubjectID()!=null) {
                        if (modelExpenseIncomeData.getSubjectID().equals("1") || modelExpenseIncomeData.getSubjectID().equals("2")) {
                            // the stored price is the total; split it over the listed keys
                            int i=0;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(who);
                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    whoListUpdateKhas.add(keys.next());
                                    i++;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Worked example: a stored total of 300000 over three keys gives
                            // 100000 per suite, and 1000 over three gives 333 because integer
                            // division truncates. If parsing found no keys, the stored price is
                            // used unchanged. Integer.valueOf throws NumberFormatException on a
                            // non-integer price.
                            epensePrice = i > 0 ? String.valueOf(Integer.valueOf(modelExpenseIncomeData.getExpensePrice()) / Integer.valueOf(i)) : modelExpenseIncomeData.getExpensePrice();
                        } else {
                            // The three group codes carry no ids. Any other spec is read as a JSON
                            // array whose elements are cast to String; a parse failure is printed
                            // and leaves the list empty.
                            if (!who.equals("[-2]") && !who.equals("[-1]") && !who.equals("[0]")) {
                                try {
                                    JSONArray jsonArray = new JSONArray(who);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        whoListUpdateKhas.add((String) jsonArray.get(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            epensePrice = modelExpenseIncomeData.getExpensePrice();
                        }

                        // The spec passed on is the original getWho() value, not the
                        // backslash-stripped copy used above. Integer.valueOf on getHowTo() throws
                        // if the stored method is not an integer.
                        updateExpese(modelExpenseIncomeData.getExpIncID(),
                                modelExpenseIncomeData.getSubjectID(),
                                modelExpenseIncomeData.getColor(),
                                modelExpenseIncomeData.getTitle(),
                                epensePrice,
                                modelExpenseIncomeData.getRole(),
                                Integer.valueOf(modelExpenseIncomeData.getHowTo()),
                                modelExpenseIncomeData.getWho(),
                                modelExpenseIncomeData.getComment());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reads the currency name from preferences under "ShPCurrency", falling back to the CToman
     * resource. It formats the name into the expense label, which serves as both the price hint
     * and the share header.
     */
    private void ChangeCurrency () {
        String Currency = Global.preferences.getString("ShPCurrency", getResources().getString(R.string.CToman));
        String Expense = String.format(getString(R.string.dialog_settlement_price_expense), Currency);
        fragment_add_expense_edt_price_text_input.setHint(Expense);
        fragment_add_expense_tv_sabet.setText(Expense);
    }

    /**
     * Inflates the layout, looks up the views and applies the currency label. The section arrows
     * and most handlers are set later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_add_expense, container, false);

        // A VmPolicy built from an empty builder enables no VM checks and replaces any earlier VM
        // policy. That includes the file-URI exposure check, so showCamera can hand a file Uri to
        // the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // init must run before ChangeCurrency, which writes to views that init looks up.
        init();
        ChangeCurrency();
        return rootview;
    }



    /**
     * Looks up every view, attaches the number watchers, and wires the subject, image-removal,
     * insert and close handlers. It casts getActivity() to ActExpensesTab, so the fragment must be
     * hosted there.
     */
    public void init() {
        suit_list_tv_tower_name = rootview.findViewById(R.id.suit_list_tv_tower_name);

        fragment_add_expense_lin_subject_line = rootview.findViewById(R.id.fragment_add_expense_lin_subject_line);
        fragment_add_expense_lin_img_progressBar1 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        fragment_add_expense_lin_img_progressBar2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
        fragment_add_expense_lin_tv_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file2);
        fragment_add_expense_recycler_who = rootview.findViewById(R.id.fragment_add_expense_recycler_who);
        fragment_add_expense_tv_image_title = rootview.findViewById(R.id.fragment_add_expense_tv_image_title);
        fragment_add_expense_tv_image_title_2 = rootview.findViewById(R.id.fragment_add_expense_tv_image_title_2);
        fragment_add_expense_tv_choose_suite_title = rootview.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
        fragment_add_expense_tv_howto = rootview.findViewById(R.id.fragment_add_expense_tv_howto);
        fragment_add_expense_tv_subject = rootview.findViewById(R.id.fragment_add_expense_tv_subject);
        fragment_add_expense_tv_role = rootview.findViewById(R.id.fragment_add_expense_tv_role);
        fragment_add_expense_lin_tv_file = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file);
        fragment_add_expense_rel_sabet_arrow = rootview.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);

        fragment_add_expense_lin_img_file2=rootview.findViewById(R.id.fragment_add_expense_lin_img_file2);
        fragment_add_expense_lin_img_file = rootview.findViewById(R.id.fragment_add_expense_lin_img_file);
        fragment_add_expense_lin_img_delete = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete);
        fragment_add_expense_lin_howto_img_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);
        fragment_add_expense_lin_howto_img_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
        fragment_add_expense_lin_howto_img_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
        fragment_add_expense_lin_howto_img_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
        fragment_add_expense_lin_howto_img_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_custom);
        fragment_add_expense_img_icon = rootview.findViewById(R.id.fragment_add_expense_img_icon);
        fragment_add_expense_lin_img_delete2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete2);

        fragment_add_expense_lin_suite_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
        fragment_add_expense_lin_howto_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
        fragment_add_expense_lin_subject_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_subject_arrow);
        fragment_add_expense_lin_role_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_role_arrow);
        fragment_add_expense_lin_role_img_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
        fragment_add_expense_lin_role_img_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_saken);
        fragment_add_expense_btn_add_image = rootview.findViewById(R.id.fragment_add_expense_btn_add_image);
        fragmrnt_add_expense_btn_insert = rootview.findViewById(R.id.fragmrnt_add_expense_btn_insert);
        dialog_insert_tower_btn_close = rootview.findViewById(R.id.dialog_insert_tower_btn_close);
        fragment_add_expense_lin_sabet_edt_sahm = rootview.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
        fragment_add_expense_edt_price = rootview.findViewById(R.id.fragment_add_expense_edt_price);
        // Both numeric boxes get a watcher; readers later strip ',' and '٬', so separators in the
        // text do not break parsing.
        fragment_add_expense_edt_price.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_edt_price));
        fragment_add_expense_lin_sabet_edt_sahm.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_lin_sabet_edt_sahm));
        fragment_add_expense_edt_comment = rootview.findViewById(R.id.fragment_add_expense_edt_comment);
        fragment_add_expense_rel_subject = rootview.findViewById(R.id.fragment_add_expense_rel_subject);
        fragment_add_expense_recycler_who_dialog_loading = rootview.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
        fragment_add_expense_rel_sabet = rootview.findViewById(R.id.fragment_add_expense_rel_sabet);
        fragment_add_expense_recycler_who_no_data = rootview.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
        fragment_add_expense_lin_choose_suite = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite);
        fragment_add_expense_rel_role = rootview.findViewById(R.id.fragment_add_expense_rel_role);
        fragment_add_expense_rel_howto = rootview.findViewById(R.id.fragment_add_expense_rel_howto);
        fragment_add_expense_rel_choose_suite = rootview.findViewById(R.id.fragment_add_expense_rel_choose_suite);
        fragment_add_expense_lin_sabet = rootview.findViewById(R.id.fragment_add_expense_lin_sabet);
        fragment_add_expense_lin_role_lin_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
        fragment_add_expense_lin_howto_lin_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
        fragment_add_expense_lin_howto_lin_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        fragment_add_expense_lin_role = rootview.findViewById(R.id.fragment_add_expense_lin_role);
        fragment_add_expense_lin_file1 = rootview.findViewById(R.id.fragment_add_expense_lin_file1);
        fragment_add_expense_lin_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_file2);
        fragment_add_expense_lin_howto_lin_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
        fragment_add_expense_lin_howto_lin_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        fragment_add_expense_lin_choose_suite_lin_empty = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);
        fragment_add_expense_lin_choose_suite_tv_all = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
        fragment_add_expense_lin_choose_suite_tv_empty = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
        fragment_add_expense_lin_choose_suite_tv_full = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
        fragment_add_expense_lin_choose_suite_tv_particular = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);
        fragment_add_expense_lin_choose_suite_lin_all = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
        fragment_add_expense_lin_choose_suite_lin_full = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
        fragment_add_expense_lin_choose_suite_lin_particular = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);
        fragment_add_expense_lin_howto_lin_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
        fragment_add_expense_lin_howto_lin_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);
        fragment_add_expense_lin_role_lin_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
        fragment_add_expense_lin_howto = rootview.findViewById(R.id.fragment_add_expense_lin_howto);
        fragment_expense_scroll = rootview.findViewById(R.id.fragment_expense_scroll);
        fragment_add_expense_edt_price_text_input = rootview.findViewById(R.id.fragment_add_expense_edt_price_text_input);
        fragment_add_expense_tv_sabet = rootview.findViewById(R.id.fragment_add_expense_tv_sabet);
        pb = rootview.findViewById(R.id.pb);
        pb2 = rootview.findViewById(R.id.pb2);
        tProgress = rootview.findViewById(R.id.tProgress);
        tProgress2 = rootview.findViewById(R.id.tProgress2);
        dialog_fragment_add_income_img_delete = rootview.findViewById(R.id.dialog_fragment_add_income_img_delete);
        dialog_fragment_add_income_img_delete2 = rootview.findViewById(R.id.dialog_fragment_add_income_img_delete2);
        dialog_fragment_add_transfer_image_title_1 = rootview.findViewById(R.id.dialog_fragment_add_transfer_image_title_1);
        dialog_fragment_add_transfer_delete_image = rootview.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
        dialog_fragment_add_transfer_image_title_2 = rootview.findViewById(R.id.dialog_fragment_add_transfer_image_title_2);
        dialog_fragment_add_transfer_delete_image_2 = rootview.findViewById(R.id.dialog_fragment_add_transfer_delete_image_2);

        // towerId is read here and again in onResume, so subjects load for the activity's latest
        // value.
        towerId = ((ActExpensesTab) getActivity()).towerId;
        isUploadingImage = false;

        // Opening the subject picker first collapses the share and suite sections and resets the
        // suite title. It then shows DialogFragmentSubject with this fragment passed in.
        fragment_add_expense_rel_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("subject");
                showDialogSubject(towerId, getActivity(), FragmentAddUpdateExpense.this);
            }
        });

        // Hides itself and runs whatever handler slot one's cancel control holds at that moment.
        dialog_fragment_add_transfer_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);

                dialog_fragment_add_income_img_delete.callOnClick();
            }
        });

        dialog_fragment_add_transfer_delete_image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                dialog_fragment_add_transfer_image_title_2.setVisibility(View.GONE);
                dialog_fragment_add_income_img_delete2.callOnClick();
            }
        });

        // Initial slot-one reset: the id goes back to "0", the file and flags are dropped, the add
        // button shows and insert is re-enabled. uri1 is kept, but with file1 null the slot is not
        // uploaded.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageId1 = "0";
                file1 = null;
                isfile1 = false;
                isCamera1 = false;
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1.0f);
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });

        // Initial slot-two reset; unlike slot one, it also hides the slot's file row and progress
        // row.
        dialog_fragment_add_income_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_file2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);

                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1.0f);
                imageId2 = "0";
                isfile2 = false;
                file2 = null;
                isCamera2 = false;

            }
        });


        // Builds the price and recipient spec, validates them, and sends an edit or a new record
        // depending on the activity's editMode.
        fragmrnt_add_expense_btn_insert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Subjects 1 and 2 take the total from prices, which the per-suite amounts
                // produce, and always use how-to 1.
                if (subjectId == 1 || subjectId == 2) {
                    price = String.valueOf(prices);
                    hazine_how_to = String.valueOf(1);
                } else
                    price = fragment_add_expense_edt_price.getText().toString().replace(",", "");
                // Custom split: each suite with a non-blank id and amount becomes an entry of a
                // JSON object, which becomes the spec, and the object's sum becomes the price.
                // Example: {"12":50000,"15":30000} gives prices 80000 and price "80000".
                if (hazine_how_to.equals("5")) {
                    Map<String, Object> jsonp = new HashMap<>();
                    jsonp.clear();
                    for (int i = 0; i < suiteCustomExpense.size(); i++) {
                        if (!suiteCustomExpense.get(i).getId().equals("") && !suiteCustomExpense.get(i).getPrice().equals(""))
                            jsonp.put(suiteCustomExpense.get(i).getId(), Utiles.parseNumber(suiteCustomExpense.get(i).getPrice()));
                    }
                    JSONObject objresp = new JSONObject(jsonp);
                    hazine_who = objresp.toString();
                    prices = calcPrice(objresp);
                    price = String.valueOf(prices);
                }

                comment = fragment_add_expense_edt_comment.getText().toString();
                // Strips both separator characters before the Arabic-digit conversion, so the
                // checks below see plain digits.
                price = price.replace(",", "").replace("٬", "");
                price = EditText_DigitSeperator.ChangeArabicNumber(price);
                // Checks run in order and only the first failure is shown: empty price, price
                // under 100 (general subjects only), no subject (id 0), empty role, empty how-to.
                // Example: price "50" on subject 3 shows the price warning and nothing is sent.
                // Subjects 1 and 2 skip the under-100 check here; their limits are applied in the
                // send methods.
                if (price.equals(""))
                    showSnackbar(getString(R.string.msg_price_not_valid), subjectId == 1 ? fragment_add_expense_lin_sabet_edt_sahm : fragment_add_expense_edt_price);
                else if (Utiles.parseNumber(price) < 100 && subjectId != 1 && subjectId != 2)
                    showSnackbar(getString(R.string.expense_insert_warning_price), fragment_add_expense_edt_price);
                else if (subjectId == 0)
                    showSnackbar(getString(R.string.expense_insert_warning_subject), null);
                else if (hazine_role.equals(""))
                    showSnackbar(getString(R.string.msg_hazine_role_not_valid), null);
                else if (hazine_how_to.equals("")) {
                    if (subjectId != 1 && subjectId != 2)
                        showSnackbar(getString(R.string.msg_how_to_not_valid), null);
                } else {
                    // The activity's editMode is read again here, not isUpdate.
                    if (((ActExpensesTab) getActivity()).editMode)
                        sendOrGetDataFromServer("editExpenseIncome");
                    else
                        sendOrGetDataFromServer("setNewExpenseIncome");
                }
            }
        });

        // Close clears the fields and arrays before leaving, so the next open starts from the
        // defaults.
        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearData();
                clearArray();
                ((ActExpensesTab) getActivity()).onBackPressed();
            }
        });
    }



    /**
     * Shows a long Snackbar on rootview with a fixed action label and no click action, then
     * focuses editText when one is given.
     */
    private void showSnackbar(String string, EditText editText) {
        Snackbar.make(rootview, string, Snackbar.LENGTH_LONG)
                .setAction("\u0647\u0634\u062f\u0627\u0631", null).show();
        if (editText != null) {
            editText.requestFocus();
        }
    }



    /**
     * Loads a stored expense into the form in update mode. It sets subject, comment, amount, role,
     * how-to and suite group, rebuilds the suite grid and relabels the insert button. It also
     * copies any per-suite amounts from an object-form spec into suiteCustomExpense.
     * Integer.valueOf throws on a non-integer subject or role. The color argument is not read; the
     * subject-line colour comes from subjectColor.
     */
    private void updateExpese(String ExpIncID, String subjectID, String color, String title, String expensePrice, String role, int howTo, String who, String comment) {
        this.ExpIncID = ExpIncID;
        this.subjectId = Integer.valueOf(subjectID);
        this.subjectType = Utiles.parseNumber(subjectID);
        fragment_add_expense_edt_comment.setText(comment);
        // Only subject 1 loads the amount into the share box and expands that box; every other
        // subject uses the price box.
        if (subjectId == 1 && subjectId != 2) {
            fragment_add_expense_lin_sabet_edt_sahm.setText(expensePrice);
            utility("sahm");
        } else
            fragment_add_expense_edt_price.setText(expensePrice);
        // setVisibilityMainType must follow the subjectId assignment above, because it reads that
        // field.
        setVisibilityMainType();
        // Toggles the suite list; if the list was collapsed, this also starts a suite fetch.
        utility("who");
        changeTextTitleCard(title);

        hazine_role = role;
        // A role other than 1 or 2 still sets hazine_role but leaves the radios and label
        // unchanged.
        switch (Integer.valueOf(role)) {
            case 1: //saken
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek)
                        + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");
                break;

            case 2://malek
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek)
                        + " [" + getResources().getString(R.string.add_subject_role_malek) + " ]");
                break;
        }

        hazine_how_to = String.valueOf(howTo);
        // Only case 5 checks the custom radio; cases 1 to 4 leave it unchanged, and a value
        // outside 1 to 5 changes only hazine_how_to.
        switch (howTo) {
            case 1: //equal
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 2: // by person
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_persion) + "]");
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 3: // by parking
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_parking) + "]");
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 4: // by metraj
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_metraj) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 5: // by custom
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_custom) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
                break;
        }

        // Decodes the stored spec into a suite group: "[-1]" all, "[0]" empty, "[-2]" full,
        // anything else particular. Each branch styles the chips, sets type and rebuilds the grid
        // from modelSuites, which is still empty if no suite fetch has returned.
        hazine_who = who;
        if (hazine_who.equals("[-1]")) { //mashmol
            fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
            fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
            fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
            type = 1;
            modelSuiteExpensesSabet.clear();
            setRecyclerSuite(typeSuite(modelSuites));

        } else if (hazine_who.equals("[0]")) { //khali

            fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
            fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.white));
            fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);
            fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]");
            type = 2;
            modelSuiteExpensesSabet.clear();
            setRecyclerSuite(typeSuite(modelSuites));

        } else if (hazine_who.equals("[-2]")) { //por

            fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
            fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
            fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);
            fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]");
            type = 3;
            modelSuiteExpensesSabet.clear();
            setRecyclerSuite(typeSuite(modelSuites));
        } else { // particular suites

            fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
            fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.white));
            fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);
            fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

            fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
            fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
            fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_special) + " ]");
            type = 4;
            modelSuiteExpensesSabet.clear();
            setRecyclerSuite(typeSuite(modelSuites));
        }

        if (hazine_how_to.equals("5"))
            fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
        else
            fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);

        // Relabels insert as update; which request is sent still follows the activity's editMode.
        fragmrnt_add_expense_btn_insert.setText(Global.appContext.getResources().getString(R.string.dialog_fragment_update_expense_btn));

        // "who" may hold per-suite custom prices keyed by suite id
        int i = 0;
        // Only an object-form spec parses here; arrays and group codes throw, the exception is
        // printed, and suiteCustomExpense stays untouched. i tracks the position in
        // suiteCustomExpense. Example: spec {"7":25000} with entries (5,"0") and (7,"0") sets the
        // second entry to "25000". A value getInt cannot read throws and stops the copy at that
        // point.
        try {
            JSONObject jsonCustomObject = new JSONObject(hazine_who);
            for (ModelSuiteExpense modelSuiteExpense : suiteCustomExpense) {
                for (Iterator<String> it = jsonCustomObject.keys(); it.hasNext(); ) {
                    String key = it.next(); //id
                    int value = jsonCustomObject.getInt(key); //value

                    if (modelSuiteExpense.getId().equals(key)) {
                        suiteCustomExpense.get(i).setPrice("" + value);
                    }
                }
                i++;
            }
            // After the amounts are copied, the grid is rebuilt from the unfiltered suite list.
            setRecyclerSuite(modelSuites);
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }



    // Expands or collapses the section named by id and collapses the suite list
    private void utility(String id) {
        // "subject" always collapses, "role", "sahm" and "howto" toggle their own panel, and "who"
        // toggles the suite list. Every case also collapses the suite list, except opening "who".
        // An unknown id does nothing.
        switch (id) {
            case "subject":
                fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                fragment_add_expense_lin_suite_arrow.setRotation(-90);
                fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite));
                break;
            case "role":
                if (fragment_add_expense_lin_role.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_role.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_role_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_role.setVisibility(View.GONE);
                    fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_role_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                }
                break;
            case "sahm":
                if (fragment_add_expense_lin_sabet.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_rel_sabet_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                    fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);

                }
                break;

            case "howto":
                if (fragment_add_expense_lin_howto.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_howto_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_howto.setVisibility(View.GONE);
                    fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_howto_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                }
                break;
            case "who":
                if (fragment_add_expense_lin_choose_suite.getVisibility() == View.GONE){
                    // Subject 1 needs a share before suites are fetched. With an empty share box
                    // only the warning shows and no fetch runs, but the list still expands below.
                    if(subjectId==1){
                        if(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("")){
                            Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }else {
                            // Example: "1,500,000" has its separators stripped and parses to
                            // 1500000.
                            sumSahm=Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().replace(",","").replace("٬",""));
                            sendOrGetDataFromServer("getSuite");
                        }
                    }else{
                        sendOrGetDataFromServer("getSuite");
                    }
                    fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_suite_arrow.setRotation(90);
                }else{
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                }
                break;

        }
    }



    /**
     * Wires the role header and the two role options. Both radios start unchecked; each option
     * click checks itself, writes the label and hazine_role, and refetches suites.
     */
    private void role() {
        fragment_add_expense_rel_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("role");
            }
        });

        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_role_lin_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                // The label mixes Global.appContext and the fragment's own resources. The
                // getResources() part still needs the fragment to be attached.
                fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " ["+ getResources().getString(R.string.add_subject_role_saken) +" ]");
                hazine_role="1";
                // Every role change runs a suite fetch through the network check, which shows the
                // activity's loading dialog.
                sendOrGetDataFromServer("getSuite");
            }
        });

        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_role_lin_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " ["+ getResources().getString(R.string.add_subject_role_malek) +" ]");
                hazine_role="2";
                sendOrGetDataFromServer("getSuite");
            }
        });

    }



    /**
     * Collapses the share and suite sections and turns their arrows to the closed position.
     */
    private void main() {
        fragment_add_expense_lin_sabet.setVisibility(View.GONE);
        fragment_add_expense_rel_sabet_arrow.setRotation(-90);
        fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
        fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
        fragment_add_expense_lin_suite_arrow.setRotation(-90);
        fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
    }



    /**
     * Wires the share header to toggle its panel.
     */
    private void sahm() {
        fragment_add_expense_rel_sabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("sahm");
            }
        });
    }



    /**
     * Wires the how-to header and the five options. Each option sets hazine_how_to, rewrites the
     * label, flips the radios, and shows or hides the price box. Suites are refetched so the grid
     * adapter is rebuilt with the new method.
     */
    private void howTo() {
        fragment_add_expense_rel_howto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("howto");
            }
        });

        fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom hides the price box because the total is the sum of the per-suite amounts
                // entered in the grid.
                hazine_how_to=String.valueOf(5);
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_custom) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
                // Clicking the suite header toggles the list, and opening it runs one fetch
                // through the network check; getSuite below then fetches again directly, without
                // that check.
                fragment_add_expense_rel_choose_suite.callOnClick();
                getSuite();
            }
        });

        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(1);
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal_according) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                // The refetch runs only once a grid exists; until then the method takes effect
                // when the grid is first built, since setRecyclerSuite reads hazine_how_to.
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_metraj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(4);
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_metraj_according) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                // Same rule as equal: metraj refetches only when a grid already exists.
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_persion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(2);
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_persion_according) + "]");
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(3);
                fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_parking_according) + "]");
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });
    }



    /**
     * Wires the suite header and the four group chips, and selects "all" as the starting group.
     * Each chip sets type, sets or clears hazine_who according to subjectId, restyles the chips
     * and rebuilds the grid through typeSuite.
     */
    private void who() {
        fragment_add_expense_rel_choose_suite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("who");
            }
        });

        fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
        fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
        fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


        fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
        fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
        fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);


        fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
        fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
        fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


        fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
        fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
        fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

        // type is reset to 1 every time who() runs, so each resume starts from the all group.
        type = 1;
        if (subjectId != 1 && subjectId != 2) {
            hazine_who = "[-1]";
            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
        } else {
            hazine_who = "";
        }
        // If suites have not been fetched yet, this shows the no-data panel.
        setRecyclerSuite(typeSuite(modelSuites));

        // All: type 1, and spec "[-1]" outside subjects 1 and 2.
        fragment_add_expense_lin_choose_suite_lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
                fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                type = 1;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[-1]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


        // Empty: type 2 keeps suites whose isEmpty is "1"; spec "[0]" outside subjects 1 and 2.
        fragment_add_expense_lin_choose_suite_lin_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.white));
                fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                type = 2;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[0]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


        // Full: type 3 keeps suites whose isEmpty is "0"; spec "[-2]" outside subjects 1 and 2.
        fragment_add_expense_lin_choose_suite_lin_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
                fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_all.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_empty.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                type = 3;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[-2]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });

        // Particular: the spec is cleared for every subject, so the send methods build it from the
        // picked suite ids. The title is set here for every subject too.
        fragment_add_expense_lin_choose_suite_lin_particular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.white));
                fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_special) + " ]");

                hazine_who = "";

                type = 4;
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


    }



    /**
     * Wires the add-image button and the two post-upload delete icons. The add button picks a free
     * slot. A delete icon removes the slot's image on the server, or only locally when the slot's
     * id is empty.
     */
    private void image() {
        fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // fill the first free image slot, or warn when both slots are taken
                if (!isfile1 && !isfile2 && !isCamera1 && !isCamera2) {
                    // Slot choice by flags: with both slots empty, or only slot two filled, slot
                    // one opens; with only slot one filled, slot two opens; with both filled, the
                    // two-file limit message shows.
                    showDialogCameraGallery("one");
                } else if (((isfile1 == true || isCamera1 == true) && (isfile2 == false && isCamera2 == false))) {
                    showDialogCameraGallery("two");
                } else if (((isfile1 == false && isCamera1 == false) && (isfile2 == true || isCamera2 == true))) {
                    showDialogCameraGallery("one");
                } else if ((isCamera1 == true || isfile1 == true) && (isCamera2 == true || isfile2 == true)) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_just_select_two_file), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }

            }
        });

        // Delete for slot two passes true to delExpInc.
        fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageId2.equals("")) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile2 = false;
                    isCamera2 = false;
                    fragment_add_expense_lin_file2.setVisibility(View.GONE);
                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                } else {
                    delExpInc(imageId2, true);
                }
            }
        });

        // Delete for slot one passes false to delExpInc.
        fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageId1.equals("")) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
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



    //    RETROFIT Controller
    private void sendOrGetDataFromServer(String strCase) {
        // Without a network connection no request runs and the no-network dialog appears. Its
        // retry reloads subjects, whichever request was asked for here.
        if (Utiles.isNetworkConnected()) {
            // Dispatches on the case string; an unknown string does nothing.
            if (strCase.equals("getTowerSubject")) {
                getTowerSubject();
            } else if (strCase.equals("getSuite")) {
                getSuite();
            } else if (strCase.equals("editExpenseIncome")) {
                // The edit request takes the current form fields. Its result is ExpIncID, so
                // images attach to the edited record: slot one uploads first, and slot two only
                // after slot one succeeds. With no file in slot one, neither slot uploads.
                editExpenseIncome(towerId, String.valueOf(subjectId), price, hazine_role, hazine_how_to, hazine_who, "1", comment, new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(final String result) {
                        if (!result.equals("")) {
                            if (file1 != null && uri1 != null) {
                                setExpIncImage(file1, uri1, result, new UploadingPictureInterface() {
                                    @Override
                                    public void onFinishedListener(boolean res) {
                                        if (res) {
                                            if (file2 != null && uri2 != null) {
                                                setExpIncImage(file2, uri2, result, new UploadingPictureInterface() {
                                                    @Override
                                                    public void onFinishedListener(boolean res) {

                                                    }
                                                });
                                            }
                                        }
                                    }
                                });

                            }

                            // After 2000 ms the activity leaves edit mode, refreshes the current
                            // tab and goes back, whether or not the uploads have finished or
                            // succeeded.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ActExpensesTab) getActivity()).editMode = false;
                                    ((ActExpensesTab) getActivity()).isTabRefresh = true;
                                    ((ActExpensesTab) getActivity()).refreshCurrentTab();
                                    ((ActExpensesTab) getActivity()).onBackPressed();
                                }
                            }, 2000);

                        }
                    }
                });
            } else if (strCase.equals("setNewExpenseIncome")) {
                // A new record closes the form only once its chain succeeds: at once with no
                // slot-one file, after slot one when there is no slot two, or after slot two. A
                // failed upload leaves the form open with its fields intact.
                setNewExpenseIncome(new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(final String result) {
                        if (!result.equals("")) {
                            if (file1 != null && uri1 != null) {
                                setExpIncImage(file1, uri1, result, new UploadingPictureInterface() {
                                    @Override
                                    public void onFinishedListener(boolean res) {
                                        if (res) {
                                            if (file2 != null && uri2 != null) {
                                                setExpIncImage(file2, uri2, result, new UploadingPictureInterface() {
                                                    @Override
                                                    public void onFinishedListener(boolean res) {
                                                        if (res) {
                                                            ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                                            // Clearing here, after the last successful upload,
                                                            // keeps the entered values available while the chain
                                                            // is still running.
                                                            clearData();
                                                            clearArray();

                                                            ((ActExpensesTab) getActivity()).refreshCurrentTab();

                                                            ((ActExpensesTab) getActivity()).onBackPressed();
                                                        }
                                                    }
                                                });
                                            } else {
                                                ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                                clearData();
                                                clearArray();
                                                ((ActExpensesTab) getActivity()).refreshCurrentTab();

                                                ((ActExpensesTab) getActivity()).onBackPressed();
                                            }
                                        }
                                    }
                                });
                            } else {
                                ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                clearData();
                                clearArray();
                                ((ActExpensesTab) getActivity()).refreshCurrentTab();

                                ((ActExpensesTab) getActivity()).onBackPressed();

                            }
                        }

                    }
                });

            }

        } else showNoNet();
    }



    /**
     * Fetches the tower's subjects and replaces the stored RealmTowerSubject rows with them, with
     * the activity's loading dialog up meanwhile. A status other than 1 shows the server message;
     * an empty body or an HTTP error is only logged.
     */
    public void getTowerSubject() {

        ((ActExpensesTab) getActivity()).loadingDialog.show();

        // The dialog is dismissed on every outcome.
        Global.panelRetrofit.create(RetroBaseApi.class).getTowerSubject(towerId).enqueue(new Callback<RetroGetTowerSubject>() {
            @Override
            public void onResponse(Call<RetroGetTowerSubject> call, Response<RetroGetTowerSubject> response) {
                if (response.isSuccessful()) {
                    // The staging list is emptied before parsing, so the write below holds only
                    // this response.
                    realmTowerSubjects.clear();
                    RetroGetTowerSubject retroGetTowerSubject = response.body();
                    if (retroGetTowerSubject != null) {

                        status = retroGetTowerSubject.getStatus();
                        message = retroGetTowerSubject.getMessage();
                        retroGetTowerSubjectDatas = retroGetTowerSubject.getRetroGetTowerSubjectData();

                        // Only status 1 replaces the stored subjects.
                        if (status == 1) {
                            Utiles.Log("dataStatus ||| " + status + "||| message data" + message + "|| data count :" + retroGetTowerSubjectDatas.size());
                            for (int i = 0; i < retroGetTowerSubjectDatas.size(); i++) {

                                RealmTowerSubject realmTowerSubject = new RealmTowerSubject();
                                realmTowerSubject.setSubjectID(retroGetTowerSubjectDatas.get(i).getSubjectID());
                                realmTowerSubject.setTitle(retroGetTowerSubjectDatas.get(i).getTitle());
                                realmTowerSubject.setColor(retroGetTowerSubjectDatas.get(i).getColor());
                                realmTowerSubject.setSubjectType(retroGetTowerSubjectDatas.get(i).getSubjectType());
                                realmTowerSubject.setTowerID(retroGetTowerSubjectDatas.get(i).getTowerID());

                                realmTowerSubjects.add(realmTowerSubject);
                            }

                            // A new Realm instance is opened from the Global.realm configuration
                            // and closed right after the commit.
                            Realm realm3 = Realm.getInstance(Global.realm);


                            realm3.beginTransaction();
                            // delete removes every stored subject row, whatever its tower, before
                            // the new rows are copied in, all within one transaction.
                            realm3.delete(RealmTowerSubject.class);
                            realm3.copyToRealmOrUpdate(realmTowerSubjects);
                            realm3.commitTransaction();
                            realm3.close();

                            // An exception thrown while dismissing here is caught and logged
                            // instead of propagating.
                            try {
                                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();

                            } catch (Exception e) {
                                Log.e("CyviZa", e.getMessage());
                            }
                        } else {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }

                } else {
                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("failedToGetAPI ||| ");
                }


            }

            @Override
            public void onFailure(Call<RetroGetTowerSubject> call, Throwable t) {
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }



    /**
     * Fetches the tower's suites into modelSuites and shows them in the grid, with the loading
     * dialog up meanwhile. The first successful fetch also seeds suiteCustomExpense with one
     * (suite id, "0") entry per suite. Later fetches leave that list alone, so entered amounts
     * survive.
     */
    private void getSuite() {
        ((ActExpensesTab) getActivity()).loadingDialog.show();

        Global.panelRetrofit.create(RetroBaseApi.class).getTowerSuit(towerId).enqueue(new Callback<RetroSuite>() {
            @Override
            public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {
                if (response.isSuccessful()) {
                    RetroSuite retroSuite = response.body();
                    if (retroSuite != null) {

                        //get SuiteList
                        boolean dataExsist = suiteCustomExpense.size() > 0;
                        retroSuiteDatas.clear();
                        modelSuites.clear();

                        mobileStatus = retroSuite.getStatus();
                        mobileMessage = retroSuite.getMessage();
                        // The response's list replaces the field, so the list cleared above is
                        // discarded.
                        retroSuiteDatas = retroSuite.getRetroSuiteData();

                        if (retroSuiteDatas != null) {
                            if (mobileStatus == 1) {//GetRecord yes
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
                                    modelSuite.setBlock(retroSuiteDatas.get(i).getBlock());
                                    modelSuite.setDefaultChargeSaken(retroSuiteDatas.get(i).getSakenDefaultCharge());
                                    modelSuite.setDefaultChargeMalek(retroSuiteDatas.get(i).getMalekDefaultCharge());

                                    // Seeding follows the server's order, which is the order
                                    // updateExpese walks when it copies stored amounts back in.
                                    if (!dataExsist) {
                                        suiteCustomExpense.add(new ModelSuiteExpense(retroSuiteDatas.get(i).getSuiteID(), "0"));
                                    }
                                    modelSuites.add(modelSuite);
                                }

                                // The full list is shown here, not filtered through typeSuite,
                                // whatever group is selected; the adapter still receives the
                                // current type.
                                setRecyclerSuite(modelSuites);

                                noData();

                                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();

                            } else {
                                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                            }
                        } else {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        }
                    } else {
                        ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");

                    }
                } else {
                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("failedToGetAPI ||| ");

                }
            }

            @Override
            public void onFailure(Call<RetroSuite> call, Throwable t) {
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();

                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }



    /**
     * Arguments come from the fields in sendOrGetDataFromServer, where todayValue is always "1".
     * The loading dialog shown here is dismissed on every path.
     */
    private void editExpenseIncome(String towerId, String subjectType, String price, String realState, String expenseForm, String paidBy, String todayValue, String description, final AddingRecordInterface addingRecordInterface) {
        ((ActExpensesTab) getActivity()).loadingDialog.show();

        // goalSuit ends up as paidBy for general subjects, or as a JSON object of suite amounts
        // for subjects 1 and 2.
        String goalSuit = "";

        // Subjects 1 and 2 ignore paidBy, set isSuits and force method 1, since their split comes
        // from per-suite amounts.
        if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {
            goalSuit = "";

            isSuits = true;

            expenseForm = String.valueOf(1);

        } else {
            goalSuit = paidBy;
        }

        // The spec is rebuilt only when it is empty and the method is not custom. Example for
        // subject 1: pairs (3,"40000") and (4,"") give {"3":40000} and prices 40000. For general
        // subjects, the non-blank ids in modelSuiteExpenses become a JSON array.
        if (goalSuit.equals("") && !expenseForm.equals("5")) {
            if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {

                Map<String, Integer> pricesList = new HashMap<>();
                pricesList.clear();
                for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                    if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                        pricesList.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                    }
                }

                JSONObject js2 = new JSONObject(pricesList);
                Utiles.Log(js2 + "2");

                if (isSuits) {
                    goalSuit = js2.toString();

                    prices = calcPrice(js2);
                }

            } else {
                modelSuiteExpensesMaster.clear();
                for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                    if (!modelSuiteExpenses.get(i).equals("")) {
                        modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                    }
                }

                JSONArray js = new JSONArray(modelSuiteExpensesMaster);
                goalSuit = js.toString();
            }
        }

        // Subjects 1 and 2 send the summed prices; others send the price the insert handler
        // prepared.
        String price2 = "";
        if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {
            price2 = String.valueOf(prices);
        } else {
            price2 = price;
        }

        //Remove digit separators and normalize Arabic digits
        price2 = EditText_DigitSeperator.ChangeArabicNumber(
                price2.replace(",", "").replace("٬", ""));

        // For subjects 1 and 2, a total of exactly 100 shows the share warning and a total under
        // 100 shows the price warning; neither sends anything. Example: no amounts entered gives
        // prices 0 and the price warning.
        if (prices == 100 && Integer.valueOf(subjectType) == 1 || prices == 100 && Integer.valueOf(subjectType) == 2) {
            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

        } else if (prices < 100 && Integer.valueOf(subjectType) == 1 || prices < 100 && Integer.valueOf(subjectType) == 2) {
            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.expense_insert_warning_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        } else {
            // The edit request carries ExpIncID and the user's mobile number from the activity.
            Global.panelRetrofit.create(RetroBaseApi.class).editExpenseIncome_v_41(ExpIncID, towerId, subjectType, price2, realState, expenseForm, goalSuit, todayValue, description, ((ActExpensesTab) getActivity()).userMobile).enqueue(new Callback<RetroMobileNummber>() {
                @Override
                public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                    if (response.isSuccessful()) {
                        RetroMobileNummber retroMobileNummber = response.body();
                        if (retroMobileNummber != null) {

                            // Any response with a body clears the cached suite lists, so typeSuite
                            // returns an empty list until getSuite runs again.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            mobileStatus = retroMobileNummber.getStatus();
                            mobileMessage = retroMobileNummber.getMessage();

                            if (mobileStatus == 1) {//GetRecord yes

                                FragmentActivity activity = getActivity();
                                if (((ActExpensesTab) activity).loadingDialog != null) {
                                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                                }

                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                                // The caller gets ExpIncID, not a value from the server. A status
                                // other than 1 never calls back, so the caller's follow-up steps
                                // do not run.
                                addingRecordInterface.onAddFinishedLister(ExpIncID);
                            } else {
                                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                            Log.e("CyviZa", mobileMessage);

                        } else {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            // An empty result tells the caller nothing was saved, so it skips the
                            // uploads and the navigation.
                            addingRecordInterface.onAddFinishedLister("");

                        }
                    } else {
                        ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        Utiles.Log("failedToGetAPI ||| ");
                        addingRecordInterface.onAddFinishedLister("");

                    }
                }

                @Override
                public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                    addingRecordInterface.onAddFinishedLister("");
                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();

                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    Log.e("CyviZa", t.toString());
                }
            });
        }


    }



    /**
     * The retry action only reloads subjects, even when the attempt that failed was a save.
     */
    private void showNoNet() {
        Dialog_ShowNoNet dialog_showNoNet = new Dialog_ShowNoNet(((ActExpensesTab) getActivity()).appContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendOrGetDataFromServer("getTowerSubject");
            }
        }, null);
        dialog_showNoNet.show();
    }



    /**
     * Shows the given suites in a new adapter built with the current type and hazine_how_to
     * (parsed with Utiles.parseNumber), so both must be set before the call. An empty list shows
     * the no-data panel and leaves the old adapter in place.
     */
    private void setRecyclerSuite(ArrayList<ModelSuite> modelSuites_tmp) {

        if (modelSuites_tmp.size() > 0) {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
            fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
            adapterSuiteExpense = new AdapterSuiteExpense(modelSuites_tmp, this, type, Utiles.parseNumber(hazine_how_to));
            fragment_add_expense_recycler_who.setHasFixedSize(false);
            // Three columns, scrolling vertically.
            GridLayoutManager manager = new GridLayoutManager(Global.appContext, 3);
            manager.setOrientation(RecyclerView.VERTICAL);
            fragment_add_expense_recycler_who.setLayoutManager(manager);
            fragment_add_expense_recycler_who.setAdapter(adapterSuiteExpense);
        } else {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
            fragment_add_expense_recycler_who.setVisibility(View.GONE);
        }
    }




    /**
     * Opens the subject picker through the activity's support FragmentManager, so context must be
     * an ActExpensesTab. The dialog is configured through newInstance with the tower, the context
     * and this fragment, and shown under the tag "fragment_subject".
     */
    private void showDialogSubject(String towerId, Context context, FragmentAddUpdateExpense fragmentAddUpdateExpense) {
        FragmentManager manager = ((ActExpensesTab) context).getSupportFragmentManager();
        DialogFragmentSubject dialog_fragment_subject = new DialogFragmentSubject();
        dialog_fragment_subject.newInstance(towerId,context,fragmentAddUpdateExpense);
        dialog_fragment_subject.show(manager, "fragment_subject");
    }



    /**
     * Resets the form values to their defaults: role "1", how-to "1", empty spec, subject 0, both
     * image ids "0", cleared text boxes and labels, and an enabled insert button. It leaves file1,
     * file2, the Uris, the slot flags and type unchanged.
     */
    public void clearData() {
        prices = 0;
        price = "";
        comment = "";
        isSuits = false;
        isfile = false;
        hazine_role = String.valueOf(1);
        hazine_who = "";
        hazine_how_to = String.valueOf(1);

        price = "";
        comment = "";
        subjectId = 0;
        // scrollTo is posted so it runs after the cleared views are laid out.
        fragment_expense_scroll.post(new Runnable() {
            @Override
            public void run() {
                fragment_expense_scroll.scrollTo(0, 0);
            }
        });
        fragment_add_expense_edt_comment.setText("");
        fragment_add_expense_edt_price.setText("");
        fragment_add_expense_lin_sabet_edt_sahm.setText("");
        fragment_add_expense_tv_howto.setText(Global.appContext.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
        fragment_add_expense_tv_role.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");

        fragment_add_expense_tv_choose_suite_title.setText(Global.appContext.getResources().getString(R.string.expense_tv_choos_suite));
        fragment_add_expense_tv_subject.setText(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject));
        imageId1 = "0";
        imageId2 = "0";

        fragmrnt_add_expense_btn_insert.setEnabled(true);
        fragmrnt_add_expense_btn_insert.setAlpha(1f);

    }



    /**
     * Empties the option lists, the subject lists and both suite-selection lists.
     * suiteCustomExpense and modelSuites are not cleared here, so entered custom amounts survive.
     */
    private void clearArray() {
        try {
            arrayListRole.clear();
            arrayListHowto.clear();
            arrayListWho.clear();

            retroGetTowerSubjectDatas.clear();
            realmTowerSubjects.clear();

            modelSuiteExpenses.clear();
            modelSuiteExpensesSabet.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Shows the no-data panel when modelSuites is empty and the grid otherwise, without touching
     * the adapter.
     */
    private void noData() {
        if (modelSuites.isEmpty()) {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
            fragment_add_expense_recycler_who.setVisibility(View.GONE);
        } else {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
            fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Writes the title in brackets after a fixed prefix, then paints the subject line with
     * subjectColor. Example: "FF5722" is parsed as "#FF5722". An empty or invalid colour makes
     * parseColor throw; the exception is swallowed and the previous colour stays.
     */
    public void changeTextTitleCard(String tv) {
        fragment_add_expense_tv_subject.setText("موضوع هزینه [" + tv + "] ");
        try {
            fragment_add_expense_lin_subject_line.setBackgroundColor(Color.parseColor("#" + subjectColor));

        } catch (Exception e) {

        }
    }



 /**
  * Sends a new expense built from the form fields and reports the new id through the callback. For
  * subjects 1 and 2 the per-suite amounts are first rebuilt into an id-to-amount object and
  * summed. A subject 1 total of 100 or less is rejected before any request is sent.
  */
 private void setNewExpenseIncome(AddingRecordInterface addingRecordInterface_tmp) {
        ((ActExpensesTab) getActivity()).loadingDialog.show();

        // Subjects 1 and 2 clear the spec so the block below rebuilds it from their per-suite
        // amounts.
        if (subjectId == 1 || subjectId == 2) {
            isSuits = true;
            hazine_how_to = String.valueOf(1);
            hazine_who = "";
        }

        // An empty spec is rebuilt here: an id-to-amount object for subjects 1 and 2, an id array
        // otherwise. A custom split already set an object-form spec in the insert handler, so that
        // spec is sent unchanged.
        if (hazine_who.equals("") && !hazine_how_to.equals(5)) {
            if (subjectId == 1 || subjectId == 2) {
                Map<String, Integer> data = new HashMap<String, Integer>();
                data.clear();
                for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                    if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals(""))
                        data.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                }
                JSONObject jsonObject = new JSONObject(data);
                Utiles.Log(jsonObject + "2");

                if (isSuits) {
                    hazine_who = jsonObject.toString();
                    prices = calcPrice(jsonObject);
                }

            } else {
                // Example: ids ["5", "", "9"] keep "5" and "9", and the spec becomes ["5","9"].
                modelSuiteExpensesMaster.clear();
                for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                    if (!modelSuiteExpenses.get(i).equals("")) {
                        modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));

                    }
                }
                JSONArray array = new JSONArray(modelSuiteExpensesMaster);
                hazine_who = array.toString();
            }
        }

        if (subjectId == 1 || subjectId == 2) {
            price = String.valueOf(prices);
        }
        price = price.replace(",", "").replace("٬", "");
        price = EditText_DigitSeperator.ChangeArabicNumber(price);
        // Only subject 1 is checked here: exactly 100 shows the share warning and under 100 the
        // method warning. Subject 2 totals go to the server without this check.
        if (prices == 100 && Integer.valueOf(subjectId) == 1) {
            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        } else if (prices < 100 && Integer.valueOf(subjectId) == 1) {
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
        } else {
            // The argument order differs from the edit call: here the method and spec come before
            // the comment, and the role comes after the fixed "1".
            Call<RetroIncome> call = Global.panelRetrofit.create(RetroBaseApi.class).
                    setNewExpenseIncome_v_41(
                            towerId,
                            String.valueOf(subjectId),
                            price,
                            hazine_how_to,
                            hazine_who,
                            comment,
                            "1",
                            hazine_role,
                            ((ActExpensesTab) getActivity()).userMobile
                    );
            call.enqueue(new Callback<RetroIncome>() {
                @Override
                public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {
                    if (response.isSuccessful()) //checks if there is any response,
                    {

                        final RetroIncome incomes = response.body();
                        if (incomes != null) {

                            // check if the record is inserted or not

                            if (incomes.getStatus() == 0) {
                                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                                // Status 0 shows the server message and stops; the callback is not
                                // called, so the form stays open.
                                Snackbar.make(rootview, incomes.getMessage(), Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            } else {
                                // Any other status, including 200, reports incomes.getId() to the
                                // caller, which starts the image chain.
                                addingRecordInterface_tmp.onAddFinishedLister(incomes.getId());
                            }

                            // Status 200 also triggers an auth token request with the current user
                            // info.
                            if (incomes.getStatus() == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            }
                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar.make(rootview, "مشکلی رخ داده است", Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                            Utiles.Log("ProblemAtEndPoint");
                            addingRecordInterface_tmp.onAddFinishedLister("");
                        }
                    } else {
                        Utiles.Log("failedToGetAPI" + " ||| " + "");
                    }
                }

                @Override
                public void onFailure(Call<RetroIncome> call, Throwable t) {
                    Utiles.Log("onFailure" + " ||| " + t.getLocalizedMessage());
                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    // A network failure reports an empty result, so the caller does nothing
                    // further.
                    addingRecordInterface_tmp.onAddFinishedLister("");
                }
            });

        }
    }




    /*
     * Copies the suites that match the current type:
     * 1 and 4 take every suite, 2 only suites whose isEmpty is "1",
     * 3 only suites whose isEmpty is "0".
     */

    private ArrayList<ModelSuite> typeSuite(ArrayList<ModelSuite> modelSuites_tmp) {
        // Returns fresh ModelSuite copies of the matching suites, in input order, with all eleven
        // fields copied; any other type yields an empty list. Example: five suites of which two
        // have isEmpty "1" give two copies for type 2 and five for type 1 or 4.
        ArrayList<ModelSuite> modelSuites_appendDate = new ArrayList<>();

        for (int i = 0; i < modelSuites_tmp.size(); i++) {
            ModelSuite modelSuite = new ModelSuite();
            switch (type) {
                case 1:
                    modelSuite.setTitle(modelSuites_tmp.get(i).getTitle());
                    modelSuite.setMalekName(modelSuites_tmp.get(i).getMalekName());
                    modelSuite.setSakenName(modelSuites_tmp.get(i).getSakenName());
                    modelSuite.setSuiteID(modelSuites_tmp.get(i).getSuiteID());
                    modelSuite.setPersonCount(modelSuites_tmp.get(i).getPersonCount());
                    modelSuite.setFloor(modelSuites_tmp.get(i).getFloor());
                    modelSuite.setIsEmpty(modelSuites_tmp.get(i).getIsEmpty());
                    modelSuite.setParkingCount(modelSuites_tmp.get(i).getParkingCount());
                    modelSuite.setBlock(modelSuites_tmp.get(i).getBlock());
                    modelSuite.setDefaultChargeSaken(modelSuites_tmp.get(i).getDefaultChargeSaken());
                    modelSuite.setDefaultChargeMalek(modelSuites_tmp.get(i).getDefaultChargeMalek());
                    modelSuites_appendDate.add(modelSuite);
                    break;
                case 2:
                    if (modelSuites_tmp.get(i).getIsEmpty().equals("1")) {
                        modelSuite.setTitle(modelSuites_tmp.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites_tmp.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites_tmp.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites_tmp.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites_tmp.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites_tmp.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites_tmp.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites_tmp.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites_tmp.get(i).getBlock());
                        modelSuite.setDefaultChargeSaken(modelSuites_tmp.get(i).getDefaultChargeSaken());
                        modelSuite.setDefaultChargeMalek(modelSuites_tmp.get(i).getDefaultChargeMalek());
                        modelSuites_appendDate.add(modelSuite);
                    }
                    break;
                case 3:
                    if (modelSuites_tmp.get(i).getIsEmpty().equals("0")) {
                        modelSuite.setTitle(modelSuites_tmp.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites_tmp.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites_tmp.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites_tmp.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites_tmp.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites_tmp.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites_tmp.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites_tmp.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites_tmp.get(i).getBlock());
                        modelSuite.setDefaultChargeSaken(modelSuites_tmp.get(i).getDefaultChargeSaken());
                        modelSuite.setDefaultChargeMalek(modelSuites_tmp.get(i).getDefaultChargeMalek());
                        modelSuites_appendDate.add(modelSuite);
                    }
                    break;
                case 4:
                    modelSuite.setTitle(modelSuites_tmp.get(i).getTitle());
                    modelSuite.setMalekName(modelSuites_tmp.get(i).getMalekName());
                    modelSuite.setSakenName(modelSuites_tmp.get(i).getSakenName());
                    modelSuite.setSuiteID(modelSuites_tmp.get(i).getSuiteID());
                    modelSuite.setPersonCount(modelSuites_tmp.get(i).getPersonCount());
                    modelSuite.setFloor(modelSuites_tmp.get(i).getFloor());
                    modelSuite.setIsEmpty(modelSuites_tmp.get(i).getIsEmpty());
                    modelSuite.setParkingCount(modelSuites_tmp.get(i).getParkingCount());
                    modelSuite.setBlock(modelSuites_tmp.get(i).getBlock());
                    modelSuite.setDefaultChargeSaken(modelSuites_tmp.get(i).getDefaultChargeSaken());
                    modelSuite.setDefaultChargeMalek(modelSuites_tmp.get(i).getDefaultChargeMalek());
                    modelSuites_appendDate.add(modelSuite);
                    break;
            }
        }
        return modelSuites_appendDate;
    }



    /*---------------- show Gallery and get File ----------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The four request codes are tested one after another, not as alternatives. A result other
        // than RESULT_OK leaves every slot unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery result for slot one: the returned Uri is kept and file1 is built from its path.
        // On API 21 and below the path is resolved through Utiles.getRealPathFromUri; on newer
        // versions the Uri's own path is used, and setExpIncImage resolves the path again from the
        // Uri before uploading.
        if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            isfile1 = true;
            uri1 = data.getData();
            String path = uri1.getPath();
            // The title shows an attachment count of 1 through the Str_Attach_Pic_Count format.
            fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            dialog_fragment_add_transfer_image_title_1.setVisibility(View.VISIBLE);
            dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                path = Utiles.getRealPathFromUri(getActivity(), uri1);
            file1 = new File(path);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                // The file-name label is filled only on API 21 and below.
                fragment_add_expense_lin_tv_file.setText(uri1.getPath());
            }
        }

        // Same steps as slot one, for slot two, without the file-name label.
        if (requestCode == imageTwoRequest && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            isfile2 = true;
            uri2 = data.getData();
            String path = uri2.getPath();
            fragment_add_expense_tv_image_title_2.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            dialog_fragment_add_transfer_image_title_2.setVisibility(View.VISIBLE);
            dialog_fragment_add_transfer_delete_image_2.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                path = Utiles.getRealPathFromUri(getActivity(), uri2);
            file2 = new File(path);
        }
        // Camera result for slot one: uri1 was set by showCamera before launch, so the capture is
        // read from it and the result Intent is ignored. isCamera1 is set even when uri1 is null
        // and the error toast shows.
        if (requestCode == cameraOneRequest && resultCode == Activity.RESULT_OK) {
            isCamera1 = true;
            if (uri1 != null) {
                String imagePath = uri1.getPath();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                    imagePath = Utiles.getRealPathFromUri(getActivity(), uri1);
                file1 = new File(imagePath);
                fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
                dialog_fragment_add_transfer_image_title_1.setVisibility(View.VISIBLE);
                dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);

                // The decoded bitmap only confirms that the capture can be read; it is not kept.
                Bitmap bitmap = getBitmap(imagePath);
                if (bitmap != null) {
                    fragment_add_expense_lin_tv_file.setText(uri1.getPath());
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
        // Camera result for slot two, with the same steps using uri2 and file2.
        if (requestCode == cameraTwoRequest && resultCode == Activity.RESULT_OK) {
            isCamera2 = true;
            if (uri2 != null) {
                String imagePath1 = uri2.getPath();
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                    imagePath1 = Utiles.getRealPathFromUri(getActivity(), uri2);
                file2 = new File(imagePath1);

                fragment_add_expense_tv_image_title_2.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
                dialog_fragment_add_transfer_image_title_2.setVisibility(View.VISIBLE);
                dialog_fragment_add_transfer_delete_image_2.setVisibility(View.VISIBLE);

                Bitmap bitmap1 = getBitmap(imagePath1);
                if (bitmap1 != null) {
                    fragment_add_expense_lin_tv_file2.setText(uri2.getPath());
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Opens a chooser for any image type through ACTION_GET_CONTENT; the pick comes back to
     * onActivityResult under the given request code.
     */
    private void showGallery(int ImageRequest) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), ImageRequest);
        isfile = true;
    }



    /*---------------- show Camera and get File ----------------*/

    private Uri showCamera(int cameraRequest, Uri uri_tmp) {
        // The camera writes to the file from Utiles.getCacheDirectory, passed as EXTRA_OUTPUT. The
        // incoming uri_tmp is overwritten, and the returned file Uri is what callers store in uri1
        // or uri2.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = Utiles.getCacheDirectory(Global.appContext);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        uri_tmp = Uri.fromFile(f);
        startActivityForResult(intent, cameraRequest);
        isfile = true;
        return uri_tmp;
    }



    private void showDialogCameraGallery(final String status) {
        // SelectedPicker is 1 when status is "one", otherwise 2, so a later permission result
        // opens the same slot. The click handlers below test status against "one" separately:
        // "one" targets slot one, and any other value targets slot two.
        SelectedPicker = (status.equals("one") ? 1: 2);
        // Reuses the logout dialog layout: its confirm button becomes the gallery choice, its
        // cancel button the camera choice, and its title the prompt.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_logout);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button dialog_btn_logout = dialog.findViewById(R.id.dialog_btn_logout);
        Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView dialog_logout_tv_tilte = dialog.findViewById(R.id.dialog_logout_tv_title);

        dialog_btn_logout.setText(getActivity().getResources().getString(R.string.expense_btn_galary));
        dialog_logout_btn_cancel.setText(getActivity().getResources().getString(R.string.expense_btn_camera));
        dialog_logout_tv_tilte.setText(getActivity().getResources().getString(R.string.expense_dialog_tv_comment));

        dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     dialog.dismiss();
                                                     // From API 23 the gallery needs both storage
                                                     // permissions. Without them an explanation dialog
                                                     // appears, and Yes requests them under code 1002,
                                                     // which onRequestPermissionsResult handles.
                                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                         if (ActivityCompat.checkSelfPermission(getActivity(),
                                                                 Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                                                 ActivityCompat.checkSelfPermission(getActivity(),
                                                                         Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                                             if (status.equals("one")) {
                                                                 showGallery(imageOneRequest);
                                                             } else {
                                                                 showGallery(imageTwoRequest);
                                                             }
                                                         } else {
                                                             Utiles.ShowPermisionDialog(getActivity(), new
                                                                     Utiles.AlertPictureDialog() {
                                                                         @Override
                                                                         public void OnNoSeletedListener(Dialog dialog) {
                                                                             dialog.dismiss();
                                                                         }

                                                                         @Override
                                                                         public void OnYesSeletedListener(Dialog dialog) {
                                                                             dialog.dismiss();
                                                                             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                                                 requestPermissions(
                                                                                         new String[]{
                                                                                                 Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                                                 Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                                                         }, 1002);
                                                                         }
                                                                     }, getString(R.string.PermisionDialog_Gallery_Description));
                                                         }
                                                     } else {
                                                         // Before API 23 permissions are granted at install
                                                         // time, so the picker opens directly.
                                                         if (status.equals("one")) {
                                                             showGallery(imageOneRequest);
                                                         } else {
                                                             showGallery(imageTwoRequest);
                                                         }
                                                     }
                                                 }
                                             }
        );
        dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialog.dismiss();
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                                // The camera needs only the CAMERA permission; if it
                                                                // is missing, the explanation dialog appears and Yes
                                                                // requests it under code 1001.
                                                                if (ActivityCompat.checkSelfPermission(getActivity(),
                                                                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                                    if (status.equals("one")) {
                                                                        // uri1 is assigned before any result arrives, which
                                                                        // is what lets onActivityResult find the capture.
                                                                        uri1 = showCamera(cameraOneRequest, uri1);
                                                                    } else {
                                                                        uri2 = showCamera(cameraTwoRequest, uri2);
                                                                    }
                                                                } else {
                                                                    Utiles.ShowPermisionDialog(getActivity(), new
                                                                            Utiles.AlertPictureDialog() {
                                                                                @Override
                                                                                public void OnNoSeletedListener(Dialog dialog) {
                                                                                    dialog.dismiss();
                                                                                }

                                                                                @Override
                                                                                public void OnYesSeletedListener(Dialog dialog) {
                                                                                    dialog.dismiss();
                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                                                                        requestPermissions(
                                                                                                new String[]{
                                                                                                        Manifest.permission.CAMERA,
                                                                                                }, 1001);
                                                                                }
                                                                            }, getString(R.string.PermisionDialog_Camera_Description));
                                                                }
                                                            } else {
                                                                if (status.equals("one")) {
                                                                    uri1 = showCamera(cameraOneRequest, uri1);
                                                                } else {
                                                                    uri2 = showCamera(cameraTwoRequest, uri2);
                                                                }
                                                            }
                                                        }
                                                    }
        );
        dialog.show();
    }



    /**
     * Decodes the image at path into a bitmap of at most about 5,000,000 pixels, or returns null
     * on an IOException. Example: a 4000 x 3000 image (12,000,000 pixels) stops the loop at scale
     * 2. Scale is stepped back to 1, the image is decoded in full, then scaled to about 2582 x
     * 1936, close to 5,000,000 pixels. Images at or below the limit are decoded unchanged.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));

        InputStream in = null;
        try {
            final int IMAGE_MAX_SIZE = 5000000; // 5MP
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only pass reads width and height without allocating pixels. That pass
            // consumes the stream, so it is closed and reopened for the real decode.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();


            int scale = 1;
            // Finds the smallest scale at which the pixel count divided by scale squared is at
            // most IMAGE_MAX_SIZE.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            if (scale > 1) {
                // Stepping scale back by one keeps the sampled image larger than the target, so
                // the exact resize below only shrinks it.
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

                // y is the height that keeps the aspect ratio while width times height equals
                // IMAGE_MAX_SIZE, and x is the matching width.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                        (int) y, true);
                // The sampled bitmap is recycled once the scaled copy exists, which frees its
                // pixel memory.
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
     * Uploads one image for record id with per-slot progress, stores that slot's image id on
     * success, and reports the outcome through the callback. While it runs, the insert button is
     * disabled and the cancel controls cancel the call. The slot is picked by comparing uri with
     * uri2.
     */
    private void setExpIncImage(File file, final Uri uri, String id, final UploadingPictureInterface uploadingPictureInterface) {
        // Shows the file row of every slot that has both a file and a Uri, not only the slot being
        // uploaded.
        if (file1 != null && uri1 != null){
            fragment_add_expense_lin_img_delete.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setVisibility(View.GONE);
            fragment_add_expense_img_icon.setVisibility(View.GONE);
            fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
        }
        if (file2 != null  && uri2 != null){
            fragment_add_expense_lin_img_delete2.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
            fragment_add_expense_img_icon.setVisibility(View.GONE);
            fragment_add_expense_lin_file2.setVisibility(View.VISIBLE);
        }
        pb.setMax(100);
        pb2.setMax(100);

        fragmrnt_add_expense_btn_insert.setEnabled(false);
        fragmrnt_add_expense_btn_insert.setAlpha(0.5f);
        dialog_fragment_add_transfer_delete_image.setVisibility(View.GONE);
        dialog_fragment_add_transfer_delete_image_2.setVisibility(View.GONE);
        fragment_add_expense_btn_add_image.setVisibility(View.GONE);

        // These handlers replace the ones set in init. Besides resetting the slot, they cancel
        // setNewExpenseIncome_Call, the most recently enqueued upload.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                pb.setProgress(0);
                tProgress.setText("0%");
                setNewExpenseIncome_Call.cancel();
                imageId1 = "0";
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1f);
            }
        });
        dialog_fragment_add_income_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pb2.setProgress(0);
                tProgress2.setText("0%");
                setNewExpenseIncome_Call.cancel();
                fragment_add_expense_lin_file2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1f);
                imageId2 = "0";
            }
        });

        // Slot two is the source only when this upload was handed uri2; otherwise slot one is the
        // source. When slot two has no source flag, the inner check skips loadingImage. The same
        // test recurs in the progress and response callbacks, so all copies must change together.
        final boolean isSecondSlot = uri != null && uri == uri2;
        if (isSecondSlot) {
            if (isfile2 || isCamera2) {
                loadingImage(true, false , false);
                dialog_fragment_add_income_img_delete2.setVisibility(View.VISIBLE);
            }
        } else {
            loadingImage(true, true , false);
            dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);
        }
        // The upload path is resolved again from the Uri: through ImageFilePath when either slot
        // has a gallery flag, otherwise from the Uri's own path for camera slots. A null or empty
        // path keeps the file passed in.
        if (uri != null) {
            String filePath = "";
            if (isfile2 || isfile1) {
                filePath = ImageFilePath.getPath(getActivity(), uri);
            } else if (isCamera1 || isCamera2){
                filePath = uri.getPath();
            }
            if (filePath != null && !filePath.isEmpty()) {
                file = new File(filePath);
            }
        }
        // Files over 1024 bytes are decoded and re-saved through ImageResizing before upload; if
        // that throws, the original file is sent. A missing file has length 0 and is sent as is.
        if (file.length() > 1024) { // if file size > 1 KB
            try {
                ImageResizing imageResizing = new ImageResizing();

                Bitmap facebookBitmap = imageResizing.decodeFile(file);
                File newFile = imageResizing.persistImage(facebookBitmap,file.getName());
                Utiles.Log("new File :" + newFile.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + newFile.length());
                file = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Placeholder form part with an empty value, used when there is no file or no Uri.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", "");
        if (file != null && uri != null) {
            // The file part is named "file[]", typed image/jpg, and reports progress percentages
            // through ProgressRequestBody.
            ProgressRequestBody fileBody = new ProgressRequestBody(file, "image/jpg", new ProgressRequestBody.UploadCallbacks() {

                @Override
                public void onProgressUpdate(int percentage) {
                    if (isSecondSlot) {
                        pb2.setProgress(percentage);
                        tProgress2.setText(percentage + "%");
                    } else {
                        pb.setProgress(percentage);
                        tProgress.setText(percentage + "%");
                    }
                }

                @Override
                public void onError() {

                }

                @Override
                public void onFinish() {
                }
            });

            try {
                // The file name is URL-encoded, so "IMG 1.jpg" is sent as "IMG+1.jpg".
                body = MultipartBody.Part.createFormData("file[]", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        // Set before enqueuing, so a resume during the upload does not rebuild the form.
        isUploadingImage = true;
        setNewExpenseIncome_Call = api.newExpIncImage_v4(body, false, id, "1");

        Callback DataCallBack = new Callback<RetroExpIncImage>() {
            @Override
            public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {
                if (response.isSuccessful()) {
                    RetroExpIncImage retro = response.body();
                    if (retro != null) {

                        imageStatus = retro.getStatus();
                        imageMessage = retro.getMessage();
                        // The new id goes to the first free id field, not always to the slot the
                        // image came from. With both ids "0" it fills imageId1; with imageId1 set
                        // it fills imageId2; with only imageId2 set it fills imageId1.
                        if (imageStatus == 1) {
                            if (imageId1.equals("0") && imageId2.equals("0")) {
                                imageId1 = retro.getImgID();
                                tProgress.setText("100%");
                                pb.setProgress(100);
                                dialog_fragment_add_income_img_delete.setVisibility(View.GONE);
                                fragment_add_expense_lin_img_delete.setVisibility(View.VISIBLE);
                                fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                                fragmrnt_add_expense_btn_insert.setEnabled(true);
                                fragmrnt_add_expense_btn_insert.setAlpha(1f);
                            } else if (!imageId1.equals("0") && imageId2.equals("0")) {
                                imageId2 = retro.getImgID();
                                tProgress2.setText("100%");
                                pb2.setProgress(100);
                                dialog_fragment_add_income_img_delete2.setVisibility(View.GONE);
                                fragment_add_expense_lin_img_delete2.setVisibility(View.VISIBLE);
                                fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
                                // Once the second id is stored both slots are full, so the add
                                // button stays hidden.
                                fragment_add_expense_btn_add_image.setVisibility(View.GONE);
                                fragmrnt_add_expense_btn_insert.setEnabled(true);
                                fragmrnt_add_expense_btn_insert.setAlpha(1f);

                            } else if (imageId1.equals("0") && !imageId2.equals("0")) {
                                imageId1 = retro.getImgID();
                                tProgress.setText("100%");
                                pb.setProgress(100);
                                fragmrnt_add_expense_btn_insert.setEnabled(true);
                                fragmrnt_add_expense_btn_insert.setAlpha(1f);
                            } else if (!imageId1.equals("0") && imageId2.equals("0")) {

                            }
                            // loadingImage gets true as its second argument on slot-one paths and
                            // false on slot-two paths. With no slot-two flag set on a slot-two
                            // path, it is not called.
                            if (isSecondSlot) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false , true);
                                }
                            } else {
                                loadingImage(false, true , true);
                            }

                            Utiles.Log(retro.getMessage());
                            // Success lets the caller start the next upload or close the form.
                            uploadingPictureInterface.onFinishedListener(true);
                        }else {
                            if (isSecondSlot) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false , false);
                                }
                            } else {
                                loadingImage(false, true , false);
                            }
                            // A status other than 1 marks the slot failed and reports false, which
                            // stops the caller's chain.
                            uploadingPictureInterface.onFinishedListener(false);
                        }
                    } else {
                        if (isSecondSlot) {
                            if (isfile2 || isCamera2) {
                                loadingImage(false, false , false);
                            }
                        } else {
                            loadingImage(false, true , false);
                        }
                        uploadingPictureInterface.onFinishedListener(false);
                    }

                } else {
                    Utiles.Log( "failedToGetAPI ||| ");
                    if (isSecondSlot) {
                        if (isfile2 || isCamera2) {
                            loadingImage(false, false , false);
                        }
                    } else {
                        loadingImage(false, true , false);
                    }
                    uploadingPictureInterface.onFinishedListener(false);
                }
            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log( "onFailure ||| " + t);
                if (isSecondSlot) {
                    if (isfile2 || isCamera2) {
                        loadingImage(false, false , false);
                    }
                } else {
                    loadingImage(false, true , false);
                }
                Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                uploadingPictureInterface.onFinishedListener(false);
            }
        };
        setNewExpenseIncome_Call.enqueue(DataCallBack);
    }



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
        ((ActExpensesTab) getActivity()).loadingDialog.show();
        // userMobile identifies the requesting user to the delete call.
        String userMobile = ((ActExpensesTab) getActivity()).userMobile;
        Global.panelRetrofit.create(RetroBaseApi.class).delExpIncImage(imageId, userMobile).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        // Any response with a body also clears the cached suite lists.
                        retroSuiteDatas.clear();
                        modelSuites.clear();
                        delStatus = retroMobileNummber.getStatus();
                        delMessage = retroMobileNummber.getMessage();
                        if (delStatus == 1) {

                            // true clears slot two and false clears slot one; both paths restore
                            // the add button and enable insert.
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
                            fragmrnt_add_expense_btn_insert.setEnabled(true);
                            fragmrnt_add_expense_btn_insert.setAlpha(1f);
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        } else if (delStatus == 200) {
                            // Status 200 triggers an auth token request with the current user
                            // info.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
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
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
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
        // isSuccess is ignored while loading. Loading hides the slot's file icon and the shared
        // image title and shows the slot's progress row. Finishing hides the progress row and
        // shows the icon, checked on success and failed otherwise.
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

        // Subject 1 shows the share section and hides price and how-to. Subject 2 hides all three
        // and toggles the suite list, which also fetches suites when it opens. Every other subject
        // shows price and how-to and hides the share section.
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
            // utility("who") toggles, so calling this twice for subject 2 opens the suite list and
            // then closes it.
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
        // Example: {"3":40000,"4":60000} gives 100000. A value getInt cannot read as an int is
        // printed and skipped. The sum is a plain int and wraps around past Integer.MAX_VALUE.
        Iterator<String> iter = modelObj.keys();
        int calcPrice = 0;
        while (iter.hasNext()) {
            String key = iter.next();
            try {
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
        // Codes 1001 (camera) and 1002 (storage) come from the explanation dialogs in
        // showDialogCameraGallery; any other code only reaches super.
        switch (requestCode) {
            // Only the first grant result is checked here. The Uri returned for the camera capture
            // replaces the Uri of the slot held in SelectedPicker.
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (SelectedPicker == 1)
                        uri1 = showCamera(cameraOneRequest, uri1);
                    else
                        uri2 = showCamera(cameraTwoRequest, uri2);
                }
                break;
            // Storage requires both results to be granted; the gallery then opens for the slot
            // held in SelectedPicker.
            case 1002:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery(SelectedPicker == 1 ? imageOneRequest : imageTwoRequest);
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
