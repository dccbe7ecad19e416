package com.cyviza.apartment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuiteExpense;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSubject;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.interfaces.AddingRecordInterface;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Fragment for adding and updating expense records.
 */
public class FragmentAddUpdateExpense extends Fragment {

    private RecyclerView fragment_add_expense_recycler_who;

    private TextView fragment_add_expense_tv_image_title;

    private TextView fragment_add_expense_tv_image_title_2;

    private TextView fragment_add_expense_tv_choose_suite_title;

    private TextView fragment_add_expense_tv_subject;

    private TextView fragment_add_expense_tv_howto;
    private TextView fragment_add_expense_tv_role;
    private EditText fragment_add_expense_edt_price;

    private EditText fragment_add_expense_edt_comment;

    private TextView fragment_add_expense_lin_tv_file2;

    private TextView fragment_add_expense_lin_tv_file;

    private EditText fragment_add_expense_lin_sabet_edt_sahm;

    private RelativeLayout fragment_add_expense_recycler_who_no_data;

    private LinearLayout dialog_fragment_add_transfer_image_title_1;

    private ScrollView fragment_expense_scroll;
    private LinearLayout fragment_add_expense_lin_subject_line;
    private LinearLayout dialog_fragment_add_transfer_image_title_2;

    private Button fragmrnt_add_expense_btn_insert;

    private ImageView dialog_fragment_add_transfer_delete_image;

    private ImageView dialog_fragment_add_transfer_delete_image_2;

    private View rootview;
    private File file1, file2;

    /**
     * Request codes are matched in onActivityResult. Changing one means changing both the launch
     * and the check.
     */
    private int imageOneRequest = 0;
    private int imageTwoRequest = 1;
    private int cameraOneRequest = 1888;
    private int cameraTwoRequest = 1889;

    public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
    public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
    public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();
    /**
     * Type 4 makes typeSuite copy every suite.
     */
    private int type = 4;
    public int prices = 0;
    public String price;
    public String comment, hazine_role, hazine_who, hazine_how_to, towerId;

    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    public int subjectId = 0;
    public String subjectColor = "";
    private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
    private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();

    private boolean isCamera1 = false;
    private boolean isCamera2 = false;

    private boolean isfile1 = false;
    private boolean isfile2 = false;
    private boolean isSuits = false;
    private boolean isfile = false;
    private String imageId1 = "0", imageId2="0";

    private Uri uri1 = null, uri2 = null;
    private AdapterSuiteExpense adapterSuiteExpense;

    private ArrayList<String> arrayListRole = new ArrayList<>();
    private ArrayList<String> arrayListHowto = new ArrayList<>();
    private ArrayList<String> arrayListWho = new ArrayList<>();

