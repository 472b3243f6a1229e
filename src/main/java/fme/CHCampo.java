/*
 * Base of a form field bound to a component. v holds the value as text and setStringValue turns
 * null into "". Subclasses copy v to the component in show and read it back in extract.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JComponent;

abstract class CHCampo
{
   String tag;
   String v="";
   CBRegisto reg;

   CHCampo(String tag,CBRegisto reg) { this.tag=tag; this.reg=reg; }

   abstract void show();
   abstract void extract();

   //------------
   boolean isEmpty() { return v.isEmpty(); }
   String getStringValue() { return v; }
   void setStringValue(String s) { v=(s==null ? "" : s); show(); }
   void clear() { setStringValue(""); }
   double valueAsDouble() { return _lib.to_double(v); }

   // The value is taken from the component when it loses the focus.
   void extractOnFocusLost(JComponent c)
   {
      c.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { extract(); } });
   }
}
