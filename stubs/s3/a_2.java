// Stand-in for Glide model-loading internals named by the app's merged callback classes (the served Glide keeps these under other names): the loader built over a holder.
package s3;

import r3.b_2;
import r3.s_2;

public class a_2 implements s_2 {
    public final b_2 holder;

    public a_2(b_2 holder) {
        this.holder = holder;
    }
}
