package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

/**
 * Inflates a tutorial list screen, shows the dashboard's loading dialog and asks the API for
 * videos for the current user role through the token Retrofit instance. The response is handled by
 * ChargeInfoListener, which is handed this fragment.
 */
public class TutorialsFragment extends Fragment {

    public RecyclerView tutorialsRecycler;
    public View rootView;
    ArrayList<String> items = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tutorials, container, false);
        tutorialsRecycler = rootView.findViewById(R.id.fragmant_tutorials_recycler);

        // The numeric role is turned into text for the request, so role 3 is sent as "3".
        String user = ("" + ((ActDashboard) getActivity()).userRole);

        ((ActDashboard) getActivity()).loadingDialog.show();

        ApartmentApi apartmentApi = Global.tokenRetrofit.create(ApartmentApi.class);

        // enqueue runs the call asynchronously, so the view is returned before any result arrives.
        // The loading dialog shown above is not closed here.
        apartmentApi.getVideos(user).enqueue(new ChargeInfoListener(7, this));

        return rootView;

    }
}
