/*
 * Caches the apartment app's local data in Realm and hands it back as plain model objects. Most
 * methods run a query on the single Realm held in mRealm, copy each matching row field by field
 * into a new model, and return the copies in a list. A few return one aggregate instead, such as a
 * maximum date, a maximum number or a count. Only copyToAccountOrUpdate and uppdateMessageIsShow
 * write, each inside its own transaction on that same Realm. copyToAccountOrUpdate first reads the
 * stored account through getAccount and merges it with the incoming one, so blank incoming fields
 * keep their stored values.
 */
package com.cyviza.apartment.helper;

import android.widget.Toast;

import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelAccount;
import com.cyviza.apartment.model.ModelAdminChargesList;
import com.cyviza.apartment.model.ModelAdminDashCashTurnover;
import com.cyviza.apartment.model.ModelAdminDashExpenseIncome;
import com.cyviza.apartment.model.ModelAdminDashSuiteInvoice;
import com.cyviza.apartment.model.ModelAdminExpenses;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;
import com.cyviza.apartment.model.ModelChargeList;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.model.ModelMessage;
import com.cyviza.apartment.model.ModelScoreData;
import com.cyviza.apartment.model.ModelScoreGifts;
import com.cyviza.apartment.model.ModelTowerSobject;
import com.cyviza.apartment.model.ModelUserDashExpenseIncome;
import com.cyviza.apartment.realm.RealmAccount;
import com.cyviza.apartment.realm.RealmAdminChargesList;
import com.cyviza.apartment.realm.RealmAdminDashExpenseIncome;
import com.cyviza.apartment.realm.RealmAdminDashSuiteInvoice;
import com.cyviza.apartment.realm.RealmAdminExpenses;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmAdminSuiteInvoice;
import com.cyviza.apartment.realm.RealmCashLastTurnoverDashboard;
import com.cyviza.apartment.realm.RealmCities;
import com.cyviza.apartment.realm.RealmExpense;
import com.cyviza.apartment.realm.RealmMessage;
import com.cyviza.apartment.realm.RealmScoreData;
import com.cyviza.apartment.realm.RealmScoreGifts;
import com.cyviza.apartment.realm.RealmTower;
import com.cyviza.apartment.realm.RealmTowerSubject;
import com.cyviza.apartment.realm.RealmUserDashExpenseIncome_BarChart;
import com.cyviza.apartment.realm.RealmUserDashExpenseIncome_PieChart;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads and writes one Realm opened from Global.realm in the constructor. Realm instances
 * are confined to the thread that opened them, so an instance of this class must be used on the
 * thread that created it. The getters copy each stored row into a new model object, so callers
 * receive plain lists rather than live Realm results.
 */
public class HelperCache {
    /**
     * Opened once per instance in the constructor and shared by every method; all queries and both
     * write transactions go through it.
     */
    private Realm mRealm;
    /**
     * Holds the copy of stored accounts taken at the start of copyToAccountOrUpdate; each call
     * replaces it, and its first entry supplies fallback values for fields the caller leaves
     * blank.
     */
    ArrayList<ModelAccount> modelAccount =new ArrayList<>();
    /**
     * Any failure to open the Realm from the configuration in Global.realm propagates out of the
     * constructor, so no instance is created in that case.
     */
    public HelperCache() {
        mRealm = Realm.getInstance(Global.realm);
    }

