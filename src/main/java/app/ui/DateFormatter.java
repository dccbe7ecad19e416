package app.ui;

import com.cyviza.apartment.helper.HelperView;
import java.util.Locale;

public final class DateFormatter extends datepicker.DatePickerController {
    public final int variant;

    public DateFormatter(int var) {
        super();
        this.variant = var;
    }

    /**
     * Both variants put the year first and keep the same field order.
     */
    public String formatDate() {
		switch(variant){
			case 0: {
				Locale locale = Locale.US;
				// No padding here. For example, year = 1402, month = 5, day = 7 gives "1402/5/7".
				return year + "/" + this.month + "/" + this.day;
			}
			default: {
				// zero-padded form of the two lower fields
				String day = this.month < 10?HelperView.withPrefix(this.month, "0"):Integer.toString(this.month);
				String month = this.day < 10?HelperView.withPrefix(this.day, "0"):Integer.toString(this.day);
				Locale locale = Locale.US;
				day =year + "/" + day + "/" + month;
				return day;
			}
		}
    }
}
