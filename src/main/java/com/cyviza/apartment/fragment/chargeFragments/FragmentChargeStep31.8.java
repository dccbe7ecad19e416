package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeData;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterChargeExpense;
import com.cyviza.apartment.adapter.AdapterSelectiveExpense;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;
import com.wooplr.spotlight.SpotlightView;

import io.realm.Realm;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChargeStep31 extends Fragment  implements View.OnClickListener {

    View rootview;
    Dialog dialog_loading ;

    public String Currency = "";

    public static class FragmentAddExpense extends Fragment {
        public int subjectId =0;
        public int sumSahm =0;
        private View rootview;
        private int delStatus;
        private String delMessage;
        private RelativeLayout fragment_add_expense_rel_sabet,fragment_add_expense_rel_howto;
        private LinearLayout fragment_add_expense_lin_howto,fragment_add_expense_lin_sabet , fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
        private TextView fragment_add_expense_tv_image_title;
        private EditText fragment_add_expense_edt_price;
        private ImageView fragment_add_expense_lin_img_file, fragment_add_expense_lin_img_file2;
        private ProgressBar fragment_add_expense_lin_img_progressBar1, fragment_add_expense_lin_img_progressBar2;
        public AdapterChargeExpense adapterSuiteExpense;
        private boolean isCamera1 = false;
        private boolean isCamera2 = false;
        private boolean isfile1 = false;
        private boolean isfile2 = false;

        private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();

        /**
         * Deletes an uploaded image on the server. type selects the slot: true clears the second
         * file slot, false clears the first. The local camera and file flags for that slot are
         * reset only when the server reports status 1.
         */
        private void delExpInc(String imageId, final boolean type) {

            ((ActCharge) getActivity()).dialog_loading.show();
            String userMobile = ((ActCharge) getActivity()).userMobile;

            Call<RetroMobileNummber> call = Global.retrofit.create(RetroBaseApi.class).delExpIncImage(imageId, userMobile);
            call.enqueue(new Callback<RetroMobileNummber>() {
                @Override
                public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                    if (response.isSuccessful()) {
                        RetroMobileNummber retroObject = response.body();
                        if (retroObject != null) {
                            // Both suite lists are emptied for any non-null response body,
                            // whatever the status turns out to be.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            delStatus = retroObject.getStatus();
                            delMessage = retroObject.getMessage();

                            if (delStatus == 1) {
                                if (type) {
                                    isfile2 = false;
                                    isCamera2 = false;
                                    fragment_add_expense_lin_file2.setVisibility(View.GONE);
                                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                } else {
                                    isfile1 = false;
                                    isCamera1 = false;
                                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                                    fragment_add_expense_lin_file1.setVisibility(View.GONE);
                                }
                                ((ActCharge) getActivity()).dialog_loading.dismiss();
                                Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                        .setAction("توجه",null).show();
                            } else if (delStatus == 200) {
                                // Status 200 asks for a new access token here. The delete itself
                                // is not retried by this method.
                                Global.getAccessToken(Global.getAuthorizeBase64Info());
                            } else {
                                ((ActCharge) getActivity()).dialog_loading.dismiss();
                                Snackbar.make(rootview, delMessage, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار",null).show();
                            }
                        } else
                            Log.e("CyviZa", "ProblemAtEndPoint");
                    } else
                        Utiles.Log("failedToGetAPI ||| ");
                }

                @Override
                public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                    ((ActCharge) getActivity()).dialog_loading.dismiss();
                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            });
        }

        /**
         * isFirst picks the first or second image slot. While loading, the slot's icon and the
         * shared image title are hidden and its progress bar is shown. When finished, the icon
         * comes back as a check or a failure mark, depending on isSuccess. The title is not
         * restored here.
         */
        private void loadingImage(boolean isLoading, boolean isFirst, boolean isSuccess) {
            if (isLoading && isFirst) {
                fragment_add_expense_lin_img_file.setVisibility(View.GONE);
                fragment_add_expense_tv_image_title.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.VISIBLE);
            } else if (isLoading && !isFirst) {
                fragment_add_expense_lin_img_file2.setVisibility(View.GONE);
                fragment_add_expense_tv_image_title.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.VISIBLE);
            } else if (!isLoading && isFirst && isSuccess) {
                fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            } else if (!isLoading && isFirst && !isSuccess) {
                fragment_add_expense_lin_img_file.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar1.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
            } else if (!isLoading && !isFirst && isSuccess) {
                fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_radio_checked));
            } else if (!isLoading && !isFirst && !isSuccess) {
                fragment_add_expense_lin_img_file2.setVisibility(View.VISIBLE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_file2.setImageDrawable(getResources().getDrawable(R.mipmap.ic_failed));
            }
        }

        /**
         * subjectId 1 shows the fixed-amount section. 2 hides the price field and both sections,
         * then calls utility("who"). Any other value shows the free price field and the how-to
         * section.
         */
        public void setVisibilityMainType() {
        if (subjectId == 1) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
        } else if (subjectId == 2) {
            fragment_add_expense_edt_price.setVisibility(View.GONE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.GONE);
            fragment_add_expense_lin_howto.setVisibility(View.GONE);
            utility("who");
        } else {
            fragment_add_expense_edt_price.setVisibility(View.VISIBLE);
            fragment_add_expense_rel_sabet.setVisibility(View.GONE);
            fragment_add_expense_lin_sabet.setVisibility(View.GONE);
            fragment_add_expense_rel_howto.setVisibility(View.VISIBLE);
            fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
        }
    }

        /**
         * Adds up the integer value of every key in the object. An empty object gives 0. A key
         * whose value is not an int is logged and skipped, not counted. The sum is an int and
         * wraps if the total goes past Integer.MAX_VALUE.
         */
        private int calcPrice(JSONObject who) {
            Iterator<String> keys = who.keys();

            int sum = 0;
            while (keys.hasNext()) {
                String k = keys.next();

                try {
                    sum += who.getInt(k);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return sum;
        }

        @Override
        public void onStop() {
            super.onStop();
        }

        public class ExpNumberTextWatcher implements TextWatcher {
            private DecimalFormat df;
            private DecimalFormat dfnd;
            private boolean hasFractionalPart;
            private EditText et;

            private static final String TAG = "NumberTextWatcher";

            public ExpNumberTextWatcher(EditText editText) {
                df = new DecimalFormat("#,###.##");
                // The separator stays visible so that input such as "12." survives reformatting
                // and the user can go on typing digits after it.
                df.setDecimalSeparatorAlwaysShown(true);
                dfnd = new DecimalFormat("#,###");
                this.et = editText;
                hasFractionalPart = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher detaches itself before calling setText, because setText would
                // otherwise fire afterTextChanged again and loop on its own output.
                et.removeTextChangedListener(this);

                try {
                    int inilen, endlen;
                    inilen = et.getText().length();

                    // Grouping separators are removed before parsing, so a reformatted value such
                    // as "1,234" is read back as 1234 and not cut at the comma.
                    String v = s.toString().replace(String.valueOf(df.getDecimalFormatSymbols().getGroupingSeparator()), "");

                    // Empty input makes parse throw ParseException. The field then keeps its text
                    // and sumSahm keeps its previous value.
                    Number n = df.parse(v);
                    int cp = et.getSelectionStart();
                    if (hasFractionalPart) {
                        et.setText(df.format(n));
                    } else {
                        et.setText(dfnd.format(n));
                    }
                    endlen = et.getText().length();
                    // The caret moves by however many characters the reformatting added. For
                    // example, typing "1234" with the caret at 4 becomes "1,234" (4 to 5
                    // characters), so the caret goes to 5, still after the last digit.
                    int sel = (cp + (endlen - inilen));
                    if (sel > 0 && sel <= et.getText().length()) {
                        et.setSelection(sel);
                    } else {
                        // When the shifted position is 0 or past the end, the caret goes one
                        // before the end instead.
                        et.setSelection(et.getText().length() - 1);
                    }

                    // Both the ASCII comma and the Arabic-script thousands separator are stripped
                    // before the number is parsed, since the formatted text may contain either
                    // one.
                    sumSahm = Utiles.parseNumber(et.getText().toString().replace(",", "").replace("٬", ""));
                    // The adapter is refreshed after every accepted edit so that rows depending on
                    // sumSahm show the new total.
                    adapterSuiteExpense.notifyDataSetChanged();

                } catch (NumberFormatException nfe) {
                } catch (ParseException e) {
                }

                // This sits outside the try so the watcher is always re-attached, even when
                // parsing throws and the text is left as typed.
                et.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Android calls onTextChanged before afterTextChanged, so this flag is already set
                // when afterTextChanged picks a format. While a decimal separator is present, the
                // fractional format is used.
                if (s.toString().contains(String.valueOf(df.getDecimalFormatSymbols().getDecimalSeparator()))) {
                    hasFractionalPart = true;
                } else {
                    hasFractionalPart = false;
                }
            }
        }
    }

    public static class FragmentExpensesList extends Fragment {

        private Realm mRealm;
        private Dialog_ShowNoNet dlg_show_no_net;
        private String towerId;
        private int status;
        private String message;
        private TextView fragment_invoice_tv_title_date;
        private RecyclerView fragment_exp_inc_recycler;
        public FrameLayout addExpFrame;
        private ViewPager viewPager;
        private TabLayout tabLayout;
        private LinearLayout fragment_exp_inc_lin_nodata;
        private RelativeLayout fragment_invoice_sub_toolbar;
        private FloatingActionButton fragment_expense_add;

        private View rootview;
        private FragmentAddUpdateExpense fragmentAddUpdateExpense = new FragmentAddUpdateExpense();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps = new ArrayList<>();
        private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();
        private static final int TAB_ALL_EXPS = 0;
        private static final int TAB_NOTPAID_EXPS = 1;
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray=new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid=new ArrayList<>();

        private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
        private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
        private int sumPrice = 0;
        private HelperCache helperCache = new HelperCache();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = inflater.inflate(R.layout.fragment_expenses_list, container, false);

            init();
            return rootview;
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        public void init() {

            fragment_exp_inc_recycler =  rootview.findViewById(R.id.fragment_exp_inc_recycler);
            fragment_exp_inc_lin_nodata =  rootview.findViewById(R.id.fragment_exp_inc_lin_nodata);
            fragment_invoice_tv_title_date =  rootview.findViewById(R.id.fragment_invoice_tv_title_date);

            viewPager =  rootview.findViewById(R.id.viewpager);
            // The adapter must be set before setupWithViewPager, because the tabs are built from
            // the adapter's pages. Otherwise getTabAt below would return null.
            setupViewPager(viewPager);

            tabLayout =  rootview.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            //      Add Custom Tab To TabLayout
            TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            tabOne.setText(getString(R.string.tab_fragment_all_exps));
            tabOne.setTypeface(Global.fontIRANYEKAN);
            // TAB_ALL_EXPS and TAB_NOTPAID_EXPS must match the order in which pages are added in
            // setupViewPager.
            tabLayout.getTabAt(TAB_ALL_EXPS).setCustomView(tabOne);

            TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            tabTwo.setText(R.string.tab_fragment_not_paid_exps);
            tabTwo.setTypeface(Global.fontIRANYEKAN);
            tabLayout.getTabAt(TAB_NOTPAID_EXPS).setCustomView(tabTwo);

            tabLayout.setTabMode(TabLayout.MODE_FIXED);


            ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tabLayout.setLayoutParams(params);

            addExpFrame=rootview.findViewById(R.id.addExpFrame);
            final ImageView imageViewBack= rootview.findViewById(R.id.imageViewBack);

            // The screen opens on the not-paid tab rather than the first one.
            tabLayout.getTabAt(TAB_NOTPAID_EXPS).select();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    PageSelected=i;
                    // The cast holds because setupViewPager fills both pages with
                    // FragmentExpenseList. Adding a page of another type would throw
                    // ClassCastException here.
                    FragmentExpenseList selectedTabFragmentExps=(FragmentExpenseList) adapter.getItem(PageSelected);
                    selectedTabFragmentExps.ShowSelectedTabExps(PageSelected);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }

        public int PageSelected = 0;

        private ViewPagerAdapter adapter=null;

        private void setupViewPager(ViewPager viewPager) {

            // The pages are hosted by the activity's fragment manager, not this fragment's child
            // manager.
            adapter = new ViewPagerAdapter(((ActCharge) getActivity()).getSupportFragmentManager());
            adapter.addFragment(new FragmentExpenseList(), getString(R.string.tab_fragment_all_exps));
            adapter.addFragment(new FragmentExpenseList(), getString(R.string.tab_fragment_not_paid_exps));

            viewPager.setAdapter(adapter);
        }

        /**
         * Titles and fragments are kept in two parallel lists, and addFragment is the only place
         * that fills them, so the same index gives a page and its title.
         */
        class ViewPagerAdapter extends FragmentStatePagerAdapter {

            private final List<Fragment> mFragmentList = new ArrayList<>();
            private final List<String> mFragmentTitleList = new ArrayList<>();


            public ViewPagerAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }


            public void addFragment(Fragment fragment, String showTitle) {
                mFragmentList.add(fragment);
                mFragmentTitleList.add(showTitle);
            }


            @Override
            public CharSequence getPageTitle(int position) {
                return mFragmentTitleList.get(position);
            }


        }

    }

    public static class FragmentExpenseList extends Fragment {

        private Realm mRealm;
        private Dialog_ShowNoNet dlg_show_no_net;
        private String towerId;
        private int status;
        private String message;
        private TextView fragment_invoice_tv_title_date;
        private RecyclerView fragment_exp_inc_recycler;
        private LinearLayout fragment_exp_inc_lin_nodata;
        private RelativeLayout fragment_invoice_sub_toolbar,fragment_invoice_date_toolbar;
        private FloatingActionButton fragment_expense_add;
        private Dialog dialog_loading ;

        private View rootview;
        private SpotlightView spotLight;
        private static final String INTRO_CARD = "fab_intro_expense" ;
        private FragmentAddUpdateExpense fragmentAddUpdateExpense= new FragmentAddUpdateExpense();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps = new ArrayList<>();
        private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray=new ArrayList<>();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid=new ArrayList<>();

        private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
        private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
        private int sumPrice = 0;
        private HelperCache helperCache = new HelperCache();
        public String Currency = "";
        private AdapterSelectiveExpense adapterExpense;



        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootview = inflater.inflate(R.layout.fragment_expense, container, false);

            // init must run first because onResume uses fragment_invoice_date_toolbar, which init
            // looks up.
            init();
            ((ActCharge)getActivity()).AllExpIncArray.clear();
            // The currency label falls back to the Toman string resource when no preference is
            // stored.
            Currency = Global.Preferences_Time.getString("ShPCurrency", Global.context.getResources().getString(R.string.CToman));

            return rootview;
        }

        @Override
        public void onResume() {
            super.onResume();
            fragment_invoice_date_toolbar.setVisibility(View.GONE);
            // Data is fetched again on every resume, so returning to the page reloads it from the
            // server.
            sendOrGetDataFromServer("getExpenseIncome");

        }

        public void DialogLoading() {
            dialog_loading = new Dialog(getActivity());
            dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be closed with back or an outside tap. Only code can dismiss it.
            dialog_loading.setCancelable(false);
            dialog_loading.setContentView(R.layout.dialog_loading);

            TextView tv = dialog_loading.findViewById(R.id.dialog_loading_title);
            tv.setText(getString(R.string.charge_get_charge_info_progress_title));
            dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            dialog_loading.show();

        }

        public void init() {

            fragment_exp_inc_recycler =  rootview.findViewById(R.id.fragment_exp_inc_recycler);
            fragment_exp_inc_lin_nodata =  rootview.findViewById(R.id.fragment_exp_inc_lin_nodata);
            fragment_invoice_tv_title_date =  rootview.findViewById(R.id.fragment_invoice_tv_title_date);
            fragment_invoice_sub_toolbar =  rootview.findViewById(R.id.fragment_invoice_sub_toolbar);
            fragment_invoice_date_toolbar =  rootview.findViewById(R.id.fragment_invoice_date_toolbar);
            fragment_invoice_sub_toolbar.setVisibility(View.GONE);
        }


    /**
     * Without a network connection, the empty state and the no-network notice are shown and no
     * request is made. Only the "getExpenseIncome" value triggers a request. Any other value does
     * nothing.
     */
    private void sendOrGetDataFromServer(String status) {
        if (!Utiles.isNetworkConnected() ){
            noData();
            showNoNet();
        } else {
            if (status.equals("getExpenseIncome"))
                getExpenseIncome();
        }
    }

    public void ShowSelectedTabExps(int pageSelected) {
        // Page 0 shows all expenses. Any other page index shows the not-paid list.
        setRecyclerExpenseIncome( (pageSelected == 0 ? modelExpenseIncomeDataArray :  modelExpenseIncomeDataArrayNotPaid));
        }
    }

}
