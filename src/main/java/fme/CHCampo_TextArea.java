/*
 * Binds free text from a text area, read untrimmed on focus loss, with no validation and no
 * register notification.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
   JTextArea c;

   CHCampo_TextArea(String tag,JTextArea c,CBRegisto reg)
   {
      super(tag,reg);
      this.c=c;
      extractOnFocusLost(c);
   }

   void show() { c.setText(v); }
   void extract() { v=c.getText(); }
}
