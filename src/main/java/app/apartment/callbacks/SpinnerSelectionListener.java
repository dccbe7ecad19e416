/*
 * Rebuilds the dashboard's charts when a spinner selection changes, with the type code telling
 * which branch this listener runs. For type 0, position 0 reads every ExpenseChartRecord from the
 * Realm held in dbHelper.first and draws total and share amounts as a two-set bar chart, while
 * position 1 defers to the activity's pie setup. For any other type, position 0 defers to the
 * activity's bar setup, and position 1 reads every ExpIncRecord to draw a pie of amounts with
 * percentage labels. Each list built here replaces the activity's pieEntries or expenseEntries,
 * and an empty list swaps the chart for chargeNoDataLayout. Positions other than 0 and 1 change
 * nothing.
 */
package app.apartment.callbacks;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.github.mikephil.charting.charts.PieChart;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import app.gms.holder.MultiTypeHolder;
import model.PieEntryItem;
import models.SuitEntry;
import entity.ExpIncRecord;
import entity.ExpenseChartRecord;
import util.AppUtils;
import android.view.animation.LinearInterpolator;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Iterator;
import java.util.List;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the first switch branch and any other value the default branch; onNothingSelected
     * splits on it the same way.
     */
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
                        // The bar layout is chosen before any data is read, so it is shown even
                        // when the list turns out empty.
                        dashboard.showChartForType(1);
                        // The old list is emptied and later replaced whole by the new one, so
                        // pieEntries never mixes old and new rows.
                        dashboard.pieEntries.clear();
                        MultiTypeHolder dbHelper = dashboard.dbHelper;
                        ArrayList suitList = new ArrayList<>();
                        // dbHelper.first is cast to Realm. The query has no filter or sort, so the
                        // bars follow the order Realm returns the rows in.
                        RealmResults suitResults = ((Realm) dbHelper.first).where(ExpenseChartRecord.class).findAll();
                        // A failure while reading stops the loop and logs the message, but keeps
                        // the rows read so far, so a partial chart can still be drawn.
                        try {
                            Iterator iterator = suitResults.iterator();
                            while (iterator.hasNext()) {
                                ExpenseChartRecord record = (ExpenseChartRecord) iterator.next();
                                SuitEntry entry = new SuitEntry();
                                record.getId();
                                record.getRole();
                                record.getIncomePrice();
                                record.getIncPrice();
                                // Amounts stay strings until the bar loop parses them. The title
                                // becomes the x label and code takes the record's color.
                                entry.shareAmount = record.getShareAmount();
                                entry.totalAmount = record.getTotalAmount();
                                entry.title = record.getTitle();
                                entry.code = record.getColor();
                                suitList.add(entry);
                            }
                        } catch (Exception e) {
                            AppUtils.log(e.getMessage());
                        }
                        dashboard.pieEntries = suitList;
                        // An empty result hides the bar chart and shows the no-data layout,
                        // leaving all other chart settings as they were.
                        if (suitList.size() < 1) {
                            dashboard.barChart.setVisibility(View.GONE);
                            dashboard.chargeNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            dashboard.chargeNoDataLayout.setVisibility(View.GONE);
                            dashboard.barChart.setVisibility(View.VISIBLE);

                            // Record i is placed at x = i in both sets, so its total and share
                            // share one x index. For example, three records give x positions 0, 1
                            // and 2.
                            int countBar = dashboard.pieEntries.size();
                            float groupSpace = 0.2F;
                            ArrayList yValues = new ArrayList<>();
                            ArrayList yValues2 = new ArrayList<>();
                            for (int i = 0; i < countBar; i++) {
                                // Long.parseLong accepts only plain integer strings. This loop is
                                // outside the try above, so a NumberFormatException here
                                // propagates out of onItemSelected.
                                yValues.add(new BarEntry(i, Long.parseLong(((SuitEntry) dashboard.pieEntries.get(i)).totalAmount)));
                                yValues2.add(new BarEntry(i, Long.parseLong(((SuitEntry) dashboard.pieEntries.get(i)).shareAmount)));
                            }
                            // Left axis labels are formatted with two decimal digits.
                            final DefaultAxisValueFormatter formatter = new DefaultAxisValueFormatter(2);

                            // When the chart already holds data, the existing sets at index 0 and
                            // 1 get the new values, and the set, the BarData and then the chart
                            // are notified in that order. Their labels, colors and value settings
                            // from the first build are kept.
                            if (dashboard.barChart.getData() != null && dashboard.barChart.getData().getDataSetCount() > 0) {
                                BarDataSet dataSet = dashboard.barChart.getData().getDataSetByIndex(0);
                                BarDataSet dataSet2 = dashboard.barChart.getData().getDataSetByIndex(1);
                                dataSet.setValues(yValues);
                                dataSet.notifyDataSetChanged();
                                dataSet2.setValues(yValues2);
                                dataSet2.notifyDataSetChanged();
                                dashboard.barChart.getData().notifyDataChanged();
                                dashboard.barChart.notifyDataSetChanged();
                            } else {
                                // On the first build, the total set gets one color from
                                // colorSuitListRedLine. The colors list is cleared before the add,
                                // so the set draws in that single color instead of any default.
                                BarDataSet dataSet = new BarDataSet(yValues, "\u0647\u0632\u06cc\u0646\u0647 \u06a9\u0644 \u0634\u0627\u0631\u0698");
                                int redListColor = dashboard.getResources().getColor(R.color.colorSuitListRedLine);
                                if (dataSet.getColors() == null) {
                                    dataSet.setColors(new ArrayList<>());
                                }
                                dataSet.getColors().clear();
                                dataSet.getColors().add(Integer.valueOf(redListColor));
                                // The share set is built the same way with colorPrimary.
                                BarDataSet dataSet2 = new BarDataSet(yValues2, "\u0633\u0647\u0645 \u0634\u0645\u0627");
                                int blueListColor = dashboard.getResources().getColor(R.color.colorPrimary);
                                if (dataSet2.getColors() == null) {
                                    dataSet2.setColors(new ArrayList<>());
                                }
                                dataSet2.getColors().clear();
                                dataSet2.getColors().add(Integer.valueOf(blueListColor));

                                // Set order matters: index 0 holds totals and index 1 holds
                                // shares, which the reuse branch above relies on.
                                BarData barData = new BarData(new BarDataSet[]{dataSet, dataSet2});
                                barData.setBarWidth(0.85F);

                                // Values above the bars are hidden for both sets.
                                for (Object set : barData.getDataSets())
                                    ((DataSet) set).setDrawValues(false);
                                barData.setValueTypeface(dashboard.appTypeface);
                                dashboard.barChart.setData(barData);
                            }
                            // This 0 minimum is replaced further down by the -0.5 set on the same
                            // axis, which is the value that stays.
                            dashboard.barChart.getXAxis().setAxisMinimum(0.0F);
                            // Taps on bars are reported to the dashboard activity, which acts as
                            // the value-selected listener.
                            dashboard.barChart.setOnChartValueSelectedListener(dashboard);
                            dashboard.barChart.getDescription().setEnabled(false);
                            dashboard.barChart.setPinchZoom(false);
                            dashboard.barChart.setDrawBarShadow(false);
                            dashboard.barChart.setDrawGridBackground(false);

                            // The legend is drawn inside the chart at the top right in one row,
                            // with text sized from txt_size_chart.
                            Legend l = dashboard.barChart.getLegend();
                            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                            l.setTextColor(dashboard.getResources().getColor(R.color.grayEdtLine));
                            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            l.setDrawInside(true);
                            l.setTypeface(dashboard.appTypeface);
                            l.setYOffset(0.0F);
                            l.setXOffset(2.0F);
                            l.setYEntrySpace(1.0F);
                            l.setTextSize(dashboard.getResources().getDimension(R.dimen.txt_size_chart));

                            YAxis leftAxis = dashboard.barChart.getAxisLeft();
                            leftAxis.setValueFormatter(formatter);
                            leftAxis.setDrawGridLines(true);
                            leftAxis.setTypeface(dashboard.appTypeface);
                            leftAxis.setAxisMinimum(-0.5F);
                            // Only the left axis shows values.
                            dashboard.barChart.getAxisRight().setEnabled(false);

                            // This runs after both branches, so bars end up 0.5 wide whether the
                            // data was just built (replacing 0.85) or reused.
                            dashboard.barChart.getBarData().setBarWidth(0.5F);
                            dashboard.barChart.invalidate();
                            dashboard.barChart.getXAxis().setDrawGridLines(false);
                            // Animates the bars along the Y axis
                            ChartAnimator chartAnimator = dashboard.barChart.getAnimator();
                            // phaseY goes from 0 to 1 over 1400 ms at a constant rate. The chart
                            // animator's update listener redraws on each frame, so the bars grow
                            // from zero height.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0.0F, 1.0F);
                            objectAnimator.setInterpolator(new LinearInterpolator());
                            objectAnimator.setDuration(1400);
                            objectAnimator.addUpdateListener(chartAnimator.updateListener);
                            objectAnimator.start();
                            dashboard.barChart.setHorizontalScrollBarEnabled(true);
                            dashboard.barChart.setVerticalScrollBarEnabled(false);
                            dashboard.barChart.setExtraBottomOffset(7.0F);
                            dashboard.barChart.invalidate();

                            // One label is built per bar in the same order. A null title becomes
                            // an empty string, so label index i still matches bar i.
                            ArrayList suitTitleNames = new ArrayList<>();
                            for (int i = 0; i < countBar; i++) {
                                String title = ((SuitEntry) dashboard.pieEntries.get(i)).title;
                                if (title == null) {
                                    title = "";
                                }
                                suitTitleNames.add(title);
                            }
                            XAxis xAxis = dashboard.barChart.getXAxis();
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setCenterAxisLabels(false);
                            xAxis.setDrawGridLines(false);
                            // groupSpace of 0.2 is used only as the minimum space before the first
                            // x value.
                            xAxis.setSpaceMin(groupSpace);
                            xAxis.setXOffset(2.0F);
                            // IndexAxisValueFormatter maps x value i to suitTitleNames[i]. With
                            // granularity 1 below, labels appear only at whole indices, one per
                            // bar.
                            xAxis.setValueFormatter(new IndexAxisValueFormatter(suitTitleNames));
                            xAxis.setGranularity(1.0F);
                            xAxis.setGranularityEnabled(true);
                            xAxis.setTypeface(dashboard.appTypeface);
                            xAxis.setTextSize(dashboard.getResources().getDimension(R.dimen.txt_size_chart));
                            // x starts at -0.5, half a slot before the first bar at 0, so that bar
                            // is not cut at the left edge.
                            xAxis.setAxisMinimum(-0.5F);
                        }
                        break;
                    // This pie is built entirely by the activity's setupPieChart.
                    case 1:
                        dashboard.showChartForType(2);
                        dashboard.setupPieChart();
                        break;
                }
                break;
            default:
                // For other types, position 0 delegates to setupBarChart and position 1 builds the
                // expense pie here.
                switch (position) {
                    case 0:
                        dashboard.showChartForType(1);
                        dashboard.setupBarChart();
                        break;
                    case 1:
                        dashboard.showChartForType(2);
                        // The same empty-then-replace pattern as pieEntries above, applied to the
                        // pie's source list.
                        dashboard.expenseEntries.clear();
                        MultiTypeHolder dbHelper = dashboard.dbHelper;
                        ArrayList expenseList = new ArrayList<>();
                        // Reads every ExpIncRecord from the same Realm. A read failure keeps the
                        // rows collected so far.
                        RealmResults expenseResults = ((Realm) dbHelper.first).where(ExpIncRecord.class).findAll();
                        try {
                            Iterator iterator = expenseResults.iterator();
                            while (iterator.hasNext()) {
                                ExpIncRecord record = (ExpIncRecord) iterator.next();
                                PieEntryItem entry = new PieEntryItem();
                                record.getId();
                                record.getIncomePrice();
                                // amount is a numeric string and color a hex string without the
                                // leading #.
                                entry.amount = record.getAmount();
                                entry.title = record.getTitle();
                                entry.color = record.getColor();
                                expenseList.add(entry);
                            }
                        } catch (Exception e) {
                            AppUtils.log(e.getMessage());
                        }
                        dashboard.expenseEntries = expenseList;
                        // An empty result hides the pie and shows the same no-data layout the bar
                        // chart uses.
                        if (expenseList.size() < 1) {
                            dashboard.pieChart.setVisibility(View.GONE);
                            dashboard.chargeNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            dashboard.chargeNoDataLayout.setVisibility(View.GONE);

                            ArrayList labels = new ArrayList<>();
                            ArrayList colors = new ArrayList<>();
                            colors.clear();
                            // The first pass sums the amounts and adds one color per entry in
                            // entry order, so slice i gets entry i's color.
                            int size = dashboard.expenseEntries.size();
                            long total = 0L;
                            for (int i = 0; i < dashboard.expenseEntries.size(); i++) {
                                // Long.valueOf requires each amount to be an integer string. For
                                // example, amounts "300" and "100" give a total of 400.
                                total = Long.valueOf(((PieEntryItem) dashboard.expenseEntries.get(i)).amount) + total;
                                // Color.parseColor needs the stored value to be a valid hex color
                                // once # is prefixed, or it throws IllegalArgumentException.
                                colors.add(Integer.valueOf(Color.parseColor("#" + ((PieEntryItem) dashboard.expenseEntries.get(i)).color)));
                            }
                            ArrayList entries = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                // The percentage is amount / total * 100 in double arithmetic. 300
                                // of 400 gives 75.0, which #.# prints as "75", and 1 of 3 gives
                                // 33.33..., printed as "33.3". A total of 0 yields NaN rather than
                                // an exception.
                                Double percent = Double.valueOf(((PieEntryItem) dashboard.expenseEntries.get(i)).amount) / total * 100.0;
                                Format format = new DecimalFormat("#.#");
                                // The label joins the title, a space and the percentage with %,
                                // such as "title 75%". It serves as both the slice label and its
                                // legend text.
                                labels.add(((PieEntryItem) dashboard.expenseEntries.get(i)).title + " " + format.format(percent) + "%");
                                // Slice size is the raw amount as a float, not the percentage; the
                                // chart works out the angles from these values.
                                entries.add(new PieEntry(Float.valueOf(((PieEntryItem) dashboard.expenseEntries.get(i)).amount).floatValue(),
                                        (String) labels.get(i)));
                            }
                            // Slice taps are reported to the dashboard activity.
                            dashboard.pieChart.setOnChartValueSelectedListener(dashboard);
                            PieDataSet dataSet = new PieDataSet(entries, "");
                            dataSet.setSliceSpace(3.0F);
                            dataSet.setSelectionShift(5.0F);
                            dataSet.setValueTypeface(dashboard.appTypeface);
                            colors.add(Integer.valueOf(Color.rgb(51, 181, 229)));
                            dataSet.setColors(colors);
                            // Zero-length value lines in a transparent color, with values not
                            // drawn, leave only the slices, center text and legend visible.
                            dataSet.setValueLinePart1OffsetPercentage(0.0F);
                            dataSet.setValueLinePart1Length(0.0F);
                            dataSet.setValueLinePart2Length(0.0F);
                            dataSet.setSliceSpace(0.1F);
                            dataSet.setValueLineColor(dashboard.getResources().getColor(R.color.transparenty));
                            dataSet.setDrawValues(false);
                            List valueColors = dataSet.getValueColors();
                            valueColors.clear();
                            valueColors.add(Integer.valueOf(-16777216));
                            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                            // The legend sits outside the pie at the top right, one entry per
                            // line, and the extra right offset of 60 set below widens the margin
                            // on that side.
                            Legend l = dashboard.pieChart.getLegend();
                            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                            l.setOrientation(Legend.LegendOrientation.VERTICAL);
                            l.setDrawInside(false);
                            l.setTypeface(dashboard.appTypeface);
                            l.setYOffset(2.0F);
                            l.setXOffset(10.0F);
                            l.setYEntrySpace(3.0F);
                            l.setTextSize(dashboard.getResources().getDimension(R.dimen.txt_size_chart));

                            PieData pieData = new PieData(dataSet);
                            // Values use one decimal digit and colorPrimary. The loop below
                            // overrides the value colors set on dataSet earlier, because pieData
                            // holds that same set.
                            DefaultValueFormatter formatter = new DefaultValueFormatter(1);
                            for (Object set : pieData.getDataSets())
                                ((DataSet) set).setValueFormatter(formatter);
                            pieData.setValueTextSize(11.0F);
                            int color = dashboard.getResources().getColor(R.color.colorPrimary);
                            for (Object set : pieData.getDataSets()) {
                                List setColors = ((DataSet) set).getValueColors();
                                setColors.clear();
                                setColors.add(Integer.valueOf(color));
                            }
                            pieData.setValueTypeface(dashboard.appTypeface);
                            dashboard.pieChart.setCenterText("\u0647\u0632\u06cc\u0646\u0647 \u0647\u0627");
                            dashboard.pieChart.setFilterTouchesWhenObscured(true);
                            dashboard.pieChart.setData(pieData);
                            dashboard.pieChart.setNoDataTextTypeface(dashboard.appTypeface);
                            dashboard.pieChart.setCenterTextTypeface(dashboard.appTypeface);
                            dashboard.pieChart.setEntryLabelTypeface(dashboard.appTypeface);
                            // An entry label color of 0 is fully transparent in ARGB, so the
                            // percentage labels appear in the legend but not on the slices.
                            dashboard.pieChart.setEntryLabelColor(0);
                            dashboard.pieChart.setCenterTextColor(dashboard.getResources().getColor(R.color.colorNotificationHeaderTv));
                            dashboard.pieChart.setNoDataTextColor(-65536);
                            PieChart chart = dashboard.pieChart;
                            // The transparent ring extends 10 past the hole radius; a hole radius
                            // of 50 gives 60.
                            chart.setTransparentCircleRadius(chart.getHoleRadius() + 10.0F);
                            dashboard.pieChart.setExtraRightOffset(60.0F);
                            // Clears any highlighted slice
                            PieChart highlightChart = dashboard.pieChart;
                            // Both the current and the last highlight are cleared, so no slice
                            // from the previous data stays raised after the rebuild.
                            highlightChart.highlightValues(null);
                            highlightChart.setLastHighlighted(null);
                            highlightChart.invalidate();
                            // Recalculates the chart from the new PieData before the next draw.
                            dashboard.pieChart.notifyDataSetChanged();
                            dashboard.pieChart.getDescription().setEnabled(false);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parentAdapterView) {
        // With nothing selected, type 0 keeps its current chart, while any other type falls back
        // to the bar chart, as for position 0.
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
