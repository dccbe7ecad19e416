package com.cyviza.apartment.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.ProgressRequestBody;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import com.cyviza.apartment.interfaces.UploadingPictureInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for adding or updating an expense with two image slots, each filled from the gallery or
 * the camera and uploaded through setExpIncImage.
 */
public class FragmentAddUpdateExpense extends Fragment {

    private View rootview;
    private ProgressBar pb2, pb;
    private TextView tProgress2, tProgress;
    private LinearLayout fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
    private Call<RetroExpIncImage> setNewExpenseIncome_Call;
    private Button fragment_add_expense_btn_add_image, fragmrnt_add_expense_btn_insert;
    public boolean isUploadingImage = false;
    /**
     * "0" means no uploaded image in this slot. A successful upload replaces it with the server's
     * image id.
     */
    private String imageId1 = "0" ;
    private String imageId2 = "0" ;
    private ImageView dialog_fragment_add_income_img_delete, dialog_fragment_add_income_img_delete2,
            dialog_fragment_add_transfer_delete_image, dialog_fragment_add_transfer_delete_image_2,
            fragment_add_expense_lin_img_delete2,fragment_add_expense_lin_img_file2,
            fragment_add_expense_img_icon , fragment_add_expense_lin_img_delete, fragment_add_expense_lin_img_file;
    /**
     * Request codes for gallery slot one, gallery slot two, camera slot one and camera slot two.
     * Keep all four distinct so a result can be matched to its source and slot.
     */
    private int imageOneRequest = 0;
    private int imageTwoRequest = 1;
    private int cameraOneRequest = 1888;
    private int cameraTwoRequest = 1889;
    private boolean isCamera1 = false, isCamera2 = false,isfile1 = false , isfile2 = false ;
    private Uri uri1 = null, uri2 = null;
    private File file1 , file2 ;
    private int imageStatus ;
    private String imageMessage ;
    private int SelectedPicker = 1;
    private ProgressBar fragment_add_expense_lin_img_progressBar1,
            fragment_add_expense_lin_img_progressBar2;

