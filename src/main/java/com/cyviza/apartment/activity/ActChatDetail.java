/*
 * Shows one chat conversation and sends new messages, each with an optional image attachment.
 * onCreate reads the chat and participant IDs from the Intent, wires four buttons to
 * ChatDetailClickListener with codes 0 to 3, and loads the messages through dispatchRequest. It
 * also posts a refresh task that is removed again in onDestroy. An attachment comes from the
 * camera (a permission result, then captureImage, then onActivityResult with
 * REQUEST_IMAGE_CAPTURE) or from the gallery (pickImage, then onActivityResult with request code
 * 0). Both paths leave attachedUri and one source flag set, and dispatchRequest("sendMessage")
 * reads them to build the multipart upload.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.TaskRunnable;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import ui.HostActivity;

import okhttp3.MultipartBody;
import upload.FileRequestBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import handlers.ProgressCallback;

import app.apartment.callbacks.ChatDetailCallback;
import app.apartment.callbacks.ChatDetailListCallback;
import app.apartment.callbacks.ChatDetailClickListener;

import org.json.JSONArray;

import app.persian.FileUtils;

import util.AppUtils;

public class ActChatDetail extends HostActivity {

    /**
     * onCreate overwrites these string defaults with Intent extras. getStringExtra returns null
     * for an absent key, so after onCreate a missing extra leaves null here, not the default.
     */
    public String currentUser = "0";
    public String targetName = "";
    public String targetAvatar = "";
    public String targetId = "0";
    public String senderId = "0";
    public String chatId = "0";
    /**
     * "0" means the other side started the chat: sendMessage then notifies senderId and addresses
     * targetId, and any other value swaps the two.
     */
    public String createdByMe = "0";
    public TextView targetNameView;
    public ImageView avatarView;
    public RecyclerView messageList;
    public EditText messageInput;
    public ImageButton sendButton;
    public LinearLayout attachBar;
    public Dialog loadingDialog;
    public ImageButton addAttachButton;
    public ImageButton deleteAttachButton;
    public TextView fileNameView;
    private final int REQUEST_IMAGE_CAPTURE = 1200;
    public Uri attachedUri;
    public File attachedFile;
    /**
     * Tells sendMessage how to turn attachedUri into a filesystem path. It checks isGalleryImage
     * first, so if both flags are set the gallery route wins.
     */
    public boolean isCapturedImage = false;
    /**
     * onActivityResult compares against the literal 0, so this constant must stay 0.
     */
    private static final int PICK_IMAGE_REQUEST = 0;

    public boolean isGalleryImage = false;
    /**
     * Request codes handled in onRequestPermissionsResult: WRITE opens the camera and GALLERY
     * opens the picker.
     */
    private static final int PERMISSION_WRITE = 1001;
    private static final int PERMISSION_GALLERY = 1002;
    public boolean isLoading = false;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Sent unchanged with every getChatDetail request.
     */
    public final String chatType = "normal";
    public final String initialRole = "0";
    public ArrayList messages;

    public int pendingCount = 0;
    public int retryCount = 0;

    /**
     * Posted once in onCreate, refreshDelayMs (10,000 ms) after the first load, and removed from
     * the handler in onDestroy.
     */
    public TaskRunnable refreshTask;
    public final Handler handler = new Handler();

    public final int refreshDelayMs = 10000; // 10 ثانیه

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.act_chat_detail);


        // Built before any request, because sendMessage and deleteChat show it. It is not
        // cancelable, so the back key cannot hide it while a request is running.
        loadingDialog = new Dialog(ActChatDetail.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        messageList = findViewById(R.id.recycleViewMessageList);
        attachBar = findViewById(R.id.lin_attach_bar);
        messageInput = findViewById(R.id.chatMessageView);
        sendButton = findViewById(R.id.chatSendButton);
        ImageView backButton = findViewById(R.id.ic_toolbar_back);
        deleteAttachButton = findViewById(R.id.delete_attach);
        addAttachButton = findViewById(R.id.chatAddButton);

        targetNameView = findViewById(R.id.Act_charge_detail_name);
        fileNameView = findViewById(R.id.file_name);
        avatarView = findViewById(R.id.avatar);
        // The listener code tells the buttons apart: 0 is back, 1 adds an attachment, 2 removes it
        // and 3 sends.
        backButton.setOnClickListener(new ChatDetailClickListener(this, 0));


        // دریافت پارامترها از Intent
        chatId = getIntent().getStringExtra("chat_id");
        currentUser = getIntent().getStringExtra("current_user");
        targetName = getIntent().getStringExtra("targetName");
        targetId = getIntent().getStringExtra("targetID");
        senderId = getIntent().getStringExtra("senderID");
        createdByMe = getIntent().getStringExtra("createdByMe");


        targetAvatar = getIntent().getStringExtra("targetAvatar");


        Glide.with(getApplicationContext())
                .load(targetAvatar)
                 .into(avatarView);


        addAttachButton.setOnClickListener(new ChatDetailClickListener(this, 1));


        targetNameView.setText(targetName);

        // The first load happens at once, and the refresh task only runs after the delay.
        dispatchRequest("getChatDetail");
        refreshTask = new TaskRunnable(18,this);

        handler.postDelayed(refreshTask, refreshDelayMs);


        deleteAttachButton.setOnClickListener(new ChatDetailClickListener(this, 2));


        sendButton.setOnClickListener(new ChatDetailClickListener(this, 3));


    }

    public final void dispatchRequest(String methodName) {
        // With no network the list is hidden and a no-connection dialog is shown, whichever
        // methodName was passed. A methodName other than the two handled below does nothing.
        if (!AppUtils.isNetworkAvailable()) {
            messageList.setVisibility(View.GONE);
            AppUtils.showNoConnectionDialog(this, new ChatDetailListCallback(this));
        } else if (methodName.equals("getChatDetail")) {
            Global.tokenRetrofit.create(ApartmentApi.class).getChatDetail(
                    chatId,
                    currentUser,
                    chatType,
                    initialRole
            ).enqueue(new ChatDetailListCallback(this));
        } else if (methodName.equals("sendMessage")) {
            // The local int shadows the chatId field, which holds the same ID as a string.
            int chatId = AppUtils.parseInt(this.chatId);
            String message = messageInput.getText().toString();
            loadingDialog.show();


            String newPicDirectory = "";
            if (attachedUri != null)
                if (isGalleryImage) {
                    newPicDirectory = FileUtils.getPath(getApplicationContext(), attachedUri);
                } else if (isCapturedImage) {
                    newPicDirectory = attachedUri.getPath();
                }

            if (newPicDirectory != null && !newPicDirectory.isEmpty()) {

                // attachedFile is replaced only when a path was found. Whether a file is uploaded
                // depends on newPicDirectory, not on an older attachedFile value.
                attachedFile = new File(newPicDirectory);
            }


            // A "file[]" part with an empty value is the default, so the request carries the part
            // even without an attachment.
            MultipartBody.Part imageToSend = MultipartBody.Part.createFormData("file[]", "");
            if (newPicDirectory != null && !newPicDirectory.isEmpty()) {
                FileRequestBody requestFile = new FileRequestBody(attachedFile, 2, new ProgressCallback(4));
                try {
                    // The file name is URL-encoded as UTF-8, so for example "my photo.jpg" is sent
                    // as "my+photo.jpg".
                    imageToSend = MultipartBody.Part.createFormData("file[]", URLEncoder.encode(attachedFile.getName(), "utf-8"), requestFile);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            ArrayList<String> notificationList = new ArrayList<>();

            // Holds exactly one ID. For example, with createdByMe "0", senderId "5" and targetId
            // "9", the array is ["5"] and the message is addressed to "9".
            notificationList.add(createdByMe.equals("0") ? senderId : targetId);

            JSONArray array = new JSONArray(notificationList);

            Global.tokenRetrofit.create(ApartmentApi.class).sendChatMessage(
                    imageToSend,
                    chatId,
                    createdByMe.equals("0") ? targetId : senderId,
                    message,
                    array.toString(),
                    "").enqueue(new ChatDetailCallback(this, 1));

        }

    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case PERMISSION_WRITE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The returned file URI is stored before the camera finishes, so
                    // onActivityResult finds it in attachedUri.
                    attachedUri = captureImage();

                }
                break;
            case PERMISSION_GALLERY:
                // Picking needs the first two requested permissions granted, checked as results 0
                // and 1.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {

                    pickImage();
                }
                break;
        }
        // The parent handler still runs for every request code, including codes not handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final Uri captureImage() {
        Intent capturingImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File targetFile = AppUtils.createImageFile();

        // The camera app receives a FileProvider content URI. Its authority must match the
        // provider authority declared for this package name.
        capturingImageIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", targetFile));

        Uri uri = Uri.fromFile(targetFile);

        startActivityForResult(capturingImageIntent, REQUEST_IMAGE_CAPTURE);
        return uri;
    }


    public final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The result comes back with PICK_IMAGE_REQUEST (0) and is handled in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data == null || data.getData() == null) {
                return;
            }
            attachedUri = data.getData();
            // For a picker URI this is the URI's path, not a filesystem path. It is only shown as
            // the file name, and sendMessage resolves the real path later.
            String imagePath = attachedUri.getPath();
            attachedFile = new File(imagePath);
            fileNameView.setText(imagePath);
            attachBar.setVisibility(View.VISIBLE);
            isGalleryImage = true;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // attachedUri is null if the capture was started without going through the permission
            // callback that stores it.
            if (attachedUri != null) {

                String imagePath = attachedUri.getPath();
                fileNameView.setText(imagePath);
                attachBar.setVisibility(View.VISIBLE);
                isCapturedImage = true;
                attachedFile = new File(imagePath);


                String path = attachedUri.getPath();
                File newFile = new File(path);

                Uri fileUri = Uri.fromFile(newFile);

                try {
                    // The bounds pass reads only the dimensions into options. The stream is closed
                    // and reopened because that pass consumes it.
                    InputStream in = getContentResolver().openInputStream(fileUri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(in, null, options);
                    in.close();

                    // Smallest scale that brings the image down to at most 5,000,000 pixels
                    int scale = 1;
                    while ((1.0 / Math.pow(scale, 2)) * (options.outWidth * options.outHeight) > 5000000) {
                        scale++;
                    }

                    Log.d("", "scale = " + scale + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);

                    in = getContentResolver().openInputStream(fileUri);
                    // scale is stepped back by one, so the decode stays above the 5,000,000 limit
                    // and createScaledBitmap then shrinks it exactly. For example, 4000x3000
                    // (12,000,000 pixels) gives scale 2, which drops back to 1, so the full image
                    // is decoded.
                    if (scale > 1) {
                        scale--;

                        options = new BitmapFactory.Options();
                        // BitmapFactory rounds inSampleSize down to a power of two, so a scale of
                        // 3 decodes at half size.
                        options.inSampleSize = scale;
                        Bitmap resultBitmap = BitmapFactory.decodeStream(in, null, options);


                        int height = resultBitmap.getHeight();
                        int width = resultBitmap.getWidth();

                        Log.d("", "1th scale operation dimenions - width: " + width + ", height: " + height);

                        // Keeps the aspect ratio while making x*y about 5,000,000. For 4000x3000:
                        // y = sqrt(5,000,000 / 1.333) ≈ 1936 and x ≈ 2582.
                        double y = Math.sqrt(5000000 / (((double) width) / height));
                        double x = (y / height) * width;

                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(resultBitmap, (int) x, (int) y, true);
                        // Frees the pixels of the intermediate full-size decode as soon as the
                        // scaled copy exists.
                        resultBitmap.recycle();
                        bitmap = scaledBitmap;

                        System.gc();
                    } else {
                        // Images of 5,000,000 pixels or fewer are decoded at full size.
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    in.close();

                    if (bitmap != null) {
                        Log.d("", "bitmap size - width: " + bitmap.getWidth() + ", height: " + bitmap.getHeight());
                    }
                } catch (IOException e) {
                    Log.e("", e.getMessage(), e);
                }

                // Reached when decoding failed or an IOException was caught.
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Error while capturing Image", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Error while capturing Image", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Deletes one message of the chat; the reply is handled as a delete (ChatDetailCallback 0).
     */
    public final void deleteChat(int chatDetailID) {
        // Shown before the request, and it blocks the screen until something dismisses it.
        loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).destroyChatDetail(chatDetailID).enqueue(new ChatDetailCallback(this, 0));
    }

    @Override
    protected void onDestroy() {
        // Removes the pending refresh so the task cannot run after the activity is destroyed.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }
}
