package com.cyviza.apartment.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;

/**
 * Shows one image, whose address comes in the "fpos" extra, over the whole screen.
 */
public class ActFullScreenImage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_screen_image);
        ImageView image = findViewById(R.id.act_full_screen_image_img);
        Glide.with(this).load(getIntent().getStringExtra("fpos")).into(image);
    }
}
