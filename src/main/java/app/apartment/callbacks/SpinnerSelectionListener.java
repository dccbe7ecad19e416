package app.apartment.callbacks;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.PieChart;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import database.AdvertsDB;
import models.ExpenseEntry;
import models.SuitEntry;
import records.ExpenseRecord;
import records.SuitRecord;
import util.AppUtils;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;

/**
 * Handles chart spinner selections. For type 0, position 0 builds the bar chart from SuitRecord
 * rows and position 1 shows the pie chart. For other types, position 0 shows the bar chart and
 * position 1 builds the pie chart from ExpenseRecord rows. Positions above 1 do nothing.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    public final ActDashboard dashboard;

    public SpinnerSelectionListener(ActDashboard dashboard, int type) {
        this.type = type;
        this.dashboard = dashboard;
    }

    @Override
    public final void onItemSelected(AdapterView parentAdapterView, View selectedItemView, int position, long id) {
        switch (type) {
            case 0:
                switch (position) {
                    case 0:
                        dashboard.showChartForType(1);
                        dashboard.pieEntries.clear();
                        AdvertsDB dbHelper = dashboard.dbHelper;
                        ArrayList suitList = new ArrayList<>();
                        // Every SuitRecord row is read. If reading fails part way, the error is
                        // logged and the entries read so far are kept.
                        io.realm.p0_2 suitResults = ((io.realm.t_2) dbHelper.realm).i0(SuitRecord.class).c();
                        try {
                            io.realm.internal.s_2 iterator = new io.realm.q_2(suitResults);
                            while (iterator.hasNext()) {
                                SuitRecord record = (SuitRecord) iterator.next();
                                SuitEntry entry = new SuitEntry();
                                record.getId();
                                record.getUnitId();
                                record.getBlockId();
                                record.getPeriod();
                                entry.shareAmount = record.getShareAmount();
                                entry.totalAmount = record.getTotalAmount();
                                entry.title = record.getTitle();
                                entry.code = record.getCode();
                                suitList.add(entry);
                            }
                        } catch (Exception e) {
                            AppUtils.log(e.getMessage());
                        }
                        // The field is replaced by the new list, so the clear above only empties
                        // the previous list.
                        dashboard.pieEntries = suitList;
                        // With no rows, the bar chart is hidden, the no-data layout is shown, and
                        // no chart setup is done.
                        if (suitList.size() < 1) {
                            dashboard.barChart.setVisibility(View.GONE);
                            dashboard.chargeNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            dashboard.chargeNoDataLayout.setVisibility(View.GONE);
                            dashboard.barChart.setVisibility(View.VISIBLE);

                            int countBar = dashboard.pieEntries.size();
                            float groupSpace = 0.2F;
                            ArrayList yValues = new ArrayList<>();
                            ArrayList yValues2 = new ArrayList<>();
                            for (int i = 0; i < countBar; i++) {
                                // Both amounts must be decimal integer strings, because
                                // Long.parseLong throws on anything else and this loop has no
                                // catch. The x value is the index i, so bar i lines up with title
                                // i in the axis labels built below.
                                yValues.add(new p4.c_2(i, Long.parseLong(((SuitEntry) dashboard.pieEntries.get(i)).totalAmount)));
                                yValues2.add(new p4.c_2(i, Long.parseLong(((SuitEntry) dashboard.pieEntries.get(i)).shareAmount)));
                            }
                            final q4.b_2 formatter = new q4.b_2(2, (byte) 0);

                            // When the chart already has data, its first two data sets take the
                            // new values in place and keep their colors and labels. Otherwise two
                            // new sets are built.
                            if (dashboard.barChart.getData() != null && ((p4.a_2) dashboard.barChart.getData()).c() > 0) {
                                p4.f_2 dataSet = (p4.b_2) ((p4.a_2) dashboard.barChart.getData()).b(0);
                                p4.f_2 dataSet2 = (p4.b_2) ((p4.a_2) dashboard.barChart.getData()).b(1);
                                dataSet.j = yValues;
                                dataSet.b();
                                dataSet2.j = yValues2;
                                dataSet2.b();
                                ((p4.a_2) dashboard.barChart.getData()).a();
                                dashboard.barChart.i();
                            } else {
                                p4.b_2 dataSet = new p4.b_2("\u0647\u0632\u06cc\u0646\u0647 \u06a9\u0644 \u0634\u0627\u0631\u0698", yValues);
                                // Each new set gets exactly one color: the red line color for
                                // totals and the primary color for shares.
                                int redListColor = dashboard.getResources().getColor(R.color.colorSuitListRedLine);
                                if (dataSet.a == null) {
                                    dataSet.a = new ArrayList<>();
                                }
                                dataSet.a.clear();
                                dataSet.a.add(Integer.valueOf(redListColor));
                                p4.b_2 dataSet2 = new p4.b_2("\u0633\u0647\u0645 \u0634\u0645\u0627", yValues2);
                                int blueListColor = dashboard.getResources().getColor(R.color.colorPrimary);
                                if (dataSet2.a == null) {
                                    dataSet2.a = new ArrayList<>();
                                }
                                dataSet2.a.clear();
                                dataSet2.a.add(Integer.valueOf(blueListColor));

                                p4.a_2 barData = new p4.a_2(new p4.b_2[]{dataSet, dataSet2});
                                barData.j = 0.85F;

                                for (Object set : barData.i)
                                    ((p4.f_2) set).f = false;
                                barData.i(dashboard.appTypeface);
                                dashboard.barChart.setData(barData);
                            }
                            dashboard.barChart.getXAxis().e(0.0F);
                            dashboard.barChart.setOnChartValueSelectedListener(dashboard);
                            dashboard.barChart.getDescription().a = false;
                            dashboard.barChart.setPinchZoom(false);
                            dashboard.barChart.setDrawBarShadow(false);
                            dashboard.barChart.setDrawGridBackground(false);

                            o4.e_2 l = dashboard.barChart.getLegend();
                            l.i = 1;
                            l.h = 3;
                            l.f = dashboard.getResources().getColor(R.color.grayEdtLine);
                            l.j = 1;
                            l.k = true;
                            l.d = dashboard.appTypeface;
                            l.c = w4.g.c(0.0F);
                            l.b = w4.g.c(2.0F);
                            l.q = 1.0F;
                            l.a(dashboard.getResources().getDimension(R.dimen.txt_size_chart));

                            o4.i_2 leftAxis = dashboard.barChart.getAxisLeft();
                            leftAxis.g_2 = formatter;
                            leftAxis.r = true;
                            leftAxis.d = dashboard.appTypeface;
                            leftAxis.e(-0.5F);
                            dashboard.barChart.getAxisRight().a = false;

                            dashboard.barChart.getBarData().j = 0.5F;
                            dashboard.barChart.invalidate();
                            dashboard.barChart.getXAxis().r = false;
                            // Animates the bars along the Y axis
                            l4.a_2 chartAnimator = dashboard.barChart.H;
                            // Runs phaseY from 0 to 1 over 1400 ms, so the bars grow from the axis
                            // on each selection.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
                            objectAnimator.setInterpolator(l4.c_2.a);
                            objectAnimator.setDuration(1400);
                            objectAnimator.addUpdateListener(chartAnimator.a);
                            objectAnimator.start();
                            dashboard.barChart.setHorizontalScrollBarEnabled(true);
                            dashboard.barChart.setVerticalScrollBarEnabled(false);
                            dashboard.barChart.setExtraBottomOffset(7.0F);
                            dashboard.barChart.invalidate();

                            // A null title becomes an empty string. This keeps the label list the
                            // same length as the bars, so label i names bar i.
                            ArrayList suitTitleNames = new ArrayList<>();
                            for (int i = 0; i < countBar; i++) {
                                String title = ((SuitEntry) dashboard.pieEntries.get(i)).title;
                                if (title == null) {
                                    title = "";
                                }
                                suitTitleNames.add(title);
                            }
                            o4.h_2 xAxis = dashboard.barChart.getXAxis();
                            xAxis.D = 2;
                            xAxis.s = true;
                            xAxis.r = false;
                            xAxis.w = groupSpace;
                            xAxis.b = w4.g.c(2.0F);
                            xAxis.g_2 = new q4.b_2(suitTitleNames);
                            xAxis.p = 1.0F;
                            xAxis.q = true;
                            xAxis.d = dashboard.appTypeface;
                            xAxis.a(dashboard.getResources().getDimension(R.dimen.txt_size_chart));
                            xAxis.e(-0.5F);
                        }
                        break;
                    case 1:
                        dashboard.showChartForType(2);
                        dashboard.setupPieChart();
                        break;
                }
                break;
            default:
                switch (position) {
                    case 0:
                        dashboard.showChartForType(1);
                        dashboard.setupBarChart();
                        break;
                    case 1:
                        dashboard.showChartForType(2);
                        dashboard.expenseEntries.clear();
                        AdvertsDB dbHelper = dashboard.dbHelper;
                        ArrayList expenseList = new ArrayList<>();
                        io.realm.p0_2 expenseResults = ((io.realm.t_2) dbHelper.realm).i0(ExpenseRecord.class).c();
                        try {
                            io.realm.internal.s_2 iterator = new io.realm.q_2(expenseResults);
                            while (iterator.hasNext()) {
                                ExpenseRecord record = (ExpenseRecord) iterator.next();
                                ExpenseEntry entry = new ExpenseEntry();
                                record.getId();
                                record.getDate();
                                entry.amount = record.getAmount();
                                entry.title = record.getTitle();
                                entry.color = record.getColor();
                                expenseList.add(entry);
                            }
                        } catch (Exception e) {
                            AppUtils.log(e.getMessage());
                        }
                        dashboard.expenseEntries = expenseList;
                        // With no rows, the pie chart is hidden, the no-data layout is shown, and
                        // no chart setup is done.
                        if (expenseList.size() < 1) {
                            dashboard.pieChart.setVisibility(View.GONE);
                            dashboard.chargeNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            dashboard.chargeNoDataLayout.setVisibility(View.GONE);

                            ArrayList labels = new ArrayList<>();
                            ArrayList colors = new ArrayList<>();
                            colors.clear();
                            int size = dashboard.expenseEntries.size();
                            long total = 0L;
                            for (int i = 0; i < dashboard.expenseEntries.size(); i++) {
                                // Each amount must parse as a long. The sum is the base for the
                                // percentages below.
                                total = Long.valueOf(((ExpenseEntry) dashboard.expenseEntries.get(i)).amount) + total;
                                // Colors are stored as hex digits without '#', so "FF0000" becomes
                                // "#FF0000". Color.parseColor throws on anything it cannot parse.
                                colors.add(Integer.valueOf(Color.parseColor("#" + ((ExpenseEntry) dashboard.expenseEntries.get(i)).color)));
                            }
                            ArrayList entries = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                // With amounts 300 and 100, the total is 400 and the labels read
                                // "title 75%" and "title 25%". "#.#" keeps one decimal, so 100 of
                                // 300 shows as 33.3%. A zero total yields NaN or Infinity rather
                                // than an exception.
                                Double percent = Double.valueOf(((ExpenseEntry) dashboard.expenseEntries.get(i)).amount) / total * 100.0;
                                Format format = new DecimalFormat("#.#");
                                labels.add(((ExpenseEntry) dashboard.expenseEntries.get(i)).title + " " + format.format(percent) + "%");
                                // The slice value is the amount as a float, and its label is the
                                // matching entry from the labels list.
                                entries.add(new p4.k_2(Float.valueOf(((ExpenseEntry) dashboard.expenseEntries.get(i)).amount).floatValue(),
                                        (String) labels.get(i)));
                            }
                            dashboard.pieChart.setOnChartValueSelectedListener(dashboard);
                            p4.j_2 dataSet = new p4.j_2(entries);
                            dataSet.i(3.0F);
                            dataSet.p = w4.g.c(5.0F);
                            dataSet.e = dashboard.appTypeface;
                            // One extra color is appended after the per-entry colors, so the color
                            // list is one longer than the entries.
                            colors.add(Integer.valueOf(Color.rgb(51, 181, 229)));
                            dataSet.a = colors;
                            dataSet.u = 0.0F;
                            dataSet.v = 0.0F;
                            dataSet.w = 0.0F;
                            dataSet.i(0.1F);
                            dataSet.s = dashboard.getResources().getColor(R.color.transparenty);
                            dataSet.f = false;
                            ArrayList valueColors = dataSet.b;
                            valueColors.clear();
                            // -16777216 is opaque black as an ARGB int.
                            valueColors.add(Integer.valueOf(-16777216));
                            dataSet.r = 2;

                            o4.e_2 l = dashboard.pieChart.getLegend();
                            l.i = 1;
                            l.h = 3;
                            l.j = 2;
                            l.k = false;
                            l.d = dashboard.appTypeface;
                            l.c = w4.g.c(2.0F);
                            l.b = w4.g.c(10.0F);
                            l.q = 3.0F;
                            l.a(dashboard.getResources().getDimension(R.dimen.txt_size_chart));

                            p4.e_2 pieData = new p4.i_2(dataSet);
                            q4.b_2 formatter = new q4.b_2(1, (byte) 0);
                            for (Object set : pieData.i)
                                ((p4.f_2) set).d = formatter;
                            pieData.h(11.0F);
                            int color = dashboard.getResources().getColor(R.color.colorPrimary);
                            for (Object set : pieData.i) {
                                ArrayList setColors = ((p4.f_2) set).b;
                                setColors.clear();
                                // Every set's value colors are reset to the primary color.
                                setColors.add(Integer.valueOf(color));
                            }
                            pieData.i(dashboard.appTypeface);
                            dashboard.pieChart.setCenterText("\u0647\u0632\u06cc\u0646\u0647 \u0647\u0627");
                            dashboard.pieChart.setFilterTouchesWhenObscured(true);
                            dashboard.pieChart.setData(pieData);
                            dashboard.pieChart.setNoDataTextTypeface(dashboard.appTypeface);
                            dashboard.pieChart.setCenterTextTypeface(dashboard.appTypeface);
                            dashboard.pieChart.setEntryLabelTypeface(dashboard.appTypeface);
                            // Color 0 is fully transparent, so slice labels are drawn invisibly.
                            dashboard.pieChart.setEntryLabelColor(0);
                            dashboard.pieChart.setCenterTextColor(dashboard.getResources().getColor(R.color.colorNotificationHeaderTv));
                            // -65536 is opaque red as an ARGB int.
                            dashboard.pieChart.setNoDataTextColor(-65536);
                            PieChart chart = dashboard.pieChart;
                            // The transparent ring extends 10 beyond the current hole radius.
                            chart.setTransparentCircleRadius(chart.getHoleRadius() + 10.0F);
                            dashboard.pieChart.setExtraRightOffset(60.0F);
                            // Clears any highlighted slice
                            PieChart highlightChart = dashboard.pieChart;
                            highlightChart.N = null;
                            highlightChart.setLastHighlighted(null);
                            highlightChart.invalidate();
                            dashboard.pieChart.a();
                            dashboard.pieChart.getDescription().a = false;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * For type 0 nothing happens. Any other type falls back to the bar chart.
     */
    @Override
    public final void onNothingSelected(AdapterView parentAdapterView) {
        switch (type) {
            case 0:
                doNothing(parentAdapterView);
                break;
            default:
                dashboard.showChartForType(1);
                dashboard.setupBarChart();
                break;
        }
    }

    private final void doNothing(AdapterView parentAdapterView) {
    }
}
