/*
 * Runs the add-or-edit expense form for the tower whose id the hosting ActExpensesTab holds. The
 * user picks a subject, a split method ("howto"), a role, a set of suites, and either a price or
 * per-suite shares, and can attach up to two images. onCreateView inflates the layout and calls
 * bindViews. onResume then wires every click listener, resets radios and suite filters, fetches
 * tower subjects and, in edit mode, refills the form from the activity's eventItem. requestData is
 * the single entry point for network work: it fetches subjects or suites, or builds the suite JSON
 * and amount and posts a create or edit call. All state lives in public fields shared with
 * numbered listener and callback objects that receive this fragment, so bindViews must run before
 * any method that touches views, and the image flags set in onActivityResult decide how
 * uploadAttachment resolves a file.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import apartment.ui.ChargeAdapter;
import app.callback.CallbackHandler;
import app.dialog.NoNetDialog;
import model.ExpenseEntry;
import model.ExpenseItem;
import model.SuitItem;
import retrofit2.Call;
import app.persian.FileUtils;
import app.persian.PersianEditText;
import app.persian.ThousandsTextWatcher;
import upload.UploadRequest;
import upload.FileRequestBody;
import okhttp3.MultipartBody;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import callbacks.TaggedCallback;
import com.cyviza.apartment.helper.HelperView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the whole form state in public fields so that the listener, adapter and callback objects,
 * which are all handed this fragment, can read and change it directly without accessors.
 */
public class AddExpenseFragment extends Fragment {

    /**
     * The inflated layout. Every findViewById in bindViews goes through it, and showWarning and
     * the validation snackbars anchor to it, so it must be set before bindViews runs.
     */
    public View rootView;
    /**
     * Copied from the activity's editMode in onResume. When true, the form is refilled from the
     * activity's eventItem and the insert button is relabelled as an update.
     */
    public boolean isEdit = false;
    public Button insertButton;
    public Button closeButton;
    public EditText sahmInput;
    public ScrollView scrollView;
    public EditText priceInput;
    public EditText commentInput;
    public RelativeLayout sahmSection;
    public RelativeLayout suiteSelectLayout;
    public RelativeLayout chooseSuiteSection;
    public LinearLayout sahmLayout;
    public TextView towerNameText;
    /**
     * Image-source flags set in onActivityResult. cameraImage1Taken is set by a REQUEST_CAPTURE
     * result, galleryImage1Taken by request code 0, pickedFile2 by REQUEST_PICK_FILE (1) and
     * galleryImage2Taken by REQUEST_PICK_FILE_2 (1889). uploadAttachment reads all four to choose
     * which slot shows a spinner and how the file path is resolved.
     */
    public boolean cameraImage1Taken;
    public boolean galleryImage2Taken;
    public boolean galleryImage1Taken;
    public boolean pickedFile2;
    public Button addImageButton;
    /**
     * Expense kind. With 1 the user enters shares in sahmInput; with 2 the price, shares and howto
     * sections are hidden and the suite list opens; any other value shows the price field and the
     * howto section. For kinds 1 and 2 the amount sent is the sum of the per-suite amounts rather
     * than the typed price.
     */
    public int expenseKind = 0;
    public int imageCount;
    public int itemCount;
    public int subjectIndex;
    public int currentStep = 1;
    public int loadedCount;
    public String imageUrl;
    public ProgressBar progressBar1;
    public ProgressBar progressBar2;
    public TextView fileNameText2;
    public RecyclerView whoRecycler;
    public TextView imageTitleText1;
    public TextView imageTitleText2;
    public TextView sabetText;
    public LinearLayout roleSakenLayout;
    public LinearLayout howtoMetrajLayout;
    public LinearLayout howtoCustomLayout;
    public LinearLayout roleContainer;

    /**
     * File slots for the two attachments, paired with imageUri1 and imageUri2. uploadAttachment
     * lays out a slot only when both the file and its URI are non-null.
     */
    public File selectedImageFile1;
    public File selectedImageFile2;
    public TextView suiteTitleText;
    public TextView howtoText;
    public TextView subjectText;
    public TextView roleText;
    public TextView fileNameText1;
    public TextView progressText1;
    public TextView progressText2;
    public ImageView fileIcon1;
    public ImageView fileIcon2;
    public RelativeLayout roleSection;
    public ImageView deleteFileButton1;
    public ImageView deleteFileButton2;
    public ImageView howtoEqualRadio;
    public ImageView howtoMetrajRadio;
    public ImageView howtoPersonRadio;
    public ImageView fileIconCenter;
    public ImageView howtoParkingRadio;
    public ImageView howtoCustomRadio;
    public ImageView suiteSectionArrow;
    public ImageView howtoArrow;
    public ImageView roleArrow;
    public ImageView roleMalekRadio;
    public ImageView roleSakenRadio;
    public RelativeLayout subjectSection;
    public LinearLayout fileLayout1;
    public LinearLayout fileLayout2;
    public LinearLayout subjectLine;
    public LinearLayout howtoEqualLayout;
    public LinearLayout suiteEmptyLayout;
    public TextView suiteAllText;
    public TextView suiteEmptyText;
    public TextView suiteFullText;
    public TextView suiteParticularText;
    public LinearLayout suiteAllLayout;
    public LinearLayout suiteFullLayout;
    public LinearLayout suiteParticularLayout;
    public LinearLayout howtoPersonLayout;
    public LinearLayout howtoParkingLayout;
    public LinearLayout roleMalekLayout;
    /**
     * Suite filter used by filterItems and handed to each new ChargeAdapter as its subtotal. Modes
     * 1 and 4 keep every suite, 2 keeps status "1" and 3 keeps status "0". It starts at 4,
     * onResume sets it to 1, and edit mode maps the saved markers "[-1]", "[0]", "[-2]" and
     * anything else to 1, 2, 3 and 4.
     */
    public int suiteMode = 4;
    public RelativeLayout noDataLayout;
    public LinearLayout howtoContainer;
    public RelativeLayout howtoSection;
    public TextInputLayout priceInputLayout;
    /**
     * Slot 1 is filled from a request-code-0 pick or, before the camera starts, from
     * createCaptureUri; slot 2 from a REQUEST_PICK_FILE pick. The REQUEST_PICK_FILE_2 result
     * branch reads imageUri2 as already set, so it must be assigned before that activity is
     * started.
     */
    public Uri imageUri1;
    public Uri imageUri2;

    public ImageView sahmArrow;
    public ProgressBar uploadProgress1;
    public ProgressBar uploadProgress2;
    public ImageView deleteIncomeImage1;
    public ImageView incomeDeleteButton2;
    public LinearLayout imageTitleLayout1;
    public LinearLayout imageTitleLayout2;
    public ImageView deleteTransferImage;
    public ImageView deleteTransferImage2;

    /**
     * Set true by requestData for kinds 1 and 2. Only while it is true is the per-suite JSON
     * object stored and totalPercent recomputed from it; resetForm sets it back to false.
     */
    public boolean autoTotal;
    public ArrayList selectedSuites;
    public String towerId;
    public String amount;
    public String description;
    /**
     * Suite selection sent to the server: a JSON array of suite ids, a JSON object mapping suite
     * id to amount for kinds 1 and 2, or a marker array such as "[-1]" that onResume sets for
     * other kinds. requestData rebuilds it only when it is empty.
     */
    public String suiteIdsJson;
    public int subjectColor;
    public String subjectId;
    public String subjectCode;
    public String paymentType = "0";
    public String statusCode = "0";
    // Status of the last save reply (TaggedCallback kind 7)
    public int savedStatus;
    /**
     * Subject colour as hex digits without the leading "#"; setSubjectText adds the "#" before
     * parsing.
     */
    public String colorHex = "";
    public String howtoType;
    public String expenseType;
    public String expenseSubjectId;
    /**
     * Shares typed for kind 1, read when the suite list is opened, with both "," and the Arabic
     * thousands separator "٬" removed before parsing.
     */
    public int sahmValue = 0;
    /**
     * Sum of the per-suite amounts computed by sumValues. For kinds 1 and 2 it becomes the amount
     * sent. The edit path rejects 0 and anything under 100 for both kinds, and the create path
     * does so for kind 1 only; for example, shares of 60 and 30 give 90 and the save stops with a
     * warning.
     */
    public int totalPercent = 0;
    /**
     * ExpenseEntry objects holding a suiteId and an amount, read by the kind 1 and 2 branch of
     * requestData. setSuiteAdapter clears this list each time it builds a new adapter, so picks
     * made against an earlier list are dropped.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * ExpenseEntry objects whose amounts edit mode overwrites from the saved suite JSON before the
     * suite adapter is rebuilt.
     */
    public final ArrayList suiteEntries = new ArrayList<>();
    /**
     * Suite ids as strings for kinds other than 1 and 2. Blank entries are skipped when the JSON
     * array is built.
     */
    public final ArrayList selectedRawIds = new ArrayList<>();
    /**
     * Rebuilt from selectedRawIds on every save and then turned into the JSON array, so anything
     * added to it elsewhere is lost at the next save.
     */
    public final ArrayList filteredIds = new ArrayList<>();
    // The same lists under the names the suite grid (ChargeAdapter, InputWatcher, OptionClickListener)
    // uses: saved per-suite amounts, picked suites with amounts (kinds 1, 2), picked suite ids.
    public final ArrayList suiteItems = suiteEntries;
    public final ArrayList selectedExpenseItems = selectedItems;
    public final ArrayList selectedSuideItems = selectedRawIds;
    /**
     * Replaced with a new ChargeAdapter on each setSuiteAdapter call and attached to whoRecycler.
     */
    public ChargeAdapter suiteAdapter;
    /**
     * While true, E leaves the form untouched. It is set in uploadAttachment and cleared in bindViews.
     */
    public boolean isUploading = false;
    /**
     * The last attachment upload call, stored on the fragment when uploadAttachment enqueues it.
     */
    public Call pendingRequest;
    /**
     * Thousands-separator watchers created in onResume and removed in onPause. Keeping that pair
     * balanced stops a new watcher from stacking on the field at every resume.
     */
    private ThousandsTextWatcher priceWatcher;
    private ThousandsTextWatcher sahmWatcher;
    /**
     * Blank finals assigned in the constructor: 1, 1888 and 1889. onActivityResult also handles
     * the literal request code 0, which pickImage(0) uses for slot 1.
     */
    public final int REQUEST_PICK_FILE;
    public final int REQUEST_CAPTURE;
    public final int REQUEST_PICK_FILE_2;
    /**
     * When true at resume and no upload is running, the form is reset and the selection lists
     * cleared once, then the flag is cleared so later resumes keep the user's input.
     */
    public boolean needsRefresh;

