/*
 * Launches the activity through MkofTest's launch, then prints each app view's resource name,
 * whether it is shown and its text. It also lists the unpacked ROM directory and renders the decor
 * view into target/screen.png. Native graphics mode makes the drawing produce real pixels.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Starts the app as its host does, prints the screen and the unpacked ROMs, and writes target/screen.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
  @Test
  public void start() throws Exception
  {
    Mkof mkof = new MkofTest().launch();
    View root = mkof.getWindow().getDecorView();
    print(mkof.findViewById(android.R.id.content));
    for (File file : new File(mkof.getRomsDirectory()).listFiles())
    {
      // Directories get a trailing slash and files their size in bytes.
      System.out.println("ROMs: " + file.getName() + (file.isDirectory() ? "/" : " " + file.length() + " bytes"));
    }
    // The bitmap takes the decor view's laid-out size; the quality of 100 has no effect on
    // lossless PNG.
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    // FileOutputStream does not create the target directory, so it must already exist.
    FileOutputStream out = new FileOutputStream("target/screen.png");
    screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    System.out.println("screen written to target/screen.png");
  }

  private static void print(View view)
  {
    // Prints only views whose id has 0x7f as its top byte, the package id Android gives the app's
    // own resources. Framework and unnamed views are still walked.
    if (view.getId() > 0 && view.getId() >>> 24 == 0x7f)
    {
      String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
      System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + (view.isShown() ? "shown" : "hidden") + text);
    }
    if (view instanceof ViewGroup)
    {
      // Recurses depth-first, so children print in layout order after their parent.
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
      {
        print(((ViewGroup)view).getChildAt(i));
      }
    }
  }
}
