/*
 * Opens the MAME4all activity when Mkof's floating button is tapped. It passes
 * FLAG_ACTIVITY_NEW_TASK, so the launch follows task-affinity rules instead of always joining
 * Mkof's stack.
 */
package com.SELVEZA.DEV.KingOfFighters97;

import android.content.Intent;
import android.view.View;

import com.mame4all.mlsug2.MAME4all;

class Mame4allClickListener implements View.OnClickListener
{
  final Mkof owner;
  
  Mame4allClickListener(Mkof owner)
  {
    this.owner = owner;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(owner, MAME4all.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.startActivity(intent);
  }
}
