/*
 * Picks one ad panel at random from per-network percentage shares and, when asked, walks a
 * fallback sequence to another enabled panel. Two static switches decide which networks count as
 * enabled. chooseAdNetwork splits 100 percent evenly among the enabled networks, turns the shares
 * into cumulative cut-offs and compares a random number from 0 to 99 against them. Panels are
 * built lazily, shared through static fields, and set to report back to this manager as their
 * callback each time they are picked or loaded. The dispatch methods forward activity lifecycle
 * events to whichever panels exist, and resetCutOffs clears the disabled switch so the next choice
 * rebuilds the cut-offs.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.view.View;

import java.util.Random;

/**
 * Chooses which ad network is shown and falls back to the next network when one fails.
 */
public final class AdManager implements PanelHost {
    
    
    /**
     * When true, the getLeadBoltNetwork panel counts as enabled, can be picked by chooseAdNetwork,
     * and is reached at fallback index 4.
     */
    private static final boolean debugMode = false;
    /**
     * If false, chooseAdNetwork returns null before doing any work.
     */
    private static final boolean adsEnabled = true;
    /**
     * When set, the getAdMobNetwork panel is left out of counting, choosing and fallback;
     * resetCutOffs clears it.
     */
    private static boolean adsDisabled;
    
    
    // percentages - each number is the percentage of time the relevant ad network will be used (over time)
    private static int adMobPercentage = -1;
    /**
     * -1 marks a share not yet assigned; for the summed networks it keeps the total off 100, so
     * chooseAdNetwork assigns even shares on its first call.
     */
    private static int millennialPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int javascriptPercentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int airpush360Percentage = -1;
    private static int staticPercentage = -1;
    
    // cutoffs - used for ad network selection
    private static int adMobCutOff = -1;
    /**
     * Cut-offs are cumulative exclusive upper bounds for the 0-99 random number; -1 means not
     * computed, and no random number is below it.
     */
    private static int millennialCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticCutOff = -1;
    /**
     * While false, chooseAdNetwork recomputes the cut-offs from the current shares on each call;
     * resetCutOffs puts it back to false.
     */
    private static boolean cutOffsInitialized = false;
    
    /**
     * Panel instances stay null until first requested, and the dispatch methods skip null entries.
     */
    private static AdMobAd adMobNetwork;
    private static MillennialMediaAd millennialNetwork;
    private static JavascriptAd javascriptNetwork;
    private static MobPartnerAd mobPartnerNetwork;
    private static AdZerkAd adZerkNetwork;
    private static LeadBoltAd leadBoltNetwork;
    private static NullStaticAd staticNetwork;
    private static AdIQuityAd adIQuityNetwork;
    private static NullAdNetwork amazonNetwork;
    private static SamsungAdHubAd samsungAdHubNetwork;
    private static NullAppLovinAd appLovinNetwork;
    private static StartAppAd startAppNetwork;
    private static AirpushAd airpushNetwork;
    private static NullAirpush360Ad airpush360Network;
    
    // to support ad fallback
    private static int currentFallbackIndex;
    /**
     * Upper bound for the fallback walk; it is at least 9, so index 4 can always be reached.
     */
    private static final int maxFallbackIndex;
    
    static {
        // Runs at class load, while adsDisabled is still false and debugMode is fixed false, so
        // the count is 1 and the bound is 9.
        maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
    }
    

    /**
     * Forwards onCreate to each panel built so far; a panel created later gets no onCreate from
     * this call.
     */
    static void dispatchCreate(Activity activity)
    {
        
        if (adMobNetwork != null)
            adMobNetwork.onCreate(activity);
        
        if (millennialNetwork != null)
            millennialNetwork.onCreate(activity);
        
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onCreate(activity);
        
        if (adZerkNetwork != null)
            adZerkNetwork.onCreate(activity);
        
        if (javascriptNetwork != null)
            javascriptNetwork.onCreate(activity);
        
        if (leadBoltNetwork != null)
            leadBoltNetwork.onCreate(activity);
        
        if (staticNetwork != null)
            staticNetwork.onCreate(activity);
        
        if (adIQuityNetwork != null)
            adIQuityNetwork.onCreate(activity);
        
        if (amazonNetwork != null)
            amazonNetwork.onCreate(activity);
        
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onCreate(activity);
        
        if (appLovinNetwork != null)
            appLovinNetwork.onCreate(activity);
        
        if (startAppNetwork != null)
            startAppNetwork.onCreate(activity);
        
        if (airpushNetwork != null)
            airpushNetwork.onCreate(activity);
        
        if (airpush360Network != null)
            airpush360Network.onCreate(activity);
    }
    
