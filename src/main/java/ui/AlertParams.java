/*
 * Holds the views, layout ids and content for an AppCompat alert dialog. The constructor reads the
 * dialog layout ids and the title flag from the theme's alert dialog style, keeps a weak reference
 * to the dialog in a holder, and asks the dialog's delegate for a window without a title feature.
 * The view and content fields are not set here and begin null. replaceStub decides which of two
 * candidate containers becomes the one in use.
 */
package ui;

import app.ui.ScreenClickDispatcher;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import com.cyviza.apartment.R;

import java.lang.ref.WeakReference;

public final class AlertParams {
    /**
     * Starts at -1, below any valid list position.
     */
    public int checkedItem = -1;
    public final Context context;
    public final int buttonPanelLayout;
    public final AppCompatDialog dialog;
    public final Window window;
    public final int listLayout;
    public final int listItemLayout;
    public final ScreenClickDispatcher updateRunnable = new ScreenClickDispatcher(1, this);
    public final int multiChoiceItemLayout;
    public final boolean showTitle;
    public final InvoiceViewHolder lifecycleHolder;
    public Button positiveButton;
    public TextView titleView;
    public ListAdapter adapter;
    public ListView listView;
    public Drawable icon;
    public ImageView iconView;
    public Button negativeButton;
    public Button neutralButton;
    public View customView;
    public NestedScrollView scrollView;
    public CharSequence title;
    public TextView messageView;

    public AlertParams(Context context, AppCompatDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        InvoiceViewHolder holder = new InvoiceViewHolder();
        // Held weakly, so the holder does not by itself keep the dialog reachable.
        holder.dialogRef = new WeakReference<>(dialog);
        this.lifecycleHolder = holder;
        // The indices below are positions in the AlertDialog styleable. A missing resource id
        // reads as 0, and some values are read and then discarded.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog, R.attr.alertDialogStyle, 0);
        this.buttonPanelLayout = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.getResourceId(2, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(4, 0);
        obtainStyledAttributes.getResourceId(5, 0);
        this.listItemLayout = obtainStyledAttributes.getResourceId(7, 0);
        this.multiChoiceItemLayout = obtainStyledAttributes.getResourceId(3, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(6, true);
        obtainStyledAttributes.getDimensionPixelSize(1, 0);
        obtainStyledAttributes.recycle();
        // Asks the AppCompat delegate for no built-in title bar; window features have to be
        // requested before the dialog's content is set.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns preferred if it is given, otherwise fallback. When preferred is used, fallback is
     * first removed from its parent so only one container stays in the layout. A ViewStub is
     * inflated before its result is cast to ViewGroup. Example: with preferred null and fallback a
     * ViewStub, the stub's inflated view is returned; with both null, null is returned.
     */
    public static ViewGroup replaceStub(View preferred, View fallback) {
        if (preferred == null) {
            if (fallback instanceof ViewStub) {
                return (ViewGroup) ((ViewStub) fallback).inflate();
            }
            return (ViewGroup) fallback;
        }
        if (fallback != null) {
            ViewParent parent = fallback.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(fallback);
            }
        }
        if (preferred instanceof ViewStub) {
            return (ViewGroup) ((ViewStub) preferred).inflate();
        } else {
            return (ViewGroup) preferred;
        }
    }
}
