/*
 * Handles the three controls of VoteDetailsFragment. Return and cancel both report 0 to the
 * first-step callback and close the dialog. Submit refuses when a vote exists and editing is off.
 * Otherwise it builds the vote JSON from Global.pendingRequests and the comment box, shows the
 * host ActDashboard's loading dialog, and sends the vote with the user's mobile, role, suite and
 * tower read from that activity.
 */
package app.dialog;

import util.AppUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VoteStepClickListener implements View.OnClickListener {
    public final int index;
    public final VoteDetailsFragment fragment;

    public VoteStepClickListener(VoteDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        label25:
        {
            VoteDetailsFragment frRef;
            switch (this.index) {
                case 0:
                    frRef = this.fragment;
                    frRef.firstStep.onResult(0);
                    frRef.dismiss();
                    break;

                case 1:
                    frRef = this.fragment;
                    frRef.firstStep.onResult(0);
                    frRef.dismiss();
                    break;

                default:
                    frRef = this.fragment;
                    // The same check that disabled the comment box in the fragment also blocks a
                    // second submission here.
                    if (frRef.hasVoted.equals("1") && frRef.allowEdit.equals("0")) {
                        HelperView.showSnackbar(frRef.rootView, "شما قبلا در نظرسنجی شرکت کرده اید.", Snackbar.LENGTH_LONG, "", null);
                    } else {
                        frRef.pollJson = new JSONObject();
                        frRef.pollArray = new JSONArray();
                        JSONArray submitValues = new JSONArray();

                        try {
                            // One entry per pending PollOption, in list order, and only the first
                            // carries the typed comment. Example: two pending options A and B give
                            // votes = [{selected_polling_option_id: A, comment: text},
                            // {selected_polling_option_id: B, comment: ""}].
                            for (int i = 0; i < Global.pendingRequests.size(); ++i) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("selected_polling_option_id", ((PollOption) Global.pendingRequests.get(i)).getPollingOptionId());
                                if (i == 0) {
                                    Log.d("jsonCheck8", frRef.descEdit.getText().toString());
                                    StringBuilder jsonObjectStr = new StringBuilder();
                                    jsonObjectStr = jsonObjectStr.append("");
                                    EditText editText = frRef.descEdit;
                                    String editTextStr = editText.getText().toString();
                                    jsonObject.put("comment", jsonObjectStr.append(editTextStr).toString());
                                } else {
                                    jsonObject.put("comment", "");
                                }

                                submitValues.put(i, jsonObject);
                            }
                            // The payload is an array with one object holding the poll id under
                            // the key plling_id and the votes array. Changing the key changes what
                            // the server receives.
                            frRef.pollJson.put("plling_id", frRef.voteId);
                            frRef.pollJson.put("votes", submitValues);
                            frRef.pollArray.put(0, frRef.pollJson);
                            Log.d("submitPoll", frRef.pollArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The host must be an ActDashboard. Its loading dialog is shown before the
                        // request so the user sees it while the call runs.
                        ActDashboard ActDashboardRef = (ActDashboard) frRef.getActivity();
                        ActDashboardRef.loadingDialog.show();
                        ApartmentApi aptApiInst = Global.tokenRetrofit.create(ApartmentApi.class);
                        ActDashboard actDashboardInst = (ActDashboard) frRef.getActivity();
                        String userMobileStr = actDashboardInst.userMobile;
                        actDashboardInst = (ActDashboard) frRef.getActivity();
                        // The role passes through AppUtils.toInt and then String.valueOf before it
                        // is sent.
                        int userRoleInt = AppUtils.toInt(actDashboardInst.suiteRole);
                        actDashboardInst = (ActDashboard) frRef.getActivity();
                        String suiteIdStr = actDashboardInst.suiteId;
                        actDashboardInst = (ActDashboard) frRef.getActivity();
                        String towerIdStr = actDashboardInst.towerId;
                        // If building the JSON threw, the request still goes out with whatever was
                        // added before the failure.
                        aptApiInst.submitPolling(userMobileStr, String.valueOf(userRoleInt), suiteIdStr, towerIdStr, frRef.pollArray).enqueue(new MultiTaskCallback(6, frRef));
                    }
                    break label25;
            }
        }
    }
}
