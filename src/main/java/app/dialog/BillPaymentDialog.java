/*
 * Collects a bill payment in a dialog and attaches an image to it, taken with the camera or picked
 * from content, then uploads that image as a multipart request. A granted permission starts either
 * captureImage, which returns the target file URI kept in imageUri, or pickImage. onActivityResult
 * then sets hasCapturedImage or hasPickedImage and hands the file and URI to uploadImage.
 * uploadImage resolves the real path from those flags, compresses files over 1024 bytes and
 * enqueues the call, whose outcome goes to a RoleApiCallback, while showUploadState swaps the
 * attachment icon and spinner around it. Click listeners and text watchers built in onCreateView
 * each receive this dialog and an index.
 */
package app.dialog;

import android.os.Bundle;
import android.app.Activity;
import android.content.Context;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.persian.FileUtils;
import app.ui.ChargeInfoListener;
import retrofit2.Call;
import upload.FileRequestBody;
import okhttp3.MultipartBody;
import util.AppUtils;

public class BillPaymentDialog extends DialogFragment {
    public View rootView;
    public AppCompatEditText idInput, payInput, descInput;
    public TextView amountText, billTypeText, fileNameText;
    public AppCompatButton addButton, showPaymentButton, closeButton, addImageButton;
    public ImageView  paymentTypeImage;
    public int imageWidth, imageHeight;
    public String selectedType;
    public String paymentCode="0";
    public String sakenName;
    public String selectedPayType;
    /**
     * Request code for the camera intent: the permission result for code 1001 passes it to
     * captureImage, and onActivityResult matches it to handle the captured photo, while the
     * gallery chooser uses 0 instead.
     */
    public final int pickImageRequest = 1888;

    public ProgressBar uploadProgress;
    public ImageView deleteImage, fileImage, deleteIncomeImage;
    public Uri imageUri;
    public File imageFile;
    public Call uploadCall;
    public LinearLayout fileLayout;
    public ProgressBar progressBar;
    public TextView progressText;

    /**
     * Set to true by onActivityResult for a pick or a capture; uploadImage reads them to choose
     * how to turn the URI into a path and whether to show the uploading state.
     */
    public boolean hasCapturedImage = false, hasPickedImage = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is added, or the platform throws, so
        // the window is set up before inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        rootView =inflater.inflate(R.layout.fragment_billpayment, container,false);

        idInput = rootView.findViewById(R.id.edit_BillPay_ID);
        payInput = rootView.findViewById(R.id.edit_BillPay_Pay);
        descInput = rootView.findViewById(R.id.edit_BillPay_Des);
        amountText = rootView.findViewById(R.id.txt_Amount);
        billTypeText = rootView.findViewById(R.id.txt_Bill_Type);
        addButton = rootView.findViewById(R.id.dialog_add_btn_add);
        paymentTypeImage = rootView.findViewById(R.id.image_Payment_Type);
        showPaymentButton = rootView.findViewById(R.id.Btn_Show_Payment);
        closeButton = rootView.findViewById(R.id.dialog_pay_close);
        uploadProgress =  rootView.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        deleteImage = rootView.findViewById(R.id.fragment_add_expense_lin_img_delete);
        fileImage = rootView.findViewById(R.id.fragment_add_expense_lin_img_file);
        addImageButton = rootView.findViewById(R.id.fragment_add_bill_btn_add_image);
        fileNameText = rootView.findViewById(R.id.fragment_add_expense_lin_tv_file);
        fileLayout = rootView.findViewById(R.id.fragment_add_expense_lin_file1);
        deleteIncomeImage = rootView.findViewById(R.id.dialog_fragment_add_income_img_delete);

        progressBar = rootView.findViewById(R.id.pb);
        progressText = rootView.findViewById(R.id.tProgress);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The add button starts disabled and at half opacity; uploadImage puts it back into the
        // same state whenever an upload starts.
        addButton.setEnabled(false);
        addButton.setAlpha(0.5f);
        idInput.requestFocus();

