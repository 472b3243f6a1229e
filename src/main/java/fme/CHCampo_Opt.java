/*
 * A field whose value is one option code, picked through check boxes that act as a radio group.
 * show ticks the box whose option equals v; extract gives the code of the ticked box, or "" when
 * none is ticked.
 */
package fme;

import java.util.Vector;
import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo
{
   String[] options={};
   Vector<JCheckBox> boxes=new Vector<JCheckBox>();
   // Hidden box, selected when no visible box is.
   JCheckBox dummy=null;

   CHCampo_Opt(String tag,CBRegisto reg) { super(tag,reg); }
   CHCampo_Opt(String tag,String[] options,CBRegisto reg) { super(tag,reg); this.options=options; }

   void setOptions(String... options) { this.options=options; }

   // The i-th box added gives the i-th option; ticking one unticks the others.
   void addComponent(JCheckBox... add)
   {
      for (JCheckBox b:add)
      {
         boxes.add(b);
         b.addActionListener(e -> {
            // Unticking a box leaves every box unticked, so v becomes ""; the register hears about
            // each click either way.
            if (b.isSelected()) for (JCheckBox o:boxes) o.setSelected(o==b);
            extract();
            reg.on_update(tag);
         });
      }
   }

   //------------
   void show()
   {
      for (int i=0;i<boxes.size();i++) boxes.get(i).setSelected(options[i].equals(v));
      if (dummy!=null) dummy.setSelected(v.isEmpty());
   }

   void extract()
   {
      v="";
      for (int i=0;i<boxes.size();i++) if (boxes.get(i).isSelected()) v=options[i];
   }
}
