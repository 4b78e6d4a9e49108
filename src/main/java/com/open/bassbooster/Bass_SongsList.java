/*
 * Shows the song list from the shared PlaybackQueue and, depending on connectivity and the first
 * ad config entry, loads a banner or native ad plus an interstitial. onCreate picks the ad calls,
 * fills the ListView, and wires item clicks and the back button. onStart binds Bass_MusicService
 * and onStop unbinds it, so musicService is set only between connection and disconnect. Item
 * clicks update the queue and call the service. The back button either shows a loaded
 * interstitial, whose dismissal finishes the activity, or finishes directly.
 */
package com.open.bassbooster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Bass_SongsList extends Activity {

	private InterstitialAd interstitialAd;
	private com.google.android.gms.ads.InterstitialAd admobInterstitial;
	/**
	 * Set by the connection callback and cleared on disconnect; it is null before the first
	 * connection, so callers must check it.
	 */
	Bass_MusicService musicService;
	
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Bass_MusicService.LocalBinder binder = (Bass_MusicService.LocalBinder) service;
			musicService = binder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			musicService = null;
		}
	};
	Bass_TemplateView templateView;
	ImageButton backButton;
	/**
	 * Shared static queue: its songs feed the adapter and its position marks the playing row,
	 * updated on each click.
	 */
	PlaybackQueue songState = PlaybackQueue.instance;
	/**
	 * True only when bindService in onStart reported success; it guards the unbind in onStop.
	 */
	boolean bound;

	/**
	 * Builds a request with a test device entry and loads it into admobInterstitial, which must
	 * already exist; it is only called after showAdmobInterstitial has created that object.
	 */
	private void loadAdmobRequest()
   	{
   		com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
		builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		
		com.google.android.gms.ads.AdRequest interstitialRequest = builder.build();
		admobInterstitial.loadAd(interstitialRequest);
   	}

	public void showAdmobInterstitial() {
		// A new interstitial object is created on each call and is set up and loaded only when
		// ads are enabled; any exception leaves it unloaded.
		admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		if (AdConfig.adsEnabled)
		{			
			try {
				if(AdConfig.adsEnabled){
					admobInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
					admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
						@Override
						public void onAdLoaded() {
						}

						@Override
						public void onAdClosed() {
							// Closing the ad ends the screen, which is how the back button leaves
							// after showing it; a fresh request is then loaded.
							finish();
							loadAdmobRequest();
						}

					});
					loadAdmobRequest();
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns true only when an active network exists and reports both available and connected; no
	 * active network, or any exception, gives false, and an exception is also logged.
	 */
	public boolean isNetworkAvailable() {
		boolean available = false;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()
					&& networkInfo.isConnected()) {
				available = true;
			}
		} catch (Exception e) {
			Log.e("Connectivity Exception", e.getMessage());
		}
		return available;
	}

	public void showFacebookBanner() {
		// Hides the native ad template so only the 320x50 banner added to the container shows; any
		// failure is swallowed and leaves no banner.
		templateView.setVisibility(View.GONE);
		try {
			RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
			AdView adView = new AdView(this, Bass_MyApplication.adConfigs.get(0).fbInAppBanner,
					AdSize.BANNER_320_50);
			adViewContainer.addView(adView);
			adView.loadAd();
		} catch (Exception e) {
		}
	}

	/**
	 * Uses the Facebook interstitial id from the first config entry; the ad is only loaded here
	 * and is shown later by the back button once isAdLoaded is true.
	 */
	public void showFacebookInterstitial() {
		interstitialAd = new InterstitialAd(this,
				Bass_MyApplication.adConfigs.get(0).fbSettingListInter);
		try {
			interstitialAd.setAdListener(new InterstitialAdListener() {

				@Override
				public void onAdClicked(Ad ad) {
				}

				@Override
				public void onAdLoaded(Ad ad) {
				}

				@Override
				public void onError(Ad ad, AdError error) {
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// Dismissal finishes the activity, completing the back press that showed the
					// ad.
					finish();
					interstitialAd.loadAd();
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
				}
				
				@Override
				public void onLoggingImpression(Ad ad) {
					
				}

			});
			interstitialAd.loadAd();
		} catch (Exception e) {
		}
	}

	 /**
	  * Initializes the SDK with the app id, then requests one unified native ad; the template is
	  * made visible and filled with default styles only when the ad arrives.
	  */
	 public void showAdmobNativeAd()
	   {
	   	 com.google.android.gms.ads.MobileAds.initialize(this, AdConfig.admobAppId);
			
			com.google.android.gms.ads.AdLoader.Builder builder;
			builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.admobNativeId);
			builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

				@Override
				@SuppressLint("NewApi") public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
					templateView.setVisibility(View.VISIBLE);
					StyleConfig styleConfig = new StyleConfig.StyleConfigBuilder().build();
					templateView.setStyles(styleConfig);
					templateView.setNativeAd(nativeAd);
				}
			});
			com.google.android.gms.ads.AdLoader adLoader = builder.build();
			adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boosteractivity_songs_list);
		
		templateView = (Bass_TemplateView) findViewById(R.id.my_template);
		// Ads are requested only when online and enabled; offline shows a toast instead. The admob
		// and fb branches make the same choices, so checkAd only decides whether ads run at all:
		// for example, checkAd "fb" with bannerAdMode "admob" still calls showAdmobNativeAd.
		if (isNetworkAvailable()) {
			if (AdConfig.adsEnabled==true)
			{	
				// Every config read uses adConfigs.get(0); the list must hold at least one entry
				// before this screen opens, or get(0) throws.
				if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
					if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
						if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb"))
						{
							showFacebookBanner();
						}
						else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob"))
						{
							showAdmobNativeAd();
						}
					}
					if (Bass_MyApplication.adConfigs.get(0).settingListEnabled) {
						if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("fb"))
						{
							showFacebookInterstitial();
						} else if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("admob")) {
							showAdmobInterstitial();
						}
					}
				} else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
					if (Bass_MyApplication.adConfigs.get(0).bannerEnabled) {
						if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("fb"))
						{
							showFacebookBanner();
						}
						else if (Bass_MyApplication.adConfigs.get(0).bannerAdMode.equals("admob"))
						{
							showAdmobNativeAd();
						}
					}
					if (Bass_MyApplication.adConfigs.get(0).settingListEnabled) {
						if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("fb"))
						{
							showFacebookInterstitial();
						} else if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("admob")) {
							showAdmobInterstitial();
						}
					}
				} 
			}
		} 
		else 
		{
			Toast.makeText(getApplicationContext(), "Connect Internet",
					Toast.LENGTH_LONG).show();
		}
	
		// Indeterminate dialog shown while the list is built, closed from a worker thread after
		// 1600 ms.
		final ProgressDialog progressDialog=ProgressDialog.show(Bass_SongsList.this,"Loading","Please wait....",true);
		new Thread(new Runnable() {
				@Override
				public void run() {
				try {
						Thread.sleep(1600);progressDialog.dismiss();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
		}		
		).start();
		// Adapter shows the queue's songs with the current queue position highlighted.
		final SongAdapter songAdapter = new SongAdapter(
				Bass_SongsList.this, R.layout.basslist_item,
				R.id.list_item_text, songState.songs,
				R.id.list_item_text);
		ListView listview = (ListView) findViewById(R.id.fileListView);
		listview.setTextFilterEnabled(true);
		listview.setAdapter(songAdapter);
		songAdapter.setPlayingPosition(this.songState.position);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks before the service connection arrives do nothing. Otherwise the tapped
				// song becomes current, the service is called, and the stored position and
				// highlight move to the tapped row.
				if (musicService != null) {
					songState.setCurrentSong(songAdapter.getItem(position));
					musicService.playPrevious();

					songState.position = position;
					songAdapter.setPlayingPosition(songState.position);
					songAdapter.notifyDataSetChanged();
				}
			}
		});
		this.backButton = (ImageButton)findViewById(R.id.back);
		this.backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Show a ready interstitial instead of leaving; otherwise close the list
				if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("admob")) {
					if (Bass_MyApplication.adConfigs.get(0).settingListEnabled){
						if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("admob")) {
							// An interstitial is shown only if it has already loaded; returning
							// keeps the activity open until the ad's close callback calls finish.
							if(AdConfig.adsEnabled==true && admobInterstitial != null && admobInterstitial.isLoaded()){
							admobInterstitial.show();
							return;
							}
						}
						else if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("fb")) 
						{
							if (interstitialAd != null && interstitialAd.isAdLoaded()) {
								interstitialAd.show();
								return;
							}
						}
						else {
							// With settingListEnabled true and a mode other than fb or admob, this
							// returns without finishing, so the press does nothing; with
							// settingListEnabled false, control falls through to finish().
							return;
						}
				}
				} else if (Bass_MyApplication.adConfigs.get(0).checkAd.equals("fb")) {
					if (Bass_MyApplication.adConfigs.get(0).settingListEnabled) {
						if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("fb"))
						{
							if (interstitialAd != null && interstitialAd.isAdLoaded()) {
								interstitialAd.show();
								return;
							} 
						}
						else  if (Bass_MyApplication.adConfigs.get(0).settingListMode.equals("admob"))
						{
							if(AdConfig.adsEnabled==true)
							{
								if(admobInterstitial != null && admobInterstitial.isLoaded()) {
									admobInterstitial.show();
									return;
								} 
							}
						}
						else {
							    return;
						}
					}
				} else {
					// A checkAd value other than admob or fb returns here, so the back press
					// leaves the screen open.
					return;
				}
				// Reached when the chosen interstitial is disabled or not yet loaded, for example
				// checkAd "fb", mode "fb" and no loaded ad.
				finish();
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		Intent intent = new Intent(this, Bass_MusicService.class);
		// BIND_AUTO_CREATE creates the service if needed; the binder arrives later through
		// serviceConnection, not during this call.
		bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onStop() {
		// Unbinds whenever onStart's bind succeeded, also before the connection arrives.
		if (this.bound) {
			unbindService(this.serviceConnection);
		}
		super.onStop();
	}
}
