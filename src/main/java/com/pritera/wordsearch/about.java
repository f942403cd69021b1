/*
 * Runs the settings and about screen. On creation it hides the pro and more-apps buttons according
 * to the static flags in MyApp and shows the app name with its version. It also sets two radio
 * pairs to match the current sound and vibration flags. The View click handlers write those flags
 * straight back into MyApp, so any code that reads them sees the change at once; nothing here
 * saves them. The link handlers open store or web pages and show a no-network dialog when starting
 * the activity throws.
 */
package com.pritera.wordsearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class about extends Activity {

	
	RadioButton radioOn;
	RadioButton radioOff;

	RadioButton vibOn;
	RadioButton vibOff;	
	Button proBut;
	Button wikiBut;
	Button moreBut;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);  //force full screen also
        setContentView(R.layout.about);
		String appname;
		
		radioOn = findViewById(R.id.radioOn);
		radioOff = findViewById(R.id.radioOff);
		
		vibOn = findViewById(R.id.vibOn);
		vibOff = findViewById(R.id.vibOff);
		
		proBut=findViewById(R.id.pro);
		wikiBut=findViewById(R.id.wiki);
		moreBut=findViewById(R.id.more);
		
		if(MyApp.pro) {
			proBut.setVisibility(View.GONE);
			
			appname= "Word Search Pro ";
		} else {
			proBut.setVisibility(View.VISIBLE);
			appname= "Word Search ";
		}
		
		// This runs after the pro check, so it overrides it: with pro false and amazonVersion
		// true, the pro button still ends up hidden.
		if(MyApp.amazonVersion) {
			proBut.setVisibility(View.GONE);
			moreBut.setVisibility(View.GONE);
		}
		
		wikiBut.setText("Lookup "+MyApp.wiki);

		TextView tv1= findViewById(R.id.version);
		// If the package lookup fails, the label keeps just the name with its trailing space and
		// no version.
		try {		
			appname += getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}

		tv1.setText(appname);
		
		
		
		// The screen opens with exactly one button of each pair checked, matching the current
		// flag.
		if(MyApp.soundOn) {
	 		radioOn.setChecked(true);
			radioOff.setChecked(false);
		} else {
	 		radioOn.setChecked(false);
			radioOff.setChecked(true);
		}
		
		if(MyApp.vibOn) {
	 		vibOn.setChecked(true);
	 		vibOff.setChecked(false);
		} else {
	 		vibOn.setChecked(false);
	 		vibOff.setChecked(true);
		}

	} //end oncreate
	
    /**
     * Closes this screen, then sends the user to the home screen; a failure to start home is
     * ignored.
     */
    public void onClickExit(View v) {
		super.finish();
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
		    intent.addCategory(Intent.CATEGORY_HOME);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    startActivity(intent);
		} catch(Exception e1) {
		}
    }
    
	
	/**
	 * The link handlers call this when startActivity throws, for example when no installed app can
	 * open the URL.
	 */
	public void noNetwork() {
		new AlertDialog.Builder(this)
			.setTitle("No Network")
			.setMessage("Sorry cannot compete action, no internet access at this time.")
			.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			// do nothing
			}})
		.show();
	}
	
    public void onClickB(View v) {
		super.finish();
    }
    
    public void onClickMore(View v) {
    	String url = "https://play.google.com/store/apps/developer?id=sampledev";
    	try {
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e1) {
			noNetwork();
		}
    }   

    public void onClickGold5(View v) {
    	String url = "http://www.sampledev.example/";
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e1) {
			noNetwork();
		}
	}   
    
    public void onClickLookup(View v) {
    	try {
    		// The search term is the same MyApp.wiki text shown on the lookup button.
    		String url = "http://en.wikipedia.org/w/index.php?search="+MyApp.wiki;
    		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (Exception e1) {
			noNetwork();
		}
	}  
    
    
    public void onClickPro(View v) {
    	// Stays false if the market-scheme launch throws, which sends control to the https store
    	// page below.
    	boolean goneMarket = false;
		try {
    		Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.sampledev.WordsearchPro"));
			startActivity(intent);
			goneMarket = true; 
	    } catch(Exception e2) {
			// no market app; fall back to the web store below
	    }
	    
	 	if(goneMarket==false) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampledev.WordsearchPro")));
			} catch (Exception e1) {
				noNetwork();
			}
		}
    }   

    
    public void onClickSoundOn(View v) {
    	MyApp.soundOn=true;
 		// Each handler checks and unchecks both buttons itself, so the pair stays exclusive
 		// however the views are grouped.
 		radioOn.setChecked(true);
		radioOff.setChecked(false);
   }
    
    public void onClickSoundOff(View v) {
    	MyApp.soundOn=false;
 		radioOn.setChecked(false);
		radioOff.setChecked(true);
    }
    

    public void onClickVibOn(View v) {
    	MyApp.vibOn=true;
 		vibOn.setChecked(true);
 		vibOff.setChecked(false);
   }
    
    public void onClickVibOff(View v) {
    	MyApp.vibOn=false;
 		vibOn.setChecked(false);
 		vibOff.setChecked(true);
    }
}