    /**
     * Selection lists that clearLists empties. suiteList is the unfiltered source for filterItems
     * and updateEmptyState; howtoItems and suiteList are not touched by clearLists.
     */
    public final ArrayList pendingItems;
    public final ArrayList pendingIds;
    public final ArrayList pendingNames;
    public ArrayList howtoItems;
    public final ArrayList suiteList;
    public ArrayList roleList;
    public final ArrayList extraList;

    /**
     * The request-code fields are blank finals, so they can only be assigned here. Every image
     * flag starts false and both image URIs start null.
     */
    public AddExpenseFragment() {
        REQUEST_PICK_FILE = 1;
        REQUEST_CAPTURE = 1888;
        REQUEST_PICK_FILE_2 = 1889;
        cameraImage1Taken = false;
        galleryImage2Taken = false;
        galleryImage1Taken = false;
        pickedFile2 = false;
        autoTotal = false;
        imageUri1 = null;
        imageUri2 = null;
        pendingItems = new ArrayList<>();
        pendingIds = new ArrayList<>();
        pendingNames = new ArrayList<>();
        howtoItems = new ArrayList<>();
        suiteList = new ArrayList<>();
        roleList = new ArrayList<>();
        extraList = new ArrayList<>();
        needsRefresh = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Integer count = 1;
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick for slot 1, started by pickImage(0) after the storage permission result.
        // Both the Intent and its data URI must be non-null.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            galleryImage1Taken = true;
            imageUri1 = data.getData();
            String imagePath = imageUri1.getPath();
            imageTitleText1.setText(String.format(getString(R.string.Str_Attach_Pic_Count), count));
            imageTitleLayout1.setVisibility(View.VISIBLE);
            deleteTransferImage.setVisibility(View.VISIBLE);
            // The File is built from the URI's own path. uploadAttachment resolves the real filesystem
            // path for content picks later.
            selectedImageFile1 = new File(imagePath);
        }
        // Gallery pick for slot 2 with REQUEST_PICK_FILE (1). It fills imageUri2,
        // selectedImageFile2 and the second title row the same way slot 1 is filled above.
        if (requestCode == this.REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            pickedFile2 = true;
            imageUri2 = data.getData();
            String imagePath = imageUri2.getPath();
            imageTitleText2.setText(String.format(getString(R.string.Str_Attach_Pic_Count), count));
            imageTitleLayout2.setVisibility(View.VISIBLE);
            deleteTransferImage2.setVisibility(View.VISIBLE);
            selectedImageFile2 = new File(imagePath);
        }
        // The camera writes to the file passed as EXTRA_OUTPUT and returns no URI, so this branch
        // depends on imageUri1 having been stored from createCaptureUri. If imageUri1 is null,
        // only an error toast is shown.
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK) {
            cameraImage1Taken = true;
            if (imageUri1 != null) {
                String imagePath = this.imageUri1.getPath();
                selectedImageFile1 = new File(imagePath);
                imageTitleText1.setText(String.format(getString(R.string.Str_Attach_Pic_Count), count));
                imageTitleLayout1.setVisibility(View.VISIBLE);
                deleteTransferImage.setVisibility(View.VISIBLE);
                // The decoded bitmap only proves the file can be read; on success just the file
                // path is shown, and a null result gives the error toast.
                Bitmap bitmap = decodeScaledBitmap(imagePath);
                if (bitmap != null) {
                    fileNameText1.setText(imageUri1.getPath());
                } else {
                    Toast.makeText(getActivity(),
                            "Error while capturing Image",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image",
                        Toast.LENGTH_LONG).show();
            }
        }
        // For REQUEST_PICK_FILE_2 the Intent is also ignored and imageUri2 must already hold the
        // target. The flag is set before the null check, so it stays true even when the toast
        // reports a failure.
        if (requestCode == REQUEST_PICK_FILE_2 && resultCode == Activity.RESULT_OK) {
            galleryImage2Taken = true;

            if (imageUri2 != null) {
                String imagePath = this.imageUri2.getPath();
                selectedImageFile2 = new File(imagePath);
                imageTitleText2.setText(String.format(getString(R.string.Str_Attach_Pic_Count), count));
                imageTitleLayout2.setVisibility(View.VISIBLE);
                deleteTransferImage2.setVisibility(View.VISIBLE);
                Bitmap bitmap = decodeScaledBitmap(imagePath);
                if (bitmap != null) {
                    fileNameText2.setText(imageUri2.getPath());
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image",
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_expense, container, false);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        bindViews();
        // load global values
        String currancy = Global.preferences.getString("ShPCurrency",
                getContext().getString(R.string.CToman));
        priceInputLayout.setHint(String.format(getString(R.string.dialog_settlement_price_expense), currancy));
        sabetText.setText(String.format(getString(R.string.dialog_settlement_price_expense), currancy));

        return rootView;
    }

    /**
     * Shows the activity's loading dialog and asks the API's deleteExpenseIncomeImage endpoint to
     * remove the image with imageId for the activity's user mobile. The reply goes to a
     * TaggedCallback carrying this fragment, the shouldReload flag and the kind 7.
     */
    public static void loadTowerData(AddExpenseFragment fragment, String imageId, boolean shouldReload) {
        ((ActExpensesTab) fragment.getActivity()).loadingDialog.show();
        String mobile = ((ActExpensesTab) fragment.getActivity()).userMobile;
        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        api.deleteExpenseIncomeImage(imageId, mobile).enqueue(
                new TaggedCallback(fragment, shouldReload, 7));
    }

    /**
     * isLoading is checked first and overrides isSuccess; isFirst selects slot 1 or slot 2. For
     * example (false, false, true) hides progressBar2 and shows fileIcon2 with the checked radio,
     * while (true, true, x) hides icon and title 1 and shows progressBar1 whatever x is. Each
     * combination returns after setting its own slot, so the other slot is never touched.
     */
    public final void setImageLoadingState(boolean isLoading, boolean isFirst,
                                           boolean isSuccess) {
        // Handle loading state
        if (isLoading && isFirst) {
            fileIcon1.setVisibility(View.GONE);
            imageTitleText1.setVisibility(View.GONE);
            progressBar1.setVisibility(View.VISIBLE);
            return;
        }
        if (isLoading && !isFirst) {
            fileIcon2.setVisibility(View.GONE);
            imageTitleText2.setVisibility(View.GONE);
            progressBar2.setVisibility(View.VISIBLE);
            return;
        }

        // Handle first image state
        if (!isLoading && isFirst && isSuccess) {
            fileIcon1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
            fileIcon1.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
            return;
        }
        if (!isLoading && isFirst && !isSuccess) {
            fileIcon1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
            fileIcon1.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
            return;
        }

        // Handle second image state
        if (!isLoading && !isFirst && isSuccess) {
            fileIcon2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
            fileIcon2.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
            return;
        }
        if (!isLoading && !isFirst && !isSuccess) {
            fileIcon2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
            fileIcon2.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
        }
    }

    /**
     * Locks the form and sends one attachment. It shows the file rows, disables the insert button,
     * hides the delete and add buttons, marks slots as loading, resolves and compresses the file,
     * wraps it as a multipart "file[]" part and enqueues createExpenseIncomeImageWithId for
     * expenseId. The reply goes to CallbackHandler kind 13 with the given uploadResponse.
     * selectedImageFile is the fallback used when no better path is found, so it must not be null.
     */
    public static void uploadAttachment(AddExpenseFragment fragment, File selectedImageFile, Uri imageUri,
                                   String expenseId, UploadRequest uploadResponse) {
        // A slot's row is shown only when both its file and its URI are set. Either slot hides the
        // shared centre icon.
        if (fragment.selectedImageFile1 != null && fragment.imageUri1 != null) {
            fragment.deleteFileButton1.setVisibility(View.GONE);
            fragment.fileIcon1.setVisibility(View.GONE);
            fragment.fileIconCenter.setVisibility(View.GONE);
            fragment.fileLayout1.setVisibility(View.VISIBLE);
        }

        if (fragment.selectedImageFile2 != null && fragment.imageUri2 != null) {
            fragment.deleteFileButton2.setVisibility(View.GONE);
            fragment.fileIcon2.setVisibility(View.GONE);
            fragment.fileIconCenter.setVisibility(View.GONE);
            fragment.fileLayout2.setVisibility(View.VISIBLE);
        }

        // Both progress bars run on a 0 to 100 scale. The insert button is disabled and dimmed to
        // half alpha until resetForm re-enables it.
        fragment.uploadProgress1.setMax(100);
        fragment.uploadProgress2.setMax(100);
        fragment.insertButton.setEnabled(false);
        fragment.insertButton.setAlpha(0.5f);
        fragment.deleteTransferImage.setVisibility(View.GONE);
        fragment.deleteTransferImage2.setVisibility(View.GONE);
        fragment.addImageButton.setVisibility(View.GONE);
        // These replace the listeners with codes 23 and 24 that bindViews gave the same two delete
        // buttons, so while an upload runs they act with codes 19 and 20.
        fragment.deleteIncomeImage1.setOnClickListener(new ExpenseOptionClickListener(
                fragment, 19
        ));
        fragment.incomeDeleteButton2.setOnClickListener(new ExpenseOptionClickListener(
                fragment, 20
        ));

        // Slot 1 gets its spinner only when a slot 1 image exists and neither slot 2 flag is set.
        // Slot 2 gets its spinner whenever either slot 2 flag is set, so with both slots filled
        // only slot 2 shows as loading.
        if (fragment.galleryImage1Taken || fragment.cameraImage1Taken) {
            if (!fragment.pickedFile2) {
                if (!fragment.galleryImage2Taken) {
                    fragment.setImageLoadingState(true, true, false);
                    fragment.deleteIncomeImage1.setVisibility(View.VISIBLE);
                }
            }
        }
        if (fragment.pickedFile2 || fragment.galleryImage2Taken) {
            fragment.setImageLoadingState(true, false, false);
            fragment.incomeDeleteButton2.setVisibility(View.VISIBLE);
        }

        // Choosing the real path: pickedFile2 is tested first, then galleryImage1Taken, and both
        // resolve the content URI through FileUtils.getPath. Camera and REQUEST_PICK_FILE_2 images
        // already use file URIs, so their own path is taken. A null or empty result keeps the
        // passed-in file.
        if (imageUri != null) {
            String realPath = "";
            if (fragment.pickedFile2)
                realPath = FileUtils.getPath(
                        fragment.getActivity(), imageUri);
            else if (fragment.galleryImage1Taken)
                realPath = FileUtils.getPath(
                        fragment.getActivity(), imageUri);
            else if (fragment.cameraImage1Taken || fragment.galleryImage2Taken)
                realPath = imageUri.getPath();
            if (realPath != null && !realPath.isEmpty()) {
                selectedImageFile = new File(realPath);
            }
        }

        // Files larger than 1024 bytes are compressed and saved under their original name; for
        // example an 800-byte file is sent as it is. If compression or saving throws, the
        // uncompressed file is kept and the upload goes on.
        if (selectedImageFile.length() > 1024) {
            try {
                File compressedImageFile = FileUtils.compress(selectedImageFile);
                File reFile = FileUtils.saveToFile(compressedImageFile, selectedImageFile.getName());
                AppUtils.log("new File :" + reFile.getPath());
                AppUtils.log("oldFile size:" + selectedImageFile.length());
                AppUtils.log("newFile size:" + reFile.length());
                selectedImageFile = reFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a URI the request still carries a "file[]" field with an empty value. With one,
        // the file name is URL-encoded as UTF-8 and the body is a FileRequestBody built with the
        // number 2 and an ExpenseSyncCallback on this fragment.
        MultipartBody.Part imageAdd = MultipartBody.Part.createFormData("file[]", "");
        if (imageUri != null) {
            FileRequestBody body = new FileRequestBody(
                    selectedImageFile, 2, new ExpenseSyncCallback(fragment));
            try {
                imageAdd = MultipartBody.Part.createFormData("file[]", 
                        URLEncoder.encode(selectedImageFile.getName(), "utf-8"),
                        body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        // isUploading is raised before the call is enqueued, so an onResume that happens while the
        // upload is in flight skips the form reset and listener wiring.
        fragment.isUploading = true;
        fragment.pendingRequest = api.createExpenseIncomeImageWithId(imageAdd, false, expenseId, "1");
        fragment.pendingRequest.enqueue(new CallbackHandler(fragment, 13, uploadResponse));
    }

    /**
     * Shows a long snackbar whose action label has no click handler, then moves focus to the given
     * field if there is one, so callers can pass null for a message not tied to an input.
     */
    public static void showWarning(AddExpenseFragment fragment, String message, EditText input) {
        HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
        if (input != null) {
            input.requestFocus();
        }
    }

    /**
     * Reuses the logout dialog layout: its first button is relabelled for the gallery, its second
     * for the camera, and its title for the comment text. Each button gets an
     * ImageSourceClickListener with the dialog, the image number and choice 0 for the first button
     * or 1 for the second. The dialog has no title bar and can be dismissed by tapping outside it.
     */
    public static void showImageSourceDialog(AddExpenseFragment fragment, String imageNumber) {
        imageNumber.equals("0");
        Dialog dialog = new Dialog(
                fragment.getActivity());
        // hide the default title of the dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_logout);

        Window window = dialog.getWindow();
        // The window is sized to its content and given the DialogTheme animation style before it
        // is shown.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // open the dialog with an animation
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogTheme;

        Button logoutButton = (Button) dialog
                .findViewById(R.id.dialog_btn_logout);
        Button cancelButton = (Button) dialog
                .findViewById(R.id.dialog_logout_btn_cancel);
        TextView tvTitle = (TextView) dialog
                .findViewById(R.id.dialog_logout_tv_title);
        logoutButton.setText(fragment.getActivity().getResources()
                .getString(R.string.expense_btn_galary));
        cancelButton.setText(fragment.getActivity().getResources()
                .getString(R.string.expense_btn_camera));
        tvTitle.setText(fragment.getActivity().getResources()
                .getString(R.string.expense_dialog_tv_comment));
        logoutButton.setOnClickListener(new ImageSourceClickListener(
                fragment, dialog, imageNumber, 0
        ));
        cancelButton.setOnClickListener(new ImageSourceClickListener(
                fragment, dialog, imageNumber, 1
        ));
        dialog.show();
    }

    /**
     * Drives the collapsible sections. Every case collapses the suite list and resets its arrow
     * and background, except that "who" toggles it. "sahm", "role" and "howto" toggle their own
     * container, and "subject" collapses the shares section and resets the suite title. An open
     * header uses the colorSuitListgray resource and a closed one colorSuitListGray; the arrows
     * rotate to 90 when open and -90 when closed. Unknown names do nothing.
     */
    public final void toggleSection(String section) {
        switch (section) {
            case "sahm":
                if (sahmLayout.getVisibility() == View.GONE) {
                    sahmLayout.setVisibility(View.VISIBLE);
                    sahmSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListgray));
                    sahmArrow.setRotation(90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    suiteSectionArrow.setRotation(-90f);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));

                } else {
                    sahmLayout.setVisibility(View.GONE);
                    sahmSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                    sahmArrow.setRotation(-90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                    suiteSectionArrow.setRotation(-90f);
                }
                break;
            case "subject":
                sahmLayout.setVisibility(View.GONE);
                sahmArrow.setRotation(-90f);
                sahmSection.setBackgroundColor(getActivity().getResources()
                        .getColor(R.color.colorSuitListGray));
                suiteSelectLayout.setVisibility(View.GONE);
                suiteSectionArrow.setRotation(-90f);
                chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                        .getColor(R.color.colorSuitListGray));
                suiteTitleText
                        .setText(getContext().getString(R.string.expense_tv_choos_suite));
                break;
            case "who":
                // Opening the suite list starts a suite fetch first. For kind 1 with an empty
                // shares field, a snackbar asks for shares and no fetch is made, but the list is
                // still opened below.
                if (suiteSelectLayout.getVisibility() == View.GONE) {
                    if (expenseKind == 1) {
                        if (sahmInput.getText().toString().equals("")) {
                            Snackbar bar = Snackbar.make(rootView,
                                getContext().getString(R.string.add_subject_error_nodata_edt_sahm),
                                Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                        else {
                            // Removes both thousands separators before parsing, so "1,250" or
                            // "1٬250" becomes 1250.
                            sahmValue = AppUtils.toInt(sahmInput.getText().toString()
                                .replace(",", "")
                                .replace("٬", ""));
                            requestData("getSuite");
                        }
                    }
                    else {
                        requestData("getSuite");
                    }
                    suiteSelectLayout.setVisibility(View.VISIBLE);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListgray));
                    suiteSectionArrow.setRotation(90f);
                } else {
                    suiteSelectLayout.setVisibility(View.GONE);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                    suiteSectionArrow.setRotation(-90f);
                }
                break;
            case "role":
                if (roleContainer.getVisibility() == View.GONE) {
                    roleContainer.setVisibility(View.VISIBLE);
                    roleSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListgray));
                    roleArrow.setRotation(90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    suiteSectionArrow.setRotation(-90f);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                } else {
                    roleContainer.setVisibility(View.GONE);
                    roleSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                    roleArrow.setRotation(-90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    suiteSectionArrow.setRotation(-90f);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                }
                break;
            case "howto":
                if (howtoContainer.getVisibility() == View.GONE) {
                    howtoContainer.setVisibility(View.VISIBLE);
                    howtoSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListgray));
                    howtoArrow.setRotation(90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    suiteSectionArrow.setRotation(-90f);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                } else {
                    howtoContainer.setVisibility(View.GONE);
                    howtoSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                    howtoArrow.setRotation(-90f);
                    suiteSelectLayout.setVisibility(View.GONE);
                    suiteSectionArrow.setRotation(-90f);
                    chooseSuiteSection.setBackgroundColor(getActivity().getResources()
                            .getColor(R.color.colorSuitListGray));
                }
                break;
        }
    }

    /**
     * Shows the no-data view or the suite grid depending only on whether suiteList is empty; the
     * filtered list built by filterItems is not checked here.
     */
    public final void updateEmptyState() {
        if (suiteList.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
            whoRecycler.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            whoRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches by action name: "getTowerSubject", "getSuite", "editExpenseIncome" and
     * "setNewExpenseIncome". Any other name sets up the local aliases and returns without doing
     * anything. Offline, a NoNetDialog with listener code 18 is shown and nothing is sent.
     */
    public final void requestData(String actionType) {
        if (!AppUtils.isOnline()) {
            new NoNetDialog(((ActExpensesTab) getActivity())
                    .appContext, new ExpenseOptionClickListener(
                    this, 18
            )).show();
            return;
        }
        if (actionType.equals("getTowerSubject")) {
            ((ActExpensesTab) getActivity()).loadingDialog.show();
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            // The subject list reply goes to an ExpenseSyncCallback on this fragment; the loading
            // dialog is left for the callback side to close.
            api.getTowerSubject(towerId).enqueue(new ExpenseSyncCallback(this));
            return;
        }
        if (actionType.equals("getSuite")) {
            loadSuiteList();
            return;
        }
        // These locals are aliases of the field lists, not copies, so clearing parsedIds below
        // empties filteredIds itself.
        ArrayList tempInfoList = selectedItems;
        ArrayList parsedIds = filteredIds;
        ArrayList parsedNames = selectedRawIds;
        // The edit path works on local copies of the scalar fields so it does not change amount,
        // expenseType or suiteIdsJson; only autoTotal and totalPercent are written back.
        if (actionType.equals("editExpenseIncome")) {
            String localTowerId = towerId;
            String localExpenseKind = String.valueOf(expenseKind);
            String localAmount = amount;
            String localHowToType = howtoType;
            String localExpenseType = expenseType;
            String localSuiteIdsJson = suiteIdsJson;
            String localComment = description;
            ExpenseUploadCallback callback = new ExpenseUploadCallback(this, 0);
            ((ActExpensesTab) getActivity()).loadingDialog.show();
            // For kinds 1 and 2 the type is forced to "1" and the suite JSON emptied, so that it
            // is always rebuilt from the per-suite amounts below.
            if (Integer.valueOf(localExpenseKind) == 1
                    || Integer.valueOf(localExpenseKind) == 2) {
                autoTotal = true;
                localExpenseType = String.valueOf(1);
                localSuiteIdsJson = "";
            }
            // The JSON is rebuilt only when it is empty and the type is not "5". A marker set by
            // onResume, such as "[-1]", is therefore sent unchanged for the other kinds.
            if (localSuiteIdsJson.equals("") && !localExpenseType.equals("5")) {
                if (Integer.valueOf(localExpenseKind) != 1
                        && Integer.valueOf(localExpenseKind) != 2) {
                    // Array branch for kinds other than 1 and 2: ids ["12", "", "15"] become the
                    // JSON text ["12","15"], since blank ids are skipped.
                    parsedIds.clear();
                    for (int i = 0; i < parsedNames.size(); i++) {
                        if (!((String) parsedNames.get(i)).equals(""))
                            parsedIds.add((String) parsedNames.get(i));
                    }
                    JSONArray jsonArray = new JSONArray(parsedIds);
                    localSuiteIdsJson = jsonArray.toString();
                } else {
                    // Object branch for kinds 1 and 2: entries need both a suite id and an amount
                    // that are not blank, and a repeated suite id keeps its last amount because
                    // the map overwrites it. Entries 12 with "60" and 15 with "40" give
                    // {"12":60,"15":40} and a totalPercent of 100.
                    HashMap<String, Integer> suitIdsList = new HashMap<>();
                    suitIdsList.clear();
                    for (int i = 0; i < tempInfoList.size(); i++) {
                        ExpenseEntry entry = (ExpenseEntry) tempInfoList.get(i);
                        if (!entry.suiteId.equals("") && !entry.amount.equals("")) {
                            suitIdsList.put(entry.suiteId, AppUtils.toInt(entry.amount));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(suitIdsList);
                    AppUtils.log(jsonObject + "2");
                    if (autoTotal) {
                        localSuiteIdsJson = jsonObject.toString();
                        totalPercent = sumValues(jsonObject);
                    }
                }
            }
            // Kinds 1 and 2 send the summed total instead of the typed amount. Both separators are
            // then removed and the digits converted to Western ones, so "۱٬۲۰۰" becomes "1200".
            String localAmount2;
            if (Integer.valueOf(localExpenseKind) != 1
                    && Integer.valueOf(localExpenseKind) != 2) {
                localAmount2 = localAmount;
            } else {
                localAmount2 = String.valueOf(totalPercent);
            }
            localAmount2 = localAmount2.replace(",", "");
            localAmount2 = localAmount2.replace("٬", "");
            localAmount2 = PersianEditText.toEnglishDigits(localAmount2);

            // Both checks dismiss the loading dialog and return before any request: a total of 0
            // gets the shares-missing message, and a total between 1 and 99 gets the price
            // warning. Other kinds skip both checks whatever totalPercent holds.
            if (totalPercent == 0 && Integer.valueOf(localExpenseKind) == 1
                    || totalPercent == 0 && Integer.valueOf(localExpenseKind) == 2) {
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                String messageText = getActivity().getResources()
                        .getString(R.string.add_subject_error_nodata_edt_sahm);

                Snackbar bar = Snackbar.make(rootView,
                    messageText, Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                return;
            }
            if (totalPercent < 100 && Integer.valueOf(localExpenseKind) == 1
                    || totalPercent < 100 && Integer.valueOf(localExpenseKind) == 2) {
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                String messageText = getActivity().getResources()
                        .getString(R.string.expense_insert_warning_price);

                Snackbar bar = Snackbar.make(rootView,
                    messageText, Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                return;
            }
            String userMobile = ((ActExpensesTab) getActivity()).userMobile;
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            // The arguments go in the order the edit endpoint declares them: subject id, tower,
            // kind, amount, howto, type, suite JSON, the constant "1", comment, then the user's
            // mobile. The reply reaches CallbackHandler kind 11 wrapping an ExpenseUploadCallback
            // with mode 0.
            api.editExpenseIncomeV41(expenseSubjectId, localTowerId,
                localExpenseKind, localAmount2,
                localHowToType, localExpenseType,
                localSuiteIdsJson, "1",
                localComment, userMobile
            ).enqueue(new CallbackHandler(this, 11, callback));
            return;
        }
        // Unlike the edit path, create writes expenseType, suiteIdsJson and amount back into the
        // fields. Those values stay until resetForm or onResume overwrite them, so a non-empty
        // suiteIdsJson left from one save skips the rebuild on the next.
        if (actionType.equals("setNewExpenseIncome")) {
            ExpenseUploadCallback callback = new ExpenseUploadCallback(this, 1);
            ((ActExpensesTab) getActivity()).loadingDialog.show();
            if (expenseKind == 1 || expenseKind == 2) {
                autoTotal = true;
                expenseType = String.valueOf(1);
                suiteIdsJson = "";
            }
            if (suiteIdsJson.equals("") && !expenseType.equals("5")) {
                if (expenseKind != 1 && expenseKind != 2) {
                    parsedIds.clear();
                    for (int i = 0; i < parsedNames.size(); i++) {
                        if (!((String) parsedNames.get(i)).equals(""))
                            parsedIds.add((String) parsedNames.get(i));
                    }
                    JSONArray jsonArray = new JSONArray(parsedIds);
                    suiteIdsJson = jsonArray.toString();
                } else {
                    HashMap<String, Integer> suitIdsList = new HashMap<>();
                    suitIdsList.clear();
                    for (int i = 0; i < tempInfoList.size(); i++) {
                        ExpenseEntry entry = (ExpenseEntry) tempInfoList.get(i);
                        if (!entry.suiteId.equals("") && !entry.amount.equals("")) {
                            suitIdsList.put(entry.suiteId, AppUtils.toInt(entry.amount));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(suitIdsList);
                    AppUtils.log(jsonObject + "2");
                    if (autoTotal) {
                        suiteIdsJson = jsonObject.toString();
                        totalPercent = sumValues(jsonObject);
                    }
                }
            }
            if (expenseKind == 1 || expenseKind == 2) {
                amount = String.valueOf(totalPercent);
            }
            amount = amount.replace(",", "");
            amount = amount.replace("٬", "");
            amount = PersianEditText.toEnglishDigits(amount);

            // Validation here applies to kind 1 only; a kind 2 request is sent with whatever total
            // was summed. Both warnings dismiss the loading dialog, and the create call is made
            // only in the final branch.
            if (totalPercent == 0 && expenseKind == 1) {
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                String messageText = getActivity().getResources()
                    .getString(R.string.add_subject_error_nodata_edt_sahm);

                Snackbar bar = Snackbar.make(rootView,
                    messageText, Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
            } else if (totalPercent < 100 && expenseKind == 1) {
                String messageText = getActivity().getResources()
                        .getString(R.string.msg_hazine_how_not_valid);

                Snackbar bar = Snackbar.make(rootView,
                    messageText, Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                ((ActExpensesTab) getActivity())
                    .loadingDialog.dismiss();

            } else {
                String userMobile = ((ActExpensesTab) getActivity()).userMobile;
                ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
                // The argument order differs from the edit call: howto comes after the constant
                // "1" and the description. The reply reaches CallbackHandler kind 12 wrapping an
                // ExpenseUploadCallback with mode 1.
                api.createExpenseIncomeV41(towerId,
                        String.valueOf(expenseKind),
                        amount, expenseType,
                        suiteIdsJson, description, "1", howtoType, userMobile)
                        .enqueue(new CallbackHandler(this, 12, callback));
            }
        }
    }

    /**
     * Builds a fresh ChargeAdapter each call, passing the list, this fragment as host and the
     * current suiteMode, in a three-column vertical grid. selectedItems is cleared first so
     * amounts picked against the old grid are not sent. An empty list shows the no-data view
     * instead and leaves the previous adapter in place.
     */
    public final void setSuiteAdapter(ArrayList tempList) {
        if (tempList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            whoRecycler.setVisibility(View.VISIBLE);

            int mode = this.suiteMode;
            ChargeAdapter adapter = new ChargeAdapter(1);
            adapter.items = tempList;
            adapter.host = this;
            adapter.subtotal = mode;
            selectedItems.clear();
            suiteAdapter = adapter;
            whoRecycler.setHasFixedSize(false);
            LinearLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            whoRecycler.setLayoutManager(mLayoutManager);

            whoRecycler.setAdapter(suiteAdapter);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            whoRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Returns new SuitItem objects copied field by field from the kept items, so the grid can
     * change its items without touching suiteList; field values such as strings are shared, not
     * cloned. For modes 2 and 3 every item needs a non-null status. For example, mode 2 on
     * statuses "1", "0", "1" returns two suites; a suiteMode outside 1 to 4 returns an empty list.
     */
    public final ArrayList filterItems(ArrayList tempList) {
        ArrayList selectedList = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            SuitItem suite = new SuitItem();
            switch (suiteMode) {
                case 2:
                    if (((SuitItem) tempList.get(i)).status.equals("1")) {
                        suite.suiteId = ((SuitItem) tempList.get(i)).suiteId;
                        suite.block = ((SuitItem) tempList.get(i)).block;
                        suite.area = ((SuitItem) tempList.get(i)).area;
                        suite.title = ((SuitItem) tempList.get(i)).title;
                        suite.floor = ((SuitItem) tempList.get(i)).floor;
                        suite.price = ((SuitItem) tempList.get(i)).price;
                        suite.status = ((SuitItem) tempList.get(i)).status;
                        suite.parking = ((SuitItem) tempList.get(i)).parking;
                        suite.suiteCount = ((SuitItem) tempList.get(i)).suiteCount;
                        suite.roomCount = ((SuitItem) tempList.get(i)).roomCount;
                        suite.capacity = ((SuitItem) tempList.get(i)).capacity;
                        selectedList.add(suite);
                    }
                    break;
                case 3:
                    if (((SuitItem) tempList.get(i)).status.equals("0")) {
                        suite.suiteId = ((SuitItem) tempList.get(i)).suiteId;
                        suite.block = ((SuitItem) tempList.get(i)).block;
                        suite.area = ((SuitItem) tempList.get(i)).area;
                        suite.title = ((SuitItem) tempList.get(i)).title;
                        suite.floor = ((SuitItem) tempList.get(i)).floor;
                        suite.price = ((SuitItem) tempList.get(i)).price;
                        suite.status = ((SuitItem) tempList.get(i)).status;
                        suite.parking = ((SuitItem) tempList.get(i)).parking;
                        suite.suiteCount = ((SuitItem) tempList.get(i)).suiteCount;
                        suite.roomCount = ((SuitItem) tempList.get(i)).roomCount;
                        suite.capacity = ((SuitItem) tempList.get(i)).capacity;
                        selectedList.add(suite);
                    }
                    break;
                case 1:
                    suite.suiteId = ((SuitItem) tempList.get(i)).suiteId;
                    suite.block = ((SuitItem) tempList.get(i)).block;
                    suite.area = ((SuitItem) tempList.get(i)).area;
                    suite.title = ((SuitItem) tempList.get(i)).title;
                    suite.floor = ((SuitItem) tempList.get(i)).floor;
                    suite.price = ((SuitItem) tempList.get(i)).price;
                    suite.status = ((SuitItem) tempList.get(i)).status;
                    suite.parking = ((SuitItem) tempList.get(i)).parking;
                    suite.suiteCount = ((SuitItem) tempList.get(i)).suiteCount;
                    suite.roomCount = ((SuitItem) tempList.get(i)).roomCount;
                    suite.capacity = ((SuitItem) tempList.get(i)).capacity;
                    selectedList.add(suite);
                    break;
                case 4:
                    suite.suiteId = ((SuitItem) tempList.get(i)).suiteId;
                    suite.block = ((SuitItem) tempList.get(i)).block;
                    suite.area = ((SuitItem) tempList.get(i)).area;
                    suite.title = ((SuitItem) tempList.get(i)).title;
                    suite.floor = ((SuitItem) tempList.get(i)).floor;
                    suite.price = ((SuitItem) tempList.get(i)).price;
                    suite.status = ((SuitItem) tempList.get(i)).status;
                    suite.parking = ((SuitItem) tempList.get(i)).parking;
                    suite.suiteCount = ((SuitItem) tempList.get(i)).suiteCount;
                    suite.roomCount = ((SuitItem) tempList.get(i)).roomCount;
                    suite.capacity = ((SuitItem) tempList.get(i)).capacity;
                    selectedList.add(suite);
                    break;
            }
        }
        return selectedList;
    }

    /**
     * Shows the loading dialog and fetches the tower's suites for towerId, sending the reply to an
     * ExpenseUploadCallback with mode 2.
     */
    public final void loadSuiteList() {
        ((ActExpensesTab) getActivity())
                .loadingDialog.show();
        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        api.getTowerSuit(towerId).enqueue(new ExpenseUploadCallback(this, 2));
    }

    /**
     * Puts the subject name inside brackets in the label and colours the subject line from
     * colorHex. A value that Color.parseColor rejects is ignored and the line keeps its previous
     * colour.
     */
    public final void setSubjectText(String subjectName) {
        subjectText.setText("موضوع هزینه [" + subjectName + "] ");
        try {
            subjectLine.setBackgroundColor(Color.parseColor("#" + colorHex));
        } catch (Exception ignore) {
        }
    }

    /**
     * Adds up the values of every key with getInt, which also accepts numeric strings; a value it
     * cannot read is skipped after its stack trace is printed. {"12":60,"15":40} gives 100, and an
     * empty object gives 0.
     */
    public static int sumValues(JSONObject jsonObject) {
        int sum = 0;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Get the int value for the current key
                int value = jsonObject.getInt(key);
                sum += value;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sum;
    }

    /**
     * Shows the inputs for the current kind. Kind 1 shows the shares section and hides price and
     * howto. Kind 2 hides all three and calls toggleSection("who"), which fetches suites and
     * toggles the list, so calling it while the list is open closes it. Other kinds show price and
     * howto.
     */
    public final void updateSectionVisibility() {
        switch (expenseKind) {
            case 1:
                priceInput.setVisibility(View.GONE);
                sahmSection.setVisibility(View.VISIBLE);
                sahmLayout.setVisibility(View.VISIBLE);
                howtoSection.setVisibility(View.GONE);
                howtoContainer.setVisibility(View.GONE);
                break;

            case 2:
                priceInput.setVisibility(View.GONE);
                sahmSection.setVisibility(View.GONE);
                sahmLayout.setVisibility(View.GONE);
                howtoSection.setVisibility(View.GONE);
                howtoContainer.setVisibility(View.GONE);
                toggleSection("who");
                break;

            default:
                priceInput.setVisibility(View.VISIBLE);
                sahmSection.setVisibility(View.GONE);
                sahmLayout.setVisibility(View.GONE);
                howtoSection.setVisibility(View.VISIBLE);
                howtoContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Decodes the image in two passes: the first reads only its bounds, and the second decodes
     * pixels from a freshly opened stream, because the first pass has already consumed its stream.
     * Returns null when the file cannot be opened or decoded.
     */
    public final Bitmap decodeScaledBitmap(String imagePath) {
        Bitmap returnBitmap = null;
        Uri uri = Uri.fromFile(new File(imagePath));
        try {
            InputStream inputStream = getActivity().getContentResolver()
                    .openInputStream(uri);

            BitmapFactory.Options optionsSize = new BitmapFactory.Options();
            optionsSize.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, optionsSize);

            inputStream.close();

            // The loop finds the smallest whole scale that brings the area down to 5,000,000
            // pixels or less. For 4000 by 3000 (12,000,000 pixels), scale 1 is too large and scale
            // 2 gives 3,000,000, so scale ends at 2.
            final double sampleSize = 5000000.0;
            int scale = 1;
            while ((optionsSize.outWidth * optionsSize.outHeight)
                    * (1 / Math.pow(scale, 2)) > sampleSize) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: "
                    + optionsSize.outWidth + ", orig-height: "
                    + optionsSize.outHeight);

            inputStream = getActivity().getContentResolver().openInputStream(uri);
            // A scale above 1 is reduced by one before decoding, so the 4000 by 3000 example is
            // decoded at inSampleSize 1. It is then resized to about 5,000,000 pixels keeping its
            // aspect ratio: y = sqrt(5,000,000 / 1.333) ≈ 1936 and x ≈ 2582. Images already within
            // the limit are decoded at full size.
            if (scale > 1) {
                scale--;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = scale;

                returnBitmap = BitmapFactory.decodeStream(
                        inputStream, null, options);

                int height = returnBitmap.getHeight();
                int width = returnBitmap.getWidth();
                Log.d("", "1th scale operation dimenions - width: " + width
                        + ", height: " + height);

                double y = Math.sqrt(sampleSize
                        / ((double) width / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                        returnBitmap, (int) x, (int) y, true);
                // The intermediate bitmap is recycled once the scaled copy exists, so that only
                // one large bitmap stays in memory.
                returnBitmap.recycle();
                returnBitmap = scaledBitmap;

                System.gc();
            } else {
                returnBitmap = BitmapFactory.decodeStream(inputStream);
            }
            inputStream.close();
            if (returnBitmap == null) {
                return null;
            }

            Log.d("", "bitmap size - width: " + returnBitmap.getWidth()
                    + ", height: " + returnBitmap.getHeight());
        } catch (IOException e) {
            Log.e("", e.getMessage(), e);
            return null;
        }
        return returnBitmap;
    }

    /**
     * Looks up every view in rootView, so it must run after inflation and before anything that
     * reads these fields. It also copies the tower id from the activity, clears isUploading and
     * sets the first listeners: subject 17, transfer-image deletes 21 and 22, income-image deletes
     * 23 and 24, insert 25 and close 26.
     */
    public final void bindViews() {
        towerNameText = rootView.findViewById(R.id.suit_list_tv_tower_name);
        subjectLine = rootView.
                findViewById(R.id.fragment_add_expense_lin_subject_line);
        progressBar1 = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        progressBar2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
        fileNameText2 = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file2);
        whoRecycler = rootView.findViewById(R.id.fragment_add_expense_recycler_who);
        imageTitleText1 = rootView.findViewById(R.id.fragment_add_expense_tv_image_title);
        imageTitleText2 = rootView.findViewById(R.id.fragment_add_expense_tv_image_title_2);
        suiteTitleText = rootView.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
        howtoText = rootView.findViewById(R.id.fragment_add_expense_tv_howto);
        subjectText = rootView.findViewById(R.id.fragment_add_expense_tv_subject);
        roleText = rootView.findViewById(R.id.fragment_add_expense_tv_role);
        fileNameText1 = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file);
        sahmArrow = rootView.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
        fileIcon2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_file2);
        fileIcon1 = rootView.findViewById(R.id.fragment_add_expense_lin_img_file);
        deleteFileButton1 = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete);
        howtoEqualRadio = rootView.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);
        howtoMetrajRadio = rootView.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
        howtoPersonRadio = rootView.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
        howtoParkingRadio = rootView.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
        howtoCustomRadio = rootView.findViewById(R.id.fragment_add_expense_lin_howto_img_custom);
        fileIconCenter = rootView.findViewById(R.id.fragment_add_expense_img_icon);
        deleteFileButton2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        suiteSectionArrow = rootView.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
        howtoArrow = rootView.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
        ImageView subjectArrow = rootView.findViewById(R.id.fragment_add_expense_lin_subject_arrow);
        roleArrow = rootView.findViewById(R.id.fragment_add_expense_lin_role_arrow);
        roleMalekRadio = rootView.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
        roleSakenRadio = rootView.findViewById(R.id.fragment_add_expense_lin_role_img_saken);
        addImageButton = (Button) rootView.findViewById(
                R.id.fragment_add_expense_btn_add_image);
        insertButton = (Button) rootView.findViewById(R.id.fragmrnt_add_expense_btn_insert);
        closeButton = (Button) rootView.findViewById(R.id.dialog_insert_tower_btn_close);
        sahmInput = rootView.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
        priceInput = rootView.findViewById(R.id.fragment_add_expense_edt_price);
        commentInput = (EditText) rootView.findViewById(R.id.fragment_add_expense_edt_comment);
        subjectSection = rootView.findViewById(R.id.fragment_add_expense_rel_subject);
        RelativeLayout loadingOverlay = rootView.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
        sahmSection = rootView.findViewById(R.id.fragment_add_expense_rel_sabet);
        noDataLayout = rootView.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
        suiteSelectLayout = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite);
        roleSection = rootView.findViewById(R.id.fragment_add_expense_rel_role);
        howtoSection = rootView.findViewById(R.id.fragment_add_expense_rel_howto);
        chooseSuiteSection =
                rootView.findViewById(R.id.fragment_add_expense_rel_choose_suite);
        sahmLayout = rootView.findViewById(R.id.fragment_add_expense_lin_sabet);
        roleSakenLayout = rootView.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
        howtoMetrajLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
        howtoCustomLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        roleContainer = rootView.findViewById(R.id.fragment_add_expense_lin_role);
        fileLayout1 = rootView.findViewById(R.id.fragment_add_expense_lin_file1);
        fileLayout2 = rootView.findViewById(R.id.fragment_add_expense_lin_file2);
        howtoEqualLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
        howtoCustomLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        suiteEmptyLayout = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);
        suiteAllText = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
        suiteEmptyText = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
        suiteFullText = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
        suiteParticularText = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);
        suiteAllLayout = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
        suiteFullLayout = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
        suiteParticularLayout = rootView.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);
        howtoPersonLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
        howtoParkingLayout = rootView.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);
        roleMalekLayout = rootView.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
        howtoContainer = rootView.findViewById(R.id.fragment_add_expense_lin_howto);
        scrollView = (ScrollView) rootView.findViewById(R.id.fragment_expense_scroll);
        priceInputLayout = (TextInputLayout) rootView.findViewById(
                R.id.fragment_add_expense_edt_price_text_input);
        sabetText = (TextView) rootView.findViewById(R.id.fragment_add_expense_tv_sabet);
        // progress bars
        uploadProgress1 = (ProgressBar) rootView.findViewById(R.id.pb);
        uploadProgress2 = (ProgressBar) rootView.findViewById(R.id.pb2);
        progressText1 = (TextView) rootView.findViewById(R.id.tProgress);
        progressText2 = (TextView) rootView.findViewById(R.id.tProgress2);
        deleteIncomeImage1 = (ImageView) rootView.findViewById(
                R.id.dialog_fragment_add_income_img_delete);
        incomeDeleteButton2 = (ImageView) rootView.findViewById(
                R.id.dialog_fragment_add_income_img_delete2);
        imageTitleLayout1 = (LinearLayout) rootView.findViewById(
                R.id.dialog_fragment_add_transfer_image_title_1);
        deleteTransferImage = (ImageView) rootView.findViewById(
                R.id.dialog_fragment_add_transfer_delete_image);
        imageTitleLayout2 = (LinearLayout) rootView.findViewById(
                R.id.dialog_fragment_add_transfer_image_title_2);
        deleteTransferImage2 = (ImageView) rootView.findViewById(
                R.id.dialog_fragment_add_transfer_delete_image_2);

        // Init some values
        towerId = ((ActExpensesTab) getActivity()).towerId;
        isUploading = false;

        subjectSection.setOnClickListener(new ExpenseOptionClickListener(
                this, 17
        ));
        deleteTransferImage.setOnClickListener(new ExpenseOptionClickListener(
                this, 21));
        deleteTransferImage2.setOnClickListener(new ExpenseOptionClickListener(
                this, 22
        ));
        deleteIncomeImage1.setOnClickListener(new ExpenseOptionClickListener(
                this, 23
        ));
        incomeDeleteButton2.setOnClickListener(new ExpenseOptionClickListener(
                this, 24
        ));
        insertButton.setOnClickListener(new ExpenseOptionClickListener(
                this, 25
        ));
        closeButton.setOnClickListener(new ExpenseOptionClickListener(
                this, 26
        ));
    }

    /**
     * Opens a system chooser for any image through ACTION_GET_CONTENT. The chosen URI comes back
     * in onActivityResult under pickFile: 0 fills slot 1 and REQUEST_PICK_FILE (1) fills slot 2.
     */
    public final void pickImage(int pickFile) {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(photoPickerIntent,
                "Select Picture"), pickFile);
    }

    public final Uri createCaptureUri(int result) {
        Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        File file = AppUtils.createTempImageFile();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(file));
        Uri carmeraResultUri = Uri.fromFile(file);
        startActivityForResult(takePictureIntent, result);
        return carmeraResultUri;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        priceInput.removeTextChangedListener(priceWatcher);
        sahmInput.removeTextChangedListener(sahmWatcher);
    }

    /**
     * Empties the pending and role lists and the two suite selections. suiteList, suiteEntries and
     * howtoItems are kept, so the next grid can be built without a new fetch.
     */
    public final void clearLists() {
        try {
            pendingItems.clear();
            pendingIds.clear();
            pendingNames.clear();
            roleList.clear();
            extraList.clear();
            selectedRawIds.clear();
            selectedItems.clear();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Restores the defaults: kind 0, howto and expense type 1, empty amounts and suite JSON,
     * shares "0". It also re-enables the insert button that uploadAttachment disabled.
     */
    public final void resetForm() {
        totalPercent = 0;
        amount = "";
        description = "";
        autoTotal = false;
        howtoType = String.valueOf(1);
        suiteIdsJson = "";
        expenseType = String.valueOf(1);
        amount = "";
        description = "";

        expenseKind = 0;
        // The runnable is posted to the scroll view's queue and runs after the current pass, not
        // during this reset.
        scrollView.post(new androidx.activity.TaskRunnable(26, this));
        commentInput.setText("");
        priceInput.setText("");
        sahmInput.setText("");
        TextView howtoText = this.howtoText;
        StringBuilder builder = new StringBuilder()
                .append(Global.appContext.getResources().getString(R.string.expense_tv_howto))
                .append(" : [");
        HelperView.showAppended(getContext(), R.string.add_subject_howto_equal, builder, "]", howtoText);
        // change texts to default
        TextView roleText = this.roleText;
        StringBuilder builder2 = new StringBuilder()
                .append(Global.appContext.getResources()
                        .getString(R.string.dashboard_dialog_subject_saken_malek)).append(" [");
        HelperView.showAppended(getContext(), R.string.add_subject_role_saken, builder2, " ]", roleText);
        TextView suiteTitleText = this.suiteTitleText;
        HelperView.setText(Global.appContext, R.string.expense_tv_choos_suite, suiteTitleText);
        TextView subjectText = this.subjectText;
        HelperView.setText(Global.appContext, R.string.dashboard_dialog_subject, subjectText);
        paymentType = "0";
        statusCode = "0";
        // Re-enabling is needed because uploadAttachment disables and dims the button and nothing
        // else in this class turns it back on.
        insertButton.setEnabled(true);
        insertButton.setAlpha(1.0f);
    }

    /**
     * Handles the result of a permission request based on its request code.
     *
     * @param requestCode  request code
     * @param permissions  requested permissions
     * @param grantResults grant results
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1001 launches the camera and keeps its URI in imageUri1. Code 1002 needs the first
        // two results granted and then opens the picker with code 0,
        // which u routes to slot 1.
        if (requestCode != 1001) {
            // grantResults[1] is read after checking only that the array is not empty, so request
            // 1002 must always be made with at least two permissions.
            if (requestCode == 1002 && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pickImage(0);
                return;
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imageUri1 = createCaptureUri(REQUEST_CAPTURE);
        }
    }

    @Override
    public final void onResume() {
        ArrayList suiteEntries = this.suiteEntries;
        super.onResume();
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(0, this));
        priceWatcher = new ThousandsTextWatcher(priceInput);
        priceInput.addTextChangedListener(priceWatcher);
        sahmWatcher = new ThousandsTextWatcher(sahmInput);
        sahmInput.addTextChangedListener(sahmWatcher);

        // Because isUploading is cleared only in bindViews, once an upload starts every later
        // resume skips this block until the view is created again.
        if (isUploading == false) {
            if (needsRefresh) {
                needsRefresh = false;
                resetForm();
                clearLists();
            }

            sahmLayout.setVisibility(View.GONE);
            sahmArrow.setRotation(-90f);
            sahmSection.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
            suiteSelectLayout.setVisibility(View.GONE);
            suiteSectionArrow.setRotation(-90f);
            chooseSuiteSection.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
            roleSection.setOnClickListener(new ExpenseOptionClickListener(
                    this, 27
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.roleSakenRadio
            );
            roleSakenLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 0
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.roleMalekRadio
            );
            roleMalekLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 1
            ));
            // Both role radios are first drawn unchecked, then the resident option is clicked
            // through its listener (code 0), so the default takes the same path as a tap.
            roleSakenLayout.callOnClick();

            howtoSection.setOnClickListener(new ExpenseOptionClickListener(
                    this, 3
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.howtoCustomRadio
            );
            howtoCustomLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 4
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.howtoEqualRadio
            );
            howtoEqualLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 5
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.howtoMetrajRadio
            );
            howtoMetrajLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 6
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.howtoPersonRadio
            );
            howtoPersonLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 7
            ));
            HelperView.setImage(
                    Global.appContext,
                    R.mipmap.ic_radio_unchecked,
                    this.howtoParkingRadio
            );
            howtoParkingLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 8
            ));
            // Same pattern for the split method: all radios are drawn unchecked and the equal
            // option is clicked through listener code 5.
            howtoEqualLayout.callOnClick();
            chooseSuiteSection.setOnClickListener(new ExpenseOptionClickListener(
                    this, 9));

            // Highlights the "all" chip and greys the other three, matching the suiteMode of 1 set
            // just below.
            TextView all = this.suiteAllText;
            HelperView.setBackground(
                    Global.appContext,
                    R.drawable.frame_buttom,
                    all
            );
            HelperView.setTextColor(this, R.color.white, this.suiteAllText);
            this.suiteAllText.setPadding(8, 8, 8, 8);
            TextView suiteEmpty = this.suiteEmptyText;
            HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteEmpty);
            HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteEmptyText);
            this.suiteEmptyText.setPadding(8, 8, 8, 8);
            TextView full = this.suiteFullText;
            HelperView.setBackground(
                    Global.appContext,
                    R.drawable.frame_buttom_border_gray,
                    full
            );
            HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteFullText);
            this.suiteFullText.setPadding(8, 8, 8, 8);
            TextView particular = this.suiteParticularText;
            HelperView.setBackground(
                    Global.appContext,
                    R.drawable.frame_buttom_border_gray,
                    particular
            );
            HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteParticularText);
            this.suiteParticularText.setPadding(8, 8, 8, 8);
            suiteMode = 1;
            // Kinds other than 1 and 2 start with the "[-1]" marker and the "all" title, so a save
            // without a suite choice sends that marker. Kinds 1 and 2 start empty so requestData
            // builds the amount object.
            if (expenseKind != 1 && expenseKind != 2) {
                suiteIdsJson = "[-1]";
                TextView suiteTitleText = this.suiteTitleText;
                StringBuilder builder3 = new StringBuilder()
                        .append(getContext().getString(R.string.expense_tv_choos_suite))
                        .append("[ ")
                        .append(getContext().getString(R.string.expense_array_list_who_mashmol));
                HelperView.showAppended(builder3, " ]", suiteTitleText);
            } else {
                suiteIdsJson = "";
            }
            // With suiteMode 1 this is a full copy of suiteList, so the grid shows every suite
            // loaded so far, or the no-data view if none are loaded.
            setSuiteAdapter(filterItems(suiteList));
            suiteAllLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 10
            ));
            suiteEmptyLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 11
            ));
            suiteFullLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 12
            ));
            suiteParticularLayout.setOnClickListener(new ExpenseOptionClickListener(
                    this, 13
            ));
            sahmSection.setOnClickListener(new ExpenseOptionClickListener(
                    this, 2
            ));
            addImageButton.setOnClickListener(new ExpenseOptionClickListener(
                    this, 14
            ));
            deleteFileButton2.setOnClickListener(new ExpenseOptionClickListener(
                    this, 15
            ));
            deleteFileButton1.setOnClickListener(new ExpenseOptionClickListener(
                    this, 16
            ));
            updateEmptyState();
            towerId = ((ActExpensesTab) getActivity()).towerId;
            // The subject fetch may show the offline dialog and send nothing; the rest of resume
            // goes on either way.
            requestData("getTowerSubject");
            updateSectionVisibility();
            isEdit = ((ActExpensesTab) getActivity()).editMode;

            if (isEdit) {
                towerNameText.setText(requireContext().getString(R.string.dashboard_edit_create_btn_create));
                ExpenseItem expenseitem = ((ActExpensesTab) getActivity()).eventItem;
                // Edit mode with no eventItem ends resume here, after the defaults above have been
                // applied.
                if (expenseitem == null) return;
                // Backslashes are stripped before parsing, so escaped text such as {\"12\":60}
                // becomes {"12":60}.
                String replace = expenseitem.suitesJson.replace("\\", "");
                selectedSuites = new ArrayList<>();
                String type = expenseitem.itemId;
                if (type != null) {
                    String newAmount;
                    // For kinds other than 1 and 2 the saved value is a JSON array of string ids,
                    // or one of the markers, which are left out of selectedSuites; the stored
                    // amount is used as it is. Every array element must be a string, because each
                    // one is cast to String.
                    if (!type.equals("1") && !type.equals("2")) {
                        if (!replace.equals("[-2]") && !replace.equals("[-1]") && !replace.equals("[0]")) {
                            try {
                                JSONArray jsonArray = new JSONArray(replace);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    selectedSuites.add((String) jsonArray.get(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        newAmount = expenseitem.amount;
                    } else {
                        // For kinds 1 and 2 the saved value is an object keyed by suite id, and
                        // the amount shown is the total divided by the number of keys: 300 over 3
                        // suites shows 100. The object must parse and have at least one key, since
                        // the division uses that count.
                        int suiteCount = 0;
                        try {
                            Iterator<String> iter = new JSONObject(replace).keys();
                            while (iter.hasNext()) {
                                selectedSuites.add(iter.next());
                                suiteCount++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        newAmount = String.valueOf(Integer.valueOf(expenseitem.amount) / suiteCount);
                    }
                    String id = expenseitem.id;
                    String kind = expenseitem.itemId;
                    String title = expenseitem.title;
                    String roleType = expenseitem.roleType;
                    // itemId gives the kind, expenseType the split method and roleType the role.
                    // roleType is also stored in howtoType, which both save calls send in their
                    // howto argument.
                    int howtoValue = Integer.valueOf(expenseitem.expenseType);
                    String suitesJson = expenseitem.suitesJson;
                    String comment = expenseitem.comment;
                    expenseSubjectId = id;
                    expenseKind = Integer.valueOf(kind);
                    AppUtils.toInt(kind);
                    commentInput.setText(comment);
                    // Kind 1 puts the amount in the shares field and opens the shares section;
                    // every other kind puts it in the price field.
                    if (expenseKind == 1 && expenseKind != 2) {
                        sahmInput.setText(newAmount);
                        toggleSection("sahm");
                    } else {
                        priceInput.setText(newAmount);
                    }
                    // Applies the loaded kind's visibility, then toggles the suite list, which
                    // starts a suite fetch unless kind 1 has an empty shares field.
                    updateSectionVisibility();
                    toggleSection("who");
                    setSubjectText(title);
                    howtoType = roleType;
                    int parseInt = Integer.valueOf(roleType);
                    // Role 1 checks resident and 2 checks owner, each with its bracketed label.
                    // Any other value leaves the radios as the default click left them.
                    if (parseInt != 1) {
                        if (parseInt == 2) {
                            ImageView imageView = this.roleMalekRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                            ImageView imageView2 = this.roleSakenRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                            TextView roleText = this.roleText;
                            StringBuilder builder = new StringBuilder()
                                    .append(Global.appContext.getResources()
                                            .getString(R.string.dashboard_dialog_subject_saken_malek))
                                    .append(" [");
                            HelperView.showAppended(getContext(), R.string.add_subject_role_malek, builder, " ]", roleText);
                        }
                    } else {
                        ImageView imageView3 = this.roleSakenRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView3);
                        ImageView imageView4 = this.roleMalekRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                        TextView roleText = this.roleText;
                        StringBuilder builder = new StringBuilder()
                                .append(Global.appContext.getResources()
                                        .getString(R.string.dashboard_dialog_subject_saken_malek))
                                .append(" [");
                        HelperView.showAppended(getContext(), R.string.add_subject_role_saken, builder, " ]", roleText);
                    }
                    expenseType = String.valueOf(howtoValue);
                    // Split methods by value: 1 equal, 2 per person, 3 parking, 4 by area, 5
                    // custom. Each checks its radio and sets the label; 5 also hides the price
                    // field. Any other value changes nothing here.
                    if (howtoValue != 1) {
                        if (howtoValue != 2) {
                            if (howtoValue != 3) {
                                if (howtoValue != 4) {
                                    if (howtoValue == 5) {
                                        TextView howtoText = this.howtoText;
                                        StringBuilder builder5 = new StringBuilder()
                                                .append(Global.appContext.getResources()
                                                        .getString(R.string.expense_tv_howto))
                                                .append(" : [");
                                        HelperView.showAppended(getContext(), R.string.add_subject_howto_custom, builder5, "]", howtoText);
                                        ImageView imageView10 = this.howtoMetrajRadio;
                                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView10);
                                        ImageView imageView11 = this.howtoPersonRadio;
                                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView11);
                                        ImageView imageView12 = this.howtoParkingRadio;
                                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView12);
                                        ImageView imageView13 = this.howtoEqualRadio;
                                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView13);
                                        ImageView imageView14 = this.howtoCustomRadio;
                                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView14);
                                        priceInputLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    TextView howtoText = this.howtoText;
                                    StringBuilder builder6 = new StringBuilder()
                                            .append(Global.appContext.getResources()
                                                    .getString(R.string.expense_tv_howto))
                                            .append(" : [");
                                    HelperView.showAppended(getContext(), R.string.add_subject_howto_metraj, builder6, "]", howtoText);
                                    ImageView imageView15 = this.howtoMetrajRadio;
                                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView15);
                                    ImageView imageView16 = this.howtoPersonRadio;
                                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView16);
                                    ImageView imageView17 = this.howtoParkingRadio;
                                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView17);
                                    ImageView imageView18 = this.howtoEqualRadio;
                                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView18);
                                    priceInputLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                TextView howtoText = this.howtoText;
                                StringBuilder builder7 = new StringBuilder()
                                        .append(Global.appContext.getResources()
                                                .getString(R.string.expense_tv_howto))
                                        .append(" : [");
                                HelperView.showAppended(getContext(), R.string.add_subject_howto_parking, builder7, "]", howtoText);
                                ImageView imageView19 = this.howtoParkingRadio;
                                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView19);
                                ImageView imageView20 = this.howtoMetrajRadio;
                                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView20);
                                ImageView imageView21 = this.howtoPersonRadio;
                                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView21);
                                ImageView imageView22 = this.howtoEqualRadio;
                                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView22);
                                priceInputLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            TextView howtoText = this.howtoText;
                            StringBuilder builder8 = new StringBuilder()
                                    .append(Global.appContext.getResources()
                                            .getString(R.string.expense_tv_howto))
                                    .append(" : [");
                            HelperView.showAppended(getContext(), R.string.add_subject_howto_persion, builder8, "]", howtoText);
                            ImageView imageView23 = this.howtoPersonRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView23);
                            ImageView imageView24 = this.howtoMetrajRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView24);
                            ImageView imageView25 = this.howtoParkingRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView25);
                            ImageView imageView26 = this.howtoEqualRadio;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView26);
                            priceInputLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        TextView howtoText = this.howtoText;
                        StringBuilder builder9 = new StringBuilder()
                                .append(Global.appContext.getResources()
                                        .getString(R.string.expense_tv_howto))
                                .append(" : [");
                        HelperView.showAppended(getContext(), R.string.add_subject_howto_equal, builder9, "]", howtoText);
                        ImageView imageView27 = this.howtoEqualRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView27);
                        ImageView imageView28 = this.howtoMetrajRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView28);
                        ImageView imageView29 = this.howtoPersonRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView29);
                        ImageView imageView30 = this.howtoParkingRadio;
                        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView30);
                        priceInputLayout.setVisibility(View.VISIBLE);
                    }
                    // The saved marker picks the chip, the title and suiteMode: "[-1]" gives mode
                    // 1 (every suite), "[0]" gives mode 2 (status "1"), "[-2]" gives mode 3
                    // (status "0"), and any other value, including a per-suite object, gives mode
                    // 4 (every suite, shown as a particular choice). Each case clears the
                    // selection and rebuilds the grid.
                    suiteIdsJson = suitesJson;
                    if (suitesJson.equals("[-1]")) {
                        TextView suiteAllText4 = this.suiteAllText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, suiteAllText4);
                        HelperView.setTextColor(this, R.color.white, this.suiteAllText);
                        this.suiteAllText.setPadding(8, 8, 8, 8);
                        TextView suiteEmptyText4 = this.suiteEmptyText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteEmptyText4);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteEmptyText);
                        this.suiteEmptyText.setPadding(8, 8, 8, 8);
                        TextView suiteFullText4 = this.suiteFullText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteFullText4);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteFullText);
                        this.suiteFullText.setPadding(8, 8, 8, 8);
                        TextView suiteParticularText4 = this.suiteParticularText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteParticularText4);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteParticularText);
                        this.suiteParticularText.setPadding(8, 8, 8, 8);
                        TextView suiteTitleText5 = this.suiteTitleText;
                        StringBuilder builder13 = new StringBuilder()
                                .append(getContext().getString(R.string.expense_tv_choos_suite))
                                .append("[ ")
                                .append(getContext().getString(R.string.expense_array_list_who_mashmol));
                        HelperView.showAppended(builder13, " ]", suiteTitleText5);
                        suiteMode = 1;
                        selectedItems.clear();
                        setSuiteAdapter(filterItems(suiteList));
                    } else if (suitesJson.equals("[0]")) {
                        TextView suiteEmptyText = this.suiteEmptyText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, suiteEmptyText);
                        HelperView.setTextColor(this, R.color.white, this.suiteEmptyText);
                        this.suiteEmptyText.setPadding(8, 8, 8, 8);
                        TextView suiteAllText = this.suiteAllText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteAllText);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteAllText);
                        this.suiteAllText.setPadding(8, 8, 8, 8);
                        TextView suiteFullText = this.suiteFullText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteFullText);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteFullText);
                        this.suiteFullText.setPadding(8, 8, 8, 8);
                        TextView suiteParticularText = this.suiteParticularText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteParticularText);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteParticularText);
                        this.suiteParticularText.setPadding(8, 8, 8, 8);
                        TextView suiteTitleText2 = this.suiteTitleText;
                        StringBuilder builder10 = new StringBuilder()
                                .append(getContext().getString(R.string.expense_tv_choos_suite))
                                .append("[ ")
                                .append(getContext().getString(R.string.expense_array_list_who_mashmol_khali));
                        HelperView.showAppended(builder10, " ]", suiteTitleText2);
                        suiteMode = 2;
                        selectedItems.clear();
                        setSuiteAdapter(filterItems(suiteList));
                    } else if (suitesJson.equals("[-2]")) {
                        TextView suiteFullText2 = this.suiteFullText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, suiteFullText2);
                        HelperView.setTextColor(this, R.color.white, this.suiteFullText);
                        this.suiteFullText.setPadding(8, 8, 8, 8);
                        TextView suiteAllText2 = this.suiteAllText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteAllText2);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteAllText);
                        this.suiteAllText.setPadding(8, 8, 8, 8);
                        TextView suiteEmptyText2 = this.suiteEmptyText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteEmptyText2);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteEmptyText);
                        this.suiteEmptyText.setPadding(8, 8, 8, 8);
                        TextView suiteParticularText2 = this.suiteParticularText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteParticularText2);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteParticularText);
                        this.suiteParticularText.setPadding(8, 8, 8, 8);
                        TextView suiteTitleText3 = this.suiteTitleText;
                        StringBuilder builder11 = new StringBuilder()
                                .append(getContext().getString(R.string.expense_tv_choos_suite))
                                .append("[ ")
                                .append(getContext().getString(R.string.expense_array_list_who_mashmol_por));
                        HelperView.showAppended(builder11, " ]", suiteTitleText3);
                        suiteMode = 3;
                        selectedItems.clear();
                        setSuiteAdapter(filterItems(suiteList));
                    } else {
                        TextView suiteParticularText = this.suiteParticularText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, suiteParticularText);
                        HelperView.setTextColor(this, R.color.white, this.suiteParticularText);
                        this.suiteParticularText.setPadding(8, 8, 8, 8);
                        TextView suiteAllText3 = this.suiteAllText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteAllText3);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteAllText);
                        this.suiteAllText.setPadding(8, 8, 8, 8);
                        TextView suiteFullText3 = this.suiteFullText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteFullText3);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteFullText);
                        this.suiteFullText.setPadding(8, 8, 8, 8);
                        TextView suiteEmptyText3 = this.suiteEmptyText;
                        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, suiteEmptyText3);
                        HelperView.setTextColor(this, R.color.colorAddExpenseImageTitleGray, this.suiteEmptyText);
                        this.suiteEmptyText.setPadding(8, 8, 8, 8);
                        TextView suiteTitleText4 = this.suiteTitleText;
                        StringBuilder builder12 = new StringBuilder()
                                .append(getContext().getString(R.string.expense_tv_choos_suite))
                                .append("[ ")
                                .append(getContext().getString(R.string.expense_array_list_who_special));
                        HelperView.showAppended(builder12, " ]", suiteTitleText4);
                        suiteMode = 4;
                        selectedItems.clear();
                        setSuiteAdapter(filterItems(suiteList));
                    }
                    // Type "5" hides the whole price layout, matching the custom split method;
                    // every other type shows it again.
                    if (expenseType.equals("5")) {
                        priceInputLayout.setVisibility(View.GONE);
                    } else {
                        priceInputLayout.setVisibility(View.VISIBLE);
                    }
                    insertButton.setText(Global.appContext.getResources()
                        .getString(R.string.dialog_fragment_update_expense_btn));
                    // Copies the saved per-suite amounts onto matching entries: with {"12":60},
                    // the entry for suite 12 gets the amount "60". An array value makes the
                    // JSONObject constructor throw, so this step and the rebuild below are skipped
                    // and the filtered grid from above remains.
                    try {
                        JSONObject jsonObject = new JSONObject(suitesJson);
                        for (int i2 = 0; i2 < suiteEntries.size(); i2++) {
                            ExpenseEntry entry = (ExpenseEntry) suiteEntries.get(i2);
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // getInt throws on a value that is not a number, which ends the
                                // whole copy and skips the rebuild below.
                                int amount2 = jsonObject.getInt(key);
                                if (entry.suiteId.equals(key)) {
                                    ((ExpenseEntry) suiteEntries.get(i2)).amount = "" + amount2;
                                }
                            }
                        }
                        // Rebuilds the grid from the unfiltered suiteList, replacing the filtered
                        // adapter set from the marker above.
                        setSuiteAdapter(suiteList);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

}
