/*
 * Lists subjects of type "2" from a local MultiTypeHolder store in a single-column vertical grid.
 * Views are bound in onViewCreated and the list is loaded in onResume, so each resume queries the
 * store again. The close button dismisses the dialog, and the create row opens a new-subject
 * dialog through SubjectDialogClickListener. activity, subjectSelectListener and parentId are read
 * here, but nothing in this class assigns them.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;

import java.util.ArrayList;

import apartment.ui.ExpenseAdapter2;
import app.gms.holder.MultiTypeHolder;
import app.ui.AddIncomeFragment;
import util.AppUtils;

public class SubjectListDialog2 extends DialogFragment
{
    public androidx.appcompat.app.AppCompatActivity activity;
    public AddIncomeFragment subjectSelectListener;
    public ArrayList subjects;
    public RecyclerView subjectRecycler;
    public Button closeButton;
    public RelativeLayout createNameLayout;
    public TextView addText, headerText;

    public final MultiTypeHolder database = new MultiTypeHolder(19);
    public String parentId;
    public SubjectListDialog2()
    {

        subjects = new ArrayList<>();


    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The old list is cleared, then replaced by a fresh query each time onResume runs.
        subjects.clear();

        // The fresh list goes to a new adapter along with the activity, this dialog in two roles,
        // and the AddIncomeFragment.
        subjects = database.listSubjectsByType("2");
        AddIncomeFragment subjectSelectListener = this.subjectSelectListener;

        // With no subjects, only a log line is written, and the recycler keeps any adapter set on
        // an earlier resume.
        if (subjects.size() > 0)
        {
                ExpenseAdapter2 adapter = new ExpenseAdapter2(1);
                adapter.items = subjects;
                adapter.images = activity;
                adapter.dataSource = this;
                adapter.placeholder = subjectSelectListener;
                adapter.owner = this;

            subjectRecycler.setHasFixedSize(false);
            // A GridLayoutManager with a span of 1 lays out as a plain vertical list.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
            ((GridLayoutManager) linearLayoutManager).setOrientation(GridLayoutManager.VERTICAL);
            subjectRecycler.setLayoutManager(linearLayoutManager);
            subjectRecycler.setAdapter(adapter);
        }
        else
        {
            AppUtils.log("no subject to list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The title feature is requested before the layout is inflated, since the window accepts
        // it only before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View view = layoutInflater.inflate(R.layout.dialog_subject, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        closeButton = view.findViewById(R.id.dialog_insert_tower_btn_close);
        subjectRecycler = view.findViewById(R.id.dialog_subject_recycler);
        createNameLayout = view.findViewById(R.id.dialog_edit_create_lin_name);
        headerText = view.findViewById(R.id.dialog_rel_header);
        addText = view.findViewById(R.id.dialog_edit_crd_add_text_view);
        closeButton.setOnClickListener(new SubjectDialogClickListener(this, 0));
        addText.setText(getString(R.string.dialog_fragment_add_income));
        headerText.setText(getString(R.string.dialog_fragment_add_income_title));
        // Any non-zero action takes the listener's default branch, so 1 opens the create-subject
        // dialog.
        createNameLayout.setOnClickListener(new SubjectDialogClickListener(this, 1));

    }


}
