/*
 * Copies the ROM zip, bundled as a raw resource, into the ROMs directory as a background task.
 * onPreExecute shows Mkof's loading dialog, doInBackground runs extractRoms off the UI thread, and
 * onPostExecute hands over to onExtractDone, which dismisses the dialog. The outcome is stored as
 * the zipped flag and returned as "1" for success or "0" for failure.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class RomExtractTask extends AsyncTask<String, Integer, String>
{
  final Mkof owner;
  
  RomExtractTask(Mkof owner)
  {
    this.owner = owner;
  }
  
  // Unpacks the bundled ROM archive into the ROMs directory, skipping files whose size already matches
  protected String extractRoms(String... params)
  {
    try
    {
      String romsDir = owner.getRomsDirectory();
      String romfile = "";
      // The saves folder is created first, and the marker file inside it is recreated empty on
      // every run.
      File file = new File(romsDir + File.separator + "saves");
      if (!file.exists())
      {
        file.mkdirs();
      }
      file = new File(romsDir + File.separator + "saves/dont-delete-00001.bin");
      if (file.exists())
      {
        file.delete();
      }
      file.createNewFile();
      InputStream zipInput = owner.activity.getResources().openRawResource(R.raw.roms);
      ZipInputStream zis = new ZipInputStream(new BufferedInputStream(zipInput));
      int size;
      // A 48 KiB buffer (48 × 1024 = 49152), used by both copy loops and as the size of each
      // output buffer.
      int BUFFER_SIZE = 49152;
      byte[] buffer = new byte[BUFFER_SIZE];
      ZipEntry ze;
      // getNextEntry positions the stream at the start of that entry's data, so each inner read
      // loop returns -1 at the end of the entry rather than at the end of the archive.
      while ((ze = zis.getNextEntry()) != null)
      {
        if (!ze.isDirectory())
        {
          romfile = romsDir + File.separator + ze.getName();
          file = new File(romfile);
          if (file.exists())
          {
            // getSize returns -1 when the entry header records no size, so an existing file then
            // never matches and is rewritten. For example, a 1000-byte file against a 1000-byte
            // entry is left alone, while a 999-byte file is overwritten in full.
            if (file.length() != ze.getSize())
            {
              FileOutputStream fos = new FileOutputStream(romfile);
              BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE);
              while ((size = zis.read(buffer, 0, BUFFER_SIZE)) != -1)
              {
                bos.write(buffer, 0, size);
              }
              bos.flush();
              bos.close();
            }
          }
          else
          {
            FileOutputStream fos = new FileOutputStream(romfile);
            BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE);
            while ((size = zis.read(buffer, 0, BUFFER_SIZE)) != -1)
            {
              bos.write(buffer, 0, size);
            }
            bos.flush();
            bos.close();
          }
        }
        else
        {
          // Only directory entries create folders here, so file entries depend on their parent
          // folder having been created already.
          File dir = new File(romsDir + File.separator + ze.getName());
          if (!dir.exists())
          {
            dir.mkdirs();
          }
        }
      }
      zis.close();
      // Reached only when every entry was processed without an exception; any exception instead
      // clears the flag and returns "0".
      akof.setZippedFlag(true, owner.activity);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      akof.setZippedFlag(false, owner.activity);
      return "0";
    }
    return "1";
  }
  
  protected void onExtractDone(String result)
  {
    // Runs on the UI thread after extraction finishes. It hides the dialog and the overlay
    // whatever the result value is.
    super.onPostExecute(result);
    if (owner.loadingDialog != null)
    {
      owner.loadingDialog.dismiss();
      owner.loadingLayout.setVisibility(View.GONE);
    }
  }
  
  @Override
  protected String doInBackground(String... params)
  {
    return extractRoms(params);
  }
  
  @Override
  protected void onPostExecute(String result)
  {
    onExtractDone(result);
  }
  
  @Override
  protected void onPreExecute()
  {
    // Runs on the UI thread before doInBackground starts.
    owner.showLoadingDialog();
  }
}
