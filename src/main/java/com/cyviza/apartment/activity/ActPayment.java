// Stand-in for the bank payment gateway screen (a billing service, not rebuilt here): it shows what
// was to be paid and makes no payment, so every payment stays unpaid.
package com.cyviza.apartment.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyviza.apartment.R;

/**
 * Opened with the ids of what is to be paid (charge, suite, tower, bill or contract) in its extras.
 */
public class ActPayment extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment);
        StringBuilder details = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                details.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.act_payment_details)).setText(details);
        ((TextView) findViewById(R.id.act_payment_status)).setText(R.string.act_payment_unpaid);
        setResult(Activity.RESULT_CANCELED);
    }
}
