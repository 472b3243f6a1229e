/*
 * Collects the validation messages for one register under a title, in the order they are added.
 */
package fme;

import java.util.Vector;

class CHValid_Grp
{
   CBRegisto reg;
   String title;
   Vector<CHValid_Msg> msgs=new Vector<CHValid_Msg>();

   CHValid_Grp(CBRegisto reg,String title) { this.reg=reg; this.title=title; }

   void add_msg(CHValid_Msg msg) { msgs.add(msg); }
}
