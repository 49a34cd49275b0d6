/*
 * Handles the exit dialog's later button by dismissing the dialog and then ending the whole
 * process.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  ExitClickListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    owner.exitDialog.dismiss();
    System.exit(0);
  }
}
