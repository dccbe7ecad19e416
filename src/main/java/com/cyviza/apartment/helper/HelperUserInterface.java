/*
 * Reads and writes two int settings and uses them in SetAllUiBeautyFont, which walks a view tree
 * and gives each TextView the typeface from GetTypeface and, where tagged, the stored size. Until
 * setFont and setSize have been called, the getters return their defaults of 1 and 12.
 */
package com.cyviza.apartment.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyviza.apartment.activity.Global;

/**
 * Stores the font choice and size in the private preferences file "SP" and applies them to view
 * trees. Every method needs Global.appContext to be set first.
 */
public class HelperUserInterface {
    public static int getFont() {
        return Global.appContext.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt("font", 1);
    }

    public static void setFont(int font) {
        SharedPreferences pref = Global.appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("font", font);
        // commit writes the change synchronously before returning.
        editor.commit();
    }

    /**
     * get stored font size
     **/
    public static int getSize() {
        // Sizes are stored as plain ints; 12 comes back until setSize has been called.
        return Global.appContext.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt("size", 12);
    }

    /**
     * store font size
     **/
    public static void setSize(int font) {
        SharedPreferences pref = Global.appContext.getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("size", font);
        editor.commit();
    }

    /**
     * get current font
     **/
    public static Typeface GetTypeface(Context tempContext) {
        int fontid = 1;
        if (getFont() == 1)
            fontid = 1;


        // The stored font choice does not change the result; each call loads font/BYEKAN.ttf from
        // the assets anew.
        return Typeface.createFromAsset(tempContext.getAssets(), "font/BYEKAN.ttf");
    }

    /**
     * get font by id; every id maps to the same font
     **/
    public static Typeface GetTypefaceByFont(Context tempContext, int fontid) {
        return Typeface.createFromAsset(tempContext.getAssets(), "font/BYEKAN.ttf");
    }

    /**
     * Recurses into each child ViewGroup, so views at any depth are reached; each nested group
     * loads its own Typeface and reads the size again.
     */
    public static void SetAllUiBeautyFont(ViewGroup tempTabLayout, Context tempContext) {

        Typeface tempTypeface = GetTypeface(tempContext);
        int size = getSize();
        for (int i_Row = 0; i_Row < tempTabLayout.getChildCount(); i_Row++) {

            View tempTabRow = tempTabLayout.getChildAt(i_Row);
            if (tempTabRow != null) {
                // A ViewGroup is checked first so that containers recurse instead of being styled.
                if ((tempTabRow instanceof ViewGroup)) {
                    SetAllUiBeautyFont((ViewGroup) tempTabRow, tempContext);
                } else if ((tempTabRow instanceof TextView)) {
                    TextView tempTabTv = (TextView) tempTabRow;
                    tempTabTv.setTypeface(tempTypeface);
                    // Only a view whose tag is the Integer 1 gets the stored size, in sp; a null
                    // tag keeps the current size, and a tag of any other type makes the cast throw
                    // ClassCastException.
                    if (tempTabRow.getTag() != null && (Integer) tempTabRow.getTag() == 1) {
                        tempTabTv.setTextSize(size);
                    }
                } else if ((tempTabRow instanceof Button)) {
                    Button btn = (Button) tempTabRow;
                    btn.setTypeface(tempTypeface);
                    if (tempTabRow.getTag() != null && (Integer) tempTabRow.getTag() == 1) {
                        btn.setTextSize(size);
                    }
                } else if ((tempTabRow instanceof EditText)) {
                    {
                        EditText et = (EditText) tempTabRow;
                        et.setTypeface(tempTypeface);
                        if (tempTabRow.getTag() != null && (Integer) tempTabRow.getTag() == 1) {
                            et.setTextSize(size);
                        }
                    }
                }
            }
        }
    }

}
