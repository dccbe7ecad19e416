/*
 * Collects a three-level satisfaction rating and a free-text comment about a resident's latest
 * service, then posts them to the panel API. newInstance stores the service type, suite ID and
 * mobile number as fragment arguments. onViewCreated reads those arguments back, binds the views,
 * sets the default rating "3" and installs the click listeners. The rating listeners only swap
 * icons and text colours and update the shared Satisfaction field, which the send button reads
 * when it builds the request. The send path needs the host activity to be an ActDashboard, whose
 * userRole and loadingDialog it uses, and reports every non-success outcome in a Snackbar on
 * rootView.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentLastServiceComment extends DialogFragment {

    /**
     * Kept from onCreateView so the network callbacks have a view to anchor their Snackbars to.
     */
    private View rootView;

    private LinearLayout dialog_fragment_llv_good,dialog_fragment_llv_medium,dialog_fragment_llv_low;
    private ImageView dialog_fragment_img_good,dialog_fragment_img_medium,dialog_fragment_img_low;
    private TextView dialog_fragment_txt_good,dialog_fragment_txt_medium,dialog_fragment_txt_low;

    private EditText dialog_fragment_ed_comment;

    private Button dialog_last_service_comment_btn_send_comment;
    /**
     * Satisfaction holds one of "1", "2" or "3" and is changed only by the rating listeners. role
     * is filled just before each request.
     */
    private String Satisfaction,role;

    /**
     * These three values come from the arguments Bundle and are sent unchanged, except that a null
     * SuiteID is sent as "".
     */
    private String LastServiceType;
    private String SuiteID;
    private String Mobile;

    public DialogFragmentLastServiceComment() {
    }

    /**
     * Writes the three values both into the arguments Bundle and into fields of the instance it is
     * called on. When arguments are present, onViewCreated takes its values from them.
     */
    public DialogFragmentLastServiceComment newInstance(String LastServiceType,String SuiteID,String Mobile) {
        DialogFragmentLastServiceComment f = new DialogFragmentLastServiceComment();
        Bundle args = new Bundle();
        // The callers show this dialog, not f; the arguments keep the values for a recreated dialog.
        args.putString("LastServiceType", LastServiceType);
        args.putString("SuiteID", SuiteID);
        args.putString("Mobile", Mobile);
        setArguments(args);

        this.LastServiceType = LastServiceType;
        this.SuiteID=SuiteID;
        this.Mobile=Mobile;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content view is set, which DialogFragment
        // does only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The dialog spans the full screen width while its height follows the inflated layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // attachToRoot is false because DialogFragment adds the returned view to the dialog
        // itself.
        rootView = inflater.inflate(R.layout.dialog_fragment_last_service_comment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments override the fields. When setArguments was never called, the fields keep the
        // values newInstance wrote.
        if (getArguments() != null) {
            LastServiceType = getArguments().getString("LastServiceType");
            SuiteID = getArguments().getString("SuiteID");
            Mobile = getArguments().getString("Mobile");
        }

        bindView(view);
        // The rating starts at "3" before any listener exists, so a send with no tap rates 3.
        // Tapping the first option at that point changes nothing, because of the equals guard.
        Satisfaction="3";
        changeSatisfaction();

        sendCommentToServer();
    }

    private void bindView(View view) {

        dialog_fragment_ed_comment=view.findViewById(R.id.dialog_fragment_ed_comment);

        dialog_fragment_llv_good=view.findViewById(R.id.dialog_fragment_llv_good);
        dialog_fragment_llv_medium=view.findViewById(R.id.dialog_fragment_llv_medium);
        dialog_fragment_llv_low=view.findViewById(R.id.dialog_fragment_llv_low);
        dialog_fragment_img_good=view.findViewById(R.id.dialog_fragment_img_good);
        dialog_fragment_img_medium=view.findViewById(R.id.dialog_fragment_img_medium);
        dialog_fragment_img_low=view.findViewById(R.id.dialog_fragment_img_low);
        dialog_fragment_txt_good=view.findViewById(R.id.dialog_fragment_txt_good);
        dialog_fragment_txt_medium=view.findViewById(R.id.dialog_fragment_txt_medium);
        dialog_fragment_txt_low=view.findViewById(R.id.dialog_fragment_txt_low);

        dialog_last_service_comment_btn_send_comment=view.findViewById(R.id.dialog_last_service_comment_btn_send_comment);
    }

    /**
     * Each option's listener stores its code (first 3, second 2, third 1), enables that option's
     * icon and colours its label colorPrimaryDark. The other two options get their disabled icons
     * and gray labels. A tap on the option already chosen is skipped by the guard.
     */
    private void changeSatisfaction() {
        dialog_fragment_llv_good.setOnClickListener(view -> {
            if(!Satisfaction.equals("3")){
                Satisfaction="3";

                dialog_fragment_img_good.setImageResource(R.drawable.ic_good_enable);
                dialog_fragment_img_medium.setImageResource(R.drawable.ic_normal_disable);
                dialog_fragment_img_low.setImageResource(R.drawable.ic_low_disable);

                dialog_fragment_txt_good.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimaryDark));
                dialog_fragment_txt_medium.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));
                dialog_fragment_txt_low.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));

            }
        });
        dialog_fragment_llv_medium.setOnClickListener(view -> {
            if(!Satisfaction.equals("2")){
                Satisfaction="2";

                dialog_fragment_img_good.setImageResource(R.drawable.ic_good_disable);
                dialog_fragment_img_medium.setImageResource(R.drawable.ic_normal_enable);
                dialog_fragment_img_low.setImageResource(R.drawable.ic_low_disable);

                dialog_fragment_txt_good.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));
                dialog_fragment_txt_medium.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimaryDark));
                dialog_fragment_txt_low.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));

            }
        });
        dialog_fragment_llv_low.setOnClickListener(view -> {
            if(!Satisfaction.equals("1")){
                Satisfaction="1";

                dialog_fragment_img_good.setImageResource(R.drawable.ic_good_disable);
                dialog_fragment_img_medium.setImageResource(R.drawable.ic_normal_disable);
                dialog_fragment_img_low.setImageResource(R.drawable.ic_low_enable);

                dialog_fragment_txt_good.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));
                dialog_fragment_txt_medium.setTextColor(ContextCompat.getColor(requireActivity(),R.color.gray));
                dialog_fragment_txt_low.setTextColor(ContextCompat.getColor(requireActivity(),R.color.colorPrimaryDark));

            }
        });
    }

    private void sendCommentToServer() {
        dialog_last_service_comment_btn_send_comment.setOnClickListener(view -> {
            // A null suite ID is replaced so the request carries an empty value instead; Mobile
            // and LastServiceType are passed as they are.
            if (SuiteID==null)SuiteID="";

            // Concatenating with "" turns the host's role into text; a null reference would be
            // sent as "null". The loading dialog shown next is dismissed on every callback path
            // below; a reply that comes after this dialog is detached (a rotation) is dropped.
            role=""+((ActDashboard) getActivity()).userRole;
            ((ActDashboard)getActivity()).loadingDialog.show();

            // A service proxy is built from the shared Global.panelRetrofit on every tap. The call
            // is enqueued, so the callbacks below run on the main thread.
            RetroBaseApi API = Global.panelRetrofit.create(RetroBaseApi.class);
            // The comment text is trimmed before sending, e.g. "  ok  " is sent as "ok"; an empty
            // field is sent as "".
            Call<RetroBaseMessage> retroCall = API.send_comment_services(role, SuiteID,Mobile,"" + dialog_fragment_ed_comment.getText().toString().trim(),LastServiceType,Satisfaction);
            retroCall.enqueue(new Callback<RetroBaseMessage>() {
                @Override
                public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {

                        RetroBaseMessage body = response.body();
                        if (body != null) {
                            int dataStatus = body.getStatus();
                            String message = body.getMessage();
                            Utiles.Log("dataStatus ||| " +dataStatus+"||| message data" +message);
                            // Status 1 only closes the loader and leaves this dialog open with its
                            // inputs. Any other status shows the server's own message text.
                            if(dataStatus==1){
                                ((ActDashboard)getActivity()).loadingDialog.dismiss();

                            }
                            else{
                                ((ActDashboard)getActivity()).loadingDialog.dismiss();
                                Snackbar snack = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null);
                                snack.show();
                            }
                        } else {
                            ((ActDashboard)getActivity()).loadingDialog.dismiss();
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar snack = Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                            snack.show();
                        }
                    } else {

                        // Reached on any non-2xx HTTP status; the body is not read in this case.
                        Utiles.Log("failedToGetAPI ||| ");
                        ((ActDashboard)getActivity()).loadingDialog.dismiss();

                        Snackbar snack = Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                        snack.show();
                    }
                }

                @Override
                public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                    if (!isAdded()) return;
                    ((ActDashboard)getActivity()).loadingDialog.dismiss();

                    Snackbar snack = Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                    snack.show();
                    // getMessage can return null, and appending "" passes the text "null" to Log.e
                    // instead.
                    Log.e("onFailure", t.getMessage() + "");
                }
            });
        });
    }

}