    /**
     * Merges the given account with the one already stored and saves the result, returning true on
     * commit and false on any exception. For each field, a non-empty incoming string, a non-zero
     * role or login date, or a non-null logout flag wins. Otherwise the first stored account's
     * value is kept, and with no stored account the field becomes an empty string, 0 or false. For
     * example, an incoming account with only Mobile set keeps the stored Fullname and TowerID and
     * takes the new mobile number.
     */
    public boolean copyToAccountOrUpdate(ModelAccount modelAccounts) {
        RealmAccount account = new RealmAccount();
        // Read before the transaction opens, so the fallbacks come from what was committed before
        // this call.
        modelAccount=getAccount();
        try {
            // Everything from here until the commit belongs to one transaction, so a failure
            // partway leaves the stored account unchanged.
            mRealm.beginTransaction();
            // A null or empty TowerID counts as not supplied; the same test is repeated below for
            // SuiteID, Fullname and Mobile.
            if (modelAccounts.getTowerID()!=null && !modelAccounts.getTowerID().equals("")) {
                account.setTowerID(modelAccounts.getTowerID());
            } else {
                if(modelAccount.isEmpty()){
                    account.setTowerID("");
                }else{
                    account.setTowerID(modelAccount.get(0).getTowerID());
                }
            }

            if (modelAccounts.getSuiteID()!=null && !modelAccounts.getSuiteID().equals("")) {
                account.setSuiteID(modelAccounts.getSuiteID());
            } else {
                if(modelAccount.isEmpty()){
                    account.setSuiteID("");
                }else{
                    account.setSuiteID(modelAccount.get(0).getSuiteID());
                }
            }

            if (modelAccounts.getFullname()!=null && !modelAccounts.getFullname().equals("")) {
                account.setFullname(modelAccounts.getFullname());
            } else {
                if(modelAccount.isEmpty()){
                    account.setFullname("");
                }else{
                    account.setFullname(modelAccount.get(0).getFullname());
                }
            }

            if (modelAccounts.getMobile() !=null && !modelAccounts.getMobile().equals("")) {
                account.setMobile(modelAccounts.getMobile());
            } else {
                if(modelAccount.isEmpty()){
                    account.setMobile("");
                }else{
                    account.setMobile(modelAccount.get(0).getMobile());
                }
            }

            // Role and DateLogin use 0 to mean not supplied, so while a stored account exists a
            // caller cannot set either of them to 0 through this method.
            if (modelAccounts.getRole() !=0 ) {
                account.setRole(modelAccounts.getRole());
            } else {
                if(modelAccount.isEmpty()){
                    account.setRole(0);
                }else{
                    account.setRole(modelAccount.get(0).getRole());
                }
            }

            if (modelAccounts.getDateLogin() !=0){
                account.setDateLogin(modelAccounts.getDateLogin());
            }else{
                if(modelAccount.isEmpty()){
                    account.setDateLogin(0);
                }else{
                    account.setDateLogin(modelAccount.get(0).getDateLogin());
                }
            }

            // IsLogout is a nullable Boolean here: null keeps the stored flag, while an explicit
            // false is written as given.
            if(modelAccounts.getIsLogout() !=null){
                account.setIsLogout(modelAccounts.getIsLogout());
            }else{
                if(modelAccount.isEmpty()){
                    account.setIsLogout(false);
                }else{
                    account.setIsLogout(modelAccount.get(0).getIsLogout());
                }
            }


            // copyToRealmOrUpdate replaces the row sharing the new object's primary key, or
            // inserts it when none exists; Realm throws if the class has no primary key, which
            // lands in the catch below.
            mRealm.copyToRealmOrUpdate(account);
            mRealm.commitTransaction();
            return true;
        } catch (Exception e) {
            // Cancelling only while a transaction is open lets this catch handle failures from
            // beginTransaction as well as from the copy or the commit.
            if (mRealm.isInTransaction()) {
                mRealm.cancelTransaction();
            }
            Utiles.Log("save to db :"  +e);
            return false;
        }
    }
    /**
     * Sets the shown flag of the message with the given MessageID, whatever its isDeleted value,
     * and returns false after a toast when no such message exists. There is no catch here, so an
     * exception from the commit reaches the caller.
     */
    public boolean uppdateMessageIsShow(int messageId,boolean status) {
        // Looked up before the transaction starts; findFirst returns null when no row has this
        // MessageID.
        RealmMessage message=mRealm.where(RealmMessage.class).equalTo("MessageID",messageId).findFirst();
        mRealm.beginTransaction();

        if(message == null){
            // Do not leave the transaction open when there is nothing to update
            mRealm.cancelTransaction();
            Toast.makeText(Global.appContext, "message error : " + message, Toast.LENGTH_LONG).show();
            return false;
        }
        // The row is a managed Realm object, so this setter changes the stored data and must run
        // between beginTransaction and commitTransaction.
        message.setShow(status);
        mRealm.commitTransaction();
        return true;
    }

