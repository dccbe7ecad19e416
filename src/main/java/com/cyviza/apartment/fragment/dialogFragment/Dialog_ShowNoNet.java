/*
 * Builds a title-less, cancellable no-network dialog with retry, settings and mobile-data buttons
 * plus a close icon. The caller supplies the retry listener and optionally the settings one;
 * without the latter, the settings button opens Wi-Fi settings.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.cyviza.apartment.R;

public class Dialog_ShowNoNet extends Dialog {

    /**
     * Holds this dialog so the anonymous listeners can dismiss it.
     */
    public Dialog d;
    Context cont_inst;

    public Dialog_ShowNoNet(Context context, final View.OnClickListener btnRetry, final View.OnClickListener btnSetting)
    {
        super(context);
        cont_inst=context;
        d=this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(R.layout.dialog_no_net);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button btnSetting_obj=findViewById(R.id.dialog_btn_setting);
        Button btnData_obj=findViewById(R.id.dialog_btn_data);
        Button btnRetry_obj=findViewById(R.id.dialog_btn_retry);

        // settingListener is a field initializer, which runs before this constructor body, so it
        // is already set when used as the fallback.
        if (btnSetting==null)
            btnSetting_obj.setOnClickListener(settingListener);
        else
            btnSetting_obj.setOnClickListener(btnSetting);

        btnRetry_obj.setOnClickListener(btnRetry);

        ImageView img = findViewById(R.id.dialog_img_close);
        img.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                d.dismiss();
            }
        });

        btnData_obj.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Opens the system data-roaming settings screen through the dialog's context.
                Intent intent = new Intent(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                cont_inst.startActivity(intent);
            }
        });
    }

    /**
     * Default for the settings button: opens the Wi-Fi settings screen.
     */
    View.OnClickListener settingListener=new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            cont_inst.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    };

}
