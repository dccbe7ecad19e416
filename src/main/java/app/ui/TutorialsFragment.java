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

public class TutorialsFragment extends Fragment {

    public RecyclerView tutorialsRecycler;
    public View rootView;
    ArrayList<String> items = new ArrayList<>();

    @Override
    public final void E() {
        super.E();
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_tutorials, container, false);
        tutorialsRecycler = rootView.findViewById(R.id.fragmant_tutorials_recycler);

        // Concatenating with an empty string sends the numeric role as text.
        String user = ("" + ((ActDashboard) g()).userRole);

        ((ActDashboard) g()).loadingDialog.show();

        ApartmentApi apartmentApi = (ApartmentApi) Global.tokenRetrofit.getApi();

        // The callback gets this fragment as its host. The loading dialog shown above is never
        // hidden in this method.
        apartmentApi.getVideos(user).d(new ChargeInfoListener(7, this));

        return rootView;

    }
}
