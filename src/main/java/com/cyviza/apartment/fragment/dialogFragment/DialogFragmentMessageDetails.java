/*
 * Shows one message's sender role, title, description, date, header image and optional link and
 * file. newInstance copies the seven values into fields, and onViewCreated binds the views, fills
 * the text, loads the file URL into the header image with Glide and wires the buttons. The link
 * button and the file row open their URLs through ACTION_VIEW intents, while the header image
 * opens ActFullScreenImage with the file value under the "fpos" extra. The inner
 * DownloadFileFromURL task shares the dialog_loading field with showDialogLoading. It shows and
 * dismisses that dialog only when showDialogLoading has created it.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActFullScreenImage;
import com.cyviza.apartment.activity.Global;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class DialogFragmentMessageDetails extends DialogFragment {

    private TextView dialog_message_desc_tv_role, dialog_message_desc_tv_title, dialog_message_desc_tv_date, dialog_message_desc_tv_description, dialog_message_desc_tv_file;
    private Button dialog_message_desc_btn_close, dialog_message_desc_btn_link;
    private ImageView dialog_message_desc_img_sender,dialog_message_desc_img_file,dialog_message_img_delete;
    private ImageView dialog_message_details_img_header;
    private ProgressBar progressbar_message_image;

    public Dialog dialog_loading;
    private String title, role, description, date, image, file, link;

    private LinearLayout dialog_message_desc_lin_file;

    public DialogFragmentMessageDetails() {

    }

    /**
     * Copies the seven values into fields of the instance it is called on. Nothing is put into
     * arguments, so onViewCreated reads these fields directly.
     */
    public DialogFragmentMessageDetails newInstance(String title, String description, String role, String date, String image, String file, String Link) {
        DialogFragmentMessageDetails f = new DialogFragmentMessageDetails();
        Bundle args = new Bundle();
        this.title = title;
        this.description = description;
        this.date = date;
        this.role = role;
        this.image = image;
        this.file = file;
        this.link = Link;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Both dimensions wrap the layout, so the dialog is only as wide as its content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        View v = inflater.inflate(R.layout.dialog_message_details, container);

        return v;
    }

    /**
     * Builds the loading dialog without showing it. It cannot be cancelled by back or an outside
     * touch, so only dismiss() closes it, which onPostExecute does.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialog_message_desc_tv_date = view.findViewById(R.id.dialog_message_desc_tv_date);
        dialog_message_desc_tv_title = view.findViewById(R.id.dialog_message_desc_tv_title);
        dialog_message_desc_tv_description = view.findViewById(R.id.dialog_message_desc_tv_description);
        dialog_message_desc_tv_role = view.findViewById(R.id.dialog_message_desc_tv_role);
        dialog_message_desc_btn_close = view.findViewById(R.id.dialog_message_desc_btn_close);
        dialog_message_desc_btn_link = view.findViewById(R.id.dialog_message_desc_btn_link);
        dialog_message_desc_lin_file = view.findViewById(R.id.dialog_message_desc_lin_file);
        dialog_message_desc_tv_file = view.findViewById(R.id.dialog_message_desc_tv_file);
        dialog_message_desc_img_file = view.findViewById(R.id.dialog_message_desc_img_file);

        dialog_message_desc_img_sender = view.findViewById(R.id.dialog_message_desc_img_sender);
        dialog_message_details_img_header = view.findViewById(R.id.dialog_message_details_img_header);
        progressbar_message_image = view.findViewById(R.id.progressbar_message_image);



        // The role label set here is replaced below by the text chosen from the role code.
        dialog_message_desc_tv_role.setText(role);
        dialog_message_desc_tv_title.setText(title);
        dialog_message_desc_tv_description.setText(description);
        dialog_message_desc_tv_date.setText(date);

        dialog_message_details_img_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), ActFullScreenImage.class);
                in.putExtra("fpos", file);
                startActivity(in);
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        if (file != null && !file.equals("")) {
            dialog_message_details_img_header.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            dialog_message_details_img_header.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The link button appears only for a non-null, non-empty link.
        if (link != null && !link.equals("")) {
            dialog_message_desc_btn_link.setVisibility(View.VISIBLE);
        } else {
            dialog_message_desc_btn_link.setVisibility(View.GONE);
        }

        // The file value is used as the image source; Glide ties the request to the activity's
        // lifecycle.
        Glide.with(getActivity()).load(file).into(dialog_message_details_img_header);

        // Role "1" gets the user-role icon and the tv_modir_roll label, and role "2" gets the
        // monitor icon and the system label. Any other code keeps the monitor icon and clears the
        // label. role must be non-null here.
        if (role.equals(String.valueOf(1))) {
            dialog_message_desc_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_user_role_green));
            dialog_message_desc_tv_role.setText(Global.appContext.getResources().getString(R.string.tv_modir_roll));
        } else if (role.equals(String.valueOf(2))) {
            dialog_message_desc_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_monitor_green));
            dialog_message_desc_tv_role.setText(Global.appContext.getResources().getString(R.string.fragment_message_role_system));
        } else {
            dialog_message_desc_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_monitor_green));
            dialog_message_desc_tv_role.setText("");
        }

        // An empty file hides the file row; otherwise the row shows the raw file string.
        if (file.equals(""))
            dialog_message_desc_lin_file.setVisibility(View.GONE);
        else {
            dialog_message_desc_lin_file.setVisibility(View.VISIBLE);
            dialog_message_desc_tv_file.setText(file);
        }


        // Opens the link with whatever app handles ACTION_VIEW for that URI. startActivity throws
        // ActivityNotFoundException when no app matches.
        dialog_message_desc_btn_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse(link);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });

        dialog_message_desc_lin_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri webpage = Uri.parse(file);
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                // setFlags replaces any existing flags. FLAG_ACTIVITY_NEW_DOCUMENT opens the
                // handling activity as its own document task.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                startActivity(myIntent);
            }
        });

        dialog_message_desc_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Downloads the file at the first URL argument into external storage on a background thread.
     * Loading feedback goes through dialog_loading.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (dialog_loading != null)
                dialog_loading.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            try {
                // Only the first URL is used; any further arguments are ignored.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The Content-Length reported by the server, used as the denominator of the
                // percentage below.
                int lenghtOfFile = connection.getContentLength();

                // Opens a second stream on the URL; the connection above is used only to read the
                // length. The buffer is 8192 bytes.
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                // The current time in milliseconds prefixes the name so repeated downloads of the
                // same URL get different names. The extension is taken from the URL's last dot.
                String content = "" + new Date().getTime() + "." + f_url[0].substring(f_url[0].lastIndexOf("."));

                OutputStream output = new FileOutputStream(Environment
                        .getExternalStorageDirectory().toString() + content);

                byte data[] = new byte[1024];

                long total = 0;
                int count;

                // Copies in chunks of up to 1024 bytes until read returns -1. total is a long so
                // total*100 does not overflow before dividing, e.g. 512 of 2048 bytes gives 25.
                while ((count = input.read(data)) != -1) {
                    total += count;

                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                // Any exception is logged, and the method returns null whether or not the copy
                // finished.
                Log.e("Error: ", e.getMessage());
            }

            return null;
        }

        /**
         * Progress values are published but not displayed.
         */
        @Override
        protected void onProgressUpdate(String... progress) {

        }

        /**
         * Runs on the main thread after doInBackground returns. It closes the loading dialog if
         * one exists and then shows the toast; the returned value is not used.
         */
        @Override
        protected void onPostExecute(String file_url) {
            if (dialog_loading != null)
                dialog_loading.dismiss();

            Toast.makeText(getActivity(), "دانلود با موفقیت انجام شد", Toast.LENGTH_LONG).show();
        }

    }

}
