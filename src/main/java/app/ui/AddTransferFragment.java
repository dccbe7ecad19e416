/*
 * Drives a form for entering or editing a money transfer of the kind given by transferTypeCode,
 * with an optional image attachment and a chosen cash desk. onCreateView binds the views, resets
 * the form, attaches listener objects keyed by small integer codes and requests the tower's
 * suites; onViewCreated then fills the cash-desk dropdown from Global.itemList. Images arrive from
 * the camera or the gallery through onActivityResult, and uploadAttachment compresses them and
 * sends them as multipart. The public fields hold the form state that submitTransfer reads to
 * choose a create or an edit request, and closeAfterSave refreshes listFragment and leaves.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.CashDesk;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.apartment.callbacks.CallbackDispatcher;
import app.callback.CallbackHandler;
import app.dialog.NoNetDialog;
import app.persian.FileUtils;
import app.persian.PersianCalendar;
import app.persian.ThousandsTextWatcher;
import callbacks.TaggedCallback;
import datepicker.OnDateSetListener;
import callbacks.StringCallback;
import upload.UploadRequest;
import retrofit2.Call;
import text.ChargeTextBuilder;
import ui.DropDownAdapter;
import androidx.appcompat.app.AppCompatActivity;
import upload.FileRequestBody;
import okhttp3.MultipartBody;
import util.AppUtils;
import util.DateParts;

/**
 * Implements OnDateSetListener so the date picker reports the chosen date back through onDateSet,
 * which writes it into dateEdit.
 */
public class AddTransferFragment extends Fragment implements OnDateSetListener {

    /**
     * Set from the dashboard's towerId in onCreateView; sent as the invoice id when a new transfer
     * is created and as the first argument of loadBalance.
     */
    public String userId;
    /**
     * Set when a gallery result arrives; together with hasCapturedImage it tells uploadAttachment
     * how to turn imageUri into a file path.
     */
    public boolean hasPickedImage = false;
    public boolean hasCapturedImage = false;
    /**
     * Id of the transfer being edited; submitTransfer sends it instead of userId when isNew is
     * false.
     */
    public String transferId = "";
    public String cashDeskId;
    /**
     * Set from imageUri's path when a gallery pick or a camera capture succeeds.
     */
    public File attachmentFile;
    public int selectedIndex;
    public int counter = 0;
    public NoNetDialog model;
    public ArrayList items = new ArrayList<>();
    public final ArrayList pendingFiles = new ArrayList<>();
    public int attachmentCount;
    public AppCompatAutoCompleteTextView usersSpinner, invoiceSpinner, cityDropdown;
    public Spinner typeSpinner;
    /**
     * Links captureImage's request to the camera branch of onActivityResult; the gallery uses
     * request code 0 instead.
     */
    public final int CAMERA_REQUEST_CODE = 1888;
    public AppCompatEditText dateEdit, balanceEdit, descriptionEdit, expenseNameEdit;
    public Button addImageButton;
    public AppCompatButton closeButton, sendButton;
    public TextView progressText;
    public ProgressBar progressBar;
    /**
     * Uri of the pending image: returned by captureImage before the camera runs, or taken from the
     * gallery result.
     */
    public Uri imageUri;
    public ImageView removeIncomeImageButton, deleteImageButton, fileStatusImage2, fileStatusImage, deleteFileButton, iconImage, deleteFile2Button;
    public LinearLayout fileLayout, fileLayoutSecond;
    public TextView fileNameText, subtitleText, spinnerTitle, imageTitleText;
    public ProgressBar imageProgressBar, fileProgressBar;
    public AppCompatActivity hostActivity;

    public DateFormatter dateSelector;

