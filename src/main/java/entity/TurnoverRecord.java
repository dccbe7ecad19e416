package entity;

/**
 * One stored row of the manager dashboard's last cash desk turnovers, written by DashboardCallback.
 */
public class TurnoverRecord {
    public String createDate;
    public String inPrice;
    public String outPrice;
}
