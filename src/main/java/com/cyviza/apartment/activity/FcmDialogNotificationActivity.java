/*
 * Shows a push message as a dialog-style screen. onCreate reads the title, image, long text and
 * url extras through getIntentExtra, which turns any missing or non-string extra into null. It
 * then hides the header image and its progress bar when there is no image, hides the description
 * when there is no text, and shows the "more" button only for a non-empty url. Both buttons get
 * FcmDialogClickListener modes 0 and 1.
 */
package com.cyviza.apartment.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyviza.apartment.R;

import app.apartment.callbacks.FcmDialogClickListener;
import apartment.ui.ProgressLoadCallback;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import ui.HostActivity;

public class FcmDialogNotificationActivity extends HostActivity {

    public String title, imageUrl, longText, url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_dialog_notification);

        // The layout is already inflated above, so this process-wide ViewPump config only affects
        // views inflated later, not this screen's initial views.
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        ArrayList interceptors = new ArrayList();
        interceptors.add(new CalligraphyInterceptor(config));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());

        title = getIntentExtra("title");
        imageUrl = getIntentExtra("image");
        longText = getIntentExtra("longText");
        url = getIntentExtra("url");

        final ImageView messageDetailImageHeader = (ImageView) findViewById(R.id.dialog_message_details_img_header);
        final TextView tvTitle = (TextView) findViewById(R.id.dialog_message_desc_tv_title);
        final TextView tvDescription = (TextView) findViewById(R.id.dialog_message_desc_tv_description);
        final AppCompatButton btnClose = (AppCompatButton) findViewById(R.id.dialog_message_desc_btn_close);
        final AppCompatButton btnMore = (AppCompatButton) findViewById(R.id.dialog_message_desc_btn_more);
        final ProgressBar progressBar = (ProgressBar)findViewById(R.id.progressbar_image_loading_fcm_dialog);
        tvTitle.setText(title); //sets title

        // load image
        if (imageUrl != null) {
            Glide.with(this)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new ProgressLoadCallback(progressBar))
                    .into(messageDetailImageHeader);
        } else {
            messageDetailImageHeader.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        //check if longText is set
        if (longText != null) {
            tvDescription.setText(longText);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

        //check if url is set
        if (url != null && !url.isEmpty()) {
            btnMore.setVisibility(View.VISIBLE);
        } else {
            btnMore.setVisibility(View.GONE);
        }
        // Listeners are attached even when the button is hidden.
        btnMore.setOnClickListener(new FcmDialogClickListener(this,0));
        btnClose.setOnClickListener(new FcmDialogClickListener(this,1));
    }

    public final String getIntentExtra(String key) {
        // Any exception returns null, e.g. a NullPointerException when the intent has no extras or
        // a ClassCastException when the value is not a String, so a missing extra and a wrongly
        // typed one look the same to onCreate.
        try {
            return (String) getIntent().getExtras().get(key);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