    public View rootView;
    public boolean isNewTransfer = true;
    public ArrayList<String> cashDeskNames;
    public final ArrayList invoiceList = new ArrayList<>();
    /**
     * The last enqueued attachment upload call, kept on the fragment after uploadAttachment starts
     * it.
     */
    public Call uploadCall;
    public String sourceName, pendingText = "";
    public ArrayList attachments = new ArrayList<>();
    /**
     * Byte counters kept as strings; resetForm puts both back to "0".
     */
    public String lastUploadedBytes = "0", totalBytes = "0", lastText = "";
    /**
     * transferTypeCode selects the subtitle, whether the type row is shown and, on edit, which
     * endpoint is used; categoryId and subCategoryId go to the create, edit and settle requests.
     */
    public String transferTypeCode = "", receiverId = "", payerId, categoryId = "", subCategoryId = "";
    /**
     * Labels shown by typeSpinner; rebuilt in onCreateView each time the view is created.
     */
    public final ArrayList transferTypeLabels = new ArrayList<>();
    public RelativeLayout typeLayout;
    public RelativeLayout invoicesLayout;
    public String balanceLabelText = "";
    public String currencyCode;
    /**
     * Id of the chosen cash desk, defaulted to the first desk in onViewCreated and sent only with
     * a new transfer.
     */
    public String selectedCashDeskId;
    public TextInputLayout dateLayout, balanceLayout;
    public int lastSelection;
    /**
     * Must be set before closeAfterSave runs, because that method calls into it directly.
     */
    public TransferListFragment listFragment;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Each branch restarts the action whose permission was asked for: 1001 starts a camera
        // capture and keeps its Uri, and 1002 opens the gallery picker.
        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imageUri = captureImage(CAMERA_REQUEST_CODE);
                }
                break;
            case 1002:
                // This branch needs both of the first two permissions granted; a denial of either
                // leaves the picker unopened.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                    pickImage();
                }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus in touch mode lets the root view receive key events, so BackKeyListener can handle
        // the back key while the form is shown.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(3, this));

    }

    /**
     * Starts the upload of one attachment. It switches the file row to its in-progress look,
     * disables sendButton at half opacity, resolves the real file, compresses it when it is larger
     * than 1024 bytes and enqueues createExpenseIncomeImageWithId. The result is routed to
     * CallbackHandler tag 19 together with callback.
     */
    public static void uploadAttachment(AddTransferFragment fragment, File file, Uri imageUri, String code, UploadRequest callback) {
        fragment.deleteFileButton.setVisibility(View.GONE);
        fragment.fileStatusImage.setVisibility(View.GONE);
        fragment.iconImage.setVisibility(View.GONE);
        fragment.fileLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setMax(100);
        fragment.removeIncomeImageButton.setVisibility(View.VISIBLE);
        // Send stays disabled until something re-enables it; resetForm is one place that restores
        // it to enabled at full opacity.
        fragment.sendButton.setAlpha((float) 0.5);
        fragment.sendButton.setEnabled(false);
        fragment.deleteImageButton.setVisibility(View.GONE);
        fragment.removeIncomeImageButton.setOnClickListener(new DashboardClickListener(fragment, 5));

        // Marks the first status row as uploading: with isUploading and hasPickedImage both true,
        // updateImageStatus hides the status icon and shows imageProgressBar.
        if (fragment.hasPickedImage || fragment.hasCapturedImage) {
            fragment.updateImageStatus(true, true, false);
        }

        // A gallery Uri goes through FileUtils.getPath to reach a filesystem path, while a camera
        // Uri is a file Uri whose path is used directly; a null or empty result keeps the file
        // that was passed in.
        String realPath = "";
        if (imageUri != null) {
            if (fragment.hasPickedImage)
                realPath = FileUtils.getPath(fragment.getActivity(), imageUri);
            else if (fragment.hasCapturedImage)
                realPath = imageUri.getPath();

            if (realPath != null && !realPath.isEmpty())
                file = new File(realPath);
        }

        // Files over 1024 bytes are compressed and saved under the same name. If either step
        // throws, the stack trace is printed and the original file is uploaded; for example, a
        // 2,400,000-byte photo is replaced only when both steps succeed.
        if (file.length() > 1024) {
            try {
                File compressed = FileUtils.compress(file);
                File newFile = FileUtils.saveToFile(compressed, file.getName());
                AppUtils.log("new File :" + newFile.getPath());
                AppUtils.log("oldFile size:" + file.length());
                AppUtils.log("newFile size:" + newFile.length());
                file = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Builds the body from the file, with an ApiResponseHandler bound to this fragment
        // attached.
        FileRequestBody fileBody = new FileRequestBody(file, 2, new ApiResponseHandler(fragment));

        MultipartBody.Part image;
        // Without an image Uri the form part carries an empty value and the file body is not
        // attached.
        if (imageUri != null)
            image = MultipartBody.Part.createFormData("file[]", file.getName(), fileBody);
        else image = MultipartBody.Part.createFormData("file[]", "");

        fragment.uploadCall = Global.panelRetrofit.create(ApartmentApi.class).createExpenseIncomeImageWithId(image, false, code, "2");
        fragment.uploadCall.enqueue(new CallbackHandler(fragment, 19, callback));
    }

    /**
     * Sends the form. A new transfer goes to createTransferV41 with userId, the cash desk and
     * CallbackHandler tag 18, while an edit uses transferId and tag 17. Both strip thousands
     * separators from the amount, send the raw date text and the dashboard user's mobile, and show
     * the dashboard loading dialog before enqueueing.
     */
    public static void submitTransfer(AddTransferFragment fragment, boolean isNew, StringCallback callback) {

        String desc, invoiceID;
        if (isNew) {
            invoiceID = fragment.userId;
            String balance = fragment.balanceEdit.getText().toString();
            // Removes both the ASCII comma and the Arabic thousands separator, so "1,250,000"
            // becomes "1250000" before it is sent.
            balance = balance.replace(",", "").replace("٬", "");

            desc = fragment.descriptionEdit.getText().toString();

            String billDateTxt = fragment.dateEdit.getText().toString();

            StringCallbackWrapperAlt stringCallback = new StringCallbackWrapperAlt(callback, 1);
            ((ActDashboard) fragment.getActivity()).loadingDialog.show();

            Call call2 = Global.panelRetrofit.create(ApartmentApi.class).createTransferV41(
                    invoiceID, balance, fragment.categoryId, fragment.subCategoryId, fragment.transferTypeCode,
                    desc, billDateTxt, 0, ((ActDashboard) fragment.getActivity()).userMobile, fragment.selectedCashDeskId);
            call2.enqueue(new CallbackHandler(fragment, 18, stringCallback));
        } else {
            invoiceID = fragment.transferId;
            String balance = fragment.balanceEdit.getText().toString();
            balance = balance.replace(",", "").replace("٬", "");
            desc = fragment.descriptionEdit.getText().toString();
            String date = fragment.dateEdit.getText().toString();

            StringCallbackWrapper stringCallback = new StringCallbackWrapper(callback, 1);

            MultipartBody.Part.createFormData("file[]", "");
            ((ActDashboard) fragment.getActivity()).loadingDialog.show();


            // On edit the request carries the dashboard's towerId rather than the selected cash
            // desk.
            String towerIds = ((ActDashboard) fragment.getActivity()).towerId;
            ApartmentApi api = Global.panelRetrofit.create(ApartmentApi.class);

            Call call2;
            // AppUtils.toInt turns the string type code into a number. Types 2 and 3 are edited
            // through editReceiptExpense, which takes towerIds and no category fields, and every
            // other type goes through editTransferV41.
            int typeCode = AppUtils.toInt(fragment.transferTypeCode);
            if (typeCode == 2 || typeCode == 3)
                call2 = api.editReceiptExpense(invoiceID, balance, fragment.transferTypeCode, desc, date, ((ActDashboard) fragment.getActivity()).userMobile, towerIds);
            else {
                call2 = api.editTransferV41(
                        invoiceID, balance, fragment.categoryId, fragment.subCategoryId, fragment.transferTypeCode,
                        desc, date, ((ActDashboard) fragment.getActivity()).userMobile);
            }
            call2.enqueue(new CallbackHandler(fragment, 17, stringCallback));

        }
    }

    /**
     * Runs after a successful save. It refreshes the list by calling its onResume, clears its
     * firstLoad flag, empties the form and then calls the dashboard's onBackPressed.
     */
    public static void closeAfterSave(AddTransferFragment fragment) {
        fragment.listFragment.onResume();
        fragment.listFragment.firstLoad = false;

        fragment.resetForm();
        ((ActDashboard) fragment.getActivity()).onBackPressed();
    }


    /**
     * Requests getSuiteInvoices for a bill and its category pair; the reply reaches callback
     * through CallbackHandler tag 20.
     */
    public static void loadTransferDetails(AddTransferFragment fragment, String billId, String categoryID, String subcategoryID, CallbackDispatcher callback) {
        Call call = Global.panelRetrofit.create(ApartmentApi.class).getSuiteInvoices(billId, categoryID, subcategoryID);
        call.enqueue(new CallbackHandler(fragment, 20, callback));
    }

    /**
     * Shows the loading dialog and calls deleteExpenseIncomeImage with towerId and the dashboard
     * user's mobile; bool and tag 9 go to TaggedCallback with the reply.
     */
    public static void loadInvoices(AddTransferFragment fragment, String towerId, boolean bool) {
        Call call;
        ((ActDashboard) fragment.getActivity()).loadingDialog.show();
        String imageName = ((ActDashboard) fragment.getActivity()).userMobile;
        call = Global.panelRetrofit.create(ApartmentApi.class).deleteExpenseIncomeImage(towerId, imageName);
        call.enqueue(new TaggedCallback(fragment, bool, 9));
    }

    /**
     * Builds a year/month/day string for the given date. The calendar's year, zero-based month and
     * day are passed through PersianCalendar.persianToGregorian. The year and day are rendered
     * with ChargeTextBuilder and the month is printed with 1 added, so a converted month of 0
     * appears as 1.
     */
    public static String formatDate(Date mMiladiDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(mMiladiDate);
        DateParts date = PersianCalendar.persianToGregorian(new DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 3));
        return ChargeTextBuilder.build(date.year, "", new StringBuilder()) + '/' +
                (date.month + 1) + '/' + ChargeTextBuilder.build(date.day, "", new StringBuilder());
    }


    /**
     * Asks settleInvoices for userId and the category pair; the reply is handled by an
     * ApiResponseHandler bound to this fragment.
     */
    public final void loadBalance() {

        Call call = Global.panelRetrofit.create(ApartmentApi.class).settleInvoices(userId, categoryId, subCategoryId);
        call.enqueue(new ApiResponseHandler(this));

    }

    /**
     * Fills the cash-desk dropdown from Global.itemList and selects its first entry. When that
     * list is null or empty, the dropdown gets no adapter and selectedCashDeskId keeps its earlier
     * value; the item click listener is attached in every case.
     */
    @Override
    public final void onViewCreated(View rootView, android.os.Bundle savedInstanceState) {


        if (Global.itemList != null) {
            this.cashDeskNames = new ArrayList<>();
            ArrayList<CashDesk> items = Global.itemList;

            // Names are added in list order, so position i in the adapter matches
            // Global.itemList.get(i), which the default id below depends on.
            for (CashDesk desk : items) {
                this.cashDeskNames.add(desk.getCashDeskName());
            }

            Log.d("CashDesksName", this.cashDeskNames.toString());
            // Bind dropdown values
            if (this.cashDeskNames != null && !this.cashDeskNames.isEmpty()) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_dropdown_item_1line, this.cashDeskNames);
                cityDropdown.setThreshold(0);
                cityDropdown.setAdapter(adapter);

                String defaultText = this.cashDeskNames.get(0);
                cityDropdown.setText(defaultText, false); // false = don't trigger filtering

                // Set default selected ID (assuming items has same order)
                selectedCashDeskId = ((CashDesk) Global.itemList.get(0)).getCashDeskId();

                Log.d("SelectedCashDesk", "Default Cash Desk: " + defaultText + ", ID: " + selectedCashDeskId);
            }
        }

        // Set item click listener
        cityDropdown.setOnItemClickListener(new TransferItemClickListener(this, 0));
    }

    // Closes the open drop-downs of the form before the invoice dialog is shown over it.
    public final void prepareInvoiceDialog() {
        usersSpinner.dismissDropDown();
        invoiceSpinner.dismissDropDown();
    }

    /**
     * Acts only for type "4", the one type whose type row is visible; for other types the three
     * fields keep their current enabled state. onCreateView calls it with false.
     */
    public final void setFieldsEnabled(boolean enabled) {
        if (transferTypeCode.equals("4")) {
            typeSpinner.setEnabled(enabled);
            balanceEdit.setEnabled(enabled);
            dateEdit.setEnabled(enabled);
        }
    }

    /**
     * Returns the form to its blank state. Progress goes to 0%, the amount, description, user and
     * invoice fields are cleared, the type spinner moves to its first item and the date is set to
     * today. sendButton is re-enabled at full opacity, which undoes what uploadAttachment
     * disabled.
     */
    public final void resetForm() {
        lastUploadedBytes = "0";
        totalBytes = "0";
        progressBar.setProgress(0);
        progressText.setText(("0%"));
        descriptionEdit.setText("");
        balanceEdit.setText("");
        Date today = new Date();
        dateEdit.setText(AddTransferFragment.formatDate(today));
        usersSpinner.setText("");
        typeSpinner.setSelection(0);
        invoiceSpinner.setText("");

        sendButton.setEnabled(true);
        sendButton.setAlpha((float) 1.0);
    }

    /**
     * Maps the three flags to the two status rows: hasPickedImage picks the first row, otherwise
     * the second. While uploading, isSuccess is ignored and the row's progress bar replaces its
     * icon; afterwards the bar is hidden and the icon shows the checked or the failed drawable.
     * For example, (false, true, false) shows ic_failed on fileStatusImage.
     */
    public final void updateImageStatus(boolean isUploading, boolean hasPickedImage, boolean isSuccess) {
        if (isUploading && hasPickedImage) { //first image in upload status
            fileStatusImage.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
            imageProgressBar.setVisibility(View.VISIBLE);
        } else if (isUploading && !hasPickedImage) { //second image in upload status
            fileStatusImage2.setVisibility(View.GONE);
            imageTitleText.setVisibility(View.GONE);
            fileProgressBar.setVisibility(View.VISIBLE);
        } else if (!isUploading && hasPickedImage && isSuccess) { //first image upload successful
            fileStatusImage.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.GONE);
            fileStatusImage.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isUploading && hasPickedImage && !isSuccess) { //first image uploaded failed
            fileStatusImage.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.GONE);
            fileStatusImage.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));

        } else if (!isUploading && !hasPickedImage && isSuccess) { //second image upload successful
            fileStatusImage2.setVisibility(View.VISIBLE);
            fileProgressBar.setVisibility(View.GONE);
            fileStatusImage2.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));

        } else if (!isUploading && !hasPickedImage && !isSuccess) { //second image uploaded failed
            fileStatusImage2.setVisibility(View.VISIBLE);
            fileProgressBar.setVisibility(View.GONE);
            fileStatusImage2.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));

        }

    }

    /**
     * Creates the target file, passes its file Uri as EXTRA_OUTPUT so the camera writes there, and
     * returns that Uri before the result comes back. The caller must keep it in imageUri, because
     * the camera branch of onActivityResult reads the image from that field and not from the
     * result intent.
     */
    public final Uri captureImage(int requestCode) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri capturedImage;
        File file = AppUtils.createImageFile();
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        capturedImage = Uri.fromFile(file);
        startActivityForResult(cameraIntent, requestCode);
        return capturedImage;
    }

    /**
     * Opens a chooser for any image type; request code 0 routes the result to the gallery branch
     * of onActivityResult.
     */
    public final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooser = Intent.createChooser(intent, "Select Picture");
        startActivityForResult(chooser, 0);
    }

    /**
     * A new DateFormatter is built for every pick, and the text is written from its year, month
     * and day fields after setDate. Locale.US keeps the digits ASCII.
     */
    @Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
        dateSelector = new DateFormatter(1);
        dateSelector.setDate(year, monthOfYear, dayOfMonth);
        dateEdit.setText(String.format(Locale.US,
                "%d/%d/%d", dateSelector.year, dateSelector.month, dateSelector.day));
    }


    /**
     * Request code 0 with a non-null data Uri is a gallery pick. CAMERA_REQUEST_CODE with
     * RESULT_OK is a capture whose image is read from imageUri, because a camera given
     * EXTRA_OUTPUT need not return data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri _uri = data.getData();
            // Records the gallery source so that uploadAttachment later resolves the Uri through
            // FileUtils.getPath.
            hasPickedImage = true;

            imageUri = _uri;
            String path = imageUri.getPath();
            attachmentFile = new File(path);

            fileNameText.setText(imageUri.getPath());
            imageTitleText.setText(String.format(getString(R.string.Str_Attach_Pic_Count), 1));
            // For a picked image, shows the image delete button and hides the file delete button.
            deleteImageButton.setVisibility(View.VISIBLE);
            deleteFileButton.setVisibility(View.GONE);
        }

        if ((requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK)) {
            hasCapturedImage = true;
            Bitmap imageBitmap = null;

            if (imageUri != null) {
                attachmentFile = new File(imageUri.getPath());


                Uri selectedImage = Uri.fromFile(new File(imageUri.getPath()));
                InputStream imageStream = null;
                try {
                    imageStream = getActivity().getContentResolver().openInputStream(selectedImage);

                    // Get the dimensions of the bitmap
                    BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                    // The first pass decodes only the bounds, filling outWidth and outHeight
                    // without allocating pixels. That pass consumes the stream, so it is closed
                    // and reopened for the real decode.
                    bmpFactoryOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(imageStream, null, bmpFactoryOptions);

                    imageStream.close();

                    // Determine how much to scale down the image

                    double totalPixels = bmpFactoryOptions.outWidth * bmpFactoryOptions.outHeight;
                    int stage = 1;
                    double totalReqPixelsCap = 5 * 1000000; // 5 mega pixels

                    // Finds the smallest stage whose square divides the pixel count down to at
                    // most 5,000,000. A 4000x3000 photo has 12,000,000 pixels: stage 1 gives
                    // 12,000,000 and stage 2 gives 3,000,000, so the loop stops at 2.
                    while (totalPixels / (stage * stage) > totalReqPixelsCap) {
                        stage += 1;
                    }

                    Log.d("", "scale = " + stage + ", orig-width: " + bmpFactoryOptions.outWidth + ", orig-height: " + bmpFactoryOptions.outHeight);

                    imageStream = getActivity().getContentResolver().openInputStream(selectedImage);

                    if (stage > 1) {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        // Decodes with inSampleSize one less than the stage, so for stage 2 the
                        // image is decoded at full size and shrunk only by the scaling below.
                        options2.inSampleSize = stage - 1;
                        Bitmap bm2 = BitmapFactory.decodeStream(imageStream, null, options2);
                        if (bm2 == null) throw new IOException("Unable to decode captured image");
                        int bitmapHeight = bm2.getHeight();
                        int bitmapWidth = bm2.getWidth();

                        Log.d("", "1th scale operation dimenions - width: " + bitmapWidth + ", height: " + bitmapHeight);

                        double desiredOverallPixels = 5 * 1000000;

                        // Solves the height from the width/height ratio r and the target area A as
                        // sqrt(A / r). For a 4000x3000 bitmap, r is 1.333 and the factor is about
                        // 1936.5, giving a height of 1936, a width of 2581 and about 4.997 million
                        // pixels.
                        double factor = Math.sqrt(desiredOverallPixels / ((double) bitmapWidth / (double) bitmapHeight));

                        int desiredHeight = (int) factor;
                        int desiredWidth = (int) ((factor / (double) bitmapHeight) * bitmapWidth);

                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm2, desiredWidth, desiredHeight, true);
                        // release the bitmaps from memory
                        bm2.recycle();

                        System.gc();

                        imageBitmap = scaledBitmap;

                    } else {
                        // At or under the cap, the image is decoded at full size from the reopened
                        // stream.
                        imageBitmap = BitmapFactory.decodeStream(imageStream);
                    }

                    // A null decode is turned into an IOException, so the catch below logs it and
                    // imageBitmap stays null, which leads to the error toast.
                    if (imageBitmap == null) throw new IOException("Unable to decode captured image");
                    Log.d("", "bitmap size - width: " + imageBitmap.getWidth() + ", height: " + imageBitmap.getHeight());

                } catch (IOException ex) {
                    Log.e("", ex.getMessage(), ex);
                } finally {
                    // Closes the stream from whichever decode ran; a failure to close is ignored,
                    // since by then the bitmap is decoded or the error is logged.
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // Only the file path is shown; the decoded bitmap is not kept beyond this method.
                if (imageBitmap != null) {
                    fileNameText.setText(imageUri.getPath());
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG)
                            .show();
                }

            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Inflates the form, binds the views, formats the amount field, sets the currency hint and
     * today's date, resets the form, attaches the listeners and requests getTowerSuit for userId
     * with the loading dialog shown. transferTypeCode must be set before this runs, since the type
     * row, subtitle, spinner title and setFieldsEnabled all read it here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        hostActivity = (AppCompatActivity) getActivity();
        // Installs a VM policy built with no detections or penalties, replacing any previous one,
        // so StrictMode does not object to the file Uris that captureImage hands to the camera.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

        StrictMode.setVmPolicy(builder.build());


        rootView = inflater.inflate(R.layout.dialog_fragment_add_transfers, container, false);

        dateEdit = rootView.findViewById(R.id.dialog_insert_transfer_edt_balance_date);

        invoicesLayout = rootView.findViewById(R.id.rel_dialog_fragment_add_transfer_invoices);
        typeLayout = rootView.findViewById(R.id.dialog_transfer_type_rel);
        balanceEdit = rootView.findViewById(R.id.dialog_insert_transfer_edt_balance);
        balanceLayout = rootView.findViewById(R.id.input_layout_balance);
        dateLayout = rootView.findViewById(R.id.input_layout_balance_date);
        descriptionEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_des);
        expenseNameEdit = rootView.findViewById(R.id.add_transfer_expense_name);
        usersSpinner = rootView.findViewById(R.id.transfer_spinner_users);
        typeSpinner = rootView.findViewById(R.id.transfer_spinner_type_users);
        invoiceSpinner = rootView.findViewById(R.id.transfer_spinner_invoice_users);
        subtitleText = rootView.findViewById(R.id.dialog_add_transfer_tv_sub_title);
        spinnerTitle = rootView.findViewById(R.id.transfer_spinner_tv);
        closeButton = rootView.findViewById(R.id.dialog_insert_transfer_btn_close);
        sendButton = rootView.findViewById(R.id.dialog_insert_transfer_btn_send);

        balanceEdit.addTextChangedListener(new ThousandsTextWatcher(balanceEdit));
        // userId must be set before the getTowerSuit request below, which sends it.
        userId = ((ActDashboard) getActivity()).towerId;

        progressText = rootView.findViewById(R.id.tProgress);
        deleteFile2Button = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fileStatusImage2 = rootView.findViewById(R.id.fragment_add_expense_lin_img_file2);
        removeIncomeImageButton = rootView.findViewById(R.id.dialog_fragment_add_income_img_delete);
        deleteImageButton = rootView.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
        fileStatusImage = rootView.findViewById(R.id.fragment_add_expense_lin_img_file);
        deleteFileButton = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete);
        fileLayout = rootView.findViewById(R.id.fragment_add_expense_lin_file1);
        fileLayoutSecond = rootView.findViewById(R.id.fragment_add_expense_lin_file2);
        imageTitleText = rootView.findViewById(R.id.fragment_add_transfer_tv_image_title);
        iconImage = rootView.findViewById(R.id.fragment_add_expense_img_icon);
        deleteFile2Button = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete2);
        fileNameText = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file);
        imageProgressBar = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        fileProgressBar = rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
        addImageButton = rootView.findViewById(R.id.fragment_add_transfer_btn_add_image);
        TextView secondFileNameText = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file2);
        cityDropdown = rootView.findViewById(R.id.expense_spinner_city);

        progressBar = rootView.findViewById(R.id.pb);


        // Fetches the currency label through HelperView.storedString from the key "ShPCurrency"
        // and R.string.CToman, then puts it into the amount hint.
        balanceLabelText = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");
        balanceLayout.setHint(String.format(getContext().getString(R.string.expense_tv_price), balanceLabelText));

        Date today = new Date();
        // The date field cannot take focus, so taps reach its click listener and no keyboard opens
        // for it.
        dateEdit.setFocusable(false);
        dateEdit.setText(AddTransferFragment.formatDate(today));

        dateSelector = new DateFormatter(1);
        // resetForm runs only after every view it touches is bound above; calling it earlier would
        // reach unbound views.
        resetForm();

        dateEdit.setOnClickListener(new DashboardClickListener(this, 0));

        closeButton.setOnClickListener(new DashboardClickListener(this, 6));
        deleteImageButton.setOnClickListener(new DashboardClickListener(this, 7));
        removeIncomeImageButton.setOnClickListener(new DashboardClickListener(this, 8));
        sendButton.setOnClickListener(new DashboardClickListener(this, 9));

        ((ActDashboard) getActivity()).loadingDialog.show();

        Call call = Global.panelRetrofit.create(ApartmentApi.class).getTowerSuit(userId);
        // The reply goes to a CallbackDispatcher with tag 23 for this fragment.
        call.enqueue(new CallbackDispatcher(23, this));

        addImageButton.setOnClickListener(new DashboardClickListener(this, 2));

        deleteFile2Button.setOnClickListener(new DashboardClickListener(this, 3));
        deleteFileButton.setOnClickListener(new DashboardClickListener(this, 4));

        usersSpinner.setOnTouchListener(new DropdownTouchListener(this, 1));

        usersSpinner.setOnItemClickListener(new TransferItemClickListener(this, 1));
        usersSpinner.setOnItemSelectedListener(new SpinnerListener(this, 2));

        invoiceSpinner.setOnItemClickListener(new TransferItemClickListener(this, 2));
        invoiceSpinner.setOnItemSelectedListener(new SpinnerListener(this, 0));


        // Only type "4" shows the type row; the same test picks the 'from' spinner title below,
        // and every other type gets the 'to' title.
        boolean check = transferTypeCode.equals("4");
        typeLayout.setVisibility(check ? LinearLayout.VISIBLE : LinearLayout.GONE);

        //Handle view based on transferType
        switch (transferTypeCode) {
            // Codes outside "2" to "5" match no case and leave the subtitle text from the layout.
            case "2":
                subtitleText.setText(getString(R.string.fragment_transfer_list_Expense));
                break;
            case "3":
                subtitleText.setText(getString(R.string.fragment_transfer_list_income));
                break;

            case "4":
                subtitleText.setText(getString(R.string.fragment_transfer_list_add_pay));
                break;
            case "5":
                subtitleText.setText(getString(R.string.fragment_transfer_list_add_tran));


                break;
        }

        spinnerTitle.setText(transferTypeCode.equals("4") ? R.string.turnover_receipment_from : R.string.turnover_receipment_to);
        // With type "4", this disables the type spinner, amount and date until
        // setFieldsEnabled(true) is called; other types are unaffected.
        setFieldsEnabled(false);

        // Cleared first so that a recreated view does not append a second set of labels to the
        // retained list.
        transferTypeLabels.clear();


        transferTypeLabels.add("پیش دریافت");
        transferTypeLabels.add("پیش دریافت");
        transferTypeLabels.add("دریافت شارژ");

        if (!transferTypeLabels.isEmpty()) {

            DropDownAdapter typeAdapter = new DropDownAdapter(getActivity(), R.layout.view_spinner, transferTypeLabels, 3);
            typeSpinner.setAdapter(typeAdapter);
            typeSpinner.setSelection(0);

            typeSpinner.setOnItemSelectedListener(new SpinnerListener(this, 1));

        }


        // Touch on the invoice field goes to DropdownTouchListener tag 0, while the users field
        // above uses tag 1.
        invoiceSpinner.setOnTouchListener(new DropdownTouchListener(this, 0));


        return rootView;
    }

}
