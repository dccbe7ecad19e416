/*
 * Collects a bill ID and a payment ID in a dialog and checks them through BillIdentifier as the
 * user types. It then sends them, with an optional attachment image, to ActPayment. Both text
 * watchers write the shared status flag and BillAmount, and these decide whether the add button is
 * enabled. An attachment comes from the gallery or the camera after permission checks, arrives in
 * onActivityResult, is shrunk and uploaded with progress, and the server's image ID is kept in
 * imageId1 for the payment intent. The host must be an ActDashboard, because several paths cast
 * getActivity() to it for the loading dialog, mobile number and tower name.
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
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.RetroGetBillInfo;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.BillIdentifier;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ImageResizing;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentAddBillPayment extends DialogFragment {
    RetroGetBillInfo retroGetBillInfo;

    @BindView(R.id.Btn_Show_Payment)
    AppCompatButton fragmentBillBtn_Show_Pay;
    @BindView(R.id.dialog_pay_close)
    AppCompatButton fragmentBillBtn_Close_Pay;
    @BindView(R.id.dialog_add_btn_add)
    AppCompatButton fragmentBillBtn;
    @BindView(R.id.edit_BillPay_ID)
    AppCompatEditText fragmenteditID;
    @BindView(R.id.edit_BillPay_Pay)
    AppCompatEditText fragmenteditPay;
    @BindView(R.id.edit_BillPay_Des)
    AppCompatEditText edit_BillPay_Des;

    @BindView(R.id.txt_Amount)
    TextView fragmenteditPrice;
    @BindView(R.id.image_Payment_Type)
    ImageView image_Payment;
    @BindView(R.id.txt_Bill_Type)
    TextView fragmenteditType;
    /**
     * 1 after the last full check of both IDs passed and 0 after it failed. The upload callbacks
     * read it to decide whether to enable the add button again once an upload ends.
     */
    private int status = 0;
    /**
     * Set only when a check succeeds. A later failed check leaves the old value in place, but the
     * add button is disabled then, so the stale amount cannot be sent.
     */
    private String BillAmount;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tProgress)
    TextView tProgress;

    @BindView(R.id.fragment_add_expense_lin_img_file)
    ImageView fragment_add_bill_lin_img_file;
    @BindView(R.id.fragment_add_bill_btn_add_image)
    AppCompatButton fragment_add_bill_btn_add_image;
    @BindView(R.id.fragment_add_expense_lin_img_progressBar1)
    ProgressBar fragment_add_bill_lin_img_progressBar1;
    @BindView(R.id.fragment_add_expense_lin_img_delete)
    ImageView fragment_add_bill_lin_img_delete;
    @BindView(R.id.fragment_add_expense_lin_tv_file)
    TextView fragment_add_bill_lin_tv_file;

    @BindView(R.id.fragment_add_expense_lin_file1)
    LinearLayout fragment_add_expense_lin_file1;

    /**
     * Request codes for startActivityForResult: 0 for the gallery and 1888 for the camera.
     * onActivityResult compares against them. Permission results use the separate codes 1001 and
     * 1002.
     */
    private int imageOneRequest = 0;
    private int cameraOneRequest = 1888;
    /**
     * For the camera, uri1 holds the output file URI before the capture starts. onActivityResult
     * reads the image from there and does not use the returned intent.
     */
    private Uri uri1, uri2;
    public boolean isUploadingImage = false;
    /**
     * "0" means no attachment. This value is sent as the billFiles extra until an upload succeeds
     * and replaces it with the server's image ID.
     */
    private String imageId1 = "0", imageId2 = "0";
    /**
     * isfile1 marks a gallery pick and isCamera1 marks a camera capture. setExpIncImage uses them
     * to choose how to resolve the file path and which progress views to update.
     */
    private boolean isCamera1 = false, isCamera2 = false, isfile1 = false, isfile2 = false, isfile = false;
    private Activity act;
    private File file1;
    private View rootview;
    @BindView(R.id.dialog_fragment_add_income_img_delete)
    ImageView dialog_fragment_add_income_img_delete;
    /**
     * Holds the upload in flight so the cancel icon can abort it.
     */
    private Call<RetroExpIncImage> setNewExpenseIncome_Call;
    private int imageStatus, delStatus;
    private String imageMessage, delMessage, message;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog window gets its content, so it
        // is set here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootview = inflater.inflate(R.layout.fragment_billpayment, container, false);
        ButterKnife.bind(this, rootview);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The button starts disabled and is enabled only by a text watcher after both IDs pass
        // their checks.
        fragmentBillBtn.setEnabled(false);
        fragmentBillBtn.setAlpha(0.5f);
        fragmenteditID.requestFocus();
        image();
        fragmentBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guards against empty fields even though the disabled state normally blocks
                // the click.
                if (fragmenteditID.getText().toString().length() == 0 || fragmenteditPay.getText().toString().length() == 0) {
                    Snackbar.make(rootview, "شناسه قبض یا شناسه پرداخت وارد نشده است", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                } else {
                    Intent intent = new Intent(getActivity(), ActPayment.class);
                    intent.putExtra("payType", 1);
                    intent.putExtra("BillID", fragmenteditID.getText().toString());
                    intent.putExtra("PayID", fragmenteditPay.getText().toString());
                    intent.putExtra("BillType", fragmenteditType.getText().toString());
                    intent.putExtra("BillAmount", BillAmount);
                    intent.putExtra("description", edit_BillPay_Des.getText().toString());
                    // Still "0" when no attachment was uploaded or after one was deleted or
                    // cancelled.
                    intent.putExtra("billFiles", imageId1);
                    // Stores the host's tower name in shared preferences before the payment screen
                    // starts. This cast fails if the host is not an ActDashboard.
                    Global.preferences.edit().putString("towerName", ((ActDashboard) getActivity()).towerName).apply();

                    startActivity(intent);
                }
            }
        });

        fragment_add_bill_btn_add_image.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // In this dialog the yes callback opens the gallery and the no callback opens the
                // camera.
                Utiles.ShowCameraGalleryDialog(getActivity(), new Utiles.AlertPictureDialog() {
                    @Override
                    public void OnYesSeletedListener(Dialog dialog) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The gallery opens
                            // only when both storage permissions are held. Otherwise the user is
                            // asked first, and 1002 must match the case in
                            // onRequestPermissionsResult.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                showGallery(imageOneRequest);
                            } else {

                                Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                                    @Override
                                    public void OnYesSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                    }

                                    @Override
                                    public void OnNoSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.PermisionDialog_Gallery_Description));

                            }
                        } else {
                            showGallery(imageOneRequest);
                        }


                    }

                    @Override
                    public void OnNoSeletedListener(Dialog dialog) {
                        dialog.dismiss();
                        // Same pattern for the camera. Code 1001 must match the case in
                        // onRequestPermissionsResult, which launches the camera once permission is
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                // Keeps the returned output URI so the capture result can be found
                                // later.
                                uri1 = showCamera(cameraOneRequest, uri1);
                            } else {
                                Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
                                    @Override
                                    public void OnYesSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                                    }

                                    @Override
                                    public void OnNoSeletedListener(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.PermisionDialog_Camera_Description));
                            }
                        } else {
                            uri1 = showCamera(cameraOneRequest, uri1);
                        }
                    }
                });
            }
        });

        fragmenteditPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs a check only once the payment text is longer than 3 characters and a bill
                // ID exists. Shorter input leaves status and the button unchanged.
                if (charSequence.length() > 3 && fragmenteditID.getText().toString().length() > 0) {

                    final BillIdentifier billIdentifier = new BillIdentifier(charSequence.toString(), fragmenteditPay.getText().toString(), ((ActDashboard) getActivity()));
                    // The amount is shown before the checks run, so an invalid pair can still
                    // display an amount.
                    fragmenteditPrice.setText(billIdentifier.getBillAmount());
                    if (billIdentifier.checkBillValidation(fragmenteditID.getText().toString()) && billIdentifier.checkPaymentValidation(charSequence.toString())) {
                        status = 1;
                        fragmentBillBtn.setEnabled(true);
                        fragmentBillBtn.setAlpha(1.0f);
                        // Keeps the amount for the payment intent only after both checks pass.
                        BillAmount = billIdentifier.getBillWithoutTomanAmount();

                    } else {
                        status = 0;
                        fragmentBillBtn.setEnabled(false);
                        fragmentBillBtn.setAlpha(0.5f);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        fragmenteditID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The bill type label updates once the ID is longer than 5 characters. The full
                // check also needs a payment text longer than 3 characters.
                if (charSequence.length() > 5) {

                    final BillIdentifier billIdentifier = new BillIdentifier(charSequence.toString(), fragmenteditPay.getText().toString(), ((ActDashboard) getActivity()));
                    fragmenteditType.setText(billIdentifier.getBillInformation());
                    if (charSequence.length() > 5 && fragmenteditPay.getText().toString().length() > 3) {
                        final BillIdentifier billIdentifier1 = new BillIdentifier(charSequence.toString(), fragmenteditPay.getText().toString(), ((ActDashboard) getActivity()));
                        fragmenteditPrice.setText(billIdentifier1.getBillAmount());
                        if (billIdentifier1.checkBillValidation(charSequence.toString()) && billIdentifier1.checkPaymentValidation(fragmenteditPay.getText().toString())) {
                            // Unlike the payment watcher, this path also shows the bill type icon.
                            // It hides the icon when the check fails.
                            setBillTypeImage(billIdentifier1.getBillTypeID());
                            image_Payment.setVisibility(View.VISIBLE);
                            status = 1;
                            fragmentBillBtn.setEnabled(true);
                            fragmentBillBtn.setAlpha(1.0f);
                            image_Payment.setVisibility(View.VISIBLE);
                            BillAmount = billIdentifier1.getBillWithoutTomanAmount();
                        } else {
                            status = 0;
                            fragmentBillBtn.setEnabled(false);
                            fragmentBillBtn.setAlpha(0.5f);
                            image_Payment.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fragmentBillBtn_Close_Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        fragmentBillBtn_Show_Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button only warns when a field is empty. With both fields filled, a click
                // does nothing.
                if (fragmenteditID.getText().toString().isEmpty() || fragmenteditPay.getText().toString().isEmpty()) {
                    Snackbar.make(rootview, "شماره قبض یا شماره پرداخت وارد نشده است!", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }
        });

        return rootview;
    }

    /**
     * Wires the delete icon for an uploaded attachment. An empty imageId1 is only reset on the
     * device with an error message. Any other value, including "0", goes to delExpInc for deletion
     * on the server.
     */
    private void image() {

        fragment_add_bill_lin_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageId1.equals("")) {
                    Snackbar.make(view, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile1 = false;
                    isCamera1 = false;
                    fragment_add_bill_lin_tv_file.setVisibility(View.VISIBLE);
                    fragment_add_expense_lin_file1.setVisibility(View.GONE);

                } else {
                    delExpInc(imageId1, false);

                }

            }
        });
    }

    /**
     * Shows the host's loading dialog and sends the image ID and the user's mobile number to the
     * delete endpoint. Every response and failure path dismisses the dialog. Status 1 clears the
     * attachment state and shows the add-image button again.
     */
    private void delExpInc(String imageID, final boolean isFile1) {

        ((ActDashboard) getActivity()).loadingDialog.show();
        final String userPhone = ((ActDashboard) getActivity()).userMobile;
        Global.panelRetrofit.create(RetroBaseApi.class).delExpIncImage(imageID, userPhone).enqueue(new retrofit2.Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {

                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        delStatus = retroMobileNummber.getStatus();
                        delMessage = retroMobileNummber.getMessage();


                        if (delStatus == 1) {

                            imageId1 = "0";
                            isfile1 = false;
                            isCamera1 = false;
                            fragment_add_bill_lin_tv_file.setVisibility(View.VISIBLE);
                            fragment_add_expense_lin_file1.setVisibility(View.GONE);

                            cancelUploadingImage(true);

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();



                        } else if (delStatus == 200) {

                            // Status 200 asks Global for a new auth token. The delete is not
                            // retried, so the user has to tap again.
                            Global.requestAuthToken(Global.getUserInfo());
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                    }
                } else {
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {

                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result must carry a data URI. Its path is a content path and not a file
        // path, so setExpIncImage resolves the real path because isfile1 is now set.
        if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            isfile1 = true;
            uri1 = data.getData();
            file1 = new File(uri1.getPath());
            fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
            fragment_add_bill_lin_tv_file.setText(uri1.getPath());
            setExpIncImage(file1, uri1);
        }
        // The camera writes to the file behind uri1, set by showCamera. The capture is accepted
        // only if that file decodes to an image.
        if ((requestCode == cameraOneRequest) && (resultCode == Activity.RESULT_OK)) {
            isCamera1 = true;
            if (uri1 != null) {
                file1 = new File(uri1.getPath());
                // The decoded bitmap only serves as a check that the file is a readable image, and
                // it is not kept.
                if (getBitmap(uri1.getPath()) != null) {
                    fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                    fragment_add_bill_lin_tv_file.setText(uri1.getPath());
                    setExpIncImage(file1, uri1);
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Decodes the image at path to at most about IMAGE_MAX_SIZE pixels, or returns null on an
     * IOException or when the image cannot be decoded. For example, 4000x3000 (12,000,000 px) gives scale 2, since 12M/4 = 3M is
     * within the limit. Scale is then lowered to 1, and the full image is scaled to about
     * 2582x1936.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));
        InputStream in = null;
        try {
            final int IMAGE_MAX_SIZE = 5000000; // 5MP
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading pixels. It uses up
            // the stream, so the stream is closed here and opened again below.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();


            int scale = 1;
            // Finds the smallest whole scale whose square, dividing the pixel count, brings it to
            // or below the limit.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            if (scale > 1) {
                // Stepping back one step keeps the sampled decode at or above the target size.
                // createScaledBitmap then brings it down exactly, without losing detail to too
                // coarse a sample.
                scale--;
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                o = new BitmapFactory.Options();
                o.inSampleSize = scale;
                b = BitmapFactory.decodeStream(in, null, o);
                if (b == null) {
                    in.close();
                    return null;
                }

                // resize to desired dimensions
                int height = b.getHeight();
                int width = b.getWidth();
                Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                // Picks a height y and a width x = y * width / height so that x * y is about
                // IMAGE_MAX_SIZE and the aspect ratio holds. For example, 3000x3000 gives y =
                // sqrt(5,000,000 / 1), which is about 2236, and x is about 2236.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                        (int) y, true);
                // The intermediate bitmap is freed at once, because only the scaled copy is
                // returned.
                b.recycle();
                b = scaledBitmap;

                System.gc();
            } else {
                // Scale 1 means the image is already within the limit and is decoded unchanged.
                b = BitmapFactory.decodeStream(in);
            }
            in.close();
            if (b == null) {
                return null;
            }

            Log.d("", "bitmap size - width: " + b.getWidth() + ", height: " +
                    b.getHeight());
            return b;
        } catch (IOException e) {
            Log.e("", e.getMessage(), e);
            return null;
        }
    }


    /**
     * Uploads one attachment image with a progress display. The add button is disabled during the
     * upload, enabled again on success when both IDs last passed validation, and on cancel.
     */
    private void setExpIncImage(File file, Uri imguri) {

        pb.setMax(100);
        // Disabling the button first keeps the payment from starting before imageId1 holds the new
        // ID.
        fragmentBillBtn.setEnabled(false);
        fragmentBillBtn.setAlpha(0.5f);
        dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);


        //set CancelListener
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancelling the call makes Retrofit report a failure, so onFailure then updates
                // the progress views.
                setNewExpenseIncome_Call.cancel();


                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                fragment_add_bill_btn_add_image.setVisibility(View.VISIBLE);
                fragment_add_bill_lin_img_progressBar1.setVisibility(View.GONE);


                cancelUploadingImage(true);


                fragmentBillBtn.setEnabled(true);
                fragmentBillBtn.setAlpha(1.0f);

                // Both IDs go back to "0", so the payment is sent with no attachment.
                imageId1 = "0";
                imageId2 = "0";

            }
        });
        //show progress bar
        if (isfile1 || isCamera1) {
            loadingImage(true, true, false);
        }

        if (imguri != null) {
            String filepath;

            if (isfile2 || isfile1) {
                filepath = Utiles.getRealPathFromUri(getActivity(), imguri);
            } else if (isCamera1 || isCamera2) {
                filepath = imguri.getPath();
            } else {
                filepath = "";
            }

            if (filepath != null && !filepath.isEmpty()) {
                file = new File(filepath);
            }
        }

        // Files larger than 1024 bytes are decoded and written out again smaller through
        // ImageResizing. If anything in that step throws, the original file is uploaded instead.
        if (file.length() > 1024) {
            try {
                ImageResizing imageResizing = new ImageResizing();
                Bitmap bitmap = imageResizing.decodeFile(file);
                //create a file to write bitmap data
                File f = imageResizing.persistImage(bitmap, file.getName());

                Utiles.Log("new File :" + f.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + f.length());
                file = f;
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }


        // Progress percentages from the request body update the bar and the percent label while
        // the upload streams.
        ProgressRequestBody fileProgress = new ProgressRequestBody(file, "image/jpg", new ProgressRequestBody.UploadCallbacks() {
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


        MultipartBody.Part fileToUpload;
        if (file != null && imguri != null) {
            // The server reads the image from the multipart field "file[]". If the file or URI is
            // missing, an empty form value is sent in that field instead.
            fileToUpload = MultipartBody.Part.createFormData("file[]", file.getName(), fileProgress);
        } else {
            fileToUpload = MultipartBody.Part.createFormData("file[]", "");
        }


        retrofit2.Call<RetroExpIncImage> uploadServiceCall;


        uploadServiceCall = Global.panelRetrofit.create(RetroBaseApi.class).newExpIncImage(fileToUpload, true, "3");
        // Kept in the field so the cancel icon's listener, set up above, can reach this call.
        setNewExpenseIncome_Call = uploadServiceCall;
        isUploadingImage = true;
        Callback<RetroExpIncImage> uploadServiceResultCallback = new retrofit2.Callback<RetroExpIncImage>() {

            @Override
            public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {

                if (response.isSuccessful()) {

                    RetroExpIncImage retroExpIncImage = response.body();
                    if (retroExpIncImage != null) {
                        imageStatus = retroExpIncImage.getStatus();
                        imageMessage = retroExpIncImage.getMessage();


                        // On success the add-image button is hidden and the cancel icon is swapped
                        // for the delete icon. The add button goes back to what the last ID check
                        // allows, and the server's image ID replaces imageId1.
                        if (imageStatus == 1) {

                            tProgress.setText("100%");
                            pb.setProgress(100);

                            cancelUploadingImage(false);
                            dialog_fragment_add_income_img_delete.setVisibility(View.GONE);
                            fragment_add_bill_lin_img_delete.setVisibility(View.VISIBLE);
                            fragment_add_bill_lin_img_file.setVisibility(View.VISIBLE);

                            fragmentBillBtn.setEnabled(status == 1);
                            fragmentBillBtn.setAlpha(status == 1 ? 1.0f : 0.5f);

                            imageId1 = retroExpIncImage.getImgID();

                            // When a first-slot flag (isfile1 or isCamera1) is set and neither
                            // second-slot flag is, the else branch runs and shows the success icon
                            // on the first slot.
                            if (!isfile1 && !isCamera1 || isfile2 || isCamera2) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false, true);  //isSuccess
                                }
                            } else {
                                loadingImage(false, true, true);  //isSuccess
                            }

                            Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                            Utiles.Log(retroExpIncImage.getMessage());
                        } else {

                            // A status other than 1 marks the first slot with the failure icon by
                            // the same flag test.
                            if (!isfile1 && !isCamera1 || isfile2 || isCamera2) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false, false);  //isSuccess
                                }
                            } else {
                                loadingImage(false, true, false);  //isSuccess
                            }
                            Log.e("ApartmentApp", "ProblemAtEndPoint");
                            Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {

                        if (!isfile1 && !isCamera1 || isfile2 || isCamera2) {
                            if (isfile2 || isCamera2) {
                                loadingImage(false, false, false);  //isSuccess
                            }
                        } else {
                            loadingImage(false, true, false);  //isSuccess
                        }

                        Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        Utiles.Log("ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    if (!isfile1 && !isCamera1 || isfile2 || isCamera2) {
                        if (isfile2 || isCamera2) {
                            loadingImage(false, false, false);  //isSuccess
                        }
                    } else {
                        loadingImage(false, true, false);  //isSuccess
                    }
                    // After an HTTP error the add button goes back to what the last ID check
                    // allows.
                    fragmentBillBtn.setEnabled(status == 1);
                    fragmentBillBtn.setAlpha(status == 1 ? 1.0f : 0.5f);
                }
            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);

                if (!isfile1 && !isCamera1 || isfile2 || isCamera2) {
                    if (isfile2 || isCamera2) {
                        loadingImage(false, false, false);  //isSuccess
                    }
                } else {
                    loadingImage(false, true, false);  //isSuccess
                }
            }
        };
        uploadServiceCall.enqueue(uploadServiceResultCallback);

    }

    /**
     * true shows the add-image button and false hides it, which stops a second pick while an
     * upload holds the slot.
     */
    private void cancelUploadingImage(boolean showUploadingImage) {
        fragment_add_bill_btn_add_image.setVisibility(showUploadingImage ? View.VISIBLE : View.GONE);
    }

    /**
     * With show set and isImg1 set, the file views are swapped for the spinner. With show cleared,
     * the spinner is hidden and a check or failure icon is shown according to createImgVal. Calls
     * with isImg1 false change nothing.
     */
    private void loadingImage(boolean show, boolean isImg1, boolean createImgVal) {
        if (show && isImg1) {
            fragment_add_bill_lin_img_file.setVisibility(View.GONE);
            fragment_add_bill_lin_tv_file.setVisibility(View.GONE);
            fragment_add_bill_lin_img_progressBar1.setVisibility(View.VISIBLE);
        } else if (!show && isImg1 && createImgVal) {
            fragment_add_bill_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_bill_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_bill_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else if (!show && isImg1 && !createImgVal) {
            fragment_add_bill_lin_img_file.setVisibility(View.VISIBLE);
            fragment_add_bill_lin_img_progressBar1.setVisibility(View.GONE);
            fragment_add_bill_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
        }
    }


    /**
     * Opens a chooser for any image type. The pick comes back to onActivityResult under the given
     * request code.
     */
    private void showGallery(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);

        isfile = true;


    }

    /**
     * Points the camera at the file returned by getCacheDirectory through a file URI and returns
     * that URI. The caller must store it, because the capture result is read back from it.
     */
    private Uri showCamera(int code, Uri uri1) {
        Uri uri = null;
        Intent layoutCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = Utiles.getCacheDirectory(Global.appContext);

        layoutCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        uri = Uri.fromFile(file);

        startActivityForResult(layoutCamera, code);

        isfile = true;

        return uri;
    }

    /**
     * After a grant, repeats the action that needed the permission. A denial does nothing.
     */
    public @Override
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    uri1 = showCamera(cameraOneRequest, uri1);
                }
                break;

            case 1002:

                // The gallery needs both storage permissions, so both results must be granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    showGallery(imageOneRequest);
                }
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    /**
     * Maps a bill type ID from BillIdentifier to its icon, and types 4 and 5 share one icon. Any
     * other ID, such as 7, leaves the previous drawable in place.
     */
    private void setBillTypeImage(int type) {
        switch (type) {
            case 1:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_aab));
                break;
            case 2:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                break;
            case 3:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_gas));
                break;
            case 4:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case 5:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case 6:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                break;
            case 8:
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                break;
        }
    }
}