    private void showNoNet() {
        // The retry button on the no-network dialog reloads the tower subjects.
        Dialog_ShowNoNet dialog_showNoNet = new Dialog_ShowNoNet(((ActExpensesTab) getActivity()).mcontext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendOrGetDataFromServer("getTowerSubject");
            }
        }, null);
        dialog_showNoNet.show();
    }

    private void setRecyclerSuite(ArrayList<ModelSuite> modelSuites_tmp) {

        // An empty list shows the placeholder instead of the grid. The adapter receives the
        // current type and the parsed how-to, so both must be set before this call.
        if (modelSuites_tmp.size() > 0) {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
            fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
            adapterSuiteExpense = new AdapterSuiteExpense(modelSuites_tmp, this, type, Utiles.parseNumber(hazine_how_to));
            fragment_add_expense_recycler_who.setHasFixedSize(false);
            // A three-column grid, rebuilt on every call.
            GridLayoutManager manager = new GridLayoutManager(Global.context, 3);
            manager.setOrientation(RecyclerView.VERTICAL);
            fragment_add_expense_recycler_who.setLayoutManager(manager);
            fragment_add_expense_recycler_who.setAdapter(adapterSuiteExpense);
        } else {
            fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
            fragment_add_expense_recycler_who.setVisibility(View.GONE);
        }
    }


    /**
     * The dialog reports the chosen subject back through the fragment reference passed here.
     */
    private void showDialogSubject(String towerId, Context context, FragmentAddUpdateExpense fragmentAddUpdateExpense) {
        FragmentManager manager = ((ActExpensesTab) context).getSupportFragmentManager();
        DialogFragmentSubject dialog_fragment_subject = new DialogFragmentSubject();
        dialog_fragment_subject.newInstance(towerId,context,fragmentAddUpdateExpense);
        dialog_fragment_subject.show(manager, "fragment_subject");
    }

    /**
     * Restores the form to its defaults: role and how-to "1", subject 0, image ids "0", an empty
     * recipient list and an enabled, fully opaque insert button.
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
        // Posted so the scroll runs after the cleared views are laid out.
        fragment_expense_scroll.post(new Runnable() {
            @Override
            public void run() {
                fragment_expense_scroll.scrollTo(0, 0);
            }
        });
        fragment_add_expense_edt_comment.setText("");
        fragment_add_expense_edt_price.setText("");
        fragment_add_expense_lin_sabet_edt_sahm.setText("");
        fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
        fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");

        fragment_add_expense_tv_choose_suite_title.setText(Global.context.getResources().getString(R.string.expense_tv_choos_suite));
        fragment_add_expense_tv_subject.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject));
        imageId1 = "0";
        imageId2 = "0";

        fragmrnt_add_expense_btn_insert.setEnabled(true);
        fragmrnt_add_expense_btn_insert.setAlpha(1f);

    }

    /**
     * Empties every cached list. Exceptions are only printed, so a failure leaves the remaining
     * lists as they were.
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
     * Shows the placeholder when modelSuites is empty and the grid otherwise.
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
     * subjectColor is stored without the leading '#', so "FF8800" becomes "#FF8800". An empty or
     * malformed value throws inside the try and leaves the old background in place.
     */
    public void changeTextTitleCard(String tv) {
        fragment_add_expense_tv_subject.setText("موضوع هزینه [" + tv + "] ");
        try {
            fragment_add_expense_lin_subject_line.setBackgroundColor(Color.parseColor("#" + subjectColor));

        } catch (Exception e) {

        }
    }

 private void setNewExpenseIncome(AddingRecordInterface addingRecordInterface_tmp) {
        ((ActExpensesTab) getActivity()).dialog_loading.show();

        // Subjects 1 and 2 always use per-suite amounts. isSuits is forced on, the how-to is reset
        // to "1" and the earlier recipient text is dropped.
        if (subjectId == 1 || subjectId == 2) {
            isSuits = true;
            hazine_how_to = String.valueOf(1);
            hazine_who = "";
        }

        // Runs when no recipients are set yet. For subjects 1 and 2, the line above has just
        // cleared hazine_who, so the recipient payload is always rebuilt from the current
        // selections.
        if (hazine_who.equals("") && !hazine_how_to.equals(5)) {
            if (subjectId == 1 || subjectId == 2) {
                // Maps suite id to parsed share. Rows with an empty id or empty price are skipped,
                // and a repeated id keeps only the last value. For example, shares 40 and 60 for
                // suites 12 and 13 give {"12":40,"13":60}.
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
                    // The total used for the checks below comes from calcPrice over this same
                    // object, so it always matches what is sent in hazine_who.
                    prices = calcPrice(jsonObject);
                }

            } else {
                // The master list is cleared first so repeated submits do not pile up ids. Empty
                // strings are dropped. Suites "12" and "15" give ["12","15"].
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

        // For subjects 1 and 2 the typed amount is ignored and the computed share total is sent
        // instead.
        if (subjectId == 1 || subjectId == 2) {
            price = String.valueOf(prices);
        }
        // Removes both the ASCII comma and the Arabic thousands separator before digit conversion,
        // so "12,500" and "12٬500" both become "12500".
        price = price.replace(",", "").replace("٬", "");
        price = EditText_DigitSeperator.ChangeArabicNumber(price);
        // Only subject 1 is range-checked: a total of exactly 100 shows one message and a total
        // below 100 shows another. Both branches dismiss the loading dialog themselves, because no
        // request is sent to do it. Subject 2 and every other subject go straight to the request.
        if (prices == 100 && Integer.valueOf(subjectId) == 1) {
            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        } else if (prices < 100 && Integer.valueOf(subjectId) == 1) {
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
        } else {
            // The fixed "1" and the user's mobile number are sent with every record.
            Call<RetroIncome> call = Global.retrofit.create(RetroBaseApi.class).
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
                                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                                Snackbar.make(rootview, incomes.getMessage(), Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            } else {
                                addingRecordInterface_tmp.onAddFinishedLister(incomes.getId());
                            }

                            // A status of 200 also refreshes the access token, after the caller
                            // has already been given the id.
                            if (incomes.getStatus() == 200) {
                                Global.getAccessToken(Global.getAuthorizeBase64Info());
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
                    ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                    Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    // Callers receive "" to signal that nothing was stored.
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
        // New ModelSuite objects are built, so edits made through the adapter never touch the
        // input list. Only the fields copied below are carried over. A type outside 1 to 4 returns
        // an empty list.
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

        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results arrive with request codes 0 and 1, and camera results with 1888 and
        // 1889. Each block checks its own code, so these values must stay distinct.
        if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            isfile1 = true;
            uri1 = data.getData();
            String path = uri1.getPath();
            fragment_add_expense_tv_image_title.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            dialog_fragment_add_transfer_image_title_1.setVisibility(View.VISIBLE);
            dialog_fragment_add_transfer_delete_image.setVisibility(View.VISIBLE);

            // On Lollipop and below the content URI is resolved to a file path through Utiles.
            // Later versions build the File straight from the URI path.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
                path = Utiles.getRealPathFromUri(getActivity(), uri1);
            file1 = new File(path);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                fragment_add_expense_lin_tv_file.setText(uri1.getPath());
            }
        }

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
        // The camera result carries no data. The image is found through uri1, which must be set
        // from showCamera's return value before the camera is launched. If uri1 is null, only a
        // toast is shown.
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

                // When no bitmap can be read, file1 and isCamera1 are already set, so only the
                // label and the toast differ.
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

    private void showGallery(int ImageRequest) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), ImageRequest);
        // isfile is set as soon as the picker opens, even if the user then cancels.
        isfile = true;
    }

    /*---------------- show Camera and get File ----------------*/

    private Uri showCamera(int cameraRequest, Uri uri_tmp) {
        // The photo is written to the cache-directory file. The uri_tmp argument is ignored and
        // replaced, so the caller must store the returned Uri in uri1 or uri2.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File f = Utiles.getCacheDirectory(Global.context);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        uri_tmp = Uri.fromFile(f);
        startActivityForResult(intent, cameraRequest);
        isfile = true;
        return uri_tmp;
    }

}
