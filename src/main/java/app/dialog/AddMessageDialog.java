/*
 * Shows a dialog for writing a message with a title, a description, a type from a spinner and an
 * optional attached image. onCreateView inflates the layout into rootView and prepares a
 * non-cancelable loading dialog. onViewCreated then looks up the views and gives each button an
 * AddMessageClickListener with its action code. A gallery or camera result comes back through
 * onActivityResult, which calls uploadFile to compress the file and start the multipart upload.
 * Most state lives in public fields that the listeners and callbacks read and change directly.
 */
package app.dialog;

import android.os.Bundle;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.ui.MessageFragment;
import retrofit2.Call;
import app.persian.FileUtils;
import listeners.SpinnerSelectListener;
import okhttp3.MultipartBody;
import upload.FileRequestBody;
import util.AppUtils;

public class AddMessageDialog extends DialogFragment {
    //dialog_add_message
    public final int REQUEST_CODE_CAMERA = 1888;
    public Button closeButton;
    public Dialog loadingDialog;
    public boolean pickedFromCamera = false;
    public boolean pickedFromGallery = false;
    public EditText titleEdit;
    public EditText descriptionEdit;
    public File file;
    public LinearLayout fileLayout;
    public ImageView fileIcon;
    public ImageView fileDelete;
    public int uploadIndex;
    /**
     * Sent as the first argument of createMessage, and reset to "0" when the upload is cancelled.
     */
    public String selectedId = "0";
    public Button addButton;
    public ProgressBar loadingProgress;
    public View rootView;
    public AppCompatSpinner typeSpinner;
    public String roleId;
    public String descriptionText;
    public String titleText;
    public String filePath;
    /**
     * UploadCallback calls its onResume after a status-1 reply, so it must be set before a message
     * is sent.
     */
    public MessageFragment uploader;
    /**
     * Passed through ChargeTextBuilder.build as the last createMessage argument, and starts at 1.
     */
    public int type = 1;
    public Uri fileUri;
    public TextView spinnerText;
    public ImageView deleteIcon;
    /**
     * Must point at the capture file before a camera result arrives. When it is null,
     * onActivityResult only shows an error toast.
     */
    public Uri cameraUri;
    public ProgressBar uploadProgress;
    public TextView progressText;
    /**
     * Kept so that the delete icon's action 4 can cancel the upload in progress.
     */
    public Call uploadCall;
    public Button sendButton;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Replaces the process-wide VM policy with an empty one, which turns off every StrictMode
        // VM check for the whole app, not just this dialog.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        fileLayout = view.findViewById(R.id.dialog_message_desc_lin_file);
        addButton = view.findViewById(R.id.dialog_add_message_btn_add);
        sendButton = view.findViewById(R.id.dialog_add_message_btn_send);
        closeButton = view.findViewById(R.id.dialog_add_message_btn_close);
        titleEdit = view.findViewById(R.id.dialog_add_message_edt_title);
        descriptionEdit = view.findViewById(R.id.dialog_add_message_edt_description);
        TextView fileName = view.findViewById(R.id.dialog_message_desc_tv_file);
        spinnerText = view.findViewById(R.id.transfer_spinner_tv);
        fileIcon = view.findViewById(R.id.dialog_message_desc_img_file);
        fileDelete = view.findViewById(R.id.dialog_message_desc_img_delete);
        ImageView addExpnImage = view.findViewById(R.id.fragment_add_expense_img_icon);
        TextView addExpnTV = view.findViewById(R.id.fragment_add_expense_lin_tv_file);
        loadingProgress = view.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        // rootView is the view returned by onCreateView, so this lookup relies on onCreateView
        // having run first.
        typeSpinner = rootView.findViewById(R.id.Type_header_spinner);
        deleteIcon = view.findViewById(R.id.dialog_fragment_add_income_img_delete);
        uploadProgress = view.findViewById(R.id.pb);
        progressText = view.findViewById(R.id.tProgress);

        // These action codes must match the switch in AddMessageClickListener.
        addButton.setOnClickListener(new AddMessageClickListener(this, 0));
        sendButton.setOnClickListener(new AddMessageClickListener(this, 1));
        closeButton.setOnClickListener(new AddMessageClickListener(this, 2));
        fileDelete.setOnClickListener(new AddMessageClickListener(this, 3));