    /**
     * Clears the disabled switch so the first network counts again; if it was set, all cut-offs
     * are also wiped to -1 and marked uninitialized so chooseAdNetwork rebuilds them, while shares
     * are left as they were.
     */
    static void resetCutOffs()
    {
        
        if (adsDisabled) {
            // then reset if needed
            cutOffsInitialized = false;
            
            adMobCutOff = -1;
            millennialCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticCutOff = -1;
        }
        
        adsDisabled = false;
    }
    
    /**
     * Same null-skipping forward as dispatchCreate, here for onResume.
     */
    static void dispatchResume(Activity activity)
    {
        
        if (adMobNetwork != null)
            adMobNetwork.onResume(activity);
        
        if (millennialNetwork != null)
            millennialNetwork.onResume(activity);
        
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onResume(activity);
        
        if (adZerkNetwork != null)
            adZerkNetwork.onResume(activity);
        
        if (javascriptNetwork != null)
            javascriptNetwork.onResume(activity);
        
        if (leadBoltNetwork != null)
            leadBoltNetwork.onResume(activity);
        
        if (staticNetwork != null)
            staticNetwork.onResume(activity);
        
        if (adIQuityNetwork != null)
            adIQuityNetwork.onResume(activity);
        
        if (amazonNetwork != null)
            amazonNetwork.onResume(activity);
        
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onResume(activity);
        
        if (appLovinNetwork != null)
            appLovinNetwork.onResume(activity);
        
        if (startAppNetwork != null)
            startAppNetwork.onResume(activity);
        
        if (airpushNetwork != null)
            airpushNetwork.onResume(activity);
        
        if (airpush360Network != null)
            airpush360Network.onResume(activity);
    }
    
    /**
     * Same null-skipping forward as dispatchCreate, here for onDestroy.
     */
    static void dispatchDestroy(Activity activity)
    {
        
        if (adMobNetwork != null)
            adMobNetwork.onDestroy(activity);

        if (millennialNetwork != null)
            millennialNetwork.onDestroy(activity);
        
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onDestroy(activity);
        
        if (adZerkNetwork != null)
            adZerkNetwork.onDestroy(activity);
        
        if (javascriptNetwork != null)
            javascriptNetwork.onDestroy(activity);
        
        if (leadBoltNetwork != null)
            leadBoltNetwork.onDestroy(activity);
        
        if (staticNetwork != null)
            staticNetwork.onDestroy(activity);

        if (adIQuityNetwork != null)
            adIQuityNetwork.onDestroy(activity);
        
        if (amazonNetwork != null)
            amazonNetwork.onDestroy(activity);
        
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onDestroy(activity);
        
        if (appLovinNetwork != null)
            appLovinNetwork.onDestroy(activity);
        
        if (startAppNetwork != null)
            startAppNetwork.onDestroy(activity);
        
        if (airpushNetwork != null)
            airpushNetwork.onDestroy(activity);
        
        if (airpush360Network != null)
            airpush360Network.onDestroy(activity);
    }

