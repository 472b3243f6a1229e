package fme;

import java.awt.Dimension;
import javax.swing.JComboBox;

// A combo box whose list may be wider than the box: the popup reads getSize() outside layout.
class SteppedComboBox extends JComboBox<String>
{
   int popupWidth=0;
   private boolean layingOut=false;

   public void doLayout()
   {
      layingOut=true;
      try { super.doLayout(); } finally { layingOut=false; }
   }

   public Dimension getSize()
   {
      Dimension d=super.getSize();
      if (!layingOut) d.width=Math.max(d.width,popupWidth);
      return d;
   }
}
