/*
 * Shows an insurance screen with two buttons: one swaps the dashboard to a new
 * FragmentOurServiceInsuranceList after setting the activity's refresh and list flags, and the
 * other opens a last-service comment dialog built from the user's suite and mobile number. init
 * reads the user values from the hosting ActDashboard, so it runs after bindView has found the
 * buttons the listeners attach to.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentLastServiceComment;

public class FragmentOurServiceInsurance extends Fragment
{
	private View rootView;
	private Button fragment_our_service_insurance_btn_open_insurance_list;
	private Button fragment_our_service_insurance_btn_open_last_service_comment;
	private String towerId, suiteID, role, mobile;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_our_service_insurance, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		bindView();
		init();
	}

	private void bindView()
	{
		fragment_our_service_insurance_btn_open_insurance_list = rootView.findViewById(R.id.fragment_our_service_insurance_btn_open_insurance_list);
		fragment_our_service_insurance_btn_open_last_service_comment = rootView.findViewById(R.id.fragment_our_service_insurance_btn_open_last_service_comment);
	}

	private void init()
	{
		// Concatenating with "" turns each value into a String, so a null field becomes the text
		// "null".
		towerId = "" + ((ActDashboard) requireActivity()).towerId;
		suiteID = "" + ((ActDashboard) requireActivity()).suiteId;
		role = "" + ((ActDashboard) requireActivity()).suiteRole;
		mobile = "" + ((ActDashboard) requireActivity()).userMobile;

		openFragmentHomeServiceList();
		openDialogSendLastServiceComment();
	}

	private void openFragmentHomeServiceList()
	{
		fragment_our_service_insurance_btn_open_insurance_list.setOnClickListener(v ->
		{
			((ActDashboard) requireActivity()).fragmentOurServiceInsuranceList = new FragmentOurServiceInsuranceList();
			((ActDashboard) requireActivity()).isRefresh = true;
			((ActDashboard) requireActivity()).isFragmentOurServiceInsuranceList = true;
			FragmentOurServiceInsuranceList fragmentOurServiceInsuranceList = ((ActDashboard) requireActivity()).fragmentOurServiceInsuranceList;
			((ActDashboard) requireActivity()).showFragment(fragmentOurServiceInsuranceList);
		});
	}

	private void openDialogSendLastServiceComment()
	{
		fragment_our_service_insurance_btn_open_last_service_comment.setOnClickListener(v -> showDialogSendCommentLastService());
	}

	public void showDialogSendCommentLastService()
	{
		FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
		DialogFragmentLastServiceComment sendCommentLastService = new DialogFragmentLastServiceComment();
		// The dialog gets the literal "2" together with the suite and mobile read in init, and it
		// is shown under the tag "add comment".
		sendCommentLastService.newInstance("2", suiteID, mobile);
		sendCommentLastService.show(fragmentManager, "add comment");
	}
}
