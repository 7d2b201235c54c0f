/*
 * Mutable static strings that any class reads directly, with no loading or locking here, so
 * whatever last assigned a field is what the next reader sees. AdManager reads fbInter, fbInter1,
 * fbInter2 and admobInter once, in its constructor. BannerAdListener reads admobBanner when a
 * Facebook banner fails. The field order matches DatabaseHelper.COLUMNS one for one (admobBanner
 * is admob_banner, and so on through link1), which is how a cached row maps back onto these
 * fields. AppTestBase resets every public field to "" before each test.
 */
package app.ads;

/**
 * Config values from the splash request, or from the adview table when it fails. Each field holds
 * the JSON key of the same name (camel case) and stays "" until a config is loaded.
 */
public class AdUnitIds {
    /**
     * Starting at "" rather than null lets callers such as AdManager test isEmpty() before any
     * config has arrived.
     */
    public static String admobBanner = "";
    public static String admobInter = "";
    public static String admobBanner1 = "";
    public static String admobInter1 = "";
    public static String admobIntervid = "";
    public static String admobNative = "";
    public static String admobReward = "";
    public static String fbBanner = "";
    public static String fbInter = "";
    public static String fbBanner1 = "";
    public static String fbInter1 = "";
    public static String fbReward = "";
    public static String fbNative = "";
    public static String fbNativebanner = "";
    public static String webLink = "";
    public static String startapp = "";
    public static String isupdate = "";
    public static String console = "";
    public static String loadersec = "";
    public static String admobInter2 = "";
    public static String admobInter3 = "";
    public static String admobInter4 = "";
    public static String admobBanner2 = "";
    public static String admobBanner3 = "";
    public static String admobBanner4 = "";
    public static String admobNative1 = "";
    public static String admobNative2 = "";
    public static String admobNative3 = "";
    public static String admobNative4 = "";
    public static String fbInter2 = "";
    public static String fbInter3 = "";
    public static String fbInter4 = "";
    public static String fbBanner2 = "";
    public static String fbBanner3 = "";
    public static String fbBanner4 = "";
    public static String fbNative1 = "";
    public static String fbNative2 = "";
    public static String fbNative3 = "";
    public static String fbNative4 = "";
    public static String admobCount = "";
    /**
     * The in-feed tests treat this as the interstitial frequency: "4" never triggers an ad, "5"
     * triggers about one roll in two, and an empty value is replaced by "9" on the next roll.
     */
    public static String fbCount = "";
    public static String showAds = "";
    public static String admobOpen = "";
    public static String admobIntervid1 = "";
    public static String admobReward1 = "";
    public static String fbIntervid1 = "";
    public static String fbNativebanner1 = "";
    public static String fbReward1 = "";
    /**
     * FeedTestBase points this at the stub feed URL before HomeActivity is set up, and the feed
     * request is made to it.
     */
    public static String link = "";
    public static String link1 = "";
}