    private void showDialogCameraGallery(final String status) {
        // SelectedPicker is 1 only when status is exactly "0", otherwise 2. The click handlers
        // below test status against "one" separately: "one" targets slot one, and any other value
        // targets slot two.
        SelectedPicker = (status.equals("0") ? 1: 2);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The logout dialog layout is reused here: its confirm button is relabelled as gallery and
        // its cancel button as camera.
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
                                                     // Runtime permission checks exist only from API 23.
                                                     // Older devices hold install-time grants, so they
                                                     // open the gallery directly.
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
                                                                             // This only asks for both storage permissions, with
                                                                             // request code 1002. It does not open the gallery;
                                                                             // both must be granted for the check above to pass
                                                                             // next time.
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
                                                                if (ActivityCompat.checkSelfPermission(getActivity(),
                                                                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                                                    if (status.equals("one")) {
                                                                        // showCamera returns the Uri for the capture. It is
                                                                        // stored back into this slot's field so the upload
                                                                        // step can read it.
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
                                                                                    // This asks only for CAMERA, with request code 1001,
                                                                                    // which is distinct from the storage request's 1002.
                                                                                    // Nothing opens the camera here.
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
     * Decodes the image at path into a bitmap of at most about IMAGE_MAX_SIZE pixels, or returns
     * null on IOException.
     */
    private Bitmap getBitmap(String path) {

        Uri uri = Uri.fromFile(new File(path));

        InputStream in = null;
        try {
            final int IMAGE_MAX_SIZE = 5000000; // 5MP
            in = getActivity().getContentResolver().openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This bounds-only pass fills outWidth and outHeight without allocating pixels. It
            // consumes the stream, which is why the stream is closed and reopened below.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();


            int scale = 1;
            // Finds the smallest whole scale s with width*height/s² <= IMAGE_MAX_SIZE. Math.pow
            // returns double, so 1/Math.pow(...) is a fraction and not integer division. For a
            // 4000x3000 image (12,000,000 px), s=1 gives 12M and s=2 gives 3M, so scale ends at 2.
            while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                    IMAGE_MAX_SIZE) {
                scale++;
            }
            Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

            Bitmap b = null;
            in = getActivity().getContentResolver().openInputStream(uri);
            if (scale > 1) {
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

                // Sizes the bitmap to about IMAGE_MAX_SIZE pixels at the same aspect ratio: y =
                // sqrt(max / (w/h)), then x = y * w/h. For 4000x3000, y = sqrt(5,000,000 / 1.333)
                // ≈ 1936 and x ≈ 2582, which is about 5.0M pixels.
                double y = Math.sqrt(IMAGE_MAX_SIZE
                        / (((double) width) / height));
                double x = (y / height) * width;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                        (int) y, true);
                // Recycling the full-size bitmap releases its pixel memory before the scaled copy
                // is returned. System.gc is only a hint.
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
     * Uploads one expense image and reports the outcome through
     * uploadingPictureInterface.onFinishedListener. It passes true only when the server returns
     * status 1. The file argument is used when uri is null or its path cannot be resolved, so at
     * least one of them must yield a file; a null file reaching the size check throws.
     */
    private void setExpIncImage(File file, final Uri uri, String id, final UploadingPictureInterface uploadingPictureInterface) {
        // These checks read the fields file1/uri1 and file2/uri2, not the parameters, so those
        // fields must be set before this is called.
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
        // Both bars run from 0 to 100 to match the percentage passed to onProgressUpdate.
        pb.setMax(100);
        pb2.setMax(100);

        // Insert stays disabled while the upload runs. It is re-enabled by a successful response
        // or by deleting the slot.
        fragmrnt_add_expense_btn_insert.setEnabled(false);
        fragmrnt_add_expense_btn_insert.setAlpha(0.5f);
        dialog_fragment_add_transfer_delete_image.setVisibility(View.GONE);
        dialog_fragment_add_transfer_delete_image_2.setVisibility(View.GONE);
        fragment_add_expense_btn_add_image.setVisibility(View.GONE);

        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_file1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                pb.setProgress(0);
                tProgress.setText("0%");
                // One call field is shared by both slots, so this cancels the most recently
                // started upload. Retrofit reports a cancelled enqueued call through onFailure, so
                // the failure branch below also runs after a delete.
                setNewExpenseIncome_Call.cancel();
                // Resetting to "0" marks the slot empty, which the response handler uses to pick
                // where the next id goes.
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

        // Java binds && tighter than ||, so this reads (!isfile1 && !isCamera1) || isfile2 ||
        // isCamera2. It is true when slot two is the source, and also when no source flag is set
        // at all; in that last case the inner check skips loadingImage. Otherwise slot one is the
        // source. The same test recurs in the progress and response callbacks, so all copies must
        // change together.
        if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
            if (isfile2 || isCamera2) {
                loadingImage(true, false , false);
                dialog_fragment_add_income_img_delete2.setVisibility(View.VISIBLE);
            }
        } else {
            loadingImage(true, true , false);
            dialog_fragment_add_income_img_delete.setVisibility(View.VISIBLE);
        }
        // Gallery picks are resolved through ImageFilePath.getPath, while camera captures use
        // uri.getPath() directly. A null or empty path keeps the passed-in file.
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
        // Images of 1024 bytes or less skip the resize attempt. Any exception from resizing is
        // only printed, and the upload continues.
        if (file.length() > 1024) { // if file size > 1 KB
            try {
                ImageResizing imageResizing = new ImageResizing();

                Bitmap facebookBitmap = imageResizing.decodeFile(file);
                File newFile = imageResizing.persistImage(facebookBitmap,file.getName());
                Utiles.Log("new File :" + newFile.getPath());
                Utiles.Log("oldFile size:" + file.length());
                Utiles.Log("newFile size:" + newFile.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This placeholder part has an empty value so the request always carries a file[] part,
        // even when no file is attached.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[]", "");
        if (file != null && uri != null) {
            // The media type is declared as image/jpg whatever the source format is.
            ProgressRequestBody fileBody = new ProgressRequestBody(file, "image/jpg", new ProgressRequestBody.UploadCallbacks() {

                @Override
                public void onProgressUpdate(int percentage) {
                    if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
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
                // The filename is URL-encoded as UTF-8 so non-ASCII names fit the multipart
                // header. UTF-8 is always supported, so this catch is not reached in practice and
                // the placeholder part would be kept.
                body = MultipartBody.Part.createFormData("file[]", URLEncoder.encode(file.getName(), "utf-8"), fileBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        RetroBaseApi api = Global.retrofit.create(RetroBaseApi.class);
        // The flag is set before enqueueing, so it reads true as soon as the call is in flight.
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
                        // Only status 1 counts as success. Any other status, or an empty body,
                        // reports false to the listener.
                        if (imageStatus == 1) {
                            // The slot a returned id lands in depends only on which ids are still
                            // "0", not on which slot started this upload. If both are empty, it
                            // fills slot one. If slot one is filled and slot two empty, it fills
                            // slot two. If slot one is empty and slot two filled, it fills slot
                            // one again.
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
                            // false on slot-two paths. With no source flag set, it is not called.
                            if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false , true);
                                }
                            } else {
                                loadingImage(false, true , true);
                            }

                            Utiles.Log(retro.getMessage());
                            uploadingPictureInterface.onFinishedListener(true);
                        }else {
                            if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false , false);
                                }
                            } else {
                                loadingImage(false, true , false);
                            }
                            uploadingPictureInterface.onFinishedListener(false);
                        }
                    } else {
                        if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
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
                }
            }

            @Override
            public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                Utiles.Log( "onFailure ||| " + t);
                if ((!isfile1) && !isCamera1 || isfile2 || isCamera2) {
                    if (isfile2 || isCamera2) {
                        loadingImage(false, false , false);
                    }
                } else {
                    loadingImage(false, true , false);
                }
                // The Snackbar shows the Throwable's text after a fixed prefix. Its action has no
                // click handler.
                Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                uploadingPictureInterface.onFinishedListener(false);
            }
        };
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // update views directly.
        setNewExpenseIncome_Call.enqueue(DataCallBack);
    }
}
