package model;

/**
 * One score entry of the score list: its title, score, balance, request date, status and whether it is a gift request.
 */
public class ScoreData {
    public String id;
    public String code;
    public String title;
    public String score;
    public String points;
    public String accountBalance;
    public String requestDate;
    public String status;
    public String statusDetail;
    public String date;
    public String time;
    public String text;
    public String link;
    public String image;
    public boolean gift;
    public boolean selected;
}
