/*
 * Acts as the launcher screen: it decides whether the emulator button and the app-wall link are
 * shown, and it starts ROM extraction. onCreate wires the views and listeners. It then either
 * reveals the controls at once, when the fixed time has passed or the stored isOpen switch is
 * true, or hands a MoreAppsVisibilityListener to the checker so that visibility and extraction
 * follow its result. The exit dialog is built once in onCreate, while onResume reloads the
 * interstitial each time. Back presses show the exit dialog until the user has rated; after that,
 * the interstitial or finish() ends the activity.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mfstudio.moreapps.MoreAppsBadge;
import com.mfstudio.moreapps.OpenSwitchChecker;
import com.mfstudio.moreapps.OpenSwitchListener;

public class Mkof extends Activity
{
  InterstitialAd interstitialAd;
  private TextView circleIcon;
  /**
   * Built in showExitDialog and shown by onKeyDown. The button listeners reach it through this
   * package-private field to dismiss it.
   */
  AlertDialog exitDialog;
  RelativeLayout appWallLayout;
  /**
   * An overlay inside the main layout that holds the spinner. It is hidden in onCreate, shown by
   * showLoadingDialog and hidden again by RomExtractTask.
   */
  LinearLayout loadingLayout;
  /**
   * Stays null until the first extraction starts, which is why RomExtractTask checks it before
   * dismissing.
   */
  AlertDialog loadingDialog;
  /**
   * Set to this in onCreate. It serves as the builder context for the loading dialog, and
   * RomExtractTask uses it for raw resources and preferences.
   */
  Activity activity;
  private ImageView loadingImage;
  /**
   * Package-private so that MoreAppsVisibilityListener can change its visibility after the switch
   * result arrives.
   */
  FloatingActionButton floatButton;
  
  /**
   * Builds a borderless full-screen dialog with the given view as its content and zero padding,
   * but does not show it.
   */
  public static AlertDialog createDialog(Activity activity, View view)
  {
    AlertDialog dialog = new AlertDialog.Builder(activity).create();
    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    dialog.setView(view, 0, 0, 0, 0);
    return dialog;
  }
  
  /**
   * Starts RomExtractTask unless the stored closed flag is true, then always clears that flag, so
   * a true flag suppresses exactly one call. For example, a true flag on entry means no task runs
   * and the flag becomes false, so the next call extracts.
   */
  final void extractRomsIfNeeded()
  {
    if (!akof.isClosedFlag(this))
    {
      new RomExtractTask(this).execute();
    }
    akof.setClosedFlag(false, this);
  }
  
  /**
   * Inflates the exit layout and prepares its banner and buttons; the dialog is shown later by
   * onKeyDown, not here.
   */
  private void showExitDialog()
  {
    View exitLayout = getLayoutInflater().inflate(R.layout.exitaddialog, null);
    exitDialog = createDialog(this, exitLayout);
    AdView exitBanner = exitLayout.findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_1").build();
    exitBanner.loadAd(adRequest);
    // AdViewListener keeps the banner hidden after a failed load and shows it once an ad arrives.
    exitBanner.setAdListener(new AdViewListener(this, exitBanner));
    View laterButton = exitLayout.findViewById(R.id.bnt_gv_later);
    laterButton.setOnClickListener(new ExitClickListener(this));
    View rateButton = exitLayout.findViewById(R.id.bnt_gv_Rate);
    rateButton.setOnClickListener(new RateClickListener(this));
  }
  
  /**
   * Creates a fresh interstitial on every resume, so handleBackPress only sees the latest load.
   * Its close listener finishes the activity.
   */
  private void loadInterstitialAd()
  {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(AdUnitIds.getAdUnitId());
    AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID_2").build();
    interstitialAd.loadAd(adRequest);
    interstitialAd.setAdListener(new InterstitialCloseListener(this));
  }
  
  /**
   * Called from RomExtractTask.onPreExecute on the UI thread. The dialog cannot be cancelled, so
   * neither outside touches nor back can dismiss it during extraction.
   */
  final void showLoadingDialog()
  {
    View loadingView = getLayoutInflater().inflate(R.layout.loading, null);
    loadingDialog = new AlertDialog.Builder(activity).create();
    loadingDialog.setView(loadingView, 0, 0, 0, 0);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(false);
    loadingDialog.show();
    // The dialog itself is made fully transparent; only the in-layout spinner is shown
    Window window = loadingDialog.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    layoutParams.alpha = 0;
    layoutParams.dimAmount = 0;
    window.setAttributes(layoutParams);
    // The visible progress comes from the overlay in the activity layout, with the rotate
    // animation attached to loadingImage.
    this.loadingLayout.setVisibility(View.VISIBLE);
    Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);
    loadingImage.setAnimation(rotation);
    rotation.start();
  }
  
  /**
   * Uses the PREF_ROMsDIR preference when it is set; an empty or absent value falls back to
   * AppConfig.getRomsPath. RomExtractTask calls this on its background thread.
   */
  final String getRomsDirectory()
  {
    String romsDir = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("PREF_ROMsDIR", "");
    if (romsDir.equals(""))
    {
      romsDir = AppConfig.getRomsPath();
    }
    return romsDir;
  }
  
  /**
   * Shows the interstitial if one has loaded, leaving finish to InterstitialCloseListener;
   * otherwise it finishes at once. Any exception is swallowed, and the press then has no effect.
   */
  public void handleBackPress()
  {
    try
    {
      if (interstitialAd.isLoaded())
      {
        interstitialAd.show();
      }
      else
      {
        finish();
      }
    }
    catch (Exception e)
    {
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.myapplayout);
    activity = this;
    circleIcon = findViewById(R.id.git_circle_icon);
    MoreAppsBadge.update(this, circleIcon);
    appWallLayout = findViewById(R.id.lnapp_wall);
    appWallLayout.setOnClickListener(new MoreAppsClickListener(this));
    // The app wall stays hidden until one of the branches below reveals it.
    appWallLayout.setVisibility(View.GONE);
    loadingLayout = findViewById(R.id.logdLy);
    loadingImage = findViewById(R.id.main_loging_img);
    loadingLayout.setVisibility(View.GONE);
    floatButton = findViewById(R.id.btn_float);
    // Resets the zipped flag on every launch; RomExtractTask sets it to true only after an
    // extraction completes without exception.
    akof.setZippedFlag(false, this);
    floatButton.setOnClickListener(new Mame4allClickListener(this));
    // Before the fixed date the buttons depend on the stored open switch
    if (!AppConfig.isExpired())
    {
      // isOpen defaults to false, so without a stored value the listener branch is taken.
      boolean isOpen = getApplicationContext().getSharedPreferences("isOpenSwitch", MODE_PRIVATE).getBoolean("isOpen", false);
      OpenSwitchChecker openSwitchChecker = new OpenSwitchChecker();
      openSwitchChecker.init(this);
      if (isOpen)
      {
        floatButton.setVisibility(View.VISIBLE);
        appWallLayout.setVisibility(View.VISIBLE);
        extractRomsIfNeeded();
      }
      else
      {
        floatButton.setVisibility(View.GONE);
        OpenSwitchListener visibilityListener = new MoreAppsVisibilityListener(this);
        // In this branch the app wall keeps the GONE state set above; the listener later sets both
        // views and may start extraction.
        openSwitchChecker.setListener(visibilityListener);
      }
    }
    else
    {
      floatButton.setVisibility(View.VISIBLE);
      appWallLayout.setVisibility(View.VISIBLE);
      extractRomsIfNeeded();
    }
    // Built on every create, whichever branch ran, so that onKeyDown always has a dialog to show.
    showExitDialog();
  }
  
  /**
   * Consumes back key-down events. Until RateClickListener stores isRate, these show the exit
   * dialog; after that they run handleBackPress. All other keys get the default handling.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean result = false;
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
    {
      boolean rated = getSharedPreferences("test", MODE_PRIVATE).getBoolean("isRate", false);
      if (!rated)
      {
        exitDialog.show();
      }
      else
      {
        handleBackPress();
      }
      result = true;
    }
    else
    {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }
  
  protected void onResume()
  {
    super.onResume();
    MoreAppsBadge.update(this, circleIcon);
    // Loading here rather than in onCreate requests a fresh ad each time the activity returns to
    // the foreground.
    loadInterstitialAd();
  }
}
