package app.ui;

/**
 * The host of a balance report: BalanceReportFragment takes it from its context, and the report
 * filter hands its request back to it.
 */
public interface ReportView {
}