        typeSpinner.setSelection(0);
        String[] spinnerList = getResources().getStringArray(R.array.spinner_role_array);
        ArrayAdapter<?> arrayAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.view_spinner, R.id.spinnert_textview, spinnerList);

        typeSpinner.setAdapter(arrayAdapter);
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(6, this));
    }

    /**
     * There are three icon states. While uploading, the spinner shows. When finished with result
     * true, the checked icon shows, and with false, the failed icon shows.
     */
    public void showState(boolean isUploading, boolean result) {
        if (isUploading) {
            fileIcon.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
        } else if (!isUploading && result) {
            fileIcon.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            fileIcon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isUploading && !result) {
            fileIcon.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
            fileIcon.setImageDrawable(getContext().getDrawable(R.mipmap.ic_failed));
        }
    }

    public void uploadFile(File f, Uri uri) {
        uploadProgress.setMax(100);
        // Send ends up disabled at 0.5 alpha, since the 0.0 is overwritten two lines later, until
        // something such as the cancel action enables it again.
        sendButton.setEnabled(false);
        sendButton.setAlpha(0.0f);
        deleteIcon.setVisibility(View.VISIBLE);
        sendButton.setAlpha(0.5f);

        deleteIcon.setOnClickListener(new AddMessageClickListener(this, 4));
        if (pickedFromGallery || pickedFromCamera) {
            showState(true, false);
        }

        String data;
        // A gallery file's path is resolved from its uri and a camera file's path is
        // taken from the uri. A null or empty result keeps the original f.
        if (uri != null) {
            if (pickedFromGallery) {
                data = FileUtils.getPath(getActivity(), uri);
            } else if (pickedFromCamera) {
                data = uri.getPath();
            } else {
                data = "";
            }
            if (data != null && !data.isEmpty()) {
                f = new File(data);
            }
        }

        // Files above 1024 bytes are compressed and saved under the same name. If compression
        // throws, the uncompressed file is uploaded instead.
        long sizeOfOldFile = f.length();

        if (sizeOfOldFile > 1024) {
            try {
                File oldFile = f;
                File newFile = FileUtils.saveToFile(FileUtils.compress(f), oldFile.getName());
                AppUtils.log("new File :" + newFile.getPath());
                AppUtils.log("oldFile size:" + oldFile.length());
                AppUtils.log("newFile size:" + newFile.length());
                f = newFile;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        MultipartBody.Part imageRequest;

        // UploadCallback acts here as the progress listener, so upload progress drives
        // uploadProgress and progressText.
        final FileRequestBody fileBody = new FileRequestBody(
                f,
                2,
                new UploadCallback(this));


        // Without a uri, the part carries only an empty form value under the same "file[]" name,
        // and fileBody goes unused.
        if (uri != null) {
            imageRequest = MultipartBody.Part.createFormData("file[]", f.getName(), fileBody);
        } else {
            imageRequest = MultipartBody.Part.createFormData("file[]", "");
        }
        uploadCall = (Global.tokenRetrofit.create(ApartmentApi.class)).uploadMessageFile(imageRequest);
        // The reply goes to MultiTaskCallback with code 2, not to UploadCallback.
        uploadCall.enqueue(new MultiTaskCallback(2, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A gallery pick counts only with result code RESULT_OK and a data uri present.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null) {
            fileUri = intent.getData();
            String path = fileUri.getPath();
            // The file is built from the raw uri path. uploadFile may replace it with a resolved
            // path when pickedFromGallery is set.
            file = new File(path);
            fileLayout.setVisibility(View.VISIBLE);
            uploadFile(file, fileUri);
        }

        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            // Setting this before uploadFile makes it show the uploading state and take the path
            // from the camera uri.
            pickedFromCamera = true;
            if (cameraUri != null) {

                String path = cameraUri.getPath();
                file = new File(path);

                Uri contentUri = Uri.fromFile(new File(cameraUri.getPath()));
                InputStream input;
                try {
                    // The first decode sets inJustDecodeBounds, so it only reads the width and
                    // height without allocating pixels. The stream is then closed and opened again
                    // because that decode consumed it.
                    input = getActivity().getContentResolver().openInputStream(contentUri);
                    BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
                    onlyBoundsOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
                    input.close();
                    // Finds the smallest scale at which the area divided by scale squared is at
                    // most 5,000,000 pixels. Example: 4000x3000 is 12,000,000 pixels, scale 1
                    // keeps 12,000,000 and scale 2 gives 3,000,000, so the loop stops at 2.
                    int scale = 1;
                    while ((1.0 / Math.pow(scale, 2)) * (onlyBoundsOptions.outHeight * onlyBoundsOptions.outWidth) > 5000000) {
                        scale++;
                    }
                    Log.d("", "scale = " + scale + ", orig-width: " + onlyBoundsOptions.outWidth + ", orig-height: " + onlyBoundsOptions.outHeight);
                    input = getActivity().getContentResolver().openInputStream(contentUri);
                    if (scale > 1) {
                        // Stepping back one scale keeps the sampled bitmap above the target, so
                        // the exact rescale below shrinks it down. With scale 2, this becomes
                        // inSampleSize 1, a full-size decode.
                        scale--;
                        BitmapFactory.Options b = new BitmapFactory.Options();
                        b.inSampleSize = scale;
                        Bitmap resizedBitmap = BitmapFactory.decodeStream(input, null, b);
                        int height = resizedBitmap.getHeight();
                        int width = resizedBitmap.getWidth();
                        Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                        // Chooses a height y and width x with the original aspect ratio and an
                        // area of 5,000,000. For 4000x3000, y = sqrt(5,000,000 / 1.333) ≈ 1936.49
                        // and x ≈ 1936.49 / 3000 * 4000 ≈ 2581.99, so the bitmap becomes 2581 by
                        // 1936.
                        double y = Math.sqrt(5000000
                                / (((double) width) / height));
                        double x = (y / height) * width;

                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resizedBitmap, (int) x, (int) y, true);
                        // The intermediate bitmap is recycled right after scaling to free its
                        // pixel memory.
                        resizedBitmap.recycle();
                        resizedBitmap = scaledBitmap;
                        System.gc();
                        bitmap = resizedBitmap;
                    } else {
                        bitmap = BitmapFactory.decodeStream(input);
                    }
                    input.close();
                    if (bitmap != null)
                        Log.d("", "bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());
                } catch (IOException e) {
                    Log.e("", e.getMessage(), e);
                }

                // The decoded bitmap only confirms that the capture could be read. uploadFile
                // receives the file and the camera uri, not the bitmap.
                if (bitmap != null) {
                    fileLayout.setVisibility(View.VISIBLE);
                    uploadFile(file, cameraUri);
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The title feature is requested on the dialog window before any content is inflated,
        // since requestFeature must come before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Stored so that snackbars and the spinner lookup in onViewCreated can use it later.
        rootView = layoutInflater.inflate(R.layout.dialog_add_message, viewGroup, false);
        return rootView;
    }
}
