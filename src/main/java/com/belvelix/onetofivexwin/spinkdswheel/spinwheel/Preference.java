/*
 * Application subclass that turns on multidex and keeps the app's default SharedPreferences in
 * static fields, so any class can read or write settings without a Context. prefs and editor are
 * assigned in onCreate, which Android runs before any activity, so the static accessors fail with
 * a null field if used earlier. Each setter puts one key through the shared editor and calls
 * commit, which writes to disk synchronously on the calling thread. Each getter returns a fixed
 * default when its key is absent. Because every setter commits at once, the shared editor holds no
 * pending change between calls.
 */
package com.belvelix.onetofivexwin.spinkdswheel.spinwheel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class Preference extends MultiDexApplication {

    /**
     * Null until onCreate runs. Every getter reads through it.
     */
    public static SharedPreferences prefs;
    /**
     * One editor is shared by all setters. Concurrent setters on different threads would put into
     * the same instance.
     */
    public static SharedPreferences.Editor editor;

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        // Secondary dex files must be installed before any class inside them loads, which is why
        // this happens in attachBaseContext rather than in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the package's default preferences file, so any other code using
        // getDefaultSharedPreferences sees the same keys.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = prefs.edit();
        // This apply runs on a fresh editor with no changes, so nothing is written.
        editor.apply();
    }

    /**
     * Both activities store the device id on every creation. SplashActivity later reads it to
     * build the users/<id> database path. It returns "" if it has never been set.
     */
    public static void setDeviceId(String Device_Id) {
        editor.putString("Device_Id", Device_Id).commit();
    }

    public static String getSavedDeviceId() {
        return prefs.getString("Device_Id","");
    }

    public static void setUserPhoto(String User_photo) {
        editor.putString("User_photo", User_photo).commit();
    }

    public static String getUserPhoto() {
        return prefs.getString("User_photo","");
    }

    public static void setUserEmail(String User_email) {
        editor.putString("User_email", User_email).commit();
    }

    public static String getUserEmail() {
        return prefs.getString("User_email","");
    }

    public static void setUsername(String Username) {
        editor.putString("Username", Username).commit();
    }

    public static String getUsername() {
        return prefs.getString("Username","");
    }

    public static void setUserUpi(String User_Upi) {
        editor.putString("User_Upi", User_Upi).commit();
    }

    public static String getUserUpi() {
        return prefs.getString("User_Upi","");
    }

    /**
     * Filled from the "status" child read by SplashActivity's listener on the user's database
     * node.
     */
    public static void setStatus(String Status) {
        editor.putString("Status", Status).commit();
    }

    public static String getStatus() {
        return prefs.getString("Status","");
    }

    /**
     * All spin counters default to 0 when absent. SplashActivity's first-run setup seeds Spin_20
     * to 5 and the rest to 0.
     */
    public static void setSpin500(int Spin_500) {
        editor.putInt("Spin_500", Spin_500).commit();
    }

    public static int getSpin500() {
        return prefs.getInt("Spin_500",0);
    }

    public static void setSpin100(int Spin_100) {
        editor.putInt("Spin_100", Spin_100).commit();
    }

    public static int getSpin100() {
        return prefs.getInt("Spin_100",0);
    }

    public static void setSpin50(int Spin_50) {
        editor.putInt("Spin_50", Spin_50).commit();
    }

    public static int getSpin50() {
        return prefs.getInt("Spin_50",0);
    }

    public static void setSpin20(int Spin_20) {
        editor.putInt("Spin_20", Spin_20).commit();
    }

    public static int getSpin20() {
        return prefs.getInt("Spin_20",0);
    }

    /**
     * Stored as an int, so the balance holds whole units only and defaults to 0.
     */
    public static void setBalance(int Balance) {
        editor.putInt("Balance", Balance).commit();
    }

    public static int getBalance() {
        return prefs.getInt("Balance",0);
    }

    public static void setNetworkState(String networkState) {
        editor.putString("Network_state", networkState).commit();
    }

    public static String getNetworkState() {
        return prefs.getString("Network_state","");
    }

    public static void setActive(boolean isActive) {
        editor.putBoolean("isActive", isActive).commit();
    }

    /**
     * isFirstOpen defaults to false and becomes true when the user accepts the policy.
     * PermissionActivity then forwards every later launch to MainActivity.
     */
    public static void setFirstOpen(boolean isFirstOpen) {
        editor.putBoolean("isFirstOpen", isFirstOpen).commit();
    }

    public static boolean isFirstOpen() {
        return prefs.getBoolean("isFirstOpen",false);
    }

    public static void setFirstTime(boolean isFirstTime) {
        editor.putBoolean("isFirstTime", isFirstTime).commit();
    }

    /**
     * Defaults to true, so the first call on a fresh install returns true until SplashActivity
     * clears it.
     */
    public static boolean isFirstTime() {
        return prefs.getBoolean("isFirstTime",true);
    }

    public static void setFirstRunArray(boolean isFirstRun) {
        editor.putBoolean("isFirstRun_Array", isFirstRun).commit();
    }

    /**
     * Also defaults to true when the key is absent.
     */
    public static boolean isFirstRunArray() {
        return prefs.getBoolean("isFirstRun_Array",true);
    }

    // Stores an int under any key through a fresh editor, applied asynchronously
    public static SharedPreferences.Editor putInt(String key, int value) {
        // Uses its own editor, not the shared one, and apply: the in-memory value is updated at
        // once and the disk write happens in the background. The returned editor has already been
        // applied, so further puts on it need another apply or commit.
        SharedPreferences.Editor newEditor = prefs.edit();
        newEditor.putInt(key, value);
        newEditor.apply();
        return newEditor;
    }

    public static int getPosition1() {
        return prefs.getInt("position1",0);
    }

    public static int getSelectedArray1() {
        // Defaults to 1, unlike position1, which defaults to 0.
        return prefs.getInt("selectedArray1",1);
    }

    /**
     * Discounts, prices and the other remote settings below are stored as the exact strings
     * received. No parsing happens here, so a malformed value is kept as-is and only fails where a
     * caller parses it.
     */
    public static void setDiscountSpin20(String discount) {
        editor.putString("D_spin_20", discount).commit();
    }

    public static String getDiscountSpin20() {
        return prefs.getString("D_spin_20","");
    }

    public static void setDiscountSpin50(String discount) {
        editor.putString("D_spin_50", discount).commit();
    }

    public static String getDiscountSpin50() {
        return prefs.getString("D_spin_50","");
    }

    public static void setDiscountSpin100(String discount) {
        editor.putString("D_spin_100", discount).commit();
    }

    public static String getDiscountSpin100() {
        return prefs.getString("D_spin_100","");
    }

    public static void setDiscountSpin500(String discount) {
        editor.putString("D_spin_500", discount).commit();
    }

    public static String getDiscountSpin500() {
        return prefs.getString("D_spin_500","");
    }

    /**
     * The P_spin_* keys and the spin_*_price keys further down are separate entries.
     * SplashActivity fills them from different database children: spin_20 versus spin_20_price.
     */
    public static void setPriceSpin20(String price) {
        editor.putString("P_spin_20", price).commit();
    }

    public static String getPriceSpin20() {
        return prefs.getString("P_spin_20","");
    }

    public static void setPriceSpin50(String price) {
        editor.putString("P_spin_50", price).commit();
    }

    public static String getPriceSpin50() {
        return prefs.getString("P_spin_50","");
    }

    public static void setPriceSpin100(String price) {
        editor.putString("P_spin_100", price).commit();
    }

    public static String getPriceSpin100() {
        return prefs.getString("P_spin_100","");
    }

    public static void setPriceSpin500(String price) {
        editor.putString("P_spin_500", price).commit();
    }

    public static String getPriceSpin500() {
        return prefs.getString("P_spin_500","");
    }

    public static void setSpin20PriceDiscount(String price) {
        editor.putString("spin_20_price_dis", price).commit();
    }

    public static String getSpin20PriceDiscount() {
        return prefs.getString("spin_20_price_dis","");
    }

    public static void setSpin50PriceDiscount(String price) {
        editor.putString("spin_50_price_dis", price).commit();
    }

    public static String getSpin50PriceDiscount() {
        return prefs.getString("spin_50_price_dis","");
    }

    public static void setSpin100PriceDiscount(String price) {
        editor.putString("spin_100_price_dis", price).commit();
    }

    public static String getSpin100PriceDiscount() {
        return prefs.getString("spin_100_price_dis","");
    }

    public static void setSpin500PriceDiscount(String price) {
        editor.putString("spin_500_price_dis", price).commit();
    }

    public static String getSpin500PriceDiscount() {
        return prefs.getString("spin_500_price_dis","");
    }

    public static void setSpin20Price(String price) {
        editor.putString("spin_20_price", price).commit();
    }

    public static String getSpin20Price() {
        return prefs.getString("spin_20_price","");
    }

    public static void setSpin50Price(String price) {
        editor.putString("spin_50_price", price).commit();
    }

    public static String getSpin50Price() {
        return prefs.getString("spin_50_price","");
    }

    public static void setSpin100Price(String price) {
        editor.putString("spin_100_price", price).commit();
    }

    public static String getSpin100Price() {
        return prefs.getString("spin_100_price","");
    }

    public static void setSpin500Price(String price) {
        editor.putString("spin_500_price", price).commit();
    }

    public static String getSpin500Price() {
        return prefs.getString("spin_500_price","");
    }

    /**
     * The UPI, UPI2, Policy, Withdraw_limit and AppCode values are all overwritten whenever the
     * remote settings node changes.
     */
    public static void setUpi(String upi) {
        editor.putString("UPI", upi).commit();
    }

    public static String getUpi() {
        return prefs.getString("UPI","");
    }

    public static void setUpi2(String upi) {
        editor.putString("UPI2", upi).commit();
    }

    public static String getUpi2() {
        return prefs.getString("UPI2","");
    }

    public static void setPolicy(String policy) {
        editor.putString("Policy", policy).commit();
    }

    public static String getPolicy() {
        return prefs.getString("Policy","");
    }

    public static void setWithdrawLimit(String withdrawLimit) {
        editor.putString("Withdraw_limit", withdrawLimit).commit();
    }

    public static String getWithdrawLimit() {
        return prefs.getString("Withdraw_limit","");
    }

    public static void setAppCode(String code) {
        editor.putString("AppCode", code).commit();
    }

    public static String getAppCode() {
        return prefs.getString("AppCode","");
    }

}
