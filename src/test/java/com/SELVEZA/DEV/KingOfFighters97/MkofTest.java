/*
 * Drives the Mkof activity under Robolectric through its start, its ROM unpacking, its two
 * buttons, the switch answer and both back-key exit paths. Each test builds the activity with
 * AsyncTask work redirected to a paused executor, so unpacking runs only when the test calls
 * runAll and then idles the main looper to deliver what was posted there. Preferences written
 * before launch set the ROM directory and whether the user has rated, and akof sets the closed
 * flag. The assertions read the activity's fields, its views, the started intents and the files on
 * disk.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MkofTest
{
  /**
   * JUnit builds a new instance per test, so each test gets its own executor, and tasks queued on
   * it stay pending until runAll.
   */
  private final PausedExecutorService executor = new PausedExecutorService();

  // Launches Mkof as the host does, with the ROM unpacking left pending on the executor
  private Mkof create()
  {
    // Must come before building the activity so the AsyncTask started during setup is queued here
    // rather than run at once.
    ShadowPausedAsyncTask.overrideExecutor(executor);
    // setup takes the activity through create, start, postCreate and resume, and get returns the
    // live instance.
    return Robolectric.buildActivity(Mkof.class).setup().get();
  }

  // Launches Mkof and lets the ROM unpacking finish
  Mkof launch()
  {
    Mkof mkof = create();
    // runAll runs the background part, and the idle then delivers onPostExecute and any other
    // posts to the main thread, such as ad loads.
    executor.runAll();
    shadowOf(Looper.getMainLooper()).idle();
    return mkof;
  }

  private static void back(Mkof mkof)
  {
    // Only an ACTION_DOWN is sent, and the idle delivers whatever the key handling posts, such as
    // an ad's closed callback.
    mkof.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    shadowOf(Looper.getMainLooper()).idle();
  }

  // Clicks a view whose listener calls System.exit, and tells whether it did
  private static boolean clickExits(View view)
  {
    // Turns System.exit into a SecurityException so the test JVM survives. The empty
    // checkPermission lets every other check pass, including the setSecurityManager(null) in
    // finally.
    SecurityManager noExit = new SecurityManager()
    {
      @Override
      public void checkPermission(Permission perm)
      {
      }

      @Override
      public void checkExit(int status)
      {
        throw new SecurityException("exit " + status);
      }
    };
    System.setSecurityManager(noExit);
    try
    {
      view.performClick();
      // Reached only if the click completed without the listener calling exit.
      return false;
    }
    catch (SecurityException exited)
    {
      return true;
    }
    finally
    {
      // Restores the default so later tests and the runner itself can exit normally.
      System.setSecurityManager(null);
    }
  }

  private static Application app()
  {
    return RuntimeEnvironment.getApplication();
  }

  @Test
  public void startShowsButtonsAndUnpacksTheArchive() throws Exception
  {
    // Uses create, not launch, so the loading views can be checked while the unpacking is still
    // queued.
    Mkof mkof = create();
    assertTrue(app() instanceof akof);
    assertEquals(View.VISIBLE, mkof.findViewById(R.id.btn_float).getVisibility());
    assertEquals(View.VISIBLE, mkof.findViewById(R.id.lnapp_wall).getVisibility());
    assertEquals(View.VISIBLE, mkof.loadingLayout.getVisibility());
    assertTrue(mkof.loadingDialog.isShowing());
    assertNotNull(mkof.findViewById(R.id.main_loging_img).getAnimation());

    executor.runAll();
    shadowOf(Looper.getMainLooper()).idle();
    File roms = new File(AppConfig.getRomsPath());
    assertEquals(35, new File(roms, "placeholder.rom").length());
    assertEquals(21, new File(roms, "artwork/placeholder.txt").length());
    File save = new File(roms, "saves/dont-delete-00001.bin");
    assertTrue(save.exists());
    assertEquals(0, save.length());
    assertTrue(akof.isZippedFlag(mkof));
    assertEquals(View.GONE, mkof.loadingLayout.getVisibility());
  }

  @Test
  public void unpackingWritesToTheChosenDirKeepingSameSizedFiles() throws Exception
  {
    File roms = Files.createTempDirectory("roms").toFile();
    // Pointing PREF_ROMsDIR at a fresh temp directory before launch makes unpacking write there
    // instead of the default path.
    PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("PREF_ROMsDIR", roms.getPath()).commit();
    File same = new File(roms, "placeholder.rom");
    // All zero bytes but the same size as the archive entry; the first byte staying 0 shows a
    // same-sized file is kept.
    Files.write(same.toPath(), new byte[35]);
    File other = new File(roms, "artwork/placeholder.txt");
    other.getParentFile().mkdirs();
    // Three bytes against the entry's 21, so this file must be rewritten with the archive text.
    Files.write(other.toPath(), new byte[3]);
    File oldSave = new File(roms, "saves/dont-delete-00001.bin");
    oldSave.getParentFile().mkdirs();
    // Five bytes, yet after unpacking the save file is expected to be empty.
    Files.write(oldSave.toPath(), new byte[5]);

    launch();
    assertEquals(0, Files.readAllBytes(same.toPath())[0]);
    assertEquals("Placeholder artwork.\n", new String(Files.readAllBytes(other.toPath()), "UTF-8"));
    assertEquals(0, oldSave.length());
  }

  @Test
  public void aFailedUnpackingLeavesTheFlagUnset() throws Exception
  {
    File roms = Files.createTempDirectory("roms").toFile();
    PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("PREF_ROMsDIR", roms.getPath()).commit();
    // A plain file named artwork stands where the artwork directory must go, so unpacking fails;
    // the loading layout must still end up hidden.
    Files.write(new File(roms, "artwork").toPath(), new byte[1]);

    Mkof mkof = launch();
    assertFalse(akof.isZippedFlag(mkof));
    assertEquals(View.GONE, mkof.loadingLayout.getVisibility());
  }

  @Test
  public void unpackingIsSkippedWhileCloseIsSet()
  {
    // Set before launch, so the activity never creates the loading dialog or unpacks anything.
    akof.setClosedFlag(true, app());
    Mkof mkof = launch();
    assertNull(mkof.loadingDialog);
    assertFalse(new File(AppConfig.getRomsPath(), "placeholder.rom").exists());
    assertFalse(akof.isClosedFlag(mkof));
  }

  @Test
  public void floatButtonStartsTheEmulatorInANewTask()
  {
    Mkof mkof = launch();
    mkof.findViewById(R.id.btn_float).performClick();
    Intent started = shadowOf(mkof).getNextStartedActivity();
    assertEquals("com.mame4all.mlsug2.MAME4all", started.getComponent().getClassName());
    // Masked, since other flags may be set along with the new-task one.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void appWallStartsMoreApps()
  {
    Mkof mkof = launch();
    mkof.findViewById(R.id.lnapp_wall).performClick();
    assertEquals("com.mfstudio.moreapps.GvmainApps", shadowOf(mkof).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void openSwitchShowsAndUnpacksOrHides()
  {
    akof.setClosedFlag(true, app());
    Mkof mkof = launch();
    // Calls the listener directly, as the switch's answer would arrive. False hides both entry
    // points, and true shows them and starts the unpacking that the closed flag skipped at launch.
    new MoreAppsVisibilityListener(mkof).onResult(false);
    assertEquals(View.GONE, mkof.floatButton.getVisibility());
    assertEquals(View.GONE, mkof.appWallLayout.getVisibility());

    new MoreAppsVisibilityListener(mkof).onResult(true);
    assertEquals(View.VISIBLE, mkof.floatButton.getVisibility());
    assertEquals(View.VISIBLE, mkof.appWallLayout.getVisibility());
    assertTrue(mkof.loadingDialog.isShowing());
  }

  @Test
  public void backBeforeRatingShowsTheExitDialogWithItsBanner()
  {
    Mkof mkof = launch();
    back(mkof);
    assertTrue(mkof.exitDialog.isShowing());
    assertFalse(mkof.isFinishing());
    AdView banner = (AdView)mkof.exitDialog.findViewById(R.id.adView);
    assertEquals(View.VISIBLE, banner.getVisibility());

    // The banner lives in the exit dialog's layout, and a load failure, code 0 here, must hide it.
    new AdViewListener(mkof, banner).onAdFailedToLoad(0);
    assertEquals(View.GONE, banner.getVisibility());
  }

  @Test
  public void laterDismissesAndExits()
  {
    Mkof mkof = launch();
    back(mkof);
    // clickExits is true only if the listener reached System.exit, and by then the dialog must
    // already be dismissed.
    assertTrue(clickExits(mkof.exitDialog.findViewById(R.id.bnt_gv_later)));
    assertFalse(mkof.exitDialog.isShowing());
  }

  @Test
  public void rateStoresItOpensTheStoreAndExits()
  {
    ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
    // Registers a launchable activity in the store package so the market intent has a target;
    // rateWithoutTheStoreStillExits leaves it out.
    shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, launcher);
    Mkof mkof = launch();
    back(mkof);
    assertTrue(clickExits(mkof.exitDialog.findViewById(R.id.bnt_gv_Rate)));
    assertFalse(mkof.exitDialog.isShowing());
    // isRate lives in the preference file named test, which decides the back-key path in the later
    // tests.
    assertTrue(mkof.getSharedPreferences("test", 0).getBoolean("isRate", false));
    Intent market = shadowOf(app()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=com.SELVEZA.DEV.KingOfFighters97", market.getDataString());
    assertEquals("com.android.vending", market.getComponent().getPackageName());
  }

  @Test
  public void rateWithoutTheStoreStillExits()
  {
    Mkof mkof = launch();
    back(mkof);
    assertTrue(clickExits(mkof.exitDialog.findViewById(R.id.bnt_gv_Rate)));
    // With no store activity registered nothing is started, yet the click still exits.
    assertNull(shadowOf(app()).getNextStartedActivity());
  }

  @Test
  public void backAfterRatingShowsTheInterstitialThenFinishes()
  {
    // Marking the app as rated before launch puts back on the interstitial path instead of the
    // exit dialog.
    app().getSharedPreferences("test", 0).edit().putBoolean("isRate", true).commit();
    Mkof mkof = launch();
    // The interstitial's loadAd posts loaded to the main looper, which launch has already idled.
    assertTrue(mkof.interstitialAd.isLoaded());
    back(mkof);
    // show clears loaded, so false here shows that back displayed the ad.
    assertFalse(mkof.interstitialAd.isLoaded());
    assertTrue(mkof.isFinishing());
    assertFalse(mkof.exitDialog.isShowing());
  }

  @Test
  public void backAfterRatingWithNoInterstitialLoadedFinishes()
  {
    app().getSharedPreferences("test", 0).edit().putBoolean("isRate", true).commit();
    Mkof mkof = launch();
    // A fresh InterstitialAd never had loadAd called, so isLoaded is false and back must finish
    // without showing anything.
    mkof.interstitialAd = new InterstitialAd(mkof);
    back(mkof);
    assertTrue(mkof.isFinishing());
  }
}
