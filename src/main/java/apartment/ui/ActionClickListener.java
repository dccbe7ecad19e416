/*
 * One View.OnClickListener class serves several screens: the int kind picks the action, and owner
 * and data carry the objects that action casts back to the types it expects. Kind 0 opens an ad's
 * detail page from an ad row, kind 1 single-selects a service row, kind 2 sends a service request
 * over the network, kind 3 opens a showcase item's detail page, and any other kind runs a wrapped
 * Snackbar action and then dismisses the bar. Because owner and data are untyped, whoever creates
 * the listener must pair each kind with the right objects, or the casts in onClick throw
 * ClassCastException.
 */
package apartment.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.ui.AdInfoFragment;
import app.ui.AdsFragment;
import app.ui.ShowcaseFragment;
import app.ui.VitrinDetailFragment;
import handler.AdsClickHandler;
import model.AdItem;
import util.AppUtils;

// Shared click listener; the kind selects which action runs.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value other than 0 to 3 falls through to the Snackbar
     * branch.
     */
    public final int kind;
    /**
     * Expected owner and data per kind: 0 takes AdViewHolder and AdsClickHandler, 1 takes
     * ServiceAdapter and ConsultingItem, 2 takes InsuranceAdapter and InsuranceType, 3 takes
     * MixedItemAdapter and Banner, and any other kind takes a Snackbar and a View.OnClickListener.
     */
    public final Object owner;
    public final Object data;

    public ActionClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: { // ad banner click
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (AdViewHolder) owner;
                AdsClickHandler adsHandler = (AdsClickHandler) data;

                // A null handler turns the click into a no-op.
                if (adsHandler != null) {
                    // Resolve the holder's adapter position; -1 when it is not bound.
                    RecyclerView recycler;
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter;
                    int position;
                    if ((position = holder.getAdapterPosition()) == -1) {
                        position = -1;
                    }
                    // Clicks on a holder that is being removed or rebound are ignored, so list.get
                    // below never receives -1.
                    if (position != -1) {
                        AdsFragment fragment = (AdsFragment) adsHandler.fragment;
                        ArrayList list = (ArrayList) adsHandler.items;

                        // Pass the tapped ad's data to a new AdInfoFragment and show it.
                        ActDashboard dashboard = (ActDashboard) fragment.requireActivity();
                        // The ad's images are copied into a new ArrayList, which is the type
                        // Bundle.putStringArrayList accepts.
                        ArrayList imageUrls = new ArrayList(((AdItem) list.get(position)).images);
                        String adTitle = ((AdItem) list.get(position)).title;
                        String adDescription = ((AdItem) list.get(position)).description;
                        String adLink = ((AdItem) list.get(position)).link;
                        String adDate = ((AdItem) list.get(position)).date;
                        boolean isVideo = ((AdItem) list.get(position)).isVideo;
                        AdInfoFragment fragment2 = new AdInfoFragment();
                        // If a key is renamed here, it must also change wherever these fragment
                        // arguments are read.
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imageUrlList", imageUrls);
                        bundle.putString("adTitle", adTitle);
                        bundle.putString("adDescription", adDescription);
                        bundle.putString("adLink", adLink);
                        bundle.putString("adDate", adDate);
                        bundle.putBoolean("isVideo", isVideo);
                        fragment2.setArguments(bundle);
                        // The fragment is stored on the dashboard and the open flag is set before
                        // showing it. The show call then reads the fragment back from
                        // dashboard.adInfoFragment.
                        dashboard.adInfoFragment = fragment2;
                        ((ActDashboard) fragment.requireActivity()).isAdInfoOpen = true;
                        fragment2 = ((ActDashboard) fragment.requireActivity()).adInfoFragment;
                        ((ActDashboard) fragment.requireActivity()).showFragment(fragment2);
                    }
                }
                break;
            }
            case 1: { // select a service row
                ServiceAdapter serviceAdapter = (ServiceAdapter) owner;
                com.cyviza.apartment.Api.ConsultingItem item = (com.cyviza.apartment.Api.ConsultingItem) data;
                ArrayList list = serviceAdapter.items;
                // Global.mappedItems is state shared across the app. After this branch it holds
                // exactly one element, the tapped item.
                ArrayList selectedItems = Global.mappedItems;
                if (selectedItems.size() > 0) {
                    selectedItems.clear();
                }
                selectedItems.add(item);

                // Single-select: flag only the tapped position, redraw.
                int pos = (int) ((Integer) v.getTag());
                for (int i = 0; i < list.size(); i++) {
                    ((com.cyviza.apartment.Api.ConsultingItem) list.get(i)).selected = i == pos;
                }
                // Every row is redrawn because the previously selected row could be anywhere in
                // the list.
                serviceAdapter.notifyDataSetChanged();
                break;
            }
            case 2: { // request the tapped service
                InsuranceAdapter insuranceAdapter = (InsuranceAdapter) owner;
                com.cyviza.apartment.Api.InsuranceType item = (com.cyviza.apartment.Api.InsuranceType) data;
                String name = insuranceAdapter.name;
                // A null or empty name is sent as "0".
                if (name == null || name.equals("")) {
                    insuranceAdapter.name = "0";
                }
                insuranceAdapter.code = item.getCode();
                ((ActDashboard) insuranceAdapter.context).loadingDialog.show();
                // enqueue runs the request asynchronously, so onClick returns before any response
                // arrives.
                Global.tokenRetrofit.create(com.cyviza.apartment.Api.ApartmentApi.class).requestService(insuranceAdapter.category,
                        insuranceAdapter.imageUrl, insuranceAdapter.name, insuranceAdapter.code, "2",
                        insuranceAdapter.label, insuranceAdapter.type)
                        .enqueue(new CallbackHandler(insuranceAdapter, 2, item));
                break;
            }
            case 3: { // open the showcase item's details
                MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) owner;
                com.cyviza.apartment.Api.Banner banner = (com.cyviza.apartment.Api.Banner) data;
                // extra must hold the ShowcaseFragment that owns this adapter. Its searchText
                // becomes the detail page id.
                ShowcaseFragment context = (ShowcaseFragment) mixedItemAdapter.extra;
                context.requireActivity().getSupportFragmentManager();
                VitrinDetailFragment fragment = new VitrinDetailFragment();
                int id = banner.getId();
                int intSafe = AppUtils.toIntSafe(context.searchText);
                String description = banner.getDescription();
                String image = banner.getImage();
                String url = banner.getUrl();
                Bundle bundle = new Bundle();
                new VitrinDetailFragment().setArguments(bundle);
                // The detail values go straight into the fragment's public fields, not into its
                // arguments.
                fragment.vitrinId = id;
                fragment.pageId = intSafe;
                fragment.title = description;
                fragment.imageUrl = image;
                fragment.subtitle = url;
                ((ActDashboard) context.requireActivity()).showFragment(fragment);
                ((ActDashboard) context.requireActivity()).isVitrinOpen = true;
                break;
            }
            default: {
                // Run the wrapped action listener, then dismiss the bar.
                com.google.android.material.snackbar.Snackbar bar = (com.google.android.material.snackbar.Snackbar) owner;
                View.OnClickListener listener = (View.OnClickListener) data;
                // The wrapped listener receives the same clicked view. The bar is dismissed only
                // after that listener returns, so if it throws, the bar stays visible.
                listener.onClick(v);
                bar.dismiss();
                break;
            }
        }
    }
}
