/*
 * A text field's value, trimmed, is taken when the user presses Enter or the field loses focus,
 * and only an accepted change notifies the register.
 */
package fme;

import javax.swing.JTextField;
import javax.swing.UIManager;

class CHCampo_Text extends CHCampo
{
   JTextField c;
   CFLib.Validador validator;

   CHCampo_Text(String tag,JTextField c,CFLib.Validador validator,CBRegisto reg)
   {
      super(tag,reg);
      this.c=c; this.validator=validator;
      c.addActionListener(e -> extract());
      extractOnFocusLost(c);
   }

   void show() { c.setText(v); }

   //------------
   void extract()
   {
      String s=c.getText().trim();
      // A value the validator refuses is not taken: the component shows the last one again.
      if (validator!=null && !validator.valid(s))
      {
         UIManager.getLookAndFeel().provideErrorFeedback(c);
         c.setText(v);
         return;
      }
      // An unchanged value skips on_update, so focus moving in and out triggers nothing.
      if (s.equals(v)) return;
      v=s;
      reg.on_update(tag);
   }
}
