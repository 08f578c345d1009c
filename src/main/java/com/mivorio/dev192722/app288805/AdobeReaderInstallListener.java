package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.DialogInterface;

/** 
 * A listener for the Install dialog that invokes the
 * action to install the proper adobe reader product.
 */
final class AdobeReaderInstallListener implements DialogInterface.OnClickListener 
{
    final Pdf29003 owner;
    final Context context;
    
    AdobeReaderInstallListener(Pdf29003 owner, Context context)
    {
        this.owner = owner;
        this.context = context;
    }
    
    /**
     * The store checks run in order and the first match wins; any other store gets the default
     * links.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Each openMarket call gets an app-scheme address first and a web address second.
        if (MarketUtils.isAmazonMarket())
            // Amazon Market URL
            MarketUtils.openMarket(context, 
                    "amzn://apps/android?p=com.adobe.reader", 
                    "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader");
        else if (MarketUtils.isSamsungMarket())
        {
            // Samsung Apps link for the reader package
            String samsungAppsUri = MarketUtils.getSamsungAppsUri("com.adobe.reader");
            // Samsung App Market URL
            MarketUtils.openMarket(context, 
                    samsungAppsUri, 
                    "http://www.samsungapps.com/topApps/search.as?q=PDF");
        }
        else
            // Google Play Store URL
            MarketUtils.openMarket(context, 
                    "market://details?id=com.adobe.reader", 
                    "https://play.google.com/store/apps/details?id=com.adobe.reader");
    }
}
