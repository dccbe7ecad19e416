/*
 * Shows a dialog where the user types a title and a message, picks an entry from a spinner and may
 * attach one file, then posts the message through Retrofit. The add button opens a camera-or-file
 * chooser, and onActivityResult turns the returned Uri into a File for setMessageImage.
 * setMessageImage shrinks large files, uploads them at once and stores the server's file path in
 * imageId1. The send button checks the text and calls createMessage, which sends imageId1 ("0"
 * when nothing is attached), towerId and the spinner choice. The picker callbacks and the upload
 * share the fields file, isfile and isCamera1, so a pick must come before setMessageImage.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentMessage;
import com.cyviza.apartment.fragment.FragmentNotification;
import com.cyviza.apartment.helper.ImageResizing;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentAddMessage extends DialogFragment {
    /**
     * Holds the most recent upload call so the close button and the in-progress delete icon can
     * cancel it; it stays null until setMessageImage first runs.
     */
    Call<RetroExpIncImage> setNewExpenseIncome_Call;
    private LinearLayout fragment_add_expense_lin_file1;
    private Button dialog_add_message_btn_add, dialog_add_message_btn_send, dialog_add_message_btn_close;
    private TextView dialog_message_desc_tv_file, fragment_add_expense_lin_tv_file;
    private TextView transfer_spinner_tv;
    private EditText dialog_add_message_edt_title, dialog_add_message_edt_description;
    private Spinner Type_header_spinner;
    /**
     * One-based index of the spinner entry that createMessage sends; the default of 1 matches the
     * first entry before the listener fires.
     */
    private int selected = 1;
    private ImageView dialog_message_desc_img_delete, fragment_add_expense_lin_img_delete, fragment_add_expense_img_icon, fragment_add_expense_lin_img_file, dialog_fragment_add_income_img_delete;
    private ProgressBar fragment_add_expense_lin_img_progressBar1;
    /**
     * uri is the content Uri from the file chooser; uri1 is the file Uri the camera writes to,
     * kept between showCamera and onActivityResult.
     */
    private Uri uri, uri1;
    private int imageOneRequest = 0;
    /**
     * Request code for the camera intent, compared in onActivityResult to tell a capture result
     * from a chooser result.
     */
    private int cameraOneRequest = 1888;
    public boolean isUploadingImage = false;
    /**
     * isfile is set when either picker is launched, and isCamera1 only after a capture returns;
     * setMessageImage and the upload callbacks read both to choose a path and decide whether to
     * update the progress icon.
     */
    private boolean isCamera1 = false, isfile = false;
    private int file_id;
    private File file;
    private View rootview;
    private FragmentNotification fragmentNotification;
    private FragmentMessage fragmentMessage;
    private int imageStatus;
    private int delStatus;
    private String imageMessage;
    /**
     * imageId1 holds the server path of the uploaded attachment, and "0" stands for no attachment
     * in the createMessage request.
     */
    private String title, message, towerId, imageId1 = "0";
    private Dialog dialog_loading;
    private ProgressBar pb;
    private TextView tProgress;

    /**
     * Sets towerId and fragmentMessage on the receiver and returns a separately constructed dialog
     * object.
     */
    public DialogFragmentAddMessage newInstance(String towerId, FragmentMessage fragmentMessage) {
        DialogFragmentAddMessage dialogFragmentTransferDesc = new DialogFragmentAddMessage();
        this.towerId = towerId;
        this.fragmentMessage = fragmentMessage;
        imageId1 = "0";
        return dialogFragmentTransferDesc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is inflated, which is why
        // the window setup comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Builds the loading dialog but does not show it; creating it needs the host activity,
        // which is attached by the time onCreateView runs.
        showDialogLoading();
        rootview = inflater.inflate(R.layout.dialog_add_message, container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        fragment_add_expense_lin_file1 = (LinearLayout) view.findViewById(R.id.dialog_message_desc_lin_file);
        dialog_add_message_btn_add = (Button) view.findViewById(R.id.dialog_add_message_btn_add);
        dialog_add_message_btn_send = (Button) view.findViewById(R.id.dialog_add_message_btn_send);
        dialog_add_message_btn_close = (Button) view.findViewById(R.id.dialog_add_message_btn_close);
        dialog_add_message_edt_title = (EditText) view.findViewById(R.id.dialog_add_message_edt_title);
        dialog_add_message_edt_description = (EditText) view.findViewById(R.id.dialog_add_message_edt_description);
        dialog_message_desc_tv_file = (TextView) view.findViewById(R.id.dialog_message_desc_tv_file);
        transfer_spinner_tv = (TextView) view.findViewById(R.id.transfer_spinner_tv);
        fragment_add_expense_lin_img_file = (ImageView) view.findViewById(R.id.dialog_message_desc_img_file);
        fragment_add_expense_lin_img_delete = (ImageView) view.findViewById(R.id.dialog_message_desc_img_delete);
        fragment_add_expense_img_icon = (ImageView) view.findViewById(R.id.fragment_add_expense_img_icon);
        fragment_add_expense_lin_tv_file = (TextView) view.findViewById(R.id.fragment_add_expense_lin_tv_file);
        fragment_add_expense_lin_img_progressBar1 = (ProgressBar) view.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        // rootview is the same view passed into onViewCreated, because onCreateView returned it.
        Type_header_spinner = (AppCompatSpinner) rootview.findViewById(R.id.Type_header_spinner);
        dialog_fragment_add_income_img_delete = (ImageView) view.findViewById(R.id.dialog_fragment_add_income_img_delete);
        pb = (ProgressBar) view.findViewById(R.id.pb);
        tProgress = (TextView) view.findViewById(R.id.tProgress);

        // Opens the chooser; in its callback the "no" choice leads to the camera and the "yes"
        // choice to the file picker.
        dialog_add_message_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utiles.ShowCameraGalleryDialog(getActivity(), new Utiles.AlertPictureDialog() {
                    @Override
                    public void OnNoSeletedListener(Dialog dialog) {
                        dialog.dismiss();
                        // Runtime permissions exist only from API 23, so older versions launch the
                        // camera straight away.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                uri1 = showCamera(cameraOneRequest, uri1);
                            } else {
                                // When permission is missing, an explanation dialog comes first,
                                // and only its "yes" button asks the system for CAMERA with
                                // request code 1001.
                                Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                                    @Override
                                    public void OnNoSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void OnYesSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                        // Calling requestPermissions on the fragment rather than
                                        // the activity routes the result back to this fragment.
                                        DialogFragmentAddMessage.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                                    }
                                }, getString(R.string.PermisionDialog_Camera_Description));
                            }
                        } else {
                            uri1 = showCamera(cameraOneRequest, uri1);
                        }
                    }

                    // File-picker path: it needs both read and write storage permission on API 23
                    // and above, otherwise it asks for both under request code 1002.
                    @Override
                    public void OnYesSeletedListener(Dialog dialog) {
                        dialog.dismiss();
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
                                        DialogFragmentAddMessage.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                    }
                                }, getString(R.string.PermisionDialog_Gallery_Description));
                            }
                        } else {
                            showGallery(imageOneRequest);
                        }
                    }
                });
            }
        });
        // Sends only when a network is available and both fields are non-empty after trimming, so
        // a title of spaces counts as empty.
        dialog_add_message_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utiles.isNetworkConnected()) {
                    title = dialog_add_message_edt_title.getText().toString().trim();
                    message = dialog_add_message_edt_description.getText().toString().trim();
                    if (title.equals("") || message.equals("")) {
                        Snackbar.make(rootview, Global.appContext.getResources().getString(R.string.dialog_add_error_notif), Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                    } else {
                        createMessage();
                    }
                } else {
                    ((ActDashboard) getActivity()).showNoNetDialog();
                }
            }
        });
        // Cancels a pending upload before closing, so its callback does not update views of a
        // dismissed dialog.
        dialog_add_message_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setNewExpenseIncome_Call != null) {
                    isfile = false;
                    isCamera1 = false;
                    setNewExpenseIncome_Call.cancel();
                }
                dismiss();
            }
        });
        // Removes the attachment row and brings back the add button, clearing both picker flags so
        // the next pick starts fresh.
        fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isfile = false;
                isCamera1 = false;
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                dialog_add_message_btn_add.setVisibility(View.VISIBLE);
            }
        });
        // The spinner is filled last, after every view it touches has been looked up.
        setSpinnerType();
    }

    /**
     * Accepts any MIME type; the chooser result comes back under request code file_id, which
     * onActivityResult checks.
     */
    private void showGallery(int imageOneRequest) {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_file_intent_title)), file_id);
        // The flag is set as soon as the chooser launches, before any result arrives.
        isfile = true;
    }

    /**
     * Points the camera at a file from Utiles.getCacheDirectory and returns its Uri, which the
     * caller stores in uri1 for onActivityResult to read.
     */
    private Uri showCamera(int cameraOneRequest, Uri uri1) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File output = Utiles.getCacheDirectory(Global.appContext);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(output));
        uri1 = Uri.fromFile(output);
        startActivityForResult(intent, cameraOneRequest);
        // isfile is set by the camera path as well as the gallery path. After a capture both
        // isfile and isCamera1 are true, so setMessageImage takes the isfile branch.
        isfile = true;
        return uri1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK and is ignored, and a
        // result with no data Uri is ignored as well.
        if (requestCode == file_id && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                uri = data.getData();
                // The content Uri is resolved to a filesystem path.
                String path = Utiles.getRealPathFromUri(getActivity(), uri);
                file = new File(path);
                fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                setMessageImage(file, uri);
            }
        }
        // For a capture, the photo is read back from uri1 because the camera wrote to the
        // EXTRA_OUTPUT location.
        if (requestCode == cameraOneRequest && resultCode == Activity.RESULT_OK) {
            isCamera1 = true;
            if (uri1 != null) {
                String path = uri1.getPath();
                // On API 21 and below the path is resolved through Utiles.getRealPathFromUri
                // instead of being read straight from the Uri.
                if (android.os.Build.VERSION.SDK_INT <= 21)
                    path = Utiles.getRealPathFromUri(getActivity(), uri1);
                file = new File(path);
                // The decoded bitmap is only checked for null to confirm a readable image exists;
                // the upload is built from the file, not from this bitmap.
                Bitmap bitmap = getBitmap(uri1.getPath());
                if (bitmap != null) {
                    fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                    setMessageImage(file, uri1);
                } else
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Decodes the image at path so its pixel count stays at or below IMAGE_MAX_SIZE: it reads the
     * bounds first, picks a sample size, then resizes to fit exactly.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));
        InputStream in = null;
        try {
            // A pixel budget (width times height), not a byte size.
            final int IMAGE_MAX_SIZE = 5000000;
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
            // allocates no pixels, so the stream has to be reopened for the real decode.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();


            int scale = 1;
            // Raises scale until the area divided by scale squared fits the budget. For 4000x3000
            // = 12,000,000 pixels, scale 1 is too large and scale 2 gives 3,000,000, so the loop
            // stops at 2.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            if (scale > 1) {
                // Steps back one scale so the sampled image is still larger than the budget, and
                // the exact resize below then brings it down. In the 4000x3000 case this gives
                // inSampleSize 1, a full decode.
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

                // Solves width times height equal to IMAGE_MAX_SIZE while keeping the aspect
                // ratio. For 4000x3000, y = sqrt(5,000,000 / 1.333) ≈ 1936 and x ≈ 1936 / 3000 ×
                // 4000 ≈ 2582.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                        (int) y, true);
                // The intermediate bitmap is recycled once the scaled copy exists, so only one
                // full-size buffer stays alive.
                b.recycle();
                b = scaledBitmap;

                System.gc();
            } else {
                // Images already within the budget are decoded at full size.
                b = BitmapFactory.decodeStream(in);
            }
            in.close();

            Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " +
                    b.getHeight());
            return b;
        } catch (IOException e) {
            // On an IO error the caller gets null and shows the capture error toast.
            Log.e("", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Fills the spinner from R.array.spinner_role_array and keeps selected in step with the user's
     * choice.
     */
    private void setSpinnerType() {
        Type_header_spinner.setSelection(0);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner, R.id.spinnert_textview, getResources().getStringArray(R.array.spinner_role_array));
        Type_header_spinner.setAdapter(adapter);
        Type_header_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // The spinner's own text is set to color 0, which is fully transparent, so only
                // transfer_spinner_tv shows the chosen label.
                if (Type_header_spinner.getSelectedView() != null) {
                    ((TextView) Type_header_spinner.getSelectedView()).setTextColor(0);
                    transfer_spinner_tv.setText(((TextView) arg0.getSelectedView()).getText());
                }
                // Stored one-based: the first entry sends "1" to createMessage.
                selected = arg0.getSelectedItemPosition() + 1;
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }


        });
    }

    /**
     * Creates a non-cancelable loading dialog with no title and the same window animation as this
     * dialog.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    /**
     * Starts the attachment upload for file and uri and wires the delete icon to stop it; the file
     * sent may be replaced by a resized copy first.
     */
    private void setMessageImage(File file, Uri uri) {
        pb.setMax(100);
        // The send button is disabled and dimmed to half opacity during the upload, so
        // createMessage cannot run with an imageId1 that is not ready; only the success branch and
        // the delete icon enable it again.
        dialog_add_message_btn_send.setEnabled(false);
        dialog_add_message_btn_send.setAlpha(0);
        dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);
        dialog_add_message_btn_send.setAlpha((float) 0.5);
        // Tapping the in-progress delete icon cancels the call, hides the attachment row and
        // resets imageId1 to "0", so the message is then sent without a file.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setNewExpenseIncome_Call.cancel();
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                dialog_add_message_btn_add.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                cancelUploadingImage(true);
                dialog_add_message_btn_send.setEnabled(true);
                dialog_add_message_btn_send.setAlpha((float) 1);
                imageId1 = "0";
            }
        });
        // Every call made here comes after a picker, so one of the flags is normally set and the
        // spinner replaces the file icon.
        if (isfile || isCamera1) {
            loadingImage(true, true, false);
        }
        if (uri != null) {
            String realImagePath = "";
            if (isfile) {
                // The picked or captured file already holds a filesystem path.
                realImagePath = file.getPath();
            } else if (isCamera1) {
                realImagePath = uri.getPath();
            }

            if (realImagePath != null && !realImagePath.isEmpty()) {
                file = new File(realImagePath);
            }
        }
        // Files larger than 1024 bytes are re-encoded through ImageResizing; if that throws, the
        // original file is uploaded unchanged.
        if (file.length() > 1024) {
            try {
                ImageResizing imageResizing = new ImageResizing();
                Bitmap sourceBitmap = imageResizing.decodeFile(file);
                File newFile = imageResizing.persistImage(sourceBitmap, file.getName());
                Utiles.Log("new File :" + newFile.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + newFile.length());
                file = newFile;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Wraps the file so upload progress drives pb and the percentage text; the bytes are
        // labelled image/jpg whatever the picked file really is.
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

        MultipartBody.Part filePart = null;
        // With no uri the form part is an empty "file[]" field rather than a file body.
        if (file != null && uri != null) {
            filePart = MultipartBody.Part.createFormData("file[]", file.getName(), fileBody);
        } else {
            filePart = MultipartBody.Part.createFormData("file[]", "");
        }


        // The upload runs as soon as a file is picked, before the user presses send.
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        isUploadingImage = true;
        // Replaces any earlier call reference, so cancel only reaches the newest upload.
        setNewExpenseIncome_Call = retroBaseApi.UploadMessageFile(filePart);
        setNewExpenseIncome_Call.enqueue(new Callback<RetroExpIncImage>() {
            @Override
            public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {
                // A non-2xx response is logged and reported like other upload failures.
                if (response.isSuccessful()) {
                    RetroExpIncImage mNummber = response.body();
                    if (mNummber != null) {
                        imageStatus = mNummber.getStatus();
                        imageMessage = mNummber.getMessage();
                        // Status 1 means the server stored the file; any other status shows the
                        // server's message and marks the icon as failed.
                        if (imageStatus == 1) {
                            tProgress.setText("100%");
                            pb.setProgress(100);
                            cancelUploadingImage(false);
                            dialog_fragment_add_income_img_delete.setVisibility(View.GONE);
                            fragment_add_expense_lin_img_delete.setVisibility(View.VISIBLE);
                            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                            dialog_add_message_btn_send.setEnabled(true);
                            dialog_add_message_btn_send.setAlpha((float) 1);
                            // The server's file path becomes the attachment reference that
                            // createMessage sends.
                            imageId1 = mNummber.getFilePath();
                            if (isfile) {
                                loadingImage(false, true, true);
                            }
                            Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                            Utiles.Log(mNummber.getMessage());
                        } else {
                            // A missing body, an HTTP error and a network failure all end the same
                            // way: the spinner is replaced by the failed icon.
                            if (isfile || isCamera1) {
                                loadingImage(false, true, false);
                            }
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        if (isfile || isCamera1) {
                            loadingImage(false, true, false);
                        }

                        Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    if (isfile || isCamera1) {
                        loadingImage(false, true, false);
                    }
                    Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                // On a network failure no snackbar is shown; only the icon changes.
                if (isfile || isCamera1) {
                    loadingImage(false, true, false);
                }
            }
        });
    }

    /**
     * Switches the attachment icon between three states: a spinner while loading, a check mark on
     * success and a failure mark otherwise. Every call here passes isFirst as true.
     */
    private void loadingImage(boolean isLoading, boolean isFirst, boolean isSuccess) {

        if (isLoading && isFirst) {
            fragment_add_expense_lin_img_file.setVisibility(View.GONE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);
        } else if (!isLoading && isFirst && isSuccess) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!isLoading && isFirst && !isSuccess) {
            fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        }
    }

    /**
     * true brings back the add button so another file can be picked; false hides it after a
     * successful upload so only one file is attached.
     */
    private void cancelUploadingImage(boolean isDeleteEnable) {
        if (isDeleteEnable)
            dialog_add_message_btn_add.setVisibility(View.VISIBLE);
        else
            dialog_add_message_btn_add.setVisibility(View.GONE);
    }

    /**
     * Posts the message through the host ActDashboard's loading dialog, so the host activity must
     * be an ActDashboard.
     */
    private void createMessage() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // Sends imageId1, towerId, title, message and selected as a string, for example "0" when
        // nothing is attached and "1" for the first spinner entry.
        retroBaseApi.createMessage(imageId1, towerId, title, message, "" + selected).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber mNummber = response.body();
                    if (mNummber != null) {
                        // The order matters: status 200 is tested before the ">= 2" branch, so 200
                        // refreshes the auth token instead of opening the update dialog. Status 1
                        // marks the message list for refresh and resumes fragmentMessage so it
                        // reloads.
                        if (mNummber.getStatus() == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(ActDashboard.contentDashboardView, mNummber.getMessage(), Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                            Utiles.Log(mNummber.getMessage());
                            ActDashboard.isRefreshMessages = true;
                            fragmentMessage.onResume();
                            dismiss();
                        } else if (mNummber.getStatus() == 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else if (mNummber.getStatus() >= 2) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) getActivity()).showUpdateDialog(1, mNummber.getMessage());
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, mNummber.getMessage(), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                    // Every 2xx response closes this dialog whatever the status, while a non-2xx
                    // response leaves it open with the user's text.
                    dismiss();

                } else {
                    // A non-2xx response only hides the loading dialog and shows no message.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // On a network failure the dialog stays open so the user can try again.
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
            }
        });

    }


}
