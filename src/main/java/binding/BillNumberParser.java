package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyviza.apartment.R;

/**
 * The views of a transaction list screen (fragment_transaction_list): the list, its empty text,
 * the title and the add button.
 */
public final class BillNumberParser {
    public final View root;
    public final View recyclerView;
    public final View emptyText;
    public final View titleView;
    public final View fab;

    private BillNumberParser(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.fragment_trans_recy);
        this.emptyText = root.findViewById(R.id.fragment_trans_tv_nodata);
        this.titleView = root.findViewById(R.id.fragment_trans_title);
        this.fab = root.findViewById(R.id.fab_add_billpay);
    }

    public static BillNumberParser inflate(LayoutInflater inflater, ViewGroup container) {
        return new BillNumberParser(inflater.inflate(R.layout.fragment_transaction_list, container, false));
    }
}
