/*
 * Hosts a WebView in an ActionBarSherlock activity, with JavaScript, DOM storage, databases,
 * plugins and zoom switched on. onCreate picks the first page: an asset path from the intent
 * extra, else state saved by onSaveInstanceState, else the URL in a string resource. Each
 * lifecycle callback is forwarded to ActivityHooks, and onPause and onResume also pause and resume
 * the WebView and cookie syncing. The action bar's refresh item reloads the page and can carry an
 * indeterminate progress view.
 */
package com.mivorio.dev192722.app288805;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website260977 extends com.actionbarsherlock.app.SherlockActivity {
	
	private static GalleryLoader helper = new GalleryLoader();

 	WebView webView;
 	private MenuItem refreshItem;
	
	int theme = -1;
	private int pendingTheme = -1;
	boolean tabsEnabled = false;
	
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	
	private boolean zoomEnabled = true;
	
	/**
	 * Calls a public no-argument WebView method, found by name, on webView; does nothing while
	 * webView is null, and a missing method or an exception from the call is caught and ignored.
	 */
	private void invokeWebViewMethod(String method) {
		try {
			if(webView != null) {
				Method m = WebView.class.getMethod(method);
				m.invoke(webView);
			}
		} catch(NoSuchMethodException nsme) {
		} catch(IllegalAccessException iae) {
		} catch(InvocationTargetException ite) {
		}
	}

	/**
	 * Swaps the refresh item's action view for the progress layout; a no-op until
	 * onCreateOptionsMenu has stored refreshItem.
	 */
	protected final void showActionProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideActionProgress() {
		if(refreshItem != null)
			refreshItem.setActionView(null);
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website260977);
		// -1 marks the theme as not yet chosen, so it is resolved only once here.
		if(theme == -1) {
			theme = ActionBarHelper.resolveTheme(this);
		}
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			ActionBarHelper.setUpActionBar(actionBar,false, helper.load(this,"gallery"));
			ActionBarHelper.applyTheme(this, actionBar, theme);
		}

		
		// Must run before onPause and onResume call CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
	    
 		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient260977(this));	
		if(geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new WebViewClient260977(this));
		webView.getSettings().setJavaScriptEnabled(true); //Let javascript be executed in the webview
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //Let javascript open windows
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
	     
		// For a package named a.b the path is /data/data/a.b/databases/.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
	      
		webView.getSettings().setDomStorageEnabled(true);
	      
		// Plugins are switched on only from API level 8 upward.
		if (Build.VERSION.SDK_INT > 7)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);	      
		}

		// All four zoom and viewport settings follow the single zoomEnabled flag, which is true.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new DownloadListener260977(this));
		
		String page = "";
		Intent intent = getIntent();
	    if (intent != null) {
			page = intent.getStringExtra("com.mivorio.dev192722.app288805.NAVIGATION_PAGE");
		}
 		if(page != null && !page.equals("")) {
 			String url = "file:///android_asset/Website260977" + page;
 			webView.loadUrl(url);
 	     } else {
 	    	 // Saved WebView state is used only when no page extra was given; a fresh start loads
 	    	 // the string resource's URL.
 	    	 if(savedInstanceState != null) {
 	    		 webView.restoreState(savedInstanceState);
 	    	 } else {
 	    		 webView.loadUrl(getString(R.string.Website260977_webview_content));
 	    	 }
 	     }
	     
 	     ActivityHooks.initContent(this, (LinearLayout)findViewById(R.id.contentLayout), SwipeDirection.NONE);

 	     AnalyticsTracker.track(this);
	}	 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back steps through WebView history first and falls through to the default handling only
	    // once there is nothing to go back to.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
	
	@Override
	protected void onPause() {
		// Hooks run before super.onPause here, while onResume calls them after super and after
		// restarting the WebView and cookie sync.
		ActivityHooks.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityHooks.onResume(this);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart(this);
		// Reapplies the theme resolved in onCreate each time the activity becomes visible.
		ActionBarHelper.refreshTheme(getSupportActionBar(), theme);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
		// Dialog id 0 comes from DialogFactory; every other id goes to the default implementation.
		case 0:
			dialog = DialogFactory.create(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		// Refresh is consumed even when webView is null.
		case R.id.refresh:
			if(webView != null) {
				webView.reload();
			}
			return true;
		default:
			// Items other than refresh go to ActionBarHelper first and reach super only when it
			// returns false.
			return ActionBarHelper.onMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
		}
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(mi, menu);
		//when menu is created initialize a reference to the
		//menu item that will be shown
		refreshItem=menu.findItem(R.id.refresh);
		
		//show the progress bar in the action bar if set
		if(showProgress) {
			// Progress shows at menu creation only when showProgress was already set.
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

}
