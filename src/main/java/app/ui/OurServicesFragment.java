/*
 * Builds a services page of four section headers and four description rows, each row with its text
 * and image, and makes every one of the eight layouts clickable. All eight share one listener
 * type, ExpandToggleListener, told apart only by a mode index. Each listener is given this
 * fragment, whose public fields hold every bound view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import java.util.Objects;

public class OurServicesFragment extends androidx.fragment.app.Fragment
{

  /**
   * All view fields are null until onCreateView runs and are set nowhere else.
   */
  public View rootView;
  public LinearLayout firstDescLayout, secondDescLayout, thirdDescLayout, forthDescLayout, homeServiceLayout, insuranceLayout, consultingLayout, earlyLayout;
  public TextView firstDescText, secondDescText, thirdDescText, forthDescText;
  public ImageView firstImage, secondImage, thirdImage, forthImage;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState)
  {

    rootView = inflater.inflate(R.layout.fragment_our_services, container, false);
    homeServiceLayout = rootView.findViewById(R.id.our_services_llv_home_service);
    earlyLayout = rootView.findViewById(R.id.our_services_llv_early);
    insuranceLayout = rootView.findViewById(R.id.our_services_llv_insurance_service);
    consultingLayout = rootView.findViewById(R.id.our_services_llv_consulting_service);

    firstDescText = rootView.findViewById(R.id.our_services_txt_first_description);
    secondDescText = rootView.findViewById(R.id.our_services_txt_second_description);
    thirdDescText = rootView.findViewById(R.id.our_services_txt_third_description);
    forthDescText = rootView.findViewById(R.id.our_services_txt_forth_description);

    firstDescLayout = rootView.findViewById(R.id.our_services_llh_first_description);
    secondDescLayout = rootView.findViewById(R.id.our_services_llh_second_description);
    thirdDescLayout = rootView.findViewById(R.id.our_services_llh_third_description);
    forthDescLayout = rootView.findViewById(R.id.our_services_llh_forth_description);

    firstImage = rootView.findViewById(R.id.our_services_img_first_description);
    secondImage = rootView.findViewById(R.id.our_services_img_second_description);
    thirdImage = rootView.findViewById(R.id.our_services_img_third_description);
    forthImage = rootView.findViewById(R.id.our_services_img_forth_description);
    // requireNonNull throws a NullPointerException at once if the fragment has no activity, before
    // any cast is tried.
    ActDashboard context = (ActDashboard) Objects.requireNonNull(getActivity());
    String userRole = ((ActDashboard) getActivity()).suiteId;
    String userType = ((ActDashboard) getActivity()).suiteRole;

    // Indices 0 to 7 are each used once: consulting 0, fourth description 1, early 2, first
    // description 3, insurance 4, home service 5, third description 6, second description 7;
    // changing one changes what that view does on click.
    homeServiceLayout.setOnClickListener(new ExpandToggleListener(this,5));
    insuranceLayout.setOnClickListener(new ExpandToggleListener(this,4));
    consultingLayout.setOnClickListener(new ExpandToggleListener(this,0));
    earlyLayout.setOnClickListener(new ExpandToggleListener(this,2));
    firstDescLayout.setOnClickListener(new ExpandToggleListener(this,3));
    secondDescLayout.setOnClickListener(new ExpandToggleListener(this,7));
    thirdDescLayout.setOnClickListener(new ExpandToggleListener(this,6));
    forthDescLayout.setOnClickListener(new ExpandToggleListener(this,1));

    return rootView;
  }

}
