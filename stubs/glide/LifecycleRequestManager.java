// Stand-in for a Glide internal (the served RequestManager keeps its lifecycle package-private): a request manager that keeps its lifecycle q, to which it adds itself.
package glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class LifecycleRequestManager extends RequestManager {
    public final Lifecycle q;

    public LifecycleRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
        this.q = lifecycle;
    }
}
