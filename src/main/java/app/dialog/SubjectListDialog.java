/*
 * Shows a dialog listing subjects of type "1" from a MultiTypeHolder in a one-column RecyclerView,
 * with a close button and a name row handled by SubjectClickListener2. The list is rebuilt on
 * every onResume. The host, title and loader fields are copied into each new TowerListAdapter at
 * that point.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;

import java.util.ArrayList;

import apartment.ui.TowerListAdapter;
import ui.HostActivity;
import app.gms.holder.MultiTypeHolder;
import app.ui.AddExpenseFragment;
import util.AppUtils;

public class SubjectListDialog extends DialogFragment {
    public final MultiTypeHolder subjectStore = new MultiTypeHolder(19);
    public AddExpenseFragment subjectLoader;
    public HostActivity subjectListener;
    public String subjectName;
    /**
     * Replaced by a fresh list on each onResume. The attached adapter holds this same list object,
     * so clearing it also empties what is shown.
     */
    public ArrayList subjects = new ArrayList<>();
    public Button closeButton;
    public RelativeLayout nameLayout;
    public RecyclerView subjectRecycler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return layoutInflater.inflate(R.layout.dialog_subject, viewGroup);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        closeButton = view.findViewById(R.id.dialog_insert_tower_btn_close);
        subjectRecycler = view.findViewById(R.id.dialog_subject_recycler);
        nameLayout = view.findViewById(R.id.dialog_edit_create_lin_name);

        // SubjectClickListener2 reads the action codes 0 and 1.
        closeButton.setOnClickListener(new SubjectClickListener2(this, 0));
        nameLayout.setOnClickListener(new SubjectClickListener2(this, 1));

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying first empties the adapter left attached by the previous resume,
        // so old rows disappear even if the new query returns nothing.
        subjects.clear();
        if (subjectRecycler.getAdapter() != null) {
            subjectRecycler.getAdapter().notifyDataSetChanged();
        }
        subjects = subjectStore.listSubjectsByType("1");
        // With no subjects, the old and now empty adapter stays attached and only a log line is
        // written.
        if (subjects.size() > 0) {
            TowerListAdapter adapter;
            adapter = new TowerListAdapter(1);
            adapter.data = subjects;
            // subjectListener, subjectName and subjectLoader must be set before the dialog
            // resumes, since their current values are copied into the adapter here.
            adapter.activity = subjectListener;
            adapter.title = subjectName;
            adapter.countText = SubjectListDialog.this;
            adapter.presenter = subjectLoader;
            adapter.listener = SubjectListDialog.this;
            subjectRecycler.setHasFixedSize(false);
            LinearLayoutManager manager;
            // A grid with one column lays the items out like a vertical list.
            manager = new GridLayoutManager(getContext(), 1);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            subjectRecycler.setLayoutManager(manager);
            subjectRecycler.setAdapter(adapter);
        } else {
            AppUtils.log("no subject to list");
        }
    }
}
