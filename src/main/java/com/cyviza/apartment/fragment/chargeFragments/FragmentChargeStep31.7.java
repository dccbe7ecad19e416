package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ImageFilePath;
import com.cyviza.apartment.helper.ImageResizing;
import com.cyviza.apartment.model.ModelSuite;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {

    View rootview;

    public static class FragmentAddExpense extends Fragment {

        private LinearLayout fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
        private TextView fragment_add_expense_lin_tv_file, fragment_add_expense_lin_tv_file2;
        private ImageView fragment_add_expense_img_icon;
        private View rootview;

        private int type = 4;

        /**
         * Builds new ModelSuite copies and leaves the input list untouched; empty input gives an
         * empty list. Types 1 and 4 copy every suite, type 2 only those with isEmpty "1", and type
         * 3 only those with isEmpty "0". type is fixed at 4 in this class.
         */
        private ArrayList<ModelSuite> typeSuite(ArrayList<ModelSuite> modelSuites) {
            ArrayList<ModelSuite> modelSuiteDox = new ArrayList<>();

            for (int i = 0; i < modelSuites.size(); i++) {
                ModelSuite modelSuite = new ModelSuite();
                switch (type) {
                    case 1:
                        modelSuite.setTitle(modelSuites.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites.get(i).getBlock());
                        modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                        modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                        modelSuiteDox.add(modelSuite);
                        break;

                    case 2:
                        // getIsEmpty() must not be null here, or equals throws.
                        if (modelSuites.get(i).getIsEmpty().equals("1")) {
                            modelSuite.setTitle(modelSuites.get(i).getTitle());
                            modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                            modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                            modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                            modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                            modelSuite.setFloor(modelSuites.get(i).getFloor());
                            modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                            modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                            modelSuite.setBlock(modelSuites.get(i).getBlock());
                            modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                            modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                            modelSuiteDox.add(modelSuite);
                        }
                        break;

                    case 3:
                        if (modelSuites.get(i).getIsEmpty().equals("0")) {
                            modelSuite.setTitle(modelSuites.get(i).getTitle());
                            modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                            modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                            modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                            modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                            modelSuite.setFloor(modelSuites.get(i).getFloor());
                            modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                            modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                            modelSuite.setBlock(modelSuites.get(i).getBlock());
                            modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                            modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                            modelSuiteDox.add(modelSuite);
                        }
                        break;

                    case 4:
                        modelSuite.setTitle(modelSuites.get(i).getTitle());
                        modelSuite.setMalekName(modelSuites.get(i).getMalekName());
                        modelSuite.setSakenName(modelSuites.get(i).getSakenName());
                        modelSuite.setSuiteID(modelSuites.get(i).getSuiteID());
                        modelSuite.setPersonCount(modelSuites.get(i).getPersonCount());
                        modelSuite.setFloor(modelSuites.get(i).getFloor());
                        modelSuite.setIsEmpty(modelSuites.get(i).getIsEmpty());
                        modelSuite.setParkingCount(modelSuites.get(i).getParkingCount());
                        modelSuite.setBlock(modelSuites.get(i).getBlock());
                        modelSuite.setDefaultChargeMalek(modelSuites.get(i).getDefaultChargeMalek());
                        modelSuite.setDefaultChargeSaken(modelSuites.get(i).getDefaultChargeSaken());
                        modelSuiteDox.add(modelSuite);
                        break;
                }
            }
            return modelSuiteDox;
        }

        public boolean isUploadingImage = false;

        private int imageStatus;
        private String imageMessage;
        /**
         * "0" means no image id has been received for that slot yet; see the onResponse handler.
         */
        private String imageId1 = "0";
        private String imageId2 = "0";
        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();

        private int imageOneRequest = 0;
        private int imageTwoRequest = 1;
        /**
         * All four request codes must stay distinct, because onActivityResult tells the gallery
         * and camera results for each slot apart only by these values.
         */
        private int cameraOneRequest = 1888;
        private int cameraTwoRequest = 1889;

        private Uri uri1, uri2;
        private File file1, file2;

        private boolean isCamera1 = false;
        private boolean isCamera2 = false;
        private boolean isfile1 = false;
        private boolean isfile2 = false;

        private boolean isfile = false;


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Gallery results arrive as content uris. uri.getPath() here is only a placeholder;
            // setExpIncImage resolves the real file path.
            if (requestCode == imageOneRequest && resultCode == Activity.RESULT_OK) {

                if (data != null) {
                    if (data.getData() != null) {
                        isfile1 = true;
                        uri1 = data.getData();
                        file1 = new File(uri1.getPath());
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file.setText(uri1.getPath());

                        setExpIncImage(file1, uri1);
                    }
                }
            }
            if (requestCode == imageTwoRequest && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        isfile2 = true;
                        uri2 = data.getData();
                        file2 = new File(uri2.getPath());
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file2.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file2.setText(uri2.getPath());

                        setExpIncImage(file2, uri2);
                    }
                }
            }

            // For camera requests the result Intent is ignored. The image is read from the uri
            // that showCamera stored in uri1 before launch. If that field is null, for example
            // after the fragment was recreated, an error toast is shown.
            if (requestCode == cameraOneRequest && resultCode == Activity.RESULT_OK) {
                isCamera1 = true;
                if (uri1 != null) {
                    file1 = new File(uri1.getPath());
                    Bitmap bitmap = getBitmap(uri1.getPath());
                    if (bitmap != null) {
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file1.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file.setText(uri1.getPath());
                        setExpIncImage(file1, uri1);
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
                    file2 = new File(uri2.getPath());
                    Bitmap bitmap = getBitmap(uri2.getPath());
                    if (bitmap != null) {
                        fragment_add_expense_img_icon.setVisibility(View.GONE);
                        fragment_add_expense_lin_file2.setVisibility(View.VISIBLE);
                        fragment_add_expense_lin_tv_file2.setText(uri2.getPath());
                        setExpIncImage(file2, uri2);
                    } else {
                        Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            }
        }

        private void showGallery(int selectImageCode) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectImageCode);
            isfile = true;
        }

        private Uri showCamera(int takePhotoCode, Uri cameraUri) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every capture writes to the same fixed file in external storage, so the uri returned
            // for one slot points at the same path as the other slot's.
            File f = new File(Environment.getExternalStorageDirectory(),
                    "POST_IMAGE.jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(f));
            // The incoming cameraUri is ignored. Callers must store the return value, which they
            // do in uri1 or uri2.
            cameraUri = Uri.fromFile(f);
            startActivityForResult(intent, takePhotoCode);
            isfile = true;
            return cameraUri;
        }

        private void showDialogCameraGallery(final String status) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);

            dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            Button Galary = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button Camera = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            TextView tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

            Galary.setText(getActivity().getResources().getString(R.string.expense_btn_galary));
            Camera.setText(getActivity().getResources().getString(R.string.expense_btn_camera));
            tv_title.setText(getActivity().getResources().getString(R.string.expense_dialog_tv_comment));

            Galary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Any status other than "one" selects slot two.
                    if (status.equals("one")) {

                        showGallery(imageOneRequest);
                    } else {

                        showGallery(imageTwoRequest);

                    }

                }
            });
            Camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (status.equals("one")) {
                        uri1 = showCamera(cameraOneRequest, uri1);
                    } else {
                        uri2 = showCamera(cameraTwoRequest, uri2);
                    }

                }
            });
            dialog.show();
        }

        /**
         * Returns a bitmap of at most about IMAGE_MAX_SIZE pixels, keeping the aspect ratio.
         * Returns null if the file cannot be opened. Callers here only use it to check that a
         * capture can be decoded.
         */
        private Bitmap getBitmap(String path) {

            Uri uri = Uri.fromFile(new File(path));
            InputStream in = null;
            try {
                final int IMAGE_MAX_SIZE = 5000000; // 5MP
                in = getActivity().getContentResolver().openInputStream(uri);

                // Decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
                // allocated.
                BitmapFactory.decodeStream(in, null, o);
                in.close();

                int scale = 1;
                // The factor is 1/scale², so the loop finds the smallest integer step that brings
                // the pixel count to IMAGE_MAX_SIZE or below. Math.pow returns a double, so this
                // is not integer division. For 4000x3000 (12,000,000 px): scale 1 is over the
                // limit, scale 2 gives 3,000,000, and the loop stops at 2.
                while ((o.outWidth * o.outHeight) * (1 / Math.pow(scale, 2)) >
                        IMAGE_MAX_SIZE) {
                    scale++;
                }
                Log.d("", "scale = " + scale + ", orig-width: " + o.outWidth + ", orig-height: " + o.outHeight);

                // The bounds-only decode has consumed the first stream, so the uri is opened again
                // before the real decode.
                Bitmap b = null;
                in = getActivity().getContentResolver().openInputStream(uri);
                if (scale > 1) {
                    // Stepping back one keeps the sampled decode at or above the limit, so the
                    // exact resize below only ever shrinks. In the 4000x3000 case inSampleSize
                    // becomes 1 and the full image is decoded.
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

                    // This solves x*y = IMAGE_MAX_SIZE with x/y equal to the decoded aspect ratio.
                    // For 4000x3000: y = sqrt(5,000,000 / 1.333) ≈ 1936 and x ≈ 2582, about
                    // 5,000,000 px.
                    double y = Math.sqrt(IMAGE_MAX_SIZE
                            / (((double) width) / height));
                    double x = (y / height) * width;

                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x,
                            (int) y, true);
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
         * Shows the loading state, resolves the real file for the uri, resizes large files, then
         * uploads the file and stores the returned image id.
         */
        private void setExpIncImage(File imgFile, Uri uri) {


            // The slot is chosen from the flags of both slots, not from the file passed in. Slot
            // one counts only while nothing has been picked for slot two. The same test is
            // repeated after the response so that the matching indicator is cleared.
            if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                loadingImage(true, true, false);
            } else {
                if (isfile2 || isCamera2) {
                    loadingImage(true, false, false);
                }
            }

            if (uri != null) {

                String path = "";
                // The flags, not the uri, decide how the path is resolved. Once either gallery
                // flag is set, every uri goes through ImageFilePath, including camera uris. If the
                // resolved path is null or empty, the file passed in is kept.
                if ((isfile2 || isfile1)) {
                    ImageFilePath filePath = new ImageFilePath();
                    path = filePath.getPath(getActivity(), uri);
                } else if (isCamera1 || isCamera2) {
                    path = uri.getPath();
                }
                if (path != null && !path.isEmpty()) {
                    imgFile = new File(path);
                }
            }

            // Files of 1024 bytes or less skip resizing. A failure while resizing is only printed,
            // so the upload below still runs.
            if (imgFile.length() > 1024) {
                try {
                    ImageResizing imageResizing = new ImageResizing();
                    Bitmap bitmap = imageResizing.decodeFile(imgFile);

                    String fileName = imgFile.getName();
                    File newFile = imageResizing.persistImage(bitmap, fileName);
                    Utiles.Log("new File :" + String.valueOf(newFile.getPath().toString()));
                    Utiles.Log("oldFile size:" + String.valueOf(imgFile.length()));
                    Utiles.Log("newFile size:" + String.valueOf(newFile.length()));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            MultipartBody.Part filePart;
            // The multipart field name "file[]" is used in both branches. With no uri, an empty
            // form field is sent instead of a file body.
            if ((imgFile != null) && (uri != null)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
                filePart = MultipartBody.Part.createFormData("file[]", imgFile.getName(), requestBody);
            } else {
                filePart = MultipartBody.Part.createFormData("file[]", "");
            }

            RetroBaseApi retroBaseApi = Global.retrofit.create(RetroBaseApi.class);
            isUploadingImage = true;
            // The call is asynchronous. The callbacks write imageId1 and imageId2 and the loading
            // state later, so these fields may change after this method returns.
            Call<RetroExpIncImage> call = retroBaseApi.newExpIncImage(filePart, false, "1");
            call.enqueue(new Callback<RetroExpIncImage>() {
                @Override
                public void onResponse(Call<RetroExpIncImage> call, Response<RetroExpIncImage> response) {
                    if (response.isSuccessful()) {
                        RetroExpIncImage retroExpIncImage = response.body();
                        if (retroExpIncImage != null) {
                            imageStatus = retroExpIncImage.getStatus();
                            imageMessage = retroExpIncImage.getMessage();
                            // Only status 1 counts as success. Any other status shows the server's
                            // message and stores no id.
                            if (imageStatus == 1) {


                                // "0" marks an empty id slot. Ids are filled in the order
                                // responses arrive, not by which picker slot started the upload.
                                // The first free slot is taken, imageId1 first. When both are
                                // already set, the new id is dropped and only a warning is shown.
                                if (imageId1.equals("0") && imageId2.equals("0")) {
                                    imageId1 = retroExpIncImage.getImgID();
                                } else if (!imageId1.equals("0") && imageId2.equals("0")) {
                                    imageId2 = retroExpIncImage.getImgID();
                                } else if (imageId1.equals("0") && !imageId2.equals("0")) {
                                    imageId1 = retroExpIncImage.getImgID();
                                } else if (!imageId1.equals("0") && !imageId2.equals("0")) {
                                    Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null).show();

                                }

                                if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                    loadingImage(false, true, true);
                                } else {
                                    if (isfile2 || isCamera2) {
                                        loadingImage(false, false, true);
                                    }
                                }
                                Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG)
                                        .setAction("تشکر", null).show();
                                Utiles.Log(retroExpIncImage.getMessage());

                            } else {
                                if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                    loadingImage(false, true, false);
                                } else {
                                    if (isfile2 || isCamera2) {
                                        loadingImage(false, false, false);
                                    }
                                }

                                Log.e("ExampleVendor", "ProblemAtEndPoint");
                                Snackbar.make(rootview, imageMessage, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            }
                        } else {
                            if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                                loadingImage(false, true, false);
                            } else {
                                if (isfile2 || isCamera2) {
                                    loadingImage(false, false, false);
                                }
                            }


                            Snackbar.make(rootview, "مشکلی رخ داده است ", Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                    }
                }

                @Override
                public void onFailure(Call<RetroExpIncImage> call, Throwable t) {
                    Utiles.Log("onFailure ||| " + t);
                    if ((isfile1 || isCamera1) && !isfile2 && !isCamera2) {
                        loadingImage(false, true, false);
                    } else {
                        if (isfile2 || isCamera2) {
                            loadingImage(false, false, false);
                        }
                    }

                    Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            });
        }
    }
}