    static void onStartup()
    {
        
        if (adMobNetwork != null) {
            AdMobAd network = adMobNetwork;
        }
        
        if (millennialNetwork != null) {
            MillennialMediaAd network = millennialNetwork;
        }
        
        if (mobPartnerNetwork != null) {
            MobPartnerAd network = mobPartnerNetwork;
        }
        
        if (adZerkNetwork != null) {
            AdZerkAd network = adZerkNetwork;
        }
        
        if (javascriptNetwork != null) {
            JavascriptAd network = javascriptNetwork;
        }
        
        if (leadBoltNetwork != null) {
            LeadBoltAd network = leadBoltNetwork;
        }
        
        if (staticNetwork != null) {
            NullStaticAd network = staticNetwork;
        }
        
        if (adIQuityNetwork != null) {
            AdIQuityAd network = adIQuityNetwork;
        }
        
        if (amazonNetwork != null) {
            NullAdNetwork network = amazonNetwork;
        }
        
        if (samsungAdHubNetwork != null) {
            SamsungAdHubAd network = samsungAdHubNetwork;
        }
        
        if (appLovinNetwork != null) {
            NullAppLovinAd network = appLovinNetwork;
        }
        
        if (startAppNetwork != null) {
            StartAppAd network = startAppNetwork;
        }
        
        if (airpushNetwork != null) {
            AirpushAd network = airpushNetwork;
        }
        
        if (airpush360Network != null) {
            NullAirpush360Ad network = airpush360Network;
        }

    }

    static void onShutdown()
    {
        
        if (adMobNetwork != null) {
            AdMobAd network = adMobNetwork;
        }
        
        if (millennialNetwork != null) {
            MillennialMediaAd network = millennialNetwork;
        }
        
        if (mobPartnerNetwork != null) {
            MobPartnerAd network = mobPartnerNetwork;
        }
        
        if (adZerkNetwork != null) {
            AdZerkAd network = adZerkNetwork;
        }
        
        if (javascriptNetwork != null) {
            JavascriptAd network = javascriptNetwork;
        }
        
        if (leadBoltNetwork != null) {
            LeadBoltAd network = leadBoltNetwork;
        }
        
        if (staticNetwork != null) {
            NullStaticAd network = staticNetwork;
        }
        
        if (adIQuityNetwork != null) {
            AdIQuityAd network = adIQuityNetwork;
        }
        
        if (amazonNetwork != null) {
            NullAdNetwork network = amazonNetwork;
        }
        
        if (samsungAdHubNetwork != null) {
            SamsungAdHubAd network = samsungAdHubNetwork;
        }
        
        if (appLovinNetwork != null) {
            NullAppLovinAd network = appLovinNetwork;
        }
        
        if (startAppNetwork != null) {
            StartAppAd network = startAppNetwork;
        }
        
        if (airpushNetwork != null) {
            AirpushAd network = airpushNetwork;
        }
        
        if (airpush360Network != null) {
            NullAirpush360Ad network = airpush360Network;
        }

    }

    static void onCleanup()
    {
    }
    
    /**
     * Adds one per switch that enables a network, so the result is 0, 1 or 2 and matches the two
     * branches chooseAdNetwork checks.
     */
    private static int countEnabledNetworks()
    {
        int enabledNetworks = 0;
        
        if (!adsDisabled)
            ++enabledNetworks;
        
        if (debugMode)
            ++enabledNetworks;
        
        return enabledNetworks;
    }
    
    /**
     * Builds the shared panel on first use and returns that same instance afterwards, so its
     * callback and dismissed fields carry over between uses.
     */
    private static AnimatedPanel getAdMobNetwork()
    {
        if (adMobNetwork == null)
            adMobNetwork = new AdMobAd();
        
        return adMobNetwork;
    }
    

    
    private static AnimatedPanel getLeadBoltNetwork()
    {
        if (leadBoltNetwork == null)
            leadBoltNetwork = new LeadBoltAd();
        
        return leadBoltNetwork;
    }
    

    
    /**
     * Makes the next loadFallbackAd start its walk at index 1.
     */
    @Override
    public final void resetFallbackIndex()
    {
        currentFallbackIndex = 0;
    }
    
