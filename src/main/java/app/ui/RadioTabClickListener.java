/*
 * Switches a three-tab radio header for InvoiceFragment2, with one instance per tab chosen by the
 * mode index. Each click checks exactly one of three radio buttons and paints its underline
 * colorPrimary and the other two grayListLine. Mode 0 selects the second pair, mode 1 the third,
 * and every other mode the first.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

public final class RadioTabClickListener implements View.OnClickListener {

  public final int mode;
  public final InvoiceFragment2 parent;
  public final RadioButton firstRadio, secondRadio, thirdRadio;
  public final LinearLayout firstLine, secondLine, thirdLine;

  /**
   * By parameter names the first pair is paid, the second unpaid and the third all, each radio
   * matched with the line of the same name.
   */
  public RadioTabClickListener(InvoiceFragment2 parent, RadioButton b_paid, RadioButton b_unpaid,
                               RadioButton b_all, LinearLayout linePaid, LinearLayout lineUnPaid,
                               LinearLayout lineTotal, int index) {

    mode = index;
    this.parent = parent;

    firstRadio = b_paid;
    secondRadio = b_unpaid;
    thirdRadio = b_all;
    firstLine = linePaid;
    secondLine = lineUnPaid;
    thirdLine = lineTotal;

  }

  @Override
  public final void onClick(View view) {
    // Example: the listener made with mode 0 checks secondRadio and colors secondLine primary,
    // while firstLine and thirdLine turn gray.
    switch (mode) {
      case 0:

        firstRadio.setChecked(false);
        secondRadio.setChecked(true);
        thirdRadio.setChecked(false);

         // Colors are looked up from the application context's resources on each click.
         int unPaidColor=Global.appContext.getResources().getColor(R.color.grayListLine);
        firstLine.setBackgroundColor(unPaidColor);
        int paidColor=Global.appContext.getResources().getColor(R.color.colorPrimary);
        secondLine.setBackgroundColor(paidColor);
        int backGroundColor=Global.appContext.getResources().getColor(R.color.grayListLine);
        thirdLine.setBackgroundColor(backGroundColor);

        break;
      case 1:

        firstRadio.setChecked(false);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(true);

        int plantTextColor=Global.appContext.getResources().getColor(R.color.grayListLine);
        firstLine.setBackgroundColor(plantTextColor);
        int bgColor=Global.appContext.getResources().getColor(R.color.grayListLine);
        secondLine.setBackgroundColor(bgColor);
        int primaryColor=Global.appContext.getResources().getColor(R.color.colorPrimary);
        thirdLine.setBackgroundColor(primaryColor);

        break;
      // Any mode other than 0 and 1 selects the first pair.
      default:
        firstRadio.setChecked(true);
        secondRadio.setChecked(false);
        thirdRadio.setChecked(false);

        int offlinePrimary=Global.appContext.getResources().getColor(R.color.colorPrimary);
        firstLine.setBackgroundColor(offlinePrimary);
        int offlineGray=Global.appContext.getResources().getColor(R.color.grayListLine);
        secondLine.setBackgroundColor(offlineGray);
        int calendarGray=Global.appContext.getResources().getColor(R.color.grayListLine);
        thirdLine.setBackgroundColor(calendarGray);

        break;

    }

  }
}
