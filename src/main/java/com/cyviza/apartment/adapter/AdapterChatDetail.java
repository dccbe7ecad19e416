/*
 * Shows the messages of one chat, using owner_conversation for items whose getBelongsTo is
 * "center" and target_conversation for the rest. A message with an attachment shows a link that
 * opens the attachment through an ACTION_VIEW intent. Tapping a "center" message opens a popup
 * with edit and delete choices. Edit writes into the hosting ActChatDetail's messageInput,
 * isLoading and retryCount. Delete asks for confirmation and then calls ActChatDetail.deleteChat.
 * Both paths cast the context to ActChatDetail, so this adapter needs that activity as its host.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetUserChatDetailData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterChatDetail extends RecyclerView.Adapter<AdapterChatDetail.MainHolder> {

    List<RetroGetUserChatDetailData> modelChats;


    private Activity context;
    private View itemView;
    /**
     * Only one popup is kept. An open popup is dismissed before a new one replaces it.
     */
    private ListPopupWindow popupwindow;


    public AdapterChatDetail(List<RetroGetUserChatDetailData> modelChats, Activity context) {


        this.modelChats = modelChats;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return modelChats.size();
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder,
                                 final int position) {

        final RetroGetUserChatDetailData modelChat = modelChats.get(position);

        // When there is no attachment, the click listener is cleared as well as hidden, so a
        // recycled row cannot open an earlier message's link.
        if (modelChat.getAttachFile() != null && !modelChat.getAttachFile().equals("")) {
            mainHolder.messageAttach.setVisibility(View.VISIBLE);

            mainHolder.messageAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(modelChat.getAttachFile()));
                    context.startActivity(browserIntent);
                }
            });

        } else {
            mainHolder.messageAttach.setVisibility(View.GONE);
            mainHolder.messageAttach.setOnClickListener(null);
        }

        mainHolder.messageText.setText(modelChat.getMessage());
        mainHolder.messageTime.setText(modelChat.getCreateDate());
        // Only messages whose getBelongsTo is "center" react to a tap; taps on other rows do
        // nothing.
        mainHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelChat.getBelongsTo().equals("center")) {

                    // The bind-time position is passed along and later used to index modelChats
                    // when a menu choice is made.
                    ShowListMenu(mainHolder.messageText, mainHolder.itemView, position);
                }

            }
        });

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType comes from getItemViewType: 2 inflates the owner layout, and any other value
        // inflates the target layout.
        if (i == 2) {
            itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.owner_conversation, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.target_conversation, viewGroup, false);
        }


        return new MainHolder(itemView);
    }


    /**
     * Has no annotation, but its signature matches RecyclerView.Adapter's method, so it overrides
     * it and drives the layout choice.
     */
    public int getItemViewType(int position) {
        return modelChats.get(position).getBelongsTo().equals("center") ? 2 : 1;
    }


    /**
     * v is the popup's anchor, view is the row used for the location lookups, and chatPosition
     * selects the message to edit or delete.
     */
    public void ShowListMenu(View v, View view, final int chatPosition) {
        int w = 0;

        final View view1 = view;
        // Choices are later identified by their label text, so these strings must match the ones
        // compared in the click handler and in Populate.
        List<String> array = new ArrayList<String>();
        array.add(context.getString(R.string.sm_edit));
        array.add(context.getString(R.string.sm_delete));

        if (this.popupwindow != null && this.popupwindow.isShowing()) {
            this.popupwindow.dismiss();
        }

        this.popupwindow = new ListPopupWindow(context);

        final CustomMenuAdapter adapter = new CustomMenuAdapter(context, R.layout.item_custom_popup, array);

        popupwindow.setAdapter(adapter);

        // A width of 160dp converted to pixels.
        w = getConstant_popupListMenu(context);

        popupwindow.setWidth(w);
        popupwindow.setAnchorView(v);
        //set bg
        Drawable myDrawable = context.getResources().getDrawable(R.drawable.popupmenu);
        // The popup is shown, dismissed, given its background, and shown again, in that order.
        popupwindow.show();
        popupwindow.dismiss();
        popupwindow.setBackgroundDrawable(myDrawable);
        popupwindow.show();

        // ListPopupWindow.getListView returns a list only while the popup is showing, so the
        // listener can be attached only after show().
        popupwindow.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private String label;

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                // Deferred with post to view1's message queue, so the row's position and size are
                // read after any layout pass that is pending.
                view1.post(new Runnable() {
                    @Override
                    public void run() {
                        label = ((TextView) view.findViewById(R.id.tvLabel)).getText().toString();
                        int[] location = new int[2];
                        location[0] = AdapterChatDetail.getRelativeLeft(view1);
                        location[1] = AdapterChatDetail.getRelativeTop(view1);

                        // Keys 1 to 4 hold the row's x, y, width and height in pixels.
                        HashMap<Integer, Integer> params = new HashMap<>();

                        params.put(1, location[0]);//x
                        params.put(2, location[1]);//y
                        params.put(3, view1.getWidth());//w
                        params.put(4, view1.getHeight());//h

                        // Edit loads the message text into the activity's input, sets isLoading,
                        // and stores the message's chatDetailID in retryCount.
                        if (label.equals(context.getString(R.string.sm_edit))) {
                            ((ActChatDetail)context).messageInput.setText(modelChats.get(chatPosition).getMessage());
                            ((ActChatDetail)context).isLoading = true;
                            ((ActChatDetail)context).retryCount = modelChats.get(chatPosition).getChatDetailID();
                            popupwindow.dismiss();
                        }

                        if (label.equals(context.getString(R.string.sm_delete))) {
                            showDialogdelete(modelChats.get(chatPosition).getChatDetailID());
                            popupwindow.dismiss();

                        }

                    }
                });

            }
        });
    }

    public int getConstant_popupListMenu(Context context) {

        // At a display density of 2.0, this gives 320 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.0f, context.getResources().getDisplayMetrics());

    }


    /**
     * Rows reuse convertView and keep their Holder in the view tag, so inflation happens only for
     * new rows.
     */
    private class CustomMenuAdapter extends ArrayAdapter<String> {

        List<String> array;

        private CustomMenuAdapter(Activity context, int textViewResourceId, List<String> array) {
            super(context, textViewResourceId, array);

            this.array = array;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Holder sHolder;

            String s = getItem(position);

            if (convertView == null) {

                convertView = context.getLayoutInflater().inflate(R.layout.item_custom_popup, null);

                sHolder = new Holder(convertView);

                convertView.setTag(sHolder);
            } else {
                sHolder = (Holder) convertView.getTag();
            }
            sHolder.Populate(s, position);

            return convertView;
        }


        class Holder {
            public ImageView imgItem;
            public TextView Label;
            public LinearLayout row_balance_popup;

            public Holder(View view) {

                imgItem = (ImageView) view.findViewById(R.id.imgItem);
                Label = (TextView) view.findViewById(R.id.tvLabel);
                row_balance_popup = (LinearLayout) view.findViewById(R.id.row_balance_popup);
            }

            /**
             * Sets the label, then chooses the icon by comparing that label with the edit and
             * delete strings.
             */
            public void Populate(String item, int position) {


                Label.setText(item);


                if (item.equals(context.getString(R.string.sm_edit))) {


                    imgItem.setImageResource(R.drawable.ic_edit_dark);
                }

                if (item.equals(context.getString(R.string.sm_delete))) {

                    imgItem.setImageResource(R.drawable.ic_delete_dark);
                }
            }
        }
    }


    /**
     * Reuses the dialog_logout layout with relabelled buttons. Because it is not cancelable, it
     * closes only through one of its buttons. Yes dismisses the dialog and then asks the activity
     * to delete this chatDetailID.
     */
    private void showDialogdelete(final int chatDetailID) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_logout);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogTheme;

        Button dialog_btn_logout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button dialog_logout_btn_cancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView dialog_logout_tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

        dialog_btn_logout.setText(context.getResources().getString(R.string.userSuit_yes));
        dialog_logout_btn_cancel.setText(context.getResources().getString(R.string.userSuit_no));
        dialog_logout_tv_title.setText(context.getResources().getString(R.string.chat_delete_yes_no));


        dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                ((ActChatDetail)context).deleteChat(chatDetailID);

            }
        });

        dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Adds getLeft of the view and each ancestor until reaching the one whose parent is the root
     * view. A left offset larger than the screen width counts as 0. For example, with left 20
     * inside a parent at 2000 on a screen 1080 wide, the parent contributes 0 and the result is 20
     * plus the offsets above it.
     */
    public static int getRelativeLeft(View myView) {


        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();


        int parentLeft = myView.getLeft();
        if (parentLeft > AdapterChatDetail.getScreenWidthAndHeight(myView.getContext())[0]) {
            parentLeft = 0;
        }
        return parentLeft + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Starts from getMetrics. On API 14 to 16 it replaces the size with getRawWidth and
     * getRawHeight, and on 17 and above with getRealSize, both through reflection. Any reflection
     * failure is ignored and leaves the previous values. It returns {width, height}.
     */
    public static float[] getScreenWidthAndHeight(final Context mContext) {
        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display mScreenDimension = windowManager.getDefaultDisplay();
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        mScreenDimension.getMetrics(displaymetrics);

        float SCREEN_WIDTH = displaymetrics.widthPixels;
        float SCREEN_HEIGHT = displaymetrics.heightPixels;

        if ((Build.VERSION.SDK_INT >= 14) && (Build.VERSION.SDK_INT < 17)) {
            try {
                SCREEN_WIDTH = (Integer) Display.class.getMethod("getRawWidth").invoke(mScreenDimension);
                SCREEN_HEIGHT = (Integer) Display.class.getMethod("getRawHeight").invoke(mScreenDimension);
            } catch (final Exception ignored) {
            }
        }

        if (Build.VERSION.SDK_INT >= 17) {
            try {
                final Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(mScreenDimension, realSize);
                SCREEN_WIDTH = realSize.x;
                SCREEN_HEIGHT = realSize.y;
            } catch (final Exception ignored) {
            }
        }

        return new float[]{SCREEN_WIDTH, SCREEN_HEIGHT};
    }

    /**
     * Sums getTop up the same chain as getRelativeLeft, but without the screen-size limit.
     */
    public static int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView messageText;
        protected TextView messageTime;
        protected TextView messageAttach;

        public MainHolder(View view) {
            super(view);

            messageText = (TextView) view.findViewById(R.id.message_body);
            messageTime = (TextView) view.findViewById(R.id.message_time);
            messageAttach = (TextView) view.findViewById(R.id.message_attach);
        }
    }

}
