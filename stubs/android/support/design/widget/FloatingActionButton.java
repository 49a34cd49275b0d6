// Stand-in for the support design library's floating action button, which is not served in a form
// that resolves: an ImageButton usable in a layout.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton
{
  public FloatingActionButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
