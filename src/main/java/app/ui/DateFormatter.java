package app.ui;

import java.util.Locale;

public final class DateFormatter extends e3.a_2 {
    public final int variant;

    public DateFormatter(int var) {
        super();
        this.variant = var;
    }

    /**
     * Both variants put c first and keep the same field order.
     */
    public String formatDate() {
		switch(variant){
			case 0: {
				Locale locale = Locale.US;
				// No padding here. For example, c = 1402, d = 5, b = 7 gives "1402/5/7".
				return c + "/" + this.d + "/" + this.b;
			}
			default: {
				// zero-padded form of the two lower fields
				String day = this.d < 10?io.realm.internal.k_2.b(this.d, "0"):Integer.toString(this.d);
				String month = this.b < 10?io.realm.internal.k_2.b(this.b, "0"):Integer.toString(this.b);
				Locale locale = Locale.US;
				day =c + "/" + day + "/" + month;
				return day;
			}
		}
    }
}
