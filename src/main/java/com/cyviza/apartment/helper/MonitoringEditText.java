/*
 * Each constructor creates the empty listener list and, outside the layout editor preview, applies
 * Global.appTypeface. A paste from the context menu runs the normal paste first and then hands the
 * field's full text to each listener in the order added.
 */
package com.cyviza.apartment.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.interfaces.TextInputInterface;

import app.persian.PersianEditText;

import java.util.ArrayList;

/**
 * An edit text that passes text set in code through PersianEditText.toPersianDigits and notifies
 * listeners after a paste.
 */
public class MonitoringEditText extends AppCompatEditText {


    ArrayList<TextInputInterface> listeners;

    public MonitoringEditText(Context context) {
        super(context);
        listeners = new ArrayList<>();
        if (!isInEditMode())
            this.setTypeface(Global.appTypeface);
    }

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList<>();
        if (!isInEditMode())
            this.setTypeface(Global.appTypeface);
    }

    public MonitoringEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listeners = new ArrayList<>();
        if (!isInEditMode())
            this.setTypeface(Global.appTypeface);
    }

    public void addListener(TextInputInterface listener) {
        try {
            this.listeners.add(listener);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {


        // The superclass call comes first so getText already holds the pasted text when the
        // listeners run; the consumed flag is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);

        switch (id) {
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    public void onTextPaste() {
        // Listeners get the whole field text, not only the pasted part.
        for (TextInputInterface tii : listeners)
            tii.onUpdate(this.getText().toString());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null passes through as is; any other text is converted before it is stored, which covers
        // text set from code but not typed input.
        super.setText(text == null ? text : PersianEditText.toPersianDigits(text.toString()), type);
    }

}
