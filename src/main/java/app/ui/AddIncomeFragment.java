package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import util.AppUtils;
import text.ChargeTextBuilder;
import app.persian.FileUtils;
import app.persian.ThousandsTextWatcher;
import okhttp3.MultipartBody;
import upload.FileRequestBody;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import app.callback.MultiCallback;
import app.callback.CallbackHandler;
import app.apartment.callbacks.CallbackDispatcher;
import app.apartment.callbacks.ResponseCallback;
import app.dialog.NoNetDialog;
import callbacks.TaggedCallback;
import model.ExpenseItem;
import upload.UploadRequest;
import callbacks.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Form for adding an income or editing an existing one, with up to two image attachment slots.
 * isNewEntry must be set before onCreateView() runs, because the edit fields are filled from
 * ActDashboard.selectedExpense there.
 */
public class AddIncomeFragment
        extends Fragment {

    public AppCompatActivity activity;

    public AppCompatEditText balanceEdit;
    public AppCompatEditText descriptionEdit;

    // True for a new income, false when editing an existing one
    public boolean isNewEntry = true;

    public AppCompatButton closeButton;
    public AppCompatButton sendButton;

    public String sessionId;
    public String editId = "";
    public TextView subjectText;
    public TextView progressText;

    public LinearLayout subjectLine;
    public LinearLayout fileLayout1;
    public LinearLayout fileLayout2;
    public RelativeLayout subjectLayout;
    public ImageView clearPhotoImage;
    public ImageView clearPhotoButton;
    public ImageView attachIcon;
    public TextView imageTitleText;
    public TextView fileNameText;
    public ProgressBar progressBar;
    // Index of the selected income type
    public int selectedTypeIndex = 0;

    // Subject color as hex without the leading '#'
    public String subjectColor = "";
    // Selected image file
    public File imageFile;
    public View rootView;
    /**
     * Request code for the camera capture. It must differ from 0, which the gallery picker uses,
     * so onActivityResult can tell the two results apart.
     */
    public final int pickImageRequestCode = 1888;
    /**
     * Holds the camera output Uri returned by launchCamera. The camera branch of onActivityResult
     * reads the photo from this Uri, not from the result Intent. A gallery result also overwrites
     * it.
     */
    public Uri cameraImageUri = null;
    public Button addImageButton;
    public TextInputLayout balanceLayout;
    public String currencyCode = "0";
    public String editIdValue = "0";

    // Upload progress and status views of the two attachment slots
    public ProgressBar firstUploadProgress;
    public ProgressBar secondUploadProgress;
    public ImageView statusIcon2;
    public ImageView statusIcon1;
    public ImageView deleteImageButton2;
    public ImageView deleteImageButton1;

    /**
     * These flags are set by onActivityResult. uploadAttachment uses them to decide how to turn
     * the Uri into a file path.
     */
    public boolean imageFromCamera = false;
    public boolean imageFromGallery = false;

    public int attachmentCount;
    public int retryCount;
    public int itemPosition;

    public final ArrayList attachments = new ArrayList<>();

    public final ArrayList pendingAttachments = new ArrayList<>();

    public final ArrayList extraAttachments = new ArrayList<>();
    public ArrayList uploadedFiles = new ArrayList<>();
    public NoNetDialog pendingCallback;
    public String selectedKind;
    public String selectedSource;
    public String pendingSource;
    // Server message of the last attachment reply (TaggedCallback kind 8)
    public String subjectId;
    // Status and message of the income create/edit reply (CallbackHandler kind 14)
    public int dialogMode;
    public String statusMessage;
    public IncomeFragment attachmentTask;
    public final ArrayList residentRows = new ArrayList<>();
    public ArrayList residents = new ArrayList<>();
    public int status;
    public String responseMessage;
    // Running image upload call
    public Call uploadCall;

    public AddIncomeFragment() {
        new ArrayList<>();
        new Handler();
    }

    /**
     * Uploads the selected image for the given income and reports the result to the callback.
     */
    public static void uploadAttachment(AddIncomeFragment fragment, File requestFile, Uri imgPath, String incomeId, UploadRequest callback) {
        // The first slot switches from "pick" to "uploading": its delete and status icons and the
        // attach icon are hidden, and its file row is shown.
        fragment.deleteImageButton1.setVisibility(View.GONE);
        fragment.statusIcon1.setVisibility(View.GONE);
        fragment.attachIcon.setVisibility(View.GONE);
        fragment.fileLayout1.setVisibility(View.VISIBLE);

        // Upload progress is shown on a 0..100 scale.
        fragment.progressBar.setMax(100);
        // Send is disabled here, and nothing in this method enables it again.
        fragment.sendButton.setEnabled(false);
        fragment.sendButton.setAlpha(0f);

        // Show the cancel button and dim Send while uploading
        fragment.clearPhotoButton.setVisibility(View.VISIBLE);
        fragment.sendButton.setAlpha(0.5f);
        fragment.addImageButton.setVisibility(View.GONE);
        fragment.imageTitleText.setVisibility(View.GONE);

        fragment.clearPhotoButton.setOnClickListener(new ActionClickListener2(fragment, 3));

        // The first slot shows its spinner only when the image came from the gallery or the
        // camera.
        if (fragment.imageFromGallery || fragment.imageFromCamera) {
            fragment.updateAttachmentStatus(true, true, false);
        }

        if (imgPath != null) {
            String pathImage = fragment.imageFromGallery ? FileUtils.getPath(fragment.getActivity(), imgPath) : fragment.imageFromCamera ? imgPath.getPath() : "";
            if (pathImage != null && !pathImage.isEmpty()) {
                requestFile = new File(pathImage);
            }
        }

        // Files over 1024 bytes go through FileUtils.compress and are saved. A failure is only
        // printed and the upload still goes ahead.
        if (requestFile.length() > (1024)) {
            try {
                File newFile = FileUtils.saveToFile(FileUtils.compress(requestFile), requestFile.getName());
                AppUtils.log("new File :" + newFile.getPath());
                AppUtils.log("oldFile size:" + requestFile.length());
                AppUtils.log("newFile size:" + newFile.length());
                requestFile = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The body starts non-null, so a name-encoding failure still leaves something to send.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", "");

        // Wrap file in FileRequestBody to track upload progress
        FileRequestBody fileRequestBody = new FileRequestBody(requestFile, 2, new MultiCallback(22, fragment));
        try {
            // URL-encode filename to handle unicode characters in upload
            String fileName = URLEncoder.encode(requestFile.getName(), "utf-8");
            body = MultipartBody.Part.createFormData("file[]", fileName, fileRequestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The call is kept on the fragment so its other handlers can reach the running upload. The
        // image is tied to the income through incomeId.
        fragment.uploadCall = Global.tokenRetrofit.create(ApartmentApi.class).createExpenseIncomeImageWithId(body, false, incomeId, "1");
        fragment.uploadCall.enqueue(new CallbackHandler(fragment, 15, callback));
    }

    /**
     * Sends a new income, or the changes of the edited one, to the server.
     */
    public static void submitIncome(AddIncomeFragment fragment, boolean isNew, StringCallback callback) {
        // Both branches read the same three form fields. A new income is inserted under sessionId
        // (the tower). An edit updates editId and also sends the dashboard's towerId. The two
        // paths use different callback wrappers.
        if (isNew) {
            String towerId = fragment.sessionId;
            // Strip Latin and Arabic grouping separators from the amount
            String amount = fragment.balanceEdit.getText().toString().replace(",", "").replace("\u066c", "");
            StringBuilder builder = new StringBuilder();
            String typeIndex = ChargeTextBuilder.build(fragment.selectedTypeIndex, "", builder);
            String description = fragment.descriptionEdit.getText().toString();
            StringCallbackWrapper resultCallback = new StringCallbackWrapper(callback, 0);
            ((ActDashboard) fragment.getActivity()).loadingDialog.show();
            Global.tokenRetrofit.create(ApartmentApi.class).createIncomeV41(towerId, amount, typeIndex, description, ((ActDashboard) fragment.getActivity()).userMobile)
                    .enqueue(new CallbackHandler(fragment, 14, resultCallback));
            return;
        }
        // editId is filled from eventPayload.id in onCreateView(). It stays "" if the form was never opened
        // for editing.
        String incomeId = fragment.editId;
        String amount = fragment.balanceEdit.getText().toString().replace(",", "").replace("\u066c", "");
        StringBuilder builder = new StringBuilder();
        String typeIndex = ChargeTextBuilder.build(fragment.selectedTypeIndex, "", builder);
        String description = fragment.descriptionEdit.getText().toString();
        StringCallbackWrapperAlt resultCallback = new StringCallbackWrapperAlt(callback, 0);
        ((ActDashboard) fragment.getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class)
                .editIncomeV41(incomeId, amount, typeIndex, description, ((ActDashboard) fragment.getActivity()).userMobile, ((ActDashboard) fragment.getActivity()).towerId)
                .enqueue(new ResponseCallback(6, fragment, resultCallback, incomeId));
    }

    /**
     * Shows the loading dialog and asks the server to delete the attachment image with this id.
     * The reload flag is passed through to TaggedCallback unchanged.
     */
    public static void requestDetail(AddIncomeFragment fragment, String id, boolean reload) {
        ((ActDashboard) fragment.getActivity()).loadingDialog.show();
        String userId = ((ActDashboard) fragment.getActivity()).userMobile;
        Global.tokenRetrofit.create(ApartmentApi.class).deleteExpenseIncomeImage(id, userId).enqueue(new TaggedCallback(fragment, reload, 8));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from launchGalleryPicker and pickImageRequestCode from
        // launchCamera. The codes differ, so at most one branch
        // runs.
        super.onActivityResult(requestCode, resultCode, data);
        //gallery
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && null != data && null != data.getData()) {
            imageFromGallery = true;
            cameraImageUri = data.getData();
            // For gallery images this path is only provisional. uploadAttachment resolves the real
            // path again through FileUtils.getPath.
            imageFile = new File(cameraImageUri.getPath());
            fileNameText.setText(cameraImageUri.getPath());
            imageTitleText.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            clearPhotoImage.setVisibility(View.VISIBLE);
        }
        //camera
        if (requestCode == (pickImageRequestCode) && resultCode == Activity.RESULT_OK) {
            imageFromCamera = true;
            // cameraImageUri is set only after the camera permission was granted. If it is null,
            // an error toast is shown.
            if (cameraImageUri != null) {
                imageFile = new File(cameraImageUri.getPath());
                Bitmap bmp = null;
                Uri uri = Uri.fromFile(new File(cameraImageUri.getPath()));
                try {
                    InputStream is = getActivity().getContentResolver().openInputStream(uri);
                    // Upper bound on the decoded picture area, in pixels.
                    final int IMAGE_MAX_SIZE = 5000000; // maximum pixel count
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The first pass decodes only the bounds, without pixel memory. That pass
                    // consumes the stream, so it is closed and reopened before the real decode.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(is, null, opts);
                    is.close();

                    // Finds the smallest integer scale with w*h/scale² ≤ IMAGE_MAX_SIZE. Example:
                    // 4000x3000 is 12,000,000 at scale 1 and 3,000,000 at scale 2, so the scale is
                    // 2.
                    int scale = 1;
                    while ((opts.outWidth * opts.outHeight) * (1 / Math.pow(scale, 2)) >
                            IMAGE_MAX_SIZE) {
                        scale++;
                    }
                    Log.d("", "scale = " + scale + ", orig-width: " + opts.outWidth + ", orig-height: " + opts.outHeight);
                    Bitmap resultBitmap = null;
                    is = getActivity().getContentResolver().openInputStream(uri);
                    if (scale > 1) {
                        scale--;
                        // scale to max possible inSampleSize that still yields an image
                        // larger than target
                        opts = new BitmapFactory.Options();
                        opts.inSampleSize = scale;
                        resultBitmap = BitmapFactory.decodeStream(is, null, opts);

                        // resize to desired dimensions
                        int height = resultBitmap.getHeight();
                        int width = resultBitmap.getWidth();
                        Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                        // Solves for the size whose area equals IMAGE_MAX_SIZE while keeping the
                        // aspect ratio. Example: 4000x3000 gives y = sqrt(5,000,000/1.333) ≈ 1936
                        // and x ≈ 2582.
                        double y = Math.sqrt(IMAGE_MAX_SIZE
                                / (((double) width) / height));
                        double x = (y / height) * width;

                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) x,
                                (int) y, true);
                        // The intermediate bitmap is recycled once the scaled copy exists, to
                        // release its pixels.
                        resultBitmap.recycle();
                        resultBitmap = scaledBitmap;

                        System.gc();
                    } else {
                        // Scale 1 means the picture is already within the limit, so it is decoded
                        // as is.
                        resultBitmap = BitmapFactory.decodeStream(is);
                    }
                    is.close();

                    Log.d("", "bitmap size - width: " + resultBitmap.getWidth() + ", height: " +
                            resultBitmap.getHeight());
                    bmp = resultBitmap;
                } catch (IOException e) {
                    Log.e("", e.getMessage(), e);
                }
                // The attachment row is updated only when decoding produced a bitmap. Otherwise
                // the same error toast as a missing Uri is shown.
                if (bmp != null) {
                    fileNameText.setText(cameraImageUri.getPath());
                    imageTitleText.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
                    clearPhotoImage.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1002 requires the first two results to be granted before the gallery opens. 1001
        // requires the first before the camera opens. A denial does nothing.
        switch (requestCode) {
            case 1002: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    launchGalleryPicker();
                }
            }
            break;
            case 1001: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The returned Uri is stored so onActivityResult can read the captured photo.
                    cameraImageUri = launchCamera(pickImageRequestCode);
                }
            }
            break;
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // The root view takes focus on each resume so its key listener receives key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(1, this));
    }

    // Fetches the tower's subjects into the list the subject picker shows.
    public final void reload() {
        Global.tokenRetrofit.create(ApartmentApi.class).getTowerSubject(sessionId).enqueue(new CallbackDispatcher(14, this));
    }

    public final Uri launchCamera(int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File AppFolder = AppUtils.createImageFile();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(AppFolder));
        Uri imageUri = Uri.fromFile(AppFolder);
        startActivityForResult(cameraIntent, requestCode);
        return imageUri;
    }

    /**
     * Opens the system gallery picker for image selection.
     */
    public final void launchGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 0 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
    }

    /**
     * Updates the progress bar and status icon of one of the two attachment slots.
     *
     * @param isUploading  true while the upload is running
     * @param isFirstSlot  true → first attachment slot; false → second attachment slot
     * @param isSuccess    true if the upload completed successfully; false if it failed
     */
    public final void updateAttachmentStatus(boolean isUploading, boolean isFirstSlot, boolean isSuccess) {
        // Upload started, first slot — hide its status icon and the image title, show progress
        if (isUploading && isFirstSlot) {
            // While uploading, isSuccess is ignored. Each slot and state combination is handled
            // once and returns.
            statusIcon1.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
            firstUploadProgress.setVisibility(View.VISIBLE);
            return;
        }
        // ─── Upload started, second slot ───
        if (isUploading && !isFirstSlot) {
            statusIcon2.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
            secondUploadProgress.setVisibility(View.VISIBLE);
            return;
        }
        // Upload completed successfully — show checkmark on first slot
        if (!isUploading && isFirstSlot && isSuccess) {
            statusIcon1.setVisibility(View.VISIBLE);
            firstUploadProgress.setVisibility(View.GONE);
            statusIcon1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            return;
        }
        // ─── Not uploading, first slot, failed ───
        if (!isUploading && isFirstSlot && !isSuccess) {
            statusIcon1.setVisibility(View.VISIBLE);
            firstUploadProgress.setVisibility(View.GONE);
            statusIcon1.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
            return;
        }
        // Upload completed successfully — show checkmark on second slot
        if (!isUploading && !isFirstSlot && isSuccess) {
            statusIcon2.setVisibility(View.VISIBLE);
            secondUploadProgress.setVisibility(View.GONE);
            statusIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            return;
        }
        // Not uploading, second slot, failed
        if (!isUploading && !isFirstSlot && !isSuccess) {
            statusIcon2.setVisibility(View.VISIBLE);
            secondUploadProgress.setVisibility(View.GONE);
            statusIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        }
    }


    /**
     * Shows the income subject and colors the subject line with the current subject color.
     */
    public final void expandSubjectDetail(String subject) {
        subjectText.setText("موضوع درآمد [" + subject + "] ");
        // subjectColor defaults to "". parseColor rejects that, so the line keeps its background
        // until a color is set.
        try {
            // Colors are stored as hex without the leading '#'
            subjectLine.setBackgroundColor(Color.parseColor("#" + subjectColor));
        } catch (Exception e) {
            // Color parsing failed — keep the current background
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Builds the form. It binds the views, requests the tower's subjects, and fills the fields
        // when editing.
        activity = (AppCompatActivity) getActivity();

        // Reset the VM policy so file:// URIs can be handed to other apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Inflate the add-income layout
        rootView = inflater.inflate(R.layout.dialog_fragment_add_income, container, false);
        // Resize the layout when the soft keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        balanceEdit = rootView.findViewById(R.id.dialog_insert_transfer_edt_balance);
        descriptionEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_des);
        TextView list = rootView.findViewById(R.id.dialog_add_transfer_tv_sub_title);
        subjectText = rootView.findViewById(R.id.fragment_add_expense_tv_subject);
        progressText = rootView.findViewById(R.id.tProgress);
        closeButton = rootView.findViewById(R.id.dialog_insert_transfer_btn_close);
        sendButton = rootView.findViewById(R.id.dialog_insert_transfer_btn_send);

        // Apply thousand-grouping to the amount input
        balanceEdit.addTextChangedListener(new ThousandsTextWatcher(balanceEdit));

        // Fetch tower ID from the active dashboard
        sessionId = ((ActDashboard) getActivity()).towerId;

        // Progress indicator layout view
        LinearLayout attachmentFile = rootView.findViewById(R.id.dialog_fragment_add_income_ll_progress);

        // Subject line that shows the selected subject color
        subjectLine = rootView.findViewById(R.id.fragment_add_expense_lin_subject_line);
        // RelativeLayout containing the subject name click target
        subjectLayout = rootView.findViewById(R.id.fragment_add_expense_rel_subject);

        ImageView arrowIcon = rootView.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
        clearPhotoImage = rootView.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
        clearPhotoButton = rootView.findViewById(R.id.dialog_fragment_add_income_img_delete);

        LinearLayout sabetLayout = rootView.findViewById(R.id.fragment_add_expense_lin_sabet);
        RelativeLayout relativeLayout = rootView.findViewById(R.id.fragment_add_expense_rel_sabet);

        // Second attachment row
        deleteImageButton2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        // تصاویر وضعیت بارگزاری
        statusIcon2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_file2);
        statusIcon1 = rootView.findViewById(R.id.fragment_add_expense_lin_img_file);

        deleteImageButton1 = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete);

        fileLayout1 = rootView.findViewById(R.id.fragment_add_expense_lin_file1);
        fileLayout2 = rootView.findViewById(R.id.fragment_add_expense_lin_file2);


        imageTitleText = rootView.findViewById(R.id.fragment_add_transfer_tv_image_title);
        attachIcon = rootView.findViewById(R.id.fragment_add_expense_img_icon);
        deleteImageButton2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fileNameText = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file);

        //show progress while uploading
        firstUploadProgress = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        secondUploadProgress = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);

        addImageButton = rootView.findViewById(R.id.fragment_add_transfer_btn_add_image);

        TextView fileNameText2 = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file2);

        balanceLayout = rootView.findViewById(R.id.input_layout_balance);
        SharedPreferences prefs = Global.preferences;
        // The amount hint shows the currency saved under "ShPCurrency", falling back to
        // R.string.CToman.
        String currency = prefs.getString("ShPCurrency", getResources().getString(R.string.CToman));
        balanceLayout.setHint(String.format(getString(R.string.dialog_settlement_price), currency));
        progressBar = rootView.findViewById(R.id.pb);


        ((ActDashboard) getActivity()).loadingDialog.show();
        reload();

        closeButton.setOnClickListener(new ActionClickListener2(this, 4));

        clearPhotoImage.setOnClickListener(new ActionClickListener2(this, 5));
        // The clear-photo control stays hidden until onActivityResult has an image.
        clearPhotoImage.setVisibility(View.GONE);

        clearPhotoButton.setOnClickListener(new ActionClickListener2(this, 6));

        subjectLayout.setOnClickListener(new ActionClickListener2(this, 7));
        // When editing, selectedExpense on the dashboard must already hold the income. The editId set
        // here is what submitIncome sends.
        if (!isNewEntry) {
            // Fill the form with the income being edited
            ExpenseItem eventPayload = ((ActDashboard) getActivity()).selectedExpense;
            subjectColor = eventPayload.color;
            expandSubjectDetail(eventPayload.subject);
            selectedTypeIndex = AppUtils.toInt(eventPayload.type);
            String balance = eventPayload.amount;
            balanceEdit.setText(balance);
            descriptionEdit.setText(eventPayload.description);
            editId = eventPayload.id;
        }

        sendButton.setOnClickListener(new ActionClickListener2(this, 8));

        addImageButton.setOnClickListener(new ActionClickListener2(this, 0));

        deleteImageButton2.setOnClickListener(new ActionClickListener2(this, 1));
        deleteImageButton1.setOnClickListener(new ActionClickListener2(this, 2));
        return rootView;
    }

}