    /**
     * Advances the shared fallback index by one, then scans upward to maxFallbackIndex for the
     * first enabled slot: index 1 is the first network and index 4 the debug one. With only the
     * first network enabled, the first call after chooseAdNetwork gets index 1 and loads that
     * panel. The next call starts at 2, finds nothing and leaves the placeholder as it is.
     */
    @Override
    public final void loadFallbackAd(Activity activity, View placeholderView)
    {
        // Without a placeholder there is nowhere to put the panel, so the index is not advanced
        // either.
        if (placeholderView == null)
            return;
        
        AnimatedPanel fallbackAd = null;
        // The shared counter moves by exactly one per call; the local index goes further without
        // being stored back.
        int index = ++currentFallbackIndex;
        
        while(index <= maxFallbackIndex)
        {
            
            if (!adsDisabled && index == 1) { // AdMob
                fallbackAd = getAdMobNetwork();
                break;
            } else
                if (debugMode && index == 4) { // LeadBolt
                fallbackAd = getLeadBoltNetwork();
                    break;
                }
            index++;
        }
        
        // Sets the panel to report to this manager and marks it not dismissed before it is shown
        // again.
        if (fallbackAd != null) {
            fallbackAd.callback = this;
            fallbackAd.dismissed = false;
        }
        
        if (fallbackAd != null) {
            // The placeholder and the panel's layout id go to ViewReplacer.inflateInPlace; the
            // panel hears about the new view only if one comes back.
            View newView = ViewReplacer.inflateInPlace(placeholderView, fallbackAd.getLayoutId());
            
            if (newView != null)
                fallbackAd.onViewInflated(activity, newView);
        }
    }
    
    /**
     * Returns a randomly weighted enabled panel, or null when no network is enabled or adsEnabled
     * is false.
     */
    public final AnimatedPanel chooseAdNetwork()
    {
        AnimatedPanel chosenAdNetwork = null;
        
        if (!adsEnabled)
            return null;
        
        // A new Random on each call; nextInt(100) gives 0 to 99 inclusive.
        final int randomNumber = new Random().nextInt(100);
        
        final int numberOfEnabledNetworks = countEnabledNetworks();
        
        // Sums shares only for enabled networks; an unassigned -1 or a total left from another set
        // of switches keeps it off 100 and forces a new split.
        int percentageRemaining =
                0
                        + (!adsDisabled  ? adMobPercentage  : 0)
                        + (debugMode ? leadBoltPercentage  : 0);
        
        // Even split: with two enabled networks share is 50 and remainder 0, and with one the
        // share is 100. With zero enabled this is skipped and the old shares stay.
        if (percentageRemaining != 100  &&  numberOfEnabledNetworks > 0) {
            // Any leftover percent goes to the first enabled network, in cut-off order, so the
            // shares add up to 100.
            int remainder = 100 % numberOfEnabledNetworks;
            int share = numberOfEnabledNetworks == 1 ? 100 : (100 / numberOfEnabledNetworks);
            
            // note: need to adhere to order that matches the cutoffs!
            boolean firstEnabled = true;
            
            if (!adsDisabled)
            {
                adMobPercentage = share;
                // give the remainder to the first network that is enabled
                if (firstEnabled) {
                    adMobPercentage += remainder;
                    firstEnabled = false;
                    remainder = 0;
                }
            }
            
            if (debugMode)
            {
                leadBoltPercentage = share;
                // give the remainder to the first network that is enabled
                if (firstEnabled) {
                    leadBoltPercentage += remainder;
                    firstEnabled = false;
                    remainder = 0;
                }
            }
            
            
        }
        
        // cutoffs are cumulative, filled in the same order as they are checked below
        if (!cutOffsInitialized) {
            // Each cut-off adds its share to a running start. With shares of 50 and 50 the
            // cut-offs are 50 and 100, so a random 37 picks the first panel and 72 the second.
            int start = 0;
            
            if (!adsDisabled)
                start += (adMobCutOff = adMobPercentage);

            // With debugMode off, this cut-off stays -1 and nothing falls through to it; while
            // adsDisabled is false the first cut-off is 100, so every call picks the first panel.
            if (debugMode)
                leadBoltCutOff = start + leadBoltPercentage;
                        
        }
        
        // now select the appropriate network
        if(!adsDisabled && randomNumber < adMobCutOff)
            chosenAdNetwork = getAdMobNetwork();
        else if(debugMode && randomNumber < leadBoltCutOff)
            chosenAdNetwork = getLeadBoltNetwork();
        
        // Only a chosen panel is set up again, and its fallback walk restarts from index 1; a null
        // result leaves the index untouched.
        if (chosenAdNetwork != null) {
            chosenAdNetwork.callback = this;
            chosenAdNetwork.dismissed = false;
            currentFallbackIndex = 0;
        }
        
        return chosenAdNetwork;
    }

}
