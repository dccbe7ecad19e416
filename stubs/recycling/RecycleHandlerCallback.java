// Stand-in for Glide's package-private ResourceRecycler callback: message 1 recycles the resource it carries.
package recycling;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class RecycleHandlerCallback implements Handler.Callback {
    public final int kind;

    public RecycleHandlerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