        deleteImage.setOnClickListener(new BillDialogClickListener(this, 4));
        addButton.setOnClickListener(new BillDialogClickListener(this, 0));
        addImageButton.setOnClickListener(new BillDialogClickListener(this, 1));
        payInput.addTextChangedListener(new BillNumberWatcher(this, 0));
        idInput.addTextChangedListener(new BillNumberWatcher(this, 1));
        closeButton.setOnClickListener(new BillDialogClickListener(this, 2));
        showPaymentButton.setOnClickListener(new BillDialogClickListener(this, 3));

        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] results) {

        // Code 1001 opens the camera only when the first result is granted, and code 1002 opens
        // the picker only when the first two are granted; an empty or denied result does nothing.
        switch (code) {
            case 1001:
                if(results.length > 0){
                    if (results[0] == PackageManager.PERMISSION_GRANTED){
                        // The returned file URI is kept so the capture branch of onActivityResult
                        // can find the photo the camera wrote.
                        imageUri = captureImage(pickImageRequest);
                    }
                }
                break;
            case 1002:
                if(results.length > 0) {
                    if (results[0] == PackageManager.PERMISSION_GRANTED && results[1] == PackageManager.PERMISSION_GRANTED){
                        pickImage();
                    }
                }
                break;
        }

    }

    /**
     * With uploading true the spinner replaces the icon and file name whatever isSuccess is;
     * otherwise the icon returns as a check mark on success or a failure mark, and fileNameText is
     * left as it is.
     */
    public final void showUploadState(boolean uploading, boolean isSuccess){
        if(uploading) {
            fileImage.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            uploadProgress.setVisibility(View.VISIBLE);
        }else if(!uploading && isSuccess){
            fileImage.setVisibility(View.VISIBLE);
            uploadProgress.setVisibility(View.GONE);
            fileImage.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
        }else if(!uploading && !isSuccess){
            fileImage.setVisibility(View.VISIBLE);
            uploadProgress.setVisibility(View.GONE);
            fileImage.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
        }
    }

    /**
     * Receives the file and URI from onActivityResult; the file argument may be replaced first by
     * the resolved path and then by a compressed copy before it is sent.
     */
    public final void uploadImage(File image_path, Uri image_uri){
        progressBar.setMax(100);
        String filePath="";
        addButton.setEnabled(false);
        addButton.setAlpha(0.5f);
        // The delete control appears as soon as an upload starts, not after it finishes.
        deleteIncomeImage.setVisibility(View.VISIBLE);
        deleteIncomeImage.setOnClickListener(new BillDialogClickListener(this, 5));

        // The spinner appears only when a pick or capture flag is set; a call with neither flag
        // uploads without it.
        if(hasPickedImage || hasCapturedImage)
            showUploadState(true, false);

        // Works out the real file path. Picked content is resolved from its uri, while a
        // captured image already carries its file path in the URI. If no path results, the file
        // passed in is kept.
        if (image_uri != null) {
            if(hasPickedImage) {
                filePath = FileUtils.getPath(getActivity(), image_uri);
            }
            else if(hasCapturedImage){
                filePath = image_uri.getPath();
            }
            if (filePath != null && !filePath.isEmpty()) {
                image_path = new File(filePath);
            }
        }

        // Files over 1024 bytes are replaced by a compressed copy saved by FileUtils under the
        // original file name; if compressing or saving throws, the original file is uploaded
        // instead.
        if(image_path.length() > 1024) {
            try {
                File compressedImageFile = FileUtils.saveToFile(FileUtils.compress(image_path), image_path.getName());
                AppUtils.logMessage("new File :"+ compressedImageFile.getPath());
                AppUtils.logMessage("oldFile size:"+image_path.length());
                AppUtils.logMessage("newFile size:"+compressedImageFile.length());
                image_path = compressedImageFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FileRequestBody requestFile = new FileRequestBody(image_path, 2, new ChargeInfoListener(27, this));

        // This local fileImage is the multipart part and hides the ImageView field of the same
        // name for the rest of the method. With a URI the file goes in the form field file[];
        // without one that field is sent as an empty text value.
        MultipartBody.Part fileImage = null;
        if (image_uri != null) {
            fileImage = MultipartBody.Part.createFormData("file[]", image_path.getName(), requestFile);
        } else {
            fileImage = MultipartBody.Part.createFormData("file[]", "");
        }

        // The call runs asynchronously through enqueue, and its result reaches a RoleApiCallback
        // built with this dialog and index 0; uploadCall holds the call while it is in flight.
        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        uploadCall = api.createExpenseIncomeImage(fileImage, true, "3");
        uploadCall.enqueue(new RoleApiCallback(this, 0));

    }

    /**
     * EXTRA_OUTPUT makes the camera write the full image into the new file from
     * AppUtils.createImageFile instead of returning it in the result intent, and the same file URI
     * is returned for the caller to keep until onActivityResult arrives with this code.
     */
    public final Uri captureImage(int code)
    {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Context context = Global.appContext;
        File file = AppUtils.createImageFile();
        Uri tempFileUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
        Uri _imgUri = Uri.fromFile(file);
        startActivityForResult(intent, code);
        return  _imgUri;
    }

    /**
     * Request code 0 routes the chosen image to the pick branch of onActivityResult.
     */
    public final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,"Select Picture"), 0);
    }

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick needs both an OK result and a data URI, or nothing is attached. imageFile is
        // built from the URI path, which for a content URI need not be a real file path, so
        // uploadImage resolves the path again through FileUtils.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                hasPickedImage = true;
                imageUri = data.getData();
                imageFile = new File(imageUri.getPath());
                fileLayout.setVisibility(View.VISIBLE);
                fileNameText.setText(imageUri.getPath());
                uploadImage(imageFile, imageUri);
            }
        }

        // The camera result carries no URI; the photo is read from imageUri, which captureImage
        // set before the camera started, and a null imageUri ends in the error toast.
        if (requestCode == pickImageRequest && resultCode == Activity.RESULT_OK) {
            hasCapturedImage = true;
            Bitmap photo = null;

            if (imageUri != null) {
                imageFile = new File(imageUri.getPath());
                String filePath = imageUri.getPath();
                Uri compressedUri = Uri.fromFile(new File(filePath));
                try {
                    InputStream input = getActivity().getContentResolver().openInputStream(compressedUri);

                    BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only width and height without allocating pixels, so
                    // the stream is closed and reopened for the real decode. A file the decoder
                    // cannot read leaves both at -1, giving a product of 1, scale 1 and a null
                    // bitmap below, which ends in the error toast.
                    onlyBoundsOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(input , null , onlyBoundsOptions);
                    input.close();

                    int originalWidth = onlyBoundsOptions.outWidth;
                    int originalHeight = onlyBoundsOptions.outHeight;

                    int maximumSize = 5000000;
                    // scale ends as the smallest integer for which width times height divided by
                    // scale squared is at most 5,000,000. For 4000 by 3000 pixels (12,000,000),
                    // scale 1 gives 12,000,000 and scale 2 gives 3,000,000, so the loop stops at
                    // 2; an image of 2000 by 1500 keeps scale 1 and is decoded as is.
                    int scale = 1;

                    // grow the divisor until the pixel count fits under the limit
                    while( ((1.0 / Math.pow(scale, 2)) * (originalWidth * originalHeight)) > maximumSize ) {
                        ++scale;
                    }

                    Log.d("", "scale = " + scale + ", orig-width: " + originalWidth + ", orig-height: " + originalHeight);

                    Bitmap resultBitmap = null;
                    input = getActivity().getContentResolver().openInputStream(compressedUri);

                    if(scale > 1){
                        scale--;
                        // scale to max possible inSampleSize that still yields an image
                        // larger than target
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        bitmapOptions.inSampleSize = scale;
                        resultBitmap = BitmapFactory.decodeStream(input , null , bitmapOptions);

                        int resultWidth = resultBitmap.getWidth();
                        int resultHeight = resultBitmap.getHeight();
                        Log.d("", "1th scale operation dimenions - width: " + resultWidth + ", height: " + resultHeight);

                        double width = resultWidth;
                        double height = resultHeight;
                        // The target keeps the aspect ratio with width times height near
                        // 5,000,000. In the 4000 by 3000 case scale drops to 1, the full image
                        // decodes, targetHeight is sqrt(5,000,000 / 1.333), about 1936.5, the
                        // width is about 2582, and the int casts give 2581 by 1936.
                        double targetHeight = Math.sqrt(maximumSize / (width / height));
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) (targetHeight / height * width), (int) targetHeight, true);
                        // The intermediate bitmap is recycled to free its pixel memory as soon as
                        // the scaled copy exists.
                        resultBitmap.recycle();
                        resultBitmap = scaledBitmap;
                        System.gc();
                    }else{
                        resultBitmap = BitmapFactory.decodeStream(input);
                    }

                    input.close();
                    if (resultBitmap != null)
                        Log.d("", "bitmap size - width: " +resultBitmap.getWidth() + ", height: " + resultBitmap.getHeight());
                    // The bitmap only confirms that the file holds a readable image: uploadImage
                    // is given imageFile and imageUri, not this bitmap.
                    photo = resultBitmap;



                } catch (IOException e) {
                    // An IOException leaves photo null, which leads to the error toast below.
                    Log.e("", e.getMessage(), e);
                }

                if (photo != null) {
                    fileLayout.setVisibility(View.VISIBLE);
                    fileNameText.setText(imageUri.getPath());
                    uploadImage(imageFile, imageUri);
                }else {
                    Toast.makeText(getActivity(),"Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(),"Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }

}