    /**
     * Returns a detached copy of the message with this MessageID if its isDeleted text is "0", or
     * null when none matches or reading fails.
     */
    public ModelMessage getMessage(int messageId){
        try{
            // isDeleted is stored as text, so the filter compares against the string "0" rather
            // than a number.
            RealmMessage message = mRealm.where(RealmMessage.class).equalTo("MessageID",messageId).equalTo("isDeleted","0").findFirst();
            if(message ==null) return null;
            ModelMessage modelMessage=new ModelMessage();
            modelMessage.setTitle(message.getTitle());
            modelMessage.setShow(message.getShow());
            modelMessage.setFile(message.getFile());
            modelMessage.setMessage(message.getMessage());
            modelMessage.setMessageBy(message.getMessageBy());
            modelMessage.setMessageID(message.getMessageID());
            modelMessage.setSendDate(message.getSendDate());
            modelMessage.setIsDeleted(message.getIsDeleted());
            modelMessage.setLink(message.getLink());
            return modelMessage;
        } catch (Exception e) {
            Utiles.Log("save to db :"  +e);
            return null;
        }
    }
    /**
     * Same lookup as getMessage(int), but the caller chooses the deletion state; String.valueOf
     * turns 1 into "1" to match the text column.
     */
    public ModelMessage getMessageWithStatus(int messageId , int isDeleted){
        try{
            RealmMessage message = mRealm.where(RealmMessage.class).equalTo("MessageID",messageId).equalTo("isDeleted",String.valueOf(isDeleted)).findFirst();
            if(message ==null) return null;
            ModelMessage modelMessage=new ModelMessage();
            modelMessage.setTitle(message.getTitle());
            modelMessage.setShow(message.getShow());
            modelMessage.setFile(message.getFile());
            modelMessage.setMessage(message.getMessage());
            modelMessage.setMessageBy(message.getMessageBy());
            modelMessage.setMessageID(message.getMessageID());
            modelMessage.setSendDate(message.getSendDate());
            modelMessage.setIsDeleted(message.getIsDeleted());
            return modelMessage;
        } catch (Exception e) {
            Utiles.Log("save to db :"  +e);
            return null;
        }
    }
    /**
     * Copies every stored account row, in Realm's result order, into new ModelAccount objects; an
     * empty list means no account has been saved yet.
     */
    public ArrayList<ModelAccount> getAccount() {
        ArrayList<ModelAccount> arrayList =new ArrayList<>();
        // The query runs outside the try, so a failure there propagates, while an exception during
        // copying is logged and the rows copied so far are returned. The list getters below follow
        // the same pattern.
        RealmResults<RealmAccount> account =mRealm.where(RealmAccount.class).findAll();
        try{
            for(RealmAccount mAccount:account) {
                ModelAccount modelAccount =new ModelAccount();
               modelAccount.setTowerID(mAccount.getTowerID());
               modelAccount.setSuiteID(mAccount.getSuiteID());
               modelAccount.setFullname(mAccount.getFullname());
               modelAccount.setMobile(mAccount.getMobile());
               modelAccount.setRole(mAccount.getRole());
               modelAccount.setDateLogin(mAccount.getDateLogin());
               modelAccount.setIsLogout(mAccount.getIsLogout());

                arrayList.add(modelAccount);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Copies every stored pie chart row into a ModelUserDashExpenseIncome, keeping SubjectID as
     * stored.
     */
    public ArrayList<ModelUserDashExpenseIncome> getDashboardPieChart() {
        ArrayList<ModelUserDashExpenseIncome> arrayList =new ArrayList<>();
        RealmResults<RealmUserDashExpenseIncome_PieChart> sobject =mRealm.where(RealmUserDashExpenseIncome_PieChart.class).findAll();
        try{
            for(RealmUserDashExpenseIncome_PieChart mRealmObject:sobject) {
                ModelUserDashExpenseIncome modelUserDashExpenseIncome =new ModelUserDashExpenseIncome();
                modelUserDashExpenseIncome.setSubjectID(mRealmObject.getSubjectID());
                modelUserDashExpenseIncome.setRole(mRealmObject.getRole());
                modelUserDashExpenseIncome.setIncomePrice(mRealmObject.getIncomePrice());
                modelUserDashExpenseIncome.setIncPrice(mRealmObject.getIncPrice());
                modelUserDashExpenseIncome.setExpPrice(mRealmObject.getExpPrice());
                modelUserDashExpenseIncome.setExpensePrice(mRealmObject.getExpensePrice());
                modelUserDashExpenseIncome.setTitle(mRealmObject.getTitle());
                modelUserDashExpenseIncome.setColor(mRealmObject.getColor());
                arrayList.add(modelUserDashExpenseIncome);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    public ArrayList<ModelUserDashExpenseIncome> getDashboardBarChart() {
        ArrayList<ModelUserDashExpenseIncome> arrayList =new ArrayList<>();
        RealmResults<RealmUserDashExpenseIncome_BarChart> sobject =mRealm.where(RealmUserDashExpenseIncome_BarChart.class).findAll();
        try{
            for(RealmUserDashExpenseIncome_BarChart mRealmObject:sobject) {
                ModelUserDashExpenseIncome modelUserDashExpenseIncome =new ModelUserDashExpenseIncome();
                // Bar chart rows supply ChargeDetailID here, and it goes into the model's
                // SubjectID slot, so callers reading SubjectID from this list get the charge
                // detail identifier.
                modelUserDashExpenseIncome.setSubjectID(mRealmObject.getChargeDetailID());
                modelUserDashExpenseIncome.setRole(mRealmObject.getRole());
                modelUserDashExpenseIncome.setIncomePrice(mRealmObject.getIncomePrice());
                modelUserDashExpenseIncome.setIncPrice(mRealmObject.getIncPrice());
                modelUserDashExpenseIncome.setExpPrice(mRealmObject.getExpPrice());
                modelUserDashExpenseIncome.setExpensePrice(mRealmObject.getExpensePrice());
                modelUserDashExpenseIncome.setTitle(mRealmObject.getTitle());
                modelUserDashExpenseIncome.setColor(mRealmObject.getColor());
                arrayList.add(modelUserDashExpenseIncome);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Builds the cash turnover series from the stored rows, keeping their stored order. When
     * exactly one row is stored, a zero entry dated one day earlier is put first, so the list then
     * holds two entries. With zero or several rows only the stored rows are returned.
     */
    public ArrayList<ModelAdminDashCashTurnover> getDahboardTurnover() {
        ArrayList<ModelAdminDashCashTurnover> arrayList =new ArrayList<>();
        RealmResults<RealmCashLastTurnoverDashboard> turnover =mRealm.where(RealmCashLastTurnoverDashboard.class).findAll();
        try{

            if(turnover.size() == 1) {
                ModelAdminDashCashTurnover modeltrnover = new ModelAdminDashCashTurnover();
                String dateNow =turnover.get(0).getCreateDate();
                DateFormat simpleDateFormat ;
                // CreateDate is read as year-month-day text, and the same format both parses it
                // and formats the shifted day.
                simpleDateFormat =new SimpleDateFormat("yyyy-MM-dd");
                // Starts as the current time, so if parsing fails the extra entry is dated one day
                // before now.
                Date yourDate =new Date();
                try {
                    yourDate = simpleDateFormat.parse(dateNow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(yourDate);
                // Calendar.add rolls across month and year ends, so a row dated the first day of a
                // month gives the last day of the month before for the extra entry.
                calendar.add(Calendar.DATE, -1);
                String day = simpleDateFormat.format(calendar.getTime());
                modeltrnover.setCreateDate(day);
                // Both prices are passed as the text "0", the same kind of value the stored rows
                // supply below.
                modeltrnover.setInPrice(("0"));
                modeltrnover.setOutPrice(("0"));
                arrayList.add(modeltrnover);


                }
            // The stored rows follow any extra entry, each copied with its own date and prices.
            for(RealmCashLastTurnoverDashboard mturnover:turnover) {
                ModelAdminDashCashTurnover modeltrnover =new ModelAdminDashCashTurnover();
                modeltrnover.setCreateDate(mturnover.getCreateDate());
                modeltrnover.setInPrice((mturnover.getInPrice()));
                modeltrnover.setOutPrice((mturnover.getOutPrice()));
                arrayList.add(modeltrnover);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Copies every stored admin dashboard invoice row; ChargeID and SuiteID are converted to text
     * for the model.
     */
    public ArrayList<ModelAdminDashSuiteInvoice> getDahboardCharge() {
        ArrayList<ModelAdminDashSuiteInvoice> arrayList =new ArrayList<>();
        RealmResults<RealmAdminDashSuiteInvoice> charge =mRealm.where(RealmAdminDashSuiteInvoice.class).findAll();
        try{
            for(RealmAdminDashSuiteInvoice mcharge:charge) {
                ModelAdminDashSuiteInvoice dashSuiteInvoice =new ModelAdminDashSuiteInvoice();
                dashSuiteInvoice.setChargeID(""+mcharge.getChargeID());
                dashSuiteInvoice.setSuiteID(String.valueOf(mcharge.getSuiteID()));
                dashSuiteInvoice.setPrice((mcharge.getPrice()));
                dashSuiteInvoice.setSuiteTitle(( mcharge.getSuiteTitle()));
                arrayList.add(dashSuiteInvoice);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Copies every stored expense row with all its fields, both the expense and the income price
     * included, into ModelExpenseIncomeData.
     */
    public ArrayList<ModelExpenseIncomeData> getExpense() {
        ArrayList<ModelExpenseIncomeData> arrayList =new ArrayList<>();
        RealmResults<RealmExpense> charge =mRealm.where(RealmExpense.class).findAll();
        try{
            for(RealmExpense mcharge:charge) {
                ModelExpenseIncomeData expense =new ModelExpenseIncomeData();
                expense.setColor(mcharge.getColor());
                expense.setCreateDate(mcharge.getCreateDate());
                expense.setWho(mcharge.getWho());
                expense.setExpIncID(mcharge.getExpIncID());
                expense.setRole(mcharge.getRole());
                expense.setComment(mcharge.getComment());
                expense.setExpensePrice(mcharge.getExpensePrice());
                expense.setHowTo(mcharge.getHowTo());
                expense.setIncomePrice(mcharge.getIncomePrice());
                expense.setTitle(mcharge.getTitle());
                expense.setSubjectID(mcharge.getSubjectID());
                arrayList.add(expense);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }


    /**
     * Copies every stored admin dashboard expense and income row; ExpIncID becomes text by
     * concatenation with an empty string.
     */
    public ArrayList<ModelAdminDashExpenseIncome> getDahboardAdminExpInc() {
        ArrayList<ModelAdminDashExpenseIncome> arrayList =new ArrayList<>();
        RealmResults<RealmAdminDashExpenseIncome> charge =mRealm.where(RealmAdminDashExpenseIncome.class).findAll();
        try{
            for(RealmAdminDashExpenseIncome mcharge:charge) {
                ModelAdminDashExpenseIncome modelAdminDashExpenseIncome =new ModelAdminDashExpenseIncome();
                modelAdminDashExpenseIncome.setExpIncID(""+mcharge.getExpIncID());
                modelAdminDashExpenseIncome.setIncomePrice((mcharge.getIncomePrice()));
                modelAdminDashExpenseIncome.setExpensePrice((mcharge.getExpensePrice()));
                modelAdminDashExpenseIncome.setTitle(( mcharge.getTitle()));
                modelAdminDashExpenseIncome.setColor(( mcharge.getColor()));
                  arrayList.add(modelAdminDashExpenseIncome);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }


    /**
     * Latest CreateDate over all stored charges, or null when there are none or none has a date;
     * getExpireDate can take this value to fetch the charges of that date.
     */
    public Date getLastChargeDate() {
        return mRealm.where(RealmAdminChargesList.class).maximumDate("CreateDate");
    }
    /**
     * Latest CreateDate among the charges with this ChargeID, which is null when no charge
     * matches.
     */
    public Date getChargeDateByChargeID(String ChargeID) {
        return mRealm.where(RealmAdminChargesList.class).equalTo("ChargeID",ChargeID).maximumDate("CreateDate");
    }
    /**
     * Latest SendDate over every stored message, deleted or not, or null when none has one.
     */
    public Date getLastMessageDate() {
        return mRealm.where(RealmMessage.class).maximumDate("SendDate");
    }


    /**
     * Returns the charges whose CreateDate equals the given date exactly, down to the millisecond,
     * copying year, month, ChargeID, deadline and title.
     */
    public ArrayList<ModelAdminChargesList> getExpireDate(Date date) {
        ArrayList<ModelAdminChargesList> arrayList =new ArrayList<>();
        RealmResults<RealmAdminChargesList> charge =mRealm.where(RealmAdminChargesList.class).equalTo("CreateDate",date).findAll();
        try{
            for(RealmAdminChargesList mcharge:charge) {
                ModelAdminChargesList modelAdminChargesList =new ModelAdminChargesList();
                modelAdminChargesList.setYear(mcharge.getYear());
                modelAdminChargesList.setMonth(mcharge.getMonth());
                modelAdminChargesList.setChargeID(mcharge.getChargeID());
                modelAdminChargesList.setDeadTime(mcharge.getDeadTime());
                modelAdminChargesList.setTitle(mcharge.getTitle());
               arrayList.add(modelAdminChargesList);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

    /**
     * Returns the tower's messages not marked deleted, newest SendDate first.
     */
    public ArrayList<ModelMessage> getMessage(String TowerID) {
        ArrayList<ModelMessage> arrayList =new ArrayList<>();
        // sort returns a new sorted result and leaves the found one unchanged, so the loop below
        // walks the sorted result.
        RealmResults<RealmMessage> results = mRealm.where(RealmMessage.class).equalTo("TowerID", TowerID).equalTo("isDeleted","0").findAll().sort("SendDate", Sort.DESCENDING);
        try{
            for(RealmMessage mcharge:results) {
                ModelMessage modelMessage =new ModelMessage();
                modelMessage.setMessageID(mcharge.getMessageID());
                modelMessage.setMessage(mcharge.getMessage());
                modelMessage.setIsDeleted(mcharge.getIsDeleted());
                modelMessage.setSendDate(mcharge.getSendDate());
                modelMessage.setFile(mcharge.getFile());
                modelMessage.setTitle(mcharge.getTitle());
                modelMessage.setMessageBy(mcharge.getMessageBy());
                modelMessage.setShow(mcharge.getShow());
                modelMessage.setLink(mcharge.getLink());
                arrayList.add(modelMessage);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }


    /**
     * Counts the tower's messages whose isShow is null or false. The first findAll narrows the
     * rows to TowerID, and where on that result builds a sub-query, so or joins only the two
     * isShow tests and both stay inside the tower filter. Rows of any isDeleted value are counted.
     */
    public int getNotReadedMessageCount(String TowerID) {
        return mRealm.where(RealmMessage.class).equalTo("TowerID", TowerID).findAll().where().isNull("isShow").or().equalTo("isShow", false).findAll().size();
    }

    /**
     * Returns the stored city names in Realm's result order.
     */
    public ArrayList<String> getCities() {
        ArrayList<String> arrayList =new ArrayList<>();
        RealmResults<RealmCities> results = mRealm.where(RealmCities.class).findAll();
        try{
            for(RealmCities mcharge:results) {

                arrayList.add(mcharge.getName());
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Returns the id of the first city whose name matches exactly, or 0 when no city has that
     * name.
     */
    public int getCityID_byName(String CityName) {
        ArrayList<String> arrayList =new ArrayList<>();
        RealmCities results =mRealm.where(RealmCities.class).equalTo("name",CityName).findFirst();

        if(results == null){
            return 0;
        }else{
            return results.getId();
        }
    }
    /**
     * Returns the highest MessageID among the tower's non-deleted messages as text, or "0" when
     * there are none; Realm's max gives null for an empty match, which the first branch handles.
     */
    public String getMessageLastId(String TowerID) {
        String LastId = "";
        Number ID=  mRealm.where(RealmMessage.class).equalTo("TowerID", TowerID).equalTo("isDeleted","0").max("MessageID");
        try{
            if(ID == null) {
                LastId += (String.valueOf(0));
            }else{
                LastId += ID;
            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return LastId;
    }

    /**
     * Largest ExpensePrice over the admin dashboard rows. The Number is turned into text and
     * passed through Utiles.parseNumber, and the result is 0 when there are no rows.
     */
    public int getMaxExpense() {
        int LastId = 0;
        Number ID=  mRealm.where(RealmAdminDashExpenseIncome.class).max("ExpensePrice");
        try{
            if(ID == null) {
                LastId += 0;
            }else{
                LastId += Utiles.parseNumber(ID +"");
            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return LastId;
    }
    /**
     * Works like getMaxExpense, but over IncomePrice.
     */
    public int getMaxIncome() {
        int LastId = 0;
        Number ID=  mRealm.where(RealmAdminDashExpenseIncome.class).max("IncomePrice");
        try{
            if(ID == null) {
                LastId += 0;
            }else{
                LastId += Utiles.parseNumber(ID +"");
            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return LastId;
    }

    /**
     * Returns every non-deleted message with this MessageID as a list, which is empty when none
     * matches.
     */
    public ArrayList<ModelMessage> getMessagebyId(int MessageID) {
        ArrayList<ModelMessage> arrayList =new ArrayList<>();
        RealmResults<RealmMessage> message =mRealm.where(RealmMessage.class).equalTo("MessageID",MessageID).equalTo("isDeleted", "0").findAll();
        try{
            for(RealmMessage mmessage:message) {

                ModelMessage modelMessage =new ModelMessage();
                modelMessage.setMessageID(mmessage.getMessageID());
                modelMessage.setMessage(mmessage.getMessage());
                modelMessage.setIsDeleted(mmessage.getIsDeleted());
                modelMessage.setSendDate(mmessage.getSendDate());
                modelMessage.setFile(mmessage.getFile());
                modelMessage.setTitle(mmessage.getTitle());
                modelMessage.setMessageBy(mmessage.getMessageBy());
                modelMessage.setShow(mmessage.getShow());
                arrayList.add(modelMessage);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Copies every stored admin suite invoice with its suite, charge, floor and counts, and both
     * the Saken and the Malek price and settle values.
     */
    public ArrayList<ModelAdminSuiteInvoice> getAdminInvoice() {
        ArrayList<ModelAdminSuiteInvoice> arrayList =new ArrayList<>();
        RealmResults<RealmAdminSuiteInvoice> invoice =mRealm.where(RealmAdminSuiteInvoice.class).findAll();
        try{
            for(RealmAdminSuiteInvoice minvoice:invoice) {

                ModelAdminSuiteInvoice modelAdminSuiteInvoice =new ModelAdminSuiteInvoice();
                modelAdminSuiteInvoice.setSuiteID(minvoice.getSuiteID());
                modelAdminSuiteInvoice.setArea(minvoice.getArea());
                modelAdminSuiteInvoice.setChargeID(minvoice.getChargeID());
                modelAdminSuiteInvoice.setChargeSuiteID(minvoice.getChargeSuiteID());
                modelAdminSuiteInvoice.setChargeTitle(minvoice.getChargeTitle());
                modelAdminSuiteInvoice.setFloor(minvoice.getFloor());
                modelAdminSuiteInvoice.setParkingCount(minvoice.getParkingCount());
                modelAdminSuiteInvoice.setPersonCount(minvoice.getPersonCount());
                modelAdminSuiteInvoice.setSaken_Price(minvoice.getSaken_Price());
                modelAdminSuiteInvoice.setSaken_Settle(minvoice.getSaken_Settle());
                modelAdminSuiteInvoice.setMalek_Settle(minvoice.getMalek_Settle());
                modelAdminSuiteInvoice.setMalek_Price(minvoice.getMalek_Price());
                modelAdminSuiteInvoice.setTitle(minvoice.getTitle());
                arrayList.add(modelAdminSuiteInvoice);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

    /**
     * Returns only the expenses whose ChargeID and SuiteID both match the given values.
     */
    public ArrayList<ModelAdminExpenses> getAdminExpense(String ChargeID, String SuiteID) {
        ArrayList<ModelAdminExpenses> arrayList =new ArrayList<>();
        RealmResults<RealmAdminExpenses> expense =mRealm.where(RealmAdminExpenses.class).equalTo("ChargeID",ChargeID).equalTo("SuiteID" , SuiteID).findAll();
        try{
            for(RealmAdminExpenses mexpense:expense) {

                ModelAdminExpenses modelAdminExpenses =new ModelAdminExpenses();
                modelAdminExpenses.setTitle(mexpense.getTitle());
                modelAdminExpenses.setRole(mexpense.getRole());
                modelAdminExpenses.setChargeID(mexpense.getChargeID());
                modelAdminExpenses.setChargeTitle(mexpense.getChargeTitle());
                modelAdminExpenses.setExpensePrice(mexpense.getExpensePrice());
                modelAdminExpenses.setExpPrice(mexpense.getExpPrice());
                modelAdminExpenses.setHowTo(mexpense.getHowTo());
                modelAdminExpenses.setIncomePrice(mexpense.getIncomePrice());
                modelAdminExpenses.setIncPrice(mexpense.getIncPrice());
                modelAdminExpenses.setSuiteID(mexpense.getSuiteID());
                modelAdminExpenses.setComment(mexpense.getComment());
                modelAdminExpenses.setColor(mexpense.getColor());
                modelAdminExpenses.setExpIncID(mexpense.getExpIncID());
                arrayList.add(modelAdminExpenses);
            }

        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

    /**
     * Copies the first charge with this ChargeID into a ModelChargeList. Unless the query itself
     * throws, an object is returned. When nothing matches, reading from the null result throws
     * inside the try, the exception is logged, and the model comes back with no fields set.
     */
    public ModelChargeList getSelectedCharge(String ChargeID) {
        ModelChargeList arrayList =new ModelChargeList();
        RealmAdminChargesList mcharge =mRealm.where(RealmAdminChargesList.class).equalTo("ChargeID",ChargeID).findFirst();

        try{


                arrayList.setTitle(mcharge.getTitle());
                arrayList.setChargeID(mcharge.getChargeID());
                arrayList.setCreateDate(mcharge.getCreateDate());
                arrayList.setDeadTime(mcharge.getDeadTime());
                arrayList.setMonth(mcharge.getMonth());
                arrayList.setShowDate(mcharge.getShowDate());
                arrayList.setTotalPriceExp(mcharge.getTotalPriceExp());
                arrayList.setYear(mcharge.getYear());


        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Returns the pictures stored for one expense or income entry, matched by ExpIncID.
     */
    public ArrayList<ModelAdminExpensesPicture> getAdminExpensePicture(String ExpIncID) {
        ArrayList<ModelAdminExpensesPicture> arrayList =new ArrayList<>();
        RealmResults<RealmAdminExpensesPicture> picture =mRealm.where(RealmAdminExpensesPicture.class).equalTo("ExpIncID",ExpIncID).findAll();
        try{
            for(RealmAdminExpensesPicture mpicture:picture) {
                ModelAdminExpensesPicture modelAdminExpensesPicture =new ModelAdminExpensesPicture();
                modelAdminExpensesPicture.setExpIncID(mpicture.getExpIncID());
                modelAdminExpensesPicture.setImagesID(mpicture.getImagesID());
                modelAdminExpensesPicture.setImagesUrl(mpicture.getImagesUrl());
               arrayList.add(modelAdminExpensesPicture);
            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }
    /**
     * Returns the suite count text of the tower with this TowerID. Any exception, including the
     * one raised when no tower matches and results is null, yields "0".
     */
    public String getTowerSuiteCountByTowerID(String TowerID) {
        String temp="0";
        RealmTower results =mRealm.where(RealmTower.class).equalTo("TowerID",TowerID).findFirst();
        try{
            temp = results.getCountSuite();
        }catch (Exception e){
            temp="0";
        }
        return temp;
    }
    /**
     * Returns the tower subjects of the given SubjectType, copying type, color, title, SubjectID
     * and TowerID.
     */
    public ArrayList<ModelTowerSobject> getTowerSobject(String Type) {
        ArrayList<ModelTowerSobject> arrayList =new ArrayList<>();
        RealmResults<RealmTowerSubject> sobject =mRealm.where(RealmTowerSubject.class).equalTo("SubjectType", Type).findAll();
        try{
            for(RealmTowerSubject mRealmObject:sobject) {
                ModelTowerSobject modelTowerSobject =new ModelTowerSobject();

                modelTowerSobject.setSubjectType(mRealmObject.getSubjectType());
                modelTowerSobject.setColor(mRealmObject.getColor());
                modelTowerSobject.setTitle(mRealmObject.getTitle());
                modelTowerSobject.setSubjectID(mRealmObject.getSubjectID());
                modelTowerSobject.setTowerID(mRealmObject.getTowerID());
                arrayList.add(modelTowerSobject);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

    /**
     * Returns the subjects with this SubjectID, copying type, color, title and SubjectID.
     */
    public ArrayList<ModelTowerSobject> getTowerSobjectBySubjectId(String SubjectID) {
        ArrayList<ModelTowerSobject> arrayList =new ArrayList<>();
        RealmResults<RealmTowerSubject> sobject =mRealm.where(RealmTowerSubject.class).equalTo("SubjectID", SubjectID).findAll();
        try{
            for(RealmTowerSubject mRealmObject:sobject) {
                ModelTowerSobject modelTowerSobject =new ModelTowerSobject();

                modelTowerSobject.setSubjectType(mRealmObject.getSubjectType());
                modelTowerSobject.setColor(mRealmObject.getColor());
                modelTowerSobject.setTitle(mRealmObject.getTitle());
                modelTowerSobject.setSubjectID(mRealmObject.getSubjectID());
                arrayList.add(modelTowerSobject);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }


    /**
     * Copies every stored score record, including balances, in and out scores, operation type,
     * wallet, status and send and delivery times.
     */
    public ArrayList<ModelScoreData> getScoreData() {
        ArrayList<ModelScoreData> arrayList =new ArrayList<>();
        RealmResults<RealmScoreData> realmScoreData =mRealm.where(RealmScoreData.class).findAll();
        try{
            for(RealmScoreData mRealmobject : realmScoreData) {
                ModelScoreData modelScoreData =new ModelScoreData();

                modelScoreData.setAccountID(mRealmobject.getAccountID());
                modelScoreData.setAccountBalance(mRealmobject.getAccountBalance());
                modelScoreData.setCreateDate(mRealmobject.getCreateDate());
                modelScoreData.setDetailText(mRealmobject.getDetailText());
                modelScoreData.setDetailCode(mRealmobject.getDetailCode());
                modelScoreData.setInScore(mRealmobject.getInScore());
                modelScoreData.setOprationType(mRealmobject.getOprationType());
                modelScoreData.setOutScore(mRealmobject.getOutScore());
                modelScoreData.setUserMobileModify(mRealmobject.getUserMobileModify());
                modelScoreData.setWalletID(mRealmobject.getWalletID());
                modelScoreData.setSendTime(mRealmobject.getSendTime());
                modelScoreData.setDeliveryTime(mRealmobject.getDeliveryTime());
                modelScoreData.setStatus(mRealmobject.getStatus());
                arrayList.add(modelScoreData);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

    /**
     * Copies every stored score gift with its id, image URL, score, status and title.
     */
    public ArrayList<ModelScoreGifts> getScoreGifts() {
        ArrayList<ModelScoreGifts> arrayList =new ArrayList<>();
        RealmResults<RealmScoreGifts> realmScoreGifts =mRealm.where(RealmScoreGifts.class).findAll();
        try{
            for(RealmScoreGifts mRealmobject : realmScoreGifts) {
                ModelScoreGifts modelScoreData =new ModelScoreGifts();

                modelScoreData.setGiftID(mRealmobject.getGiftID());
                modelScoreData.setImgUrl(mRealmobject.getImgUrl());
                modelScoreData.setScore(mRealmobject.getScore());
                modelScoreData.setStatus(mRealmobject.getStatus());
                modelScoreData.setTitle(mRealmobject.getTitle());
                arrayList.add(modelScoreData);

            }
        } catch (Exception e) {
            Utiles.Log(e.getMessage());
        }
        return arrayList;
    }

}
