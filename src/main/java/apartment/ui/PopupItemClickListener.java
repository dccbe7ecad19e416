/*
 * Handles a tap on a popup row by posting an ItemRunnable built from this listener, the tapped row
 * view, code 23 and false onto the stored view, so it runs on the UI thread after the click
 * returns; the tapped position is not passed on.
 */
package apartment.ui;

import android.view.View;
import android.widget.AdapterView;

import tasks.ItemRunnable;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {

    public final MultiTypeAdapter data;
    public final View override_owner;
    public final int googleMaps;

    public PopupItemClickListener(MultiTypeAdapter data, View rightInlineWidget, int place) {
        this.data = data;
        this.override_owner = rightInlineWidget;
        this.googleMaps = place;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int configurationId,
    long i) {
        override_owner.post(new ItemRunnable(this,view, 23,false));
    }

}
