/*
 * Rebuilds the ad-free expiry date from a purchase history string and turns ads on or off to
 * match. calculateLicenceExpiry clears ph and splits the input on "*" into lines. It parses each
 * backtick-separated line into a PurchaseHistory and then calls analysePurchase. That method walks
 * ph in order, extends a running expiry for every purchased licence, stores and saves it on the
 * activity, and finally calls removeAd or showAd.
 */
package com.talmebex.maestro.inapppurchase;

import com.talmebex.maestro.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class LicenceVerifier
{
    /**
     * One parsed record. purchaseTime is epoch milliseconds, so a non-numeric value makes the
     * constructor throw NumberFormatException.
     */
    private class PurchaseHistory
    {
        private String purchaseTime;
        private String purchaseState;
        private String orderId;
        private String productId;       //    in_app_item_1 - Ad Free Licence 1 month, in_app_item_2 - 6 months
        private String purchaseToken;
        private Date purchaseDate;

        private PurchaseHistory(String pt,String ps,String oi,String pi,String tk)
        {
            purchaseTime=pt;
            purchaseState=ps;
            orderId=oi;
            productId=pi;
            purchaseToken=tk;
            purchaseDate=new Date(Long.parseLong(purchaseTime));
        }
    }


    private MainActivity m;
    /**
     * This format is used only to write adRemovedUntil, e.g. "2030-01-31".
     */
    private SimpleDateFormat dateFormat;
    private ArrayList<PurchaseHistory> ph;
    public LicenceVerifier(MainActivity activity)
    {
        m=activity;
        dateFormat=new SimpleDateFormat("yyyy-MM-dd");
        ph=new ArrayList<>();
    }



    ////////////////////////////////////////////////////////////////////////
    // PUBLIC METHODS
    ////////////////////////////////////////////////////////////////////////

    public void calculateLicenceExpiry(String str)
    {
        ph.clear();
        // "*" separates records in the input, so each record becomes one Scanner line.
        str=str.replace("*","\n");
        Scanner scannerString=new Scanner(str);
        String time,state,order,product,token;
        while(scannerString.hasNextLine())
        {
            String line=scannerString.nextLine();
            // Parsing stops at the first line without a backtick, and any later lines are ignored.
            if(!line.contains("`"))break;
            // each field is read after its fixed key prefix, e.g. "purchaseTime:"
            time=line.substring(13,line.indexOf("`"));
            line=line.substring(line.indexOf("`")+1,line.length());
            // After each cut the line starts at the next key, so the offsets are the key lengths:
            // "purchaseState:" 14, "orderId:" 8, "productId:" 10, "purchaseToken:" 14. For
            // example, "purchaseTime:1000`purchaseState:0`…" yields time "1000" and state "0".
            state=line.substring(14,line.indexOf("`"));
            line=line.substring(line.indexOf("`")+1,line.length());
            order=line.substring(8,line.indexOf("`"));
            line=line.substring(line.indexOf("`")+1,line.length());
            product=line.substring(10,line.indexOf("`"));
            line=line.substring(line.indexOf("`")+1,line.length());
            // The token takes the rest of the line, including any further backticks.
            token=line.substring(14,line.length());
            ph.add(new PurchaseHistory(time,state,order,product,token));
        }
        scannerString.close();
        analysePurchase();
    }



    ////////////////////////////////////////////////////////////////////////
    // PRIVATE METHODS
    ////////////////////////////////////////////////////////////////////////

    private void analysePurchase()
    {
        // The starting expiry is 100 years back, so the first purchase never counts as overlapping
        // an earlier licence.
        Calendar calMinimum=Calendar.getInstance();
        calMinimum.add(Calendar.YEAR,-100);
        Date dateAdFreeUntil=calMinimum.getTime();
        Calendar cal=Calendar.getInstance();
        Date dateToday=cal.getTime();
        Date dateCalculation;
        for(int i=0;i<ph.size();++i)
        {
            // Only records with state "0" extend the licence, taken in list order.
            if(ph.get(i).purchaseState.equals("0"))   //0-purchased
            {
                cal.setTime(ph.get(i).purchaseDate);
                switch(ph.get(i).productId)
                {
                // Any other product id adds no months, so its expiry equals its purchase date.
                case "in_app_item_1":cal.add(Calendar.MONTH,1);break;       //AD FREE LICENCE 1 MONTH
                case "in_app_item_2":cal.add(Calendar.MONTH,6);break;       //AD FREE LICENCE 6 MONTH
                }
                dateCalculation=cal.getTime();
                // A purchase made while still ad-free is stacked on the remaining whole days. For
                // example, with expiry on Mar 31 and a 1-month purchase on Mar 1: Apr 1 plus 30
                // days gives May 1.
                if(ph.get(i).purchaseDate.before(dateAdFreeUntil))
                {
                    long diff=dateAdFreeUntil.getTime()-ph.get(i).purchaseDate.getTime();
                    int days=(int)TimeUnit.MILLISECONDS.toDays(diff);
                    cal.add(Calendar.DATE,days);
                    dateCalculation=cal.getTime();
                }
                dateAdFreeUntil=dateCalculation;
                // The expiry is written and system settings are saved after each purchased record,
                // not only once at the end.
                m.adRemovedUntil=dateFormat.format(dateAdFreeUntil);
                m.dSetting.isPurchaseHistoryExist=true;
                m.io.ioSystem.saveSystem();
            }
        }
        // The comparison is strict. With no purchased records, the expiry stays 100 years back, so
        // showAd runs.
        if(dateToday.before(dateAdFreeUntil))
        {
            m.removeAd();
            // The log is skipped when the activity is reopening.
            if(!m.isReOpening)m.db.sendLog("AD FREE UNTIL "+m.adRemovedUntil);
        }
        else m.showAd();
    }
}
