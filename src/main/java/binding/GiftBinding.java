package binding;

/**
 * The notice of the suite list as the server sends it: its text (isMale), title (androidMobile),
 * link (refreshToken) and extra (userMobile).
 */
public final class GiftBinding {
    public final int kind;
    public Object isMale;
    public Object androidMobile;
    public Object refreshToken;
    public Object userMobile;
    // The tower transfer offer of the dashboard (DashboardCallback): its title, shaba number,
    // message and cash desk amount.
    public Object title;
    public Object shabaNumber;
    public Object msg;
    public Object cashdeskAmount;

    public GiftBinding(int kind, boolean unused) {
        this.kind = kind;
    }
}
